/*
 * Owns one looping MediaPlayer for the raw background_music resource. The player is created with
 * the service, started on each start command, and stopped and released when the service is
 * destroyed. Binding is not offered, since onBind returns null.
 */
package ir.teldemex.Golzar.soundservise;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import ir.teldemex.Golzar.R;

/**
 * Plays the background music in a loop while the service runs.
 */
public class BackgroundSoundService extends Service {
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MediaPlayer.create also prepares the player, so start can be called directly later.
        player = MediaPlayer.create(this, R.raw.background_music);
        player.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        player.release();
        super.onDestroy();
    }
}
