package ir.teldemex.Golzar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.WebService;

/** The host's part in the tests: the web service's stand-in, and waiting for its answers. */
final class Host {

    /** Starts the stand-in on a free port with its own data and points the app's HTTP at it. */
    static WebService service() throws IOException {
        WebService service = new WebService(Paths.get("stubs/service/data.txt"), Paths.get("stubs/service/images"));
        proxy(service.start(0));
        return service;
    }

    static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }
}
