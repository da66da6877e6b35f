/*
 * Robolectric tests build the launcher activity and the screens it leads to, then check what they
 * show, start and open. The @Before step sends all HTTP to a closed port, so no test waits on a
 * server. Music is traced through three things: the service intents started and stopped, the play
 * button's drawable, and the "media" preference. That preference persists between activities built
 * in the same test, and the click handler reads whether the service runs from the ActivityManager
 * list that running sets. Statistics tables are read by binding every adapter row into a fresh
 * holder, then summing counts and recomputing percents.
 */
package ir.teldemex.Golzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ir.teldemex.Golzar.app.AppController;
import ir.teldemex.Golzar.nemodar.ScrollableTabsActivity;
import ir.teldemex.Golzar.soundservise.BackgroundSoundService;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The main screen, music, dialogs, the drawer and the other screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void offline() throws Exception {
        // Runs before each test, so any request a screen makes fails at once instead of waiting on
        // a network.
        Host.offline();
    }

    /**
     * Tells play from stop by the resource id the button's current drawable was created from,
     * which Robolectric's shadow records.
     */
    static int icon(MainActivity main) {
        return shadowOf(((ImageButton) main.findViewById(R.id.media_play)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The flipper's child count is the number of slides, and the first started service must be the
     * music one, with the stop icon showing it plays.
     */
    @Test
    public void startShowsTitleSlidesAndStartsMusic() {
        MainActivity main = Host.main();
        assertTrue(main.getApplication() instanceof AppController);
        CollapsingToolbarLayout title = (CollapsingToolbarLayout) main.findViewById(R.id.collapsing_toolbar_main);
        assertEquals("سرای دلدادگان", title.getTitle().toString());
        assertEquals(5, ((ViewFlipper) main.findViewById(R.id.viewflipper)).getChildCount());
        Intent music = shadowOf(main).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), music.getComponent().getClassName());
        assertEquals(R.drawable.media_stop_button, icon(main));
    }

    /** The host's part: Android would list the service as running once it has started. */
    static void running(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), BackgroundSoundService.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty list makes the screen treat the service as stopped; each call replaces what an
        // earlier call set.
        shadowOf(manager).setServices(running ? Collections.singletonList(info) : Collections.<ActivityManager.RunningServiceInfo>emptyList());
    }

    /**
     * True after the user has stopped the music and false after starting it; false also when
     * nothing was stored yet.
     */
    static Boolean media() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("media", false);
    }

    @Test
    public void playStopsAndStartsTheMusicAndTheNextStartHonoursTheChoice() {
        MainActivity main = Host.main();
        // Consumes the start made on creation, so the later check that the second launch starts
        // nothing sees only that launch's starts.
        shadowOf(main).getNextStartedService();
        // The click asks whether the service runs before choosing to stop or start it, so here it
        // must see a running one.
        running(true);
        main.findViewById(R.id.media_play).performClick();
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.play_arrow, icon(main));
        assertTrue(media());

        // A second launch in the same test reads the stored choice, so it starts no music and
        // shows the play icon.
        MainActivity silent = Host.main();
        assertNull(shadowOf(silent).getNextStartedService());
        assertEquals(R.drawable.play_arrow, icon(silent));
        // With the service reported stopped, the click starts it again, shows stop and clears the
        // stored choice.
        running(false);
        silent.findViewById(R.id.media_play).performClick();
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(silent).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.media_stop_button, icon(silent));
        assertFalse(media());

        // Leaving by back stops the music, including music started from this screen's button.
        silent.onBackPressed();
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(silent).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void musicServicePlaysInALoopUntilStopped() {
        // Gives the raw resource's URI a media entry of 1000 ms with no preparation delay, so the
        // shadow player knows this source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ir.teldemex.Golzar/" + R.raw.background_music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // One-element arrays let the lambda hand back the player the service creates, since a
        // lambda may only capture effectively final locals.
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        final MediaPlayer[] media = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            media[0] = created;
            player[0] = shadow;
        });
        // create and startCommand run the service's onCreate and onStartCommand; after them the
        // player must be started and looping, and after destroy it must be in the END state.
        ServiceController<BackgroundSoundService> controller = Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertTrue(media[0].isLooping());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    static AlertDialog dialog() {
        // Idling runs posted work so the dialog is shown; every dialog checked here shares the
        // same positive button text, which is asserted before the dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("التماس دعا", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void virtueButtonOpensItsDialog() {
        Host.main().findViewById(R.id.fazilat).performClick();
        assertTrue(message(dialog()).startsWith("حضرت رسول اکرم"));
    }

    @Test
    public void ziyaratItemOpensItsDialog() {
        MainActivity main = Host.main();
        // drawerItem waits 300 ms because the screen handles the picked item after a delay.
        Host.drawerItem(main, R.id.ziyarat_item);
        assertEquals(main.getString(R.string.ziaratname), message(dialog()));
    }

    @Test
    public void navigationIconOpensAndClosesTheRightDrawer() {
        MainActivity main = Host.main();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar);
        // The navigation icon has no id, so it is found as the toolbar's ImageButton child; if
        // there were several, the last one would win.
        ImageButton navigation = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) navigation = (ImageButton) toolbar.getChildAt(i);
        }
        // Each click toggles the drawer, and settle steps its animation until the expected state
        // is reached.
        navigation.performClick();
        settle(drawer, true);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        navigation.performClick();
        settle(drawer, false);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    /** The drawer's slide runs on scroll frames that only drawing would drive. */
    static void settle(DrawerLayout drawer, boolean open) {
        // At most 100 frames of 16 ms, about 1.6 s; the loop stops early once the state matches,
        // and the assertion after it fails if it never does.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.RIGHT) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerItemsStartTheirScreensAndTheHeaderShowsTheVersion() {
        MainActivity main = Host.main();
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation_view);
        assertEquals("نسخه 1.0", ((TextView) navigation.getHeaderView(0).findViewById(R.id.version)).getText().toString());
        // Items and screens are paired by index, so each pick must start the screen at the same
        // position.
        int[] items = {R.id.home_item, R.id.fav_item, R.id.attach_info, R.id.contact_us, R.id.about_item};
        Class<?>[] screens = {MainActivity.class, FavAct.class, Feedback.class, ContactUs.class, VernaIntro.class};
        for (int i = 0; i < items.length; i++) {
            Host.drawerItem(main, items[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Search is checked by its extras instead of its class: tomb id 0 and a search flag of 1.
        Host.drawerItem(main, R.id.search_item);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(0, search.getIntExtra("tombid", -1));
        assertEquals(1, search.getIntExtra("searchview", 0));
    }

    @Test
    public void eachScreenHidesItsOwnDrawerItemAndSetsItsTitle() {
        Class<?>[] screens = {MainActivity.class, FavAct.class, SearchAct.class, Feedback.class, ContactUs.class, VernaIntro.class};
        // hidden[s] is the index of the menu item screen s hides; FavAct, for example, hides item
        // 1, so every other item of its menu must be visible, and index 3 is never the hidden one.
        int[] hidden = {0, 1, 2, 4, 5, 6};
        int[] titles = {0, R.string.fav_item_menu, R.string.txt_list_shohada, R.string.feedback_item_menu,
                R.string.contact_item_menu, R.string.create_item_menu};
        for (int s = 0; s < screens.length; s++) {
            // One intent with tombid 0 is used for every screen, so all of them can be built the
            // same way.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens[s]).putExtra("tombid", 0);
            Activity screen = (Activity) Robolectric.buildActivity(screens[s].asSubclass(Activity.class), intent).setup().get();
            Menu menu = ((NavigationView) screen.findViewById(R.id.navigation_view)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                assertEquals(screens[s].getSimpleName() + " item " + i, i != hidden[s], menu.getItem(i).isVisible());
            }
            // A zero entry skips the title check for the main screen, whose title is on the
            // collapsing toolbar.
            if (titles[s] != 0) {
                assertEquals(screen.getString(titles[s]), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
            }
        }
    }

    @Test
    public void statisticsShowTwelveTablesInTabs() {
        MainActivity main = Host.main();
        // The statistics button is found by its text because it is bound from the layout without
        // an id.
        Host.click(main, R.string.statistics);
        ScrollableTabsActivity statistics = Host.follow(main, ScrollableTabsActivity.class);
        assertEquals(statistics.getString(R.string.toziye_amari), ((TextView) statistics.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = (TabLayout) statistics.findViewById(R.id.tabs);
        assertEquals(12, tabs.getTabCount());
        assertEquals("مقطع تحصیلی", tabs.getTabAt(0).getText().toString());
        // The first tab's table is read before any tab switch; the last tab's list only has to
        // hold more than one row.
        assertEquals(8, ((RecyclerView) statistics.findViewById(R.id.recycler_view__education)).getAdapter().getItemCount());
        tabs.getTabAt(11).select();
        // Idling after the select lets the pager lay out the chosen tab's page before its list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("استان محل شهادت", tabs.getTabAt(11).getText().toString());
        assertTrue(((RecyclerView) statistics.findViewById(R.id.recycler_place_die)).getAdapter().getItemCount() > 1);
    }

    /** A statistics table's rows as its adapter binds them: percent, count, name, row number. */
    static String[][] table(ScrollableTabsActivity statistics, int tab, int list) {
        ((TabLayout) statistics.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Lets the selected tab's page be laid out, so the list id below is found in the view
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = (RecyclerView) statistics.findViewById(list);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        int[] cells = {R.id.abundance, R.id.percent, R.id.nameItem, R.id.numberColumn};
        // Each position is bound into a newly created holder rather than read from laid-out
        // children, so rows off screen are read too.
        String[][] rows = new String[adapter.getItemCount()][];
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(row, i);
            rows[i] = new String[4];
            // Column 0 comes from the abundance view but holds the percent text, and column 1
            // comes from the percent view but holds the count; percentsAgree and sum parse them
            // that way.
            for (int c = 0; c < 4; c++) rows[i][c] = ((TextView) row.itemView.findViewById(cells[c])).getText().toString();
        }
        return rows;
    }

    /** Each row's percent is its count's share of the total, written with "/" for the decimal point. */
    static void percentsAgree(String[][] rows, int from, int to, int total) {
        for (int i = from; i < to; i++) {
            // Example: a count of 157 out of 785 gives 20.0, so a cell showing "20/0%" parses to
            // 20.0 and passes; the 0.05 tolerance allows one rounded decimal, and the row's name
            // serves as the failure message.
            double shown = Double.parseDouble(rows[i][0].replace("%", "").replace('/', '.'));
            assertEquals(rows[i][2], 100.0 * Integer.parseInt(rows[i][1]) / total, shown, 0.05);
        }
    }

    static int sum(String[][] rows, int from, int to) {
        int sum = 0;
        // Adds the counts in column 1 over rows from inclusive to to exclusive.
        for (int i = from; i < to; i++) sum += Integer.parseInt(rows[i][1]);
        return sum;
    }

    @Test
    public void statisticsTotalsAndPercentsAgreeWithTheirCounts() {
        // Built directly, without going through the main screen's button.
        ScrollableTabsActivity statistics = Robolectric.buildActivity(ScrollableTabsActivity.class).setup().get();
        String[][] operations = table(statistics, 4, R.id.recycler_view__misson);
        // In the operations table, the last row is the total and must equal the sum of the rows
        // between header row 0 and it.
        assertEquals(operations[operations.length - 1][1], Integer.toString(sum(operations, 1, operations.length - 1)));
        String[][] sadat = table(statistics, 5, R.id.recycler_seyed);
        // Rows 1 and 2 of this table sum to 785, which is also the base for the percents of rows 1
        // through 3.
        assertEquals(785, sum(sadat, 1, 3));
        percentsAgree(sadat, 1, 4, 785);
        // The child table's percents use 160 as their base instead of 785.
        percentsAgree(table(statistics, 8, R.id.recycler_view__child), 1, 4, 160);
        percentsAgree(table(statistics, 10, R.id.recycler_sex), 1, 4, 785);
        percentsAgree(table(statistics, 11, R.id.recycler_place_die), 1, 24, 785);
    }

    static Intent clicked(Activity screen, int button) {
        // Clicks the view showing that text and returns the activity intent the click started.
        Host.click(screen, button);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aboutShowsItsTextsAndImageAndOpensItsLink() {
        MainActivity main = Host.main();
        Host.drawerItem(main, R.id.about_item);
        VernaIntro about = Host.follow(main, VernaIntro.class);
        assertEquals("بسم الله الرحمن الرحیم", ((TextView) about.findViewById(R.id.txt_about_bnyad_one)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.txt_about_bnyad)).getText().toString().startsWith("\nیاد شهدا"));
        assertEquals(R.drawable.bonyad, shadowOf(((ImageView) about.findViewById(R.id.bonyad_image)).getDrawable()).getCreatedFromResId());
        // The about screen's link button uses the same text resource as the contact screens'
        // buttons, so the helper finds it by that text.
        Intent link = clicked(about, R.string.telegram);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://telegram.me/example_user", link.getDataString());
    }

    @Test
    public void contactUsOpensTheChannelAndTheDialer() {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        Intent channel = clicked(contact, R.string.telegram);
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("https://telegram.me/examplechannel", channel.getDataString());
        // The call button sends a dial intent with a tel: URI, so the user still confirms the
        // call.
        Intent dial = clicked(contact, R.string.call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00000000000", dial.getDataString());
    }

    @Test
    public void feedbackOpensTheTelegramLink() {
        Intent link = clicked(Robolectric.buildActivity(Feedback.class).setup().get(), R.string.telegram);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("tg://resolve?domain=example_user", link.getDataString());
    }

    @Test
    public void feedbackWithoutAnAppForTheLinkSaysSoAndStays() {
        // With activity checking on, startActivity throws when nothing resolves the intent;
        // Feedback must catch this, show a toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        Host.click(feedback, R.string.telegram);
        assertEquals("برنامه تلگرام روی این دستگاه نصب نیست", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
