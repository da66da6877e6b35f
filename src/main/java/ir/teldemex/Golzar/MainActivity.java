/*
 * Home screen: sets a collapsing toolbar title and font, fills an image flipper, wires buttons,
 * and controls a background music service. The "media" preference records whether music is off.
 * onCreate starts the service unless that preference is true, play toggles the service based on
 * whether it is actually running and stores the new state, and onBackPressed stops it. The play
 * button icon tracks the state: the stop icon while music plays, the play arrow while it is off.
 * The navigation handlers set activitySwitchFlag before starting GolzarCatAct,
 * ScrollableTabsActivity or SearchAct.
 */
package ir.teldemex.Golzar;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ir.teldemex.Golzar.initialActivity.ClassIniti;
import ir.teldemex.Golzar.initialActivity.MyButton;
import ir.teldemex.Golzar.initialActivity.Utils;
import ir.teldemex.Golzar.nemodar.ScrollableTabsActivity;
import ir.teldemex.Golzar.soundservise.BackgroundSoundService;

public class MainActivity extends ClassIniti {

    /**
     * Drawable ids added to the flipper in this order, one ImageView each.
     */
    int[] image = {R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6};
    Button MediaBtn;
    int cbValue;
    TextView des_music_part;
    Typeface tf;
    boolean activitySwitchFlag = false;
    private MediaPlayer mediaPlayer;
    private double timeElapsed = 0.0, finalTime = 0.0;
    private Handler durationHandler = new Handler();
    CollapsingToolbarLayout collapsingToolbar;
    boolean chk = true;
    ImageButton playMusic;
    String Tag = "testuser";
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization(R.layout.activity_main, R.layout.activity_main_content, R.id.frame, this.getClass().getSimpleName(), this);

        playMusic = (ImageButton) findViewById(R.id.media_play);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_main);
        // The title is given as Unicode escapes and is drawn in the typeface loaded next, both
        // collapsed and expanded.
        collapsingToolbar.setTitle("\u0633\u0631\u0627\u06cc \u062f\u0644\u062f\u0627\u062f\u06af\u0627\u0646");
        tf = Typeface.createFromAsset(getAssets(), "fonts/irsensnumeral.ttf");
        collapsingToolbar.setCollapsedTitleTypeface(tf);
        collapsingToolbar.setExpandedTitleTypeface(tf);

        final ViewFlipper myViewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);

        // Images are added only when one of the Utils version checks passes; otherwise the flipper
        // keeps whatever children its layout declares.
        if (Utils.hasLollipop() | Utils.hasKitKat() | Utils.hasMarshmellow()) {
            for (int image1 : image) {
                ImageView i = new ImageView(this);
                // CENTER_CROP keeps the aspect ratio, fills the flipper and crops whatever
                // overflows.
                i.setScaleType(ImageView.ScaleType.CENTER_CROP);
                i.setImageResource(image1);
                myViewFlipper.addView(i);
            }
        }


        MyButton fazilat = (MyButton) findViewById(R.id.fazilat);
        fazilat.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                openFazilatDialog();
            }
        });
        MyButton hameyesohada = (MyButton) findViewById(R.id.hameyesohada);
        hameyesohada.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                activitySwitchFlag = true;
                Intent i = new Intent(MainActivity.this, SearchAct.class);
                i.putExtra("tombid", 0);
                // makeCustomAnimation and startActivity with an options Bundle need API 16, which
                // the TargetApi annotation on onClick declares. The bundle replaces the default
                // transition with the slide animations, and tombid 0 travels as an extra.
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_in_right,
                                R.anim.slide_out_right).toBundle();
                startActivity(i, bndlanimation);

            }
        });

        // "media" is true when the user has turned the background music off
        boolean cbValue = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("media", false);

        // With the default false, a fresh install starts the music on first launch.
        if (!cbValue) {

            Intent svc = new Intent(this, BackgroundSoundService.class);
            // Calling startService on a service that is already running creates no second
            // instance; the running one just receives another start call.
            startService(svc);
            playMusic.setImageResource(R.drawable.media_stop_button);

        } else {

            playMusic.setImageResource(R.drawable.play_arrow);
        }


        chk = false;
    }


    /**
     * commit writes synchronously on the calling thread before returning; its boolean success
     * result is not used here.
     */
    private void savePreferences(String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void gotoGolzarha(View view) {
        activitySwitchFlag = true;
        Intent i = new Intent(MainActivity.this, GolzarCatAct.class);
        startActivity(i);
    }


    public void gotoNemodar(View view) {
        activitySwitchFlag = true;
        Intent i = new Intent(MainActivity.this, ScrollableTabsActivity.class);
        startActivity(i);
    }


    /**
     * Matches running services by fully qualified class name, and Integer.MAX_VALUE asks for the
     * whole list. On newer Android versions the list holds only the caller's own services, which
     * is enough for this check.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The toggle follows the real service state, not the stored preference. For example, if the
     * service is running it is stopped, "media" becomes true and the play arrow is shown.
     */
    public void play(View view) {


        if (!isMyServiceRunning(BackgroundSoundService.class)) {
            Intent svc = new Intent(this, BackgroundSoundService.class);
            startService(svc);
            playMusic.setImageResource(R.drawable.media_stop_button);
            // False means music on, the same meaning onCreate reads.
            savePreferences("media", false);
        } else {

            Intent svc = new Intent(this, BackgroundSoundService.class);
            stopService(svc);
            savePreferences("media", true);
            playMusic.setImageResource(R.drawable.play_arrow);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Leaving with back stops the music but leaves "media" unchanged, so the next onCreate starts
     * it again unless the user had turned it off with play.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent svc = new Intent(this, BackgroundSoundService.class);
        stopService(svc);
        playMusic.setImageResource(R.drawable.media_stop_button);

    }

}
