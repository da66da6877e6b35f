/*
 * Serves as a base activity that builds a shared screen shell: a main layout holding a toolbar, a
 * right-side navigation drawer and a frame into which each screen's own content layout is
 * inflated. Initialization drives setup in a fixed order: it stores the layout IDs and the screen
 * name in fields, then calls ViewInFram, ToolbarMethod, NavnewMethod and removeItemMenu. The
 * screen name string picks the toolbar title and which drawer entry is hidden. A drawer selection
 * closes the drawer and, after a short delay, either starts the chosen activity with a slide
 * animation or shows a dialog. Calligraphy wraps the context so text uses a bundled font.
 */
package ir.teldemex.Golzar.initialActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.teldemex.Golzar.ContactUs;
import ir.teldemex.Golzar.FavAct;
import ir.teldemex.Golzar.Feedback;
import ir.teldemex.Golzar.MainActivity;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.SearchAct;
import ir.teldemex.Golzar.VernaIntro;
import ir.teldemex.Golzar.dBinitializClass.ReadMoreDB;
import ir.teldemex.Golzar.soundservise.BackgroundSoundService;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ClassIniti extends AppCompatActivity {

    boolean doubleBackToExitPressedOnce = false;
    Activity mActivity;
    Bundle bndlanimation;
    Context myContext;
    Context mcontext;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Set by Initialization; ViewInFram inflates the contentLayout resource into the view whose ID
     * is framlayout.
     */
    int contentLayout;
    int menuNumber;
    int framlayout;
    /**
     * Screen name given to Initialization. ToolbarMethod and removeItemMenu match it against fixed
     * strings, so a name neither knows leaves the title text unchanged and hides no menu item.
     */
    String ActivityName;
    /**
     * Shared by every drawer case. Each posted Runnable reads this field when it runs, not when it
     * was posted.
     */
    Intent myIntent;
    public TextView mTitle;
    Typeface ft;
    Typeface tf;
    TextView tv1,tv2;
    String titleTextReadMore;
    private Toolbar toolbar;
    LinearLayout linearLayoutheader;

    /**
     * Log tag used by removeItemMenu.
     */
    String log = "activity=";

    /**
     * Must be called once before any drawer, toolbar or title field is read. MainLayout must
     * contain the toolbar, drawer and navigation view IDs looked up below, plus the frame named by
     * framlayout.
     */
    public void Initialization(int MainLayout, int contentLayout, int framlayout , String ActivityName , Activity activity) {

        // Sets the font that Calligraphy applies by default to views inflated through the context
        // wrapped in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/irsensnumeral.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // When Utils.hasLollipop() holds, content is laid out as if the status bar were absent,
        // and that layout stays stable when system bars show or hide.
        if (Utils.hasLollipop())
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Must come first: ViewInFram, ToolbarMethod and NavnewMethod all find their views in this
        // layout.
        setContentView(MainLayout);
        this.contentLayout = contentLayout;
        this.framlayout  = framlayout;
        this.ActivityName =ActivityName;
        this.mActivity=activity;
        this.mcontext=myContext;
        // Order matters. ToolbarMethod assigns toolbar, which NavnewMethod passes to the drawer
        // toggle and gives a click listener. NavnewMethod assigns navigationView, which
        // removeItemMenu then uses.
        ViewInFram();
        ToolbarMethod();
        NavnewMethod();
        removeItemMenu(ActivityName);

    }

    /**
     * Uses startService, so the service keeps running after this activity stops until it is
     * stopped or stops itself.
     */
    private void startSoundService() {
        Intent svc = new Intent(this, BackgroundSoundService.class);
        startService(svc);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Wires the drawer: it sets the version text in the header, adds the item handler and links
     * the toolbar button to a drawer on the right side.
     */
    public void NavnewMethod() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Header view 0 is the navigation view's first header, which must contain a view with the
        // version ID.
        TextView nav_user = (TextView) navigationView.getHeaderView(0).findViewById(R.id.version);
        nav_user.setText("نسخه " + getVersionName());

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Flips the item's checked state on each tap.
                        if (menuItem.isChecked()) menuItem.setChecked(false);
                        else menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        switch (menuItem.getItemId()) {
                            case R.id.home_item:
                                myIntent = new Intent(getApplicationContext(),
                                        MainActivity.class);
                                drawerLayout.closeDrawers();
                                // Delaying the start lets the drawer finish closing before the
                                // next activity slides in. Home waits 250 ms, favourites 200 ms,
                                // and the other items 300 ms.
                                drawerLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bndlanimation =
                                                ActivityOptions.makeCustomAnimation(getApplicationContext(),
                                                        R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                                        startActivity(myIntent, bndlanimation);

                                    }
                                }, 250);
                                break;
                            case R.id.fav_item:
                                myIntent = new Intent(getApplicationContext(),
                                        FavAct.class);
                                drawerLayout.closeDrawers();
                                drawerLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bndlanimation =
                                                ActivityOptions.makeCustomAnimation(getApplicationContext(),
                                                        R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                                        startActivity(myIntent, bndlanimation);
                                    }
                                }, 200);

                                break;
                            case R.id.search_item:
                                myIntent = new Intent(getApplicationContext(),
                                        SearchAct.class);
                                // Passes fixed extras, tombid 0 and searchview 1, that SearchAct
                                // reads.
                                myIntent.putExtra("tombid", 0);
                                myIntent.putExtra("searchview", 1);
                                drawerLayout.closeDrawers();
                                drawerLayout.postDelayed(new Runnable() {
                                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                    @Override
                                    public void run() {
                                        bndlanimation =
                                                ActivityOptions.makeCustomAnimation(getApplicationContext(),
                                                        R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                                        startActivity(myIntent, bndlanimation);
                                    }
                                }, 300);


                                break;
                            // This item starts no activity; it shows a dialog after the same
                            // delay.
                            case R.id.ziyarat_item:
                                drawerLayout.closeDrawers();
                                drawerLayout.postDelayed(new Runnable() {
                                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                    @Override
                                    public void run() {
                                        openZiyaratDialog();
                                    }
                                }, 300);

                                break;
                            case R.id.attach_info:
                                myIntent = new Intent(getApplicationContext(),
                                        Feedback.class);
                                drawerLayout.closeDrawers();
                                drawerLayout.postDelayed(new Runnable() {
                                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                    @Override
                                    public void run() {
                                        bndlanimation =
                                                ActivityOptions.makeCustomAnimation(getApplicationContext(),
                                                        R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                                        startActivity(myIntent, bndlanimation);
                                    }
                                }, 300);


                                break;
                            case R.id.contact_us:
                                myIntent = new Intent(getApplicationContext(),
                                        ContactUs.class);
                                drawerLayout.closeDrawers();
                                drawerLayout.postDelayed(new Runnable() {
                                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                    @Override
                                    public void run() {
                                        bndlanimation =
                                                ActivityOptions.makeCustomAnimation(getApplicationContext(),
                                                        R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                                        startActivity(myIntent, bndlanimation);
                                    }
                                }, 300);
                                break;
                            case R.id.about_item:
                                myIntent = new Intent(getApplicationContext(),
                                        VernaIntro.class);
                                drawerLayout.closeDrawers();
                                drawerLayout.postDelayed(new Runnable() {
                                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                    @Override
                                    public void run() {
                                        bndlanimation =
                                                ActivityOptions.makeCustomAnimation(getApplicationContext(),
                                                        R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                                        startActivity(myIntent, bndlanimation);
                                    }
                                }, 300);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
        // Keeps the toolbar's drawer icon in step with the drawer's open state; syncState applies
        // the current state at once.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.openDrawer, R.string.closeDrawer);
        drawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // Set after the toggle, so this listener replaces any click handler the toggle put on the
        // toolbar.
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gravity.RIGHT targets the right-hand drawer, so the drawer view must sit
                        // on that edge.
                        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                            drawerLayout.closeDrawer(Gravity.RIGHT);
                        else drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                });

    }
    /**
     * Wrapping here, when the activity first gets its base context, lets Calligraphy apply fonts
     * to every view inflated from it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The frame must already exist in the main layout, so this runs after setContentView.
     */
    public void ViewInFram() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null root the inflated view's own layout_ attributes are not applied; addView
        // then gives it the frame's default layout params.
        View v = inflater.inflate(contentLayout, null, false);
        FrameLayout frm = (FrameLayout) findViewById(framlayout);
        frm.addView(v);

    }

    /**
     * Installs the toolbar as the action bar and shows a per-screen title in a custom TextView.
     */
    public void ToolbarMethod() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the built-in title so only the custom toolbar_title TextView shows text.
        getSupportActionBar().setTitle(null);
        // For these two screens, and for names not in the switch, mTitle is not assigned here. For
        // example, "FavAct" sets mTitle to the fav_item_menu string.
        if (!ActivityName.equals("ShohadaViewAct")&&!ActivityName.equals("MainActivity")) {
            mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            switch (ActivityName) {
                case "mainlistact":
                    mTitle.setText(R.string.title_activity_second);
                    break;
                case "ShohadaListAct":
                    mTitle.setText(ir.teldemex.Golzar.Model.Toolbar.getTitle());
                    break;
                case "SearchAct":
                    mTitle.setText(R.string.txt_list_shohada);
                    break;
                case "VernaIntro":
                    mTitle.setText(R.string.create_item_menu);
                    break;
                case "FavAct":
                    mTitle.setText(R.string.fav_item_menu);
                    break;
                case "ContactUs":
                    mTitle.setText(R.string.contact_item_menu);
                    break;
                case "Feedback":
                    mTitle.setText(R.string.feedback_item_menu);
                    break;
                case "ReadMore":
                    // The title is read from ReadMoreDB. Concatenating with an empty string turns
                    // whatever getTitle returns into text.
                    ReadMoreDB readMoreDB=new ReadMoreDB(getApplicationContext(),mActivity);
                    mTitle.setText(""+readMoreDB.getTitle());
                    break;
                case "ScrollableTabsActivity":
                    mTitle.setText(R.string.toziye_amari);
                    break;
                case "GolzarCatAct":
                    mTitle.setText(R.string.mazarha);
                    break;

            }
        }
    }
    /**
     * Reads versionName from this app's own package info; flags 0 asks for no extra data. The
     * catch only prints the stack trace.
     */
    public String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * Hides the drawer entry that leads to the current screen, picked by position in the menu. The
     * positions are MainActivity 0, FavAct 1, SearchAct 2, Feedback 4, ContactUs 5 and VernaIntro
     * 6, and no case hides index 3. Reordering the menu resource shifts which item each case
     * hides.
     */
    public void removeItemMenu(String activityName) {
        switch (activityName) {
            case "MainActivity":
                Log.i(log, activityName);
                // getItem takes a zero-based index in menu order, not an item ID.
                navigationView.getMenu().getItem(0).setVisible(false);
                break;
            case "FavAct":
                Log.i(log, activityName);
                navigationView.getMenu().getItem(1).setVisible(false);
                break;
            case "VernaIntro":
                Log.i(log, activityName);
                navigationView.getMenu().getItem(6).setVisible(false);
                break;
            case "Feedback":
                Log.i(log, activityName);
                navigationView.getMenu().getItem(4).setVisible(false);
                break;
            case "ContactUs":
                Log.i(log, activityName);
                navigationView.getMenu().getItem(5).setVisible(false);
                break;
            case "SearchAct":
                Log.i(log, activityName);
                navigationView.getMenu().getItem(2).setVisible(false);
                break;

        }
    }

    /**
     * Shows a dialog with a custom title view and the ziaratname string as its message.
     */
    public void openZiyaratDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.title_dialogs, null);
        alertDialogBuilder.setCustomTitle(view);
        alertDialogBuilder.setMessage(R.string.ziaratname);
        // The listener is empty, so tapping the button only closes the dialog, which AlertDialog
        // does by default.
        alertDialogBuilder.setPositiveButton("التماس دعا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // The button and message views exist only once the dialog is shown, so fonts and colours
        // are set here rather than on the builder.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // Loads the same asset font as the Calligraphy default, each time the dialog is
                // shown.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/irsensnumeral.ttf");
                TextView textView;
                Button button1;
                button1 = (alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
                button1.setTypeface(tf);
                textView = (TextView) alertDialog.findViewById(android.R.id.message);
                textView.setTypeface(tf);
                // Adds 2 pixels of extra space per line, with a multiplier of 1.
                textView.setLineSpacing(2, 1);
                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_600));
            }
        });
        alertDialog.show();

    }
    /**
     * Same flow as openZiyaratDialog, but with its own title layout and a fixed message string.
     */
    public void openFazilatDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.title_dialogs_fazilat, null);
        alertDialogBuilder.setCustomTitle(view);
        alertDialogBuilder.setMessage("حضرت رسول اکرم ( ص )\n" +
                "زمانی که به زیارت قبور شهدا رفتید بگویید : \" سلام بر شما ، بر صبر و استقامتتان ، چه سرای نیکی نصیب شما شد \"\n" +
                "از نشانه های وفای کامل به عهد و پیمان با شهدا ، زیارت قبور متبرک آنان است ،  زائر با روح شهید ارتباط برقرار می کند و از آن روح مدد می گیرد . مشهور است که در جاهایی که اولیاء خدا دفن شده اند نورانیت بیشتری دارد و محسوس است که روشنی خاصی دارد و گرفتگی و تاریکی ندارد . زیارت قبور شهدا معنایش این است که از آنان درس عبرت بگیریم و تقدیرشان کنیم و نسل حاضر را با شهامت ها و شجاعت های آنان آشنا کنیم تا جاودانه باشند و به افسانه تبدیل نشوند .و علاوه بر فرستادن درود و صلوات به روح مطهرشان با آنان پیمان ببندیم که ادامه دهنده راهشان باشیم .آمین\n" +
                "بنیاد شهید و امور ایثارگران استان گیلان");
        alertDialogBuilder.setPositiveButton("التماس دعا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/irsensnumeral.ttf");
                TextView textView;
                Button button1;
                button1 = (alertDialog.getButton(DialogInterface.BUTTON_POSITIVE));
                button1.setTypeface(tf);
                textView = (TextView) alertDialog.findViewById(android.R.id.message);
                textView.setTypeface(tf);
                textView.setLineSpacing(2, 1);
                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_600));
            }
        });
        alertDialog.show();

    }
}
