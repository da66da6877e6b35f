/*
 * Launches MainActivity through Robolectric and prints what the start screen shows instead of
 * asserting it. The output is the Application class, the collapsing toolbar's title, the slide
 * count and the first started service, followed by the visible views of the content frame, walked
 * depth first.
 */
package ir.teldemex.Golzar;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host (see README): Robolectric creates the manifest's Application and
 * launches MainActivity as Android would, then this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Application: " + main.getApplication().getClass().getName());
        System.out.println("Title: " + ((CollapsingToolbarLayout) main.findViewById(R.id.collapsing_toolbar_main)).getTitle());
        System.out.println("Slides: " + ((ViewFlipper) main.findViewById(R.id.viewflipper)).getChildCount());
        // getNextStartedService returns null when no service was started, and this line then fails
        // with a NullPointerException.
        System.out.println("Started service: " + shadowOf(main).getNextStartedService().getComponent().getShortClassName());
        show(main.findViewById(R.id.frame));
    }

    static void show(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView is checked first, so buttons and edit texts print their text.
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            int drawable = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + view.getResources().getResourceEntryName(drawable));
        } else if (view instanceof ViewGroup) {
            // Other view groups are walked in child order; a plain view of none of these kinds
            // prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i));
        }
    }
}
