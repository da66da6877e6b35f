/*
 * Robolectric tests open GolzarCatAct against a local web service serving the data file's answers,
 * then read the app's database through DBHandler. They check what the start-up sync stores,
 * renames, relinks and deletes, and what the update dialog downloads. Each test gets a new service
 * on a free port and a handler on the same application context. Tests that stop the service start
 * a new one at their end, so the @After step has one to stop. Answers arrive on Volley's threads,
 * so checks go through Host.waitFor, which idles the main looper until markers or views show the
 * expected values.
 */
package ir.teldemex.Golzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import ir.teldemex.Golzar.database.DBHandler;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.WebService;

/** What GolzarCatAct's start brings from the web service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    WebService service;
    DBHandler db;

    @Before
    public void start() throws Exception {
        // Starting the service also sets the proxy properties, so it has to happen before any
        // activity sends a request.
        service = Host.service();
        db = new DBHandler(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        service.stop();
    }

    GolzarCatAct open() {
        return Robolectric.buildActivity(GolzarCatAct.class).setup().get();
    }

    /**
     * Reads the integer in the first column of the first row, as a count(*) query returns it.
     */
    int count(String sql) {
        Cursor c = db.CursorSql(sql);
        c.moveToFirst();
        return c.getInt(0);
    }

    @Test
    public void firstStartStoresAndListsTombsCategoriesAndLinks() throws Exception {
        final RecyclerView list = (RecyclerView) open().findViewById(R.id.shohadacat);
        // Both conditions must hold together because the tombs and the links arrive in separate
        // answers.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2 && "3".equals(db.gettomb_categoriesId()));
        assertEquals("2", db.gettombsIds());
        assertEquals("3", db.getcategoriesIds());
        // the relink answer may come before or after this one: each link is stored once either way
        Host.waitFor(() -> "1".equals(db.tomb_cate_id()));
        assertEquals(3, count("SELECT count(*) FROM tomb_categories"));
        // Child views exist only after a layout pass, which can come later than the adapter's
        // count.
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals("گلزار شهدای رشت", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void renamesAndRelinksAreAppliedAndTheirMarkersStored() throws Exception {
        // Seeds the rows that the service's rename and relink answers refer to, so the sync has
        // something to change.
        db.Inserttombs(2, "old tomb");
        db.Insertcategories("3", "old category");
        db.Inserttomb_categories("3", "2", "1");
        open();
        // The tomb marker is awaited first; the other two markers and the changed rows are checked
        // after it.
        Host.waitFor(() -> "1".equals(db.tomb_id()));
        assertEquals("1", db.tomb_cate_id());
        assertEquals("1", db.category_id());
        assertEquals("گلزار شهدای لاهیجان", db.selectTombs().get(0).name);
        assertEquals("قطعه سه", db.selectcategories(2).get(0).name);
        assertEquals(1, count("SELECT count(*) FROM tomb_categories WHERE tomb_id=2 AND category_id=3"));
        // No link may still point at category 1 after the relink.
        assertEquals(0, count("SELECT count(*) FROM tomb_categories WHERE category_id=1"));
    }

    /** Waits for the first sync and for the update dialog it raises. */
    AlertDialog updateOffered() throws Exception {
        // Both must hold: links stored up to marker 3 and an AlertDialog as the latest dialog.
        Host.waitFor(() -> "3".equals(db.gettomb_categoriesId()) && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps "update" and returns the progress dialog it shows. */
    Dialog update(AlertDialog offer) throws Exception {
        // The positive button starts the download, which shows a ProgressDialog.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDownloadsEveryPageAndCountsTheNewMartyrs() throws Exception {
        final RecyclerView list = (RecyclerView) open().findViewById(R.id.shohadacat);
        final Dialog progress = update(updateOffered());
        // The progress dialog closes when the download ends; by then seven martyrs are stored and
        // 7 is the last id.
        Host.waitFor(() -> !progress.isShowing());
        assertEquals("7", db.getMartyrId());
        assertEquals(7, count("SELECT count(*) FROM martyr"));
        // The new-martyr counts are 4 and 3 for the two tombs and 2 for the second row that
        // selectcategories(1) returns.
        assertEquals("4", db.selectTombs().get(0).up);
        assertEquals("3", db.selectTombs().get(1).up);
        assertEquals("2", db.selectcategories(1).get(1).up);
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals("4", ((TextView) list.getChildAt(0).findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void cancelLeavesTheDatabaseAsItWas() throws Exception {
        open();
        final AlertDialog offer = updateOffered();
        // The negative button has to close the offer without showing progress or downloading.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.waitFor(() -> !offer.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals(0, count("SELECT count(*) FROM martyr"));
    }

    @Test
    public void networkErrorDuringTheDownloadClosesTheProgressDialog() throws Exception {
        open();
        AlertDialog offer = updateOffered();
        // Stopping the service after the offer makes the download's requests fail; the progress
        // dialog must still close, with nothing stored.
        service.stop();
        final Dialog progress = update(offer);
        Host.waitFor(() -> !progress.isShowing());
        assertEquals(0, count("SELECT count(*) FROM martyr"));
        // A new service replaces the stopped one so the @After step can stop it.
        service = Host.service();
    }

    @Test
    public void deletedMartyrsAreRemovedAndTheMarkerStored() throws Exception {
        // Martyrs 7 and 8 are seeded; the deletion answer removes 8, keeps 7 and stores marker 1.
        db.insertMartyr("7", "3", "a", "b", "", "", "", "", "", "m7.jpg", "2");
        db.insertMartyr("8", "3", "c", "d", "", "", "", "", "", "m8.jpg", "2");
        open();
        Host.waitFor(() -> count("SELECT count(*) FROM CheckID WHERE deleteID=1") == 1);
        assertEquals(0, count("SELECT count(*) FROM martyr WHERE id=8"));
        assertEquals(1, count("SELECT count(*) FROM martyr WHERE id=7"));
    }

    @Test
    public void deletedTombsLinksAndCategoriesAreRemovedAndTheMarkersStored() throws Exception {
        // Seeds tomb 3 linked to categories 5 and 6, a separate category 4, and one martyr in each
        // of those categories; after the sync none of them may remain.
        db.Inserttombs(3, "gone");
        db.Insertcategories("4", "gone");
        db.Insertcategories("5", "the tomb's");
        db.Insertcategories("6", "the tomb's");
        db.Inserttomb_categories("5", "3", "5");
        db.Inserttomb_categories("6", "3", "6");
        db.insertMartyr("20", "4", "a", "b", "", "", "", "", "", "m20.jpg", "1");
        db.insertMartyr("21", "5", "c", "d", "", "", "", "", "", "m21.jpg", "3");
        db.insertMartyr("22", "6", "e", "f", "", "", "", "", "", "m22.jpg", "3");
        open();
        Host.waitFor(() -> count("SELECT count(*) FROM CheckID WHERE tombdeleteID=1") == 1);
        assertEquals("1", db.getcatdeleteIds());
        assertEquals(0, count("SELECT count(*) FROM tombs WHERE id=3"));
        assertEquals(0, count("SELECT count(*) FROM tomb_categories WHERE tomb_id=3"));
        assertEquals(0, count("SELECT count(*) FROM categories WHERE id IN (4, 5, 6)"));
        assertEquals(0, count("SELECT count(*) FROM martyr"));
    }

    @Test
    public void oneHandlerKeepsOneDatabaseOpen() {
        // Both cursors come from one DBHandler and must share one SQLiteDatabase.
        assertSame(((SQLiteCursor) db.CursorSql("SELECT 1")).getDatabase(), ((SQLiteCursor) db.CursorSql("SELECT 2")).getDatabase());
    }

    @Test
    public void anErrorAnswerStoresNothing() throws Exception {
        // every key any of the five requests reads, so only "error" keeps them from being stored
        final byte[] body = ("{\"error\":true,\"tombs\":[{\"id\":\"1\",\"name\":\"x\"}],\"categories\":[],"
                + "\"tomb_categories\":[],\"isshohada\":\"ok\",\"last_tomb_id\":\"1\",\"last_tomb_cate_id\":\"1\","
                + "\"last_category_id\":\"1\",\"updatedtomb\":[],\"updatedtombcategory\":[],\"updatedcategory\":[],"
                + "\"deleted_martyr\":[{\"id\":\"1\",\"martyr_id\":\"1\"}],\"deleted_category\":[{\"id\":\"1\",\"category_id\":\"1\"}],"
                + "\"deleted_tomb\":[{\"id\":\"1\",\"tomb_id\":\"1\"}]}").getBytes(StandardCharsets.UTF_8);
        // Counts the answers sent; the count is raised only after the exchange is closed, so a
        // counted answer has been fully written.
        final AtomicInteger answered = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.incrementAndGet();
        });
        failing.start();
        Host.proxy(failing.getAddress().getPort());
        try {
            open();
            // All five start-up requests must have been answered before anything is checked.
            Host.waitFor(() -> answered.get() == 5);
            // The sleep and the idle give the main thread time to handle the last answer before
            // the database is read.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("0", db.gettombsIds());
            assertEquals("0", db.tomb_id());
            // Neither marker table may hold a row, and no update dialog may have been raised.
            assertEquals(0, count("SELECT count(*) FROM CheckID") + count("SELECT count(*) FROM iddelete"));
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Stopped in finally so a failed assertion does not leave this server bound; the
            // service from @Before is still stopped by @After.
            failing.stop(0);
        }
    }

    @Test
    public void withTheServiceDownTheScreenStillOpensAndSaysSo() throws Exception {
        // With the service stopped before the screen opens, every request fails; the screen still
        // opens with an empty list and shows a toast.
        service.stop();
        final RecyclerView list = (RecyclerView) open().findViewById(R.id.shohadacat);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("ارتباط اینترنت برقرار نیست", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        // A new service replaces the stopped one so the @After step can stop it.
        service = Host.service();
    }
}
