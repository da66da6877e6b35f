/*
 * Tests the list screens against a seeded local database. Before each test, the app's HTTP goes
 * nowhere, and a DBHandler on the application context inserts two tombs, two categories, three
 * tomb-category links and three martyrs, then runs the update calls that set the counts and badges
 * the tests expect. Each test drives the screens as a user would, using Host to click or tap rows,
 * follow the started intent into the next activity and run the main looper until the lists fill.
 * It checks both the views and the values the screens write back to the database.
 */
package ir.teldemex.Golzar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.teldemex.Golzar.Model.Toolbar;
import ir.teldemex.Golzar.database.DBHandler;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.WebService;

/** The tombs, the martyr lists, search, categories, the martyr's page and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Both long texts have 300 characters, more than the 250 the martyr page shows whole, so the
     * page cuts them. PENDING is the placeholder the page shows for an empty field.
     */
    static final String BIOGRAPHY = chars('b', 300), WILL = chars('w', 300), PENDING = "در حال جمع آوری اطلاعات";
    DBHandler db;

    static String chars(char c, int n) {
        // A new char array is all '\0', so replacing that char gives n copies of c; for example,
        // chars('b', 3) is "bbb".
        return new String(new char[n]).replace('\0', c);
    }

    /** Two tombs and categories; martyr 1 long texts, 2 empty fields and favourite, 3 seen. */
    @Before
    public void seed() throws Exception {
        // Each test starts with no reachable server; only the photo test routes HTTP to a running
        // service.
        Host.offline();
        db = new DBHandler(RuntimeEnvironment.getApplication());
        db.Inserttombs(1, "T1");
        db.Inserttombs(2, "T2");
        db.Insertcategories("1", "C1");
        db.Insertcategories("2", "C2");
        db.Inserttomb_categories("1", "1", "1");
        db.Inserttomb_categories("2", "1", "2");
        db.Inserttomb_categories("3", "2", "2");
        db.insertMartyr("1", "1", "Ali", "Rezaei", BIOGRAPHY, WILL, "1340", "1361", "Khorramshahr", "m1.jpg", "1");
        db.insertMartyr("2", "1", "Hasan", "Karimi", "", "", "", "", "", "m2.jpg", "1");
        db.insertMartyr("3", "2", "Reza", "Hosseini", chars('r', 250), "will", "1345", "1365", "Fakkeh", "m3.jpg", "2");
        // Two calls on tomb 1 give the count "2" that the cemeteries test reads, while tomb 2 gets
        // no call and shows an empty count.
        db.UpdateUptomb("1");
        db.UpdateUptomb("1");
        // Gives category C1 under tomb 1 the count "1".
        db.UpdateUptombcategory("1", "1");
        // After this call martyr 3 shows no badge, while martyr 2 still shows one in the
        // all-martyrs test.
        db.UpdateUpShahid(3);
        // The cursor is read so the UPDATE takes effect; fave 1 makes martyr 2 the only favourite.
        db.CursorSql("UPDATE martyr SET fave=1 WHERE id=2").moveToFirst();
    }

    /**
     * Returns the first column of the first row as a string, or null when the stored value is
     * NULL.
     */
    String column(String sql) {
        Cursor c = db.CursorSql(sql);
        c.moveToFirst();
        return c.getString(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until exactly `rows` child views are laid out, so the getChildAt indexes used
     * afterwards exist.
     */
    static RecyclerView list(android.app.Activity screen, int id, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        Host.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * Starts the screen directly with one int extra, without going through the screen that would
     * normally send it.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String key, int value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value)).setup().get();
    }

    @Test
    public void cemeteriesShowCountsAndATapOpensThatTombsMartyrs() throws Exception {
        MainActivity main = Host.main();
        Host.click(main, R.string.mazarha);
        GolzarCatAct cemeteries = Host.follow(main, GolzarCatAct.class);
        RecyclerView tombs = list(cemeteries, R.id.shohadacat, 2);
        assertEquals("T1", text(tombs.getChildAt(0), R.id.name));
        // T1 shows the "2" from the seed; T2 shows nothing.
        assertEquals("2", text(tombs.getChildAt(0), R.id.count));
        assertEquals("", text(tombs.getChildAt(1), R.id.count));
        // The click clears tomb 1's count in the database before the next screen opens.
        tombs.getChildAt(0).performClick();
        assertEquals("", db.selectTombs().get(0).up);
        SearchAct martyrs = Host.follow(cemeteries, SearchAct.class);
        // Tomb 1 holds martyrs 1 and 2.
        assertEquals(2, list(martyrs, R.id.recycler_Search, 2).getAdapter().getItemCount());
    }

    @Test
    public void allMartyrsNewestFirstWithBadgesAndATapOpensOne() throws Exception {
        MainActivity main = Host.main();
        main.findViewById(R.id.hameyesohada).performClick();
        SearchAct search = Host.follow(main, SearchAct.class);
        // Row 0 is martyr 3 and row 2 is martyr 1, so the list runs from the highest id down.
        RecyclerView martyrs = list(search, R.id.recycler_Search, 3);
        assertEquals("Reza Hosseini", text(martyrs.getChildAt(0), R.id.title));
        assertEquals("Ali Rezaei", text(martyrs.getChildAt(2), R.id.title));
        assertEquals(View.GONE, martyrs.getChildAt(0).findViewById(R.id.medal_shahid).getVisibility());
        assertEquals(View.VISIBLE, martyrs.getChildAt(1).findViewById(R.id.medal_shahid).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.emptyView1).getVisibility());
        // A real touch sequence, so the tap goes through the list's touch handling instead of
        // performClick.
        Host.tap(martyrs, 1);
        // The tap sets martyr 2's up column to NULL, and the badge then hides once the row is
        // rebound.
        assertNull(column("SELECT up FROM martyr WHERE id=2"));
        Host.waitFor(() -> martyrs.getChildAt(1).findViewById(R.id.medal_shahid).getVisibility() == View.GONE);
        ShohadaViewAct page = Host.follow(search, ShohadaViewAct.class);
        assertEquals("Hasan Karimi", ((TextView) page.findViewById(R.id.shahid_name)).getText().toString());
    }

    @Test
    public void aTombWithoutMartyrsShowsTheEmptyText() {
        // No martyr belongs to tomb 9.
        SearchAct search = open(SearchAct.class, "tombid", 9);
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView1).getVisibility());
    }

    @Test
    public void searchIgnoresCaseShowsNotFoundAndReloadsWhenEmpty() throws Exception {
        MainActivity main = Host.main();
        Host.drawerItem(main, R.id.search_item);
        final SearchAct search = Host.follow(main, SearchAct.class);
        Host.waitFor(() -> search.searchView != null);
        // When opened from the drawer's search item, the field starts expanded.
        assertFalse(search.searchView.isIconified());
        RecyclerView martyrs = (RecyclerView) search.findViewById(R.id.recycler_Search);
        // "REZ" matches Rezaei and Reza but not Karimi, so matching ignores case and checks both
        // first and last names.
        search.searchView.setQuery("REZ", false);
        assertEquals(2, martyrs.getAdapter().getItemCount());
        // With submit false, setQuery fires only onQueryTextChange.
        search.searchView.setQuery("nobody", false);
        assertEquals(0, martyrs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyView).getVisibility());
        // An empty query brings back all three rows and hides the not-found view.
        search.searchView.setQuery("", false);
        assertEquals(3, martyrs.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void aTombsCategoriesOpenTheirMartyrsUnderTheirName() throws Exception {
        mainlistact categories = open(mainlistact.class, "tombid", 1);
        // Both categories are listed under tomb 1.
        RecyclerView rows = list(categories, R.id.mainlist, 2);
        assertEquals("C1", text(rows.getChildAt(0), R.id.name));
        assertEquals("1", text(rows.getChildAt(0), R.id.count));
        rows.getChildAt(0).performClick();
        // The click stores the category name in Toolbar's static title before the next screen
        // reads it.
        assertEquals("C1", Toolbar.getTitle());
        final ShohadaListAct category = Host.follow(categories, ShohadaListAct.class);
        assertEquals("C1", text(category.findViewById(R.id.toolbar), R.id.toolbar_title));
        RecyclerView martyrs = list(category, R.id.recycler_view, 2);
        Host.waitFor(() -> category.searchView != null);
        // The name filter works here too, with lowercase "hasan" matching Hasan.
        category.searchView.setQuery("hasan", false);
        assertEquals(1, martyrs.getAdapter().getItemCount());
        // Waits for the filtered list to lay out again before tapping its only row.
        Host.waitFor(() -> martyrs.getChildCount() == 1);
        Host.tap(martyrs, 0);
        Host.follow(category, ShohadaViewAct.class);
    }

    @Test
    public void martyrPageShowsItsFieldsShortensLongTextsAndCachesThePhoto() throws Exception {
        // Routes HTTP to a running service so the photo can download; the finally block stops the
        // service even when an assertion fails.
        WebService service = Host.service();
        try {
            ShohadaViewAct page = open(ShohadaViewAct.class, "shahidid", 1);
            assertEquals("Ali Rezaei", ((CollapsingToolbarLayout) page.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
            View content = page.findViewById(R.id.frame);
            assertEquals("Ali Rezaei", text(content, R.id.shahid_name));
            assertEquals("1340", text(content, R.id.born));
            assertEquals("Khorramshahr", text(content, R.id.place));
            // 300 characters are cut to the first 249 plus " ...".
            assertEquals(BIOGRAPHY.substring(0, 249) + " ...", text(content, R.id.biography));
            assertEquals(WILL.substring(0, 249) + " ...", text(content, R.id.devise));
            assertEquals(View.VISIBLE, page.findViewById(R.id.btn_more1).getVisibility());
            final File cached = new File(Environment.getExternalStorageDirectory(), "Shahid/m1.jpg");
            // The download runs in the background, so the test polls until the file has content
            // and a .nomedia file sits beside it.
            Host.waitFor(() -> cached.length() > 0 && new File(cached.getParentFile(), ".nomedia").exists());
        } finally {
            service.stop();
        }
    }

    @Test
    public void emptyFieldsShowPlaceholdersAndTextsUpTo250CharactersStayWhole() {
        // Martyr 2 has empty birth, biography and will fields.
        ShohadaViewAct empty = open(ShohadaViewAct.class, "shahidid", 2);
        assertEquals(PENDING, text(empty.findViewById(R.id.frame), R.id.born));
        assertEquals(PENDING, text(empty.findViewById(R.id.frame), R.id.biography));
        assertEquals("فاقد وصیت نامه", text(empty.findViewById(R.id.frame), R.id.devise));
        assertEquals(View.GONE, empty.findViewById(R.id.btn_more1).getVisibility());
        ShohadaViewAct whole = open(ShohadaViewAct.class, "shahidid", 3);
        // Exactly 250 characters stay whole, and then no read-more button shows.
        assertEquals(chars('r', 250), text(whole.findViewById(R.id.frame), R.id.biography));
        assertEquals(View.GONE, whole.findViewById(R.id.btn_more1).getVisibility());
        assertEquals(View.GONE, whole.findViewById(R.id.btn_more2).getVisibility());
    }

    @Test
    public void readMoreShowsTheWholeTextUnderItsTitle() {
        ShohadaViewAct page = open(ShohadaViewAct.class, "shahidid", 1);
        page.findViewById(R.id.btn_more1).performClick();
        ReadMore more = Host.follow(page, ReadMore.class);
        // The biography heading appears both as the toolbar title and above the text.
        assertEquals("زندگینامه", text(more.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals("زندگینامه", text(more.findViewById(R.id.frame), R.id.titr));
        assertEquals(BIOGRAPHY, text(more.findViewById(R.id.frame), R.id.matn));
    }

    static int icon(ShohadaViewAct page) {
        // Identifies the button's icon by the drawable resource it was created from.
        return shadowOf(((FloatingActionButton) page.findViewById(R.id.Fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteTogglesBothWaysAndThePageShowsItWhenItComesBack() {
        ShohadaViewAct page = open(ShohadaViewAct.class, "shahidid", 1);
        // Martyr 1 starts out not marked as a favourite.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(page));
        page.findViewById(R.id.Fav).performClick();
        assertEquals("1", column("SELECT fave FROM martyr WHERE id=1"));
        assertEquals(R.drawable.ic_favorite_white_24dp, icon(page));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("اضافه"));
        // A new page reads the stored favourite state, not state kept by the earlier page.
        ShohadaViewAct again = open(ShohadaViewAct.class, "shahidid", 1);
        assertEquals(R.drawable.ic_favorite_white_24dp, icon(again));
        again.findViewById(R.id.Fav).performClick();
        // The second click resets fave to "0" and restores the border icon.
        assertEquals("0", column("SELECT fave FROM martyr WHERE id=1"));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(again));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("حذف"));
    }

    @Test
    public void shareSendsTheMartyrsWholeText() {
        ShohadaViewAct page = open(ShohadaViewAct.class, "shahidid", 2);
        page.findViewById(R.id.share_btn).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.startsWith("Hasan Karimi"));
        // Empty fields are shared with the same placeholders the page shows.
        assertTrue(body.contains(" زندگینامه : " + PENDING));
        assertTrue(body.contains(" وصیت نامه : فاقد وصیت نامه"));
    }

    @Test
    public void favouritesListOpensAndRemovesMartyrsAndShowsTheEmptyPage() throws Exception {
        MainActivity main = Host.main();
        Host.drawerItem(main, R.id.fav_item);
        FavAct favourites = Host.follow(main, FavAct.class);
        // Only martyr 2 is a favourite.
        RecyclerView rows = list(favourites, R.id.recycler_view_fave, 1);
        assertEquals("Hasan Karimi", text(rows.getChildAt(0), R.id.shahidname));
        rows.getChildAt(0).findViewById(R.id.shahidname).performClick();
        // Tapping the name opens martyr 2's page with its id in the shahidid extra.
        assertEquals(2, Host.follow(favourites, ShohadaViewAct.class).getIntent().getIntExtra("shahidid", 0));
        // The row's button removes the martyr from the list and clears fave in the database at
        // once.
        rows.getChildAt(0).findViewById(R.id.favbutton).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("0", column("SELECT fave FROM martyr WHERE id=2"));
        assertEquals("شهید مورد نظر از لیست علاقمندی حذف شد", ShadowToast.getTextOfLatestToast());
        // With no favourites left, a new FavAct shows the empty-page text and has no list view at
        // all.
        FavAct empty = Robolectric.buildActivity(FavAct.class).setup().get();
        assertTrue(empty.findViewById(R.id.favpage_text).isShown());
        assertNull(empty.findViewById(R.id.recycler_view_fave));
    }
}
