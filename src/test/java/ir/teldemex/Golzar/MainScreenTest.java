package ir.teldemex.Golzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import ir.teldemex.Golzar.app.AppController;
import ir.teldemex.Golzar.soundservise.BackgroundSoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startShowsTitleSlidesAndStartsMusic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getApplication() instanceof AppController);
        CollapsingToolbarLayout title = (CollapsingToolbarLayout) main.findViewById(R.id.collapsing_toolbar_main);
        assertEquals("سرای دلدادگان", title.getTitle().toString());
        assertEquals(5, ((ViewFlipper) main.findViewById(R.id.viewflipper)).getChildCount());
        Intent music = shadowOf(main).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), music.getComponent().getClassName());
        ImageButton play = (ImageButton) main.findViewById(R.id.media_play);
        assertEquals(R.drawable.media_stop_button, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
