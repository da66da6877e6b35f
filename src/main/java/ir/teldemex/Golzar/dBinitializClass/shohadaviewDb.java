/*
 * Fills a detail screen for one martyr row from the martyr table, picked by the "shahidid" int
 * extra of the host activity's intent. It shows dates, place, biography and will text, the name in
 * a collapsing toolbar, a header image and a favourite toggle. initial drives the whole flow: it
 * reads the id, calls SelectRows, looks up the toolbar and image view, calls setCollapseImage,
 * wires the favourite button and calls checkFave. Each query opens a fresh DBHandler into the
 * shared dbhand field and keys on idIntent. The header image comes from a local folder when a copy
 * is there; otherwise it is loaded from the network and DWimage saves a copy.
 */
package ir.teldemex.Golzar.dBinitializClass;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.ReadMore;
import ir.teldemex.Golzar.database.DBHandler;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not an Activity itself: it works on the views of the activity passed in, so that activity must
 * already have its layout inflated before initial runs, or the findViewById lookups find nothing.
 */
public class shohadaviewDb {

    /**
     * Replaced by a new handler in every querying method, including the share click handler, so it
     * holds whichever handler was opened last.
     */
    DBHandler dbhand;
    Context mContext;
    Activity mActivity;
    Bundle extras;
    ClassIniti classIniti;
    LinearLayoutManager mLayoutManager;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView CollapseImage;
    /**
     * Set once in initial; every SELECT and UPDATE matches on it, quoted inside the WHERE clause.
     */
    int idIntent;
    FloatingActionButton myFab;
    Typeface tf;
    /**
     * Shared by both read-more click handlers and rebuilt on every click.
     */
    Bundle bndlanimation;

    /**
     * mContext serves the database handlers, the asset font, the background download and starting
     * ReadMore; mActivity serves view lookups, the intent extras, image display and the share
     * chooser.
     */
    public shohadaviewDb(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.mActivity = activity;
        classIniti = new ClassIniti();
    }

    private void setCollapseImage() {

        // root ends with a slash so the image column value can be appended directly; DWimage
        // writes into the same folder, which is what lets the exists check below find its files
        // later.
        String root = Environment.getExternalStorageDirectory().toString() + "/Shahid/";
        String imagesUrl = "http://admin.shahid-archive.example/images/";
        dbhand = new DBHandler(mContext);
        // Columns come back as 0 first name, 1 last name, 2 image file name; if no row matches,
        // the screen is left unchanged and only the cursor is closed.
        Cursor c = dbhand.CursorSql("SELECT fname,lname,image FROM martyr where id='" + idIntent + "'");
        if (c.moveToFirst()) {
            Log.i("dshsjkfhsjf", "asdasdasdasd");
            // First and last name joined by one space; the share handler later reads this title
            // back as the first line of the shared text.
            collapsingToolbar.setTitle(c.getString(0) + " " + c.getString(1));
            TextView shahid_name = (TextView) mActivity.findViewById(R.id.shahid_name);
            shahid_name.setText(c.getString(0) + " " + c.getString(1));

            // Use the locally cached image if present, otherwise load remotely and cache it
            File f = new File(root + c.getString(2));
            if (f.exists()) {
                // override(150, 200) makes Glide decode at that size, and the placeholder drawable
                // shows until the load finishes.
                Glide.with(mActivity).load(root + c.getString(2)).override(150, 200).placeholder(R.drawable.shahidviewpicdefult).into(CollapseImage);
            } else {
                Glide.with(mActivity).load(imagesUrl + c.getString(2)).override(150, 200).placeholder(R.drawable.shahidviewpicdefult).into(CollapseImage);
                // Display and download are two separate Glide requests for the same remote file;
                // the copy saved by DWimage is what the local branch uses on a later visit.
                DWimage(c.getString(2));
                Log.d("not exist", "not exist");
            }
        }
        c.close();

    }

    public void initial() {
        // Bundle.getInt returns 0 when the "shahidid" key is absent.
        extras = mActivity.getIntent().getExtras();
        idIntent = extras.getInt("shahidid");
        // Runs before collapsingToolbar is assigned; SelectRows only reads the toolbar inside the
        // share click handler, and by click time the assignment below has run.
        SelectRows();
        collapsingToolbar = (CollapsingToolbarLayout) mActivity.findViewById(R.id.collapsing_toolbar);
        tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/irsensnumeral.ttf");
        collapsingToolbar.setCollapsedTitleTypeface(tf);
        collapsingToolbar.setExpandedTitleTypeface(tf);
        CollapseImage = (ImageView) mActivity.findViewById(R.id.backdrop);
        // Must follow the two lookups above, since setCollapseImage writes the title into
        // collapsingToolbar and loads into CollapseImage.
        setCollapseImage();
        myFab = (FloatingActionButton) mActivity.findViewById(R.id.Fav);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkclicked();
            }
        });
        // Must follow the myFab lookup; it sets the button icon from the stored fave value so the
        // screen opens in the right state.
        checkFave();
    }

    // Downloads the image and stores it as JPEG under /Shahid with a .nomedia marker
    private void DWimage(final String image) {
        // The outer try covers only building and starting the request; the file write happens
        // later in onResourceReady, which has its own try.
        try {
            Glide
                    .with(mContext)
                    .load("http://admin.shahid-archive.example/images/" + image)
                    .asBitmap()

                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            String root = Environment.getExternalStorageDirectory().toString();
                            File myDir = new File(root + "/Shahid");
                            myDir.mkdirs();
                            File file = new File(myDir, image);
                            File nonmdia = new File(myDir, ".nomedia");
                            // An old file of the same name is removed first, so the stream writes
                            // a fresh file.
                            if (file.exists()) file.delete();
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Always encoded as JPEG at quality 90, while the file keeps the
                                // name from the image column whatever its extension.
                                resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                out.flush();
                                out.close();
                                // createNewFile leaves an existing .nomedia marker in place; it is
                                // only reached after the image write succeeds.
                                nonmdia.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Toggles the stored flag: fave read as text "0" sets the filled icon, shows an added toast
     * and writes 1; any other value sets the border icon, shows a removed toast and writes 0.
     * Example: "0" then a click stores 1, and a second click reads "1" and stores 0.
     */
    private void checkclicked() {
        dbhand = new DBHandler(mContext);
        Cursor c = dbhand.CursorSql("SELECT fave,fname,lname FROM martyr where id='" + idIntent + "'");
        if (c.moveToFirst()) {
            System.out.println(c.getString(0));
            if (c.getString(0).equals("0")) {
                myFab.setImageResource(R.drawable.ic_favorite_white_24dp);
                Toast.makeText(mContext, "شهید " + c.getString(1) + " " + c.getString(2) + " به لیست علاقه مندی اضافه شد.", Toast.LENGTH_SHORT).show();
                // The UPDATE goes through the same CursorSql call as the queries; the returned
                // cursor is moved once and closed.
                Cursor cc = dbhand.CursorSql("UPDATE martyr Set fave=1 where id='" + idIntent + "'");
                cc.moveToFirst();
                cc.close();
                System.out.println("fave");
            } else {
                myFab.setImageResource(R.drawable.ic_favorite_border_white_24dp);
                Toast.makeText(mContext, "شهید " + c.getString(1) + " " + c.getString(2) + " از لیست علاقه مندی ها حذف شد.", Toast.LENGTH_SHORT).show();
                Cursor cc = dbhand.CursorSql("UPDATE martyr Set fave=0 where id='" + idIntent + "'");
                cc.moveToFirst();
                cc.close();
                System.out.println("unfave");
            }

        }
        c.close();
    }

    /**
     * Same "0" test as checkclicked but read-only: "0" gives the border icon, anything else the
     * filled icon, matching what a click would have set.
     */
    public void checkFave() {
        dbhand = new DBHandler(mContext);
        Cursor c = dbhand.CursorSql("SELECT fave,fname,lname FROM martyr where id='" + idIntent + "'");
        if (c.moveToFirst()) {
            System.out.println(c.getString(0));
            if (c.getString(0).equals("0")) {
                myFab.setImageResource(R.drawable.ic_favorite_border_white_24dp);
                System.out.println("fave");
            } else {
                myFab.setImageResource(R.drawable.ic_favorite_white_24dp);
                System.out.println("unfave");
            }

        }
        c.close();


    }

    /**
     * SELECT * means columns are read by position: 4 biography, 5 will, 6 birth date, 7 death
     * date, 8 place, so this depends on the table's column order.
     */
    private void SelectRows() {
        // This throwaway button is replaced by the layout's btn_more1 or btn_more2 in whichever
        // branch attaches a listener.
        Button more_button = new Button(mContext);
        TextView born_tv = (TextView) mActivity.findViewById(R.id.born);
        TextView dead_tv = (TextView) mActivity.findViewById(R.id.dead);
        TextView place_tv = (TextView) mActivity.findViewById(R.id.place);
        TextView biography_tv = (TextView) mActivity.findViewById(R.id.biography);
        TextView devise_tv = (TextView) mActivity.findViewById(R.id.devise);
        final View more1 = mActivity.findViewById(R.id.btn_more1);
        final View more2 = mActivity.findViewById(R.id.btn_more2);

        dbhand = new DBHandler(mContext);
        // While a read-more button shows, the cursor stays open after this method returns: its
        // handler reads column 4 or 5 from it at click time.
        final Cursor c = dbhand.CursorSql("SELECT * FROM martyr where id='" + idIntent + "'");
        if (c.moveToFirst()) {
            // An empty column shows the same placeholder text for birth date, death date, place
            // and biography.
            if (c.getString(6).equals("")) {
                born_tv.setText("در حال جمع آوری اطلاعات");
            } else {
                born_tv.setText(c.getString(6));
            }
            if (c.getString(7).equals("")) {
                dead_tv.setText("در حال جمع آوری اطلاعات");
            } else {
                dead_tv.setText(c.getString(7));
            }
            if (c.getString(8).equals("")) {
                place_tv.setText("در حال جمع آوری اطلاعات");
            } else {
                place_tv.setText(c.getString(8));
            }

            if (c.getString(4).equals("")) {
                biography_tv.setText("در حال جمع آوری اطلاعات");
                more1.setVisibility(View.GONE);

            } else {
                // Example: a 300-character biography shows its first 249 characters plus " ..."
                // and keeps btn_more1 visible; one of exactly 250 characters is shown whole and
                // the button is hidden.
                if (c.getString(4).length() > 250) {
                    biography_tv.setText(c.getString(4).substring(0, 249) + " ...");
                    more_button = (Button) mActivity.findViewById(R.id.btn_more1);
                    more_button.setOnClickListener(new View.OnClickListener() {
                        // makeCustomAnimation and startActivity with an options bundle need API
                        // 16, which this annotation marks.
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext, ReadMore.class);
                            intent.putExtra("titr", "زندگینامه");
                            // The full text is read from the still-open cursor at click time and
                            // passed to ReadMore as "matn", with the section heading as "titr".
                            intent.putExtra("matn", c.getString(4));

                            bndlanimation =
                                    ActivityOptions.makeCustomAnimation(mContext,
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right).toBundle();
                            mContext.startActivity(intent, bndlanimation);
                        }
                    });
                } else {
                    biography_tv.setText(c.getString(4));
                    more1.setVisibility(View.GONE);
                }

            }
            // The will uses its own placeholder when empty, and the same 250-character rule but
            // with btn_more2.
            if (c.getString(5).equals("")) {
                devise_tv.setText("فاقد وصیت نامه");
                more2.setVisibility(View.GONE);
            } else {
                if (c.getString(5).length() > 250) {
                    devise_tv.setText(c.getString(5).substring(0, 249) + " ...");
                    more_button = (Button) mActivity.findViewById(R.id.btn_more2);
                    more_button.setOnClickListener(new View.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext, ReadMore.class);
                            intent.putExtra("titr", "وصیت نامه");
                            intent.putExtra("matn", c.getString(5));

                            bndlanimation =
                                    ActivityOptions.makeCustomAnimation(mContext,
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right).toBundle();
                            mContext.startActivity(intent, bndlanimation);
                        }
                    });
                } else {
                    devise_tv.setText(c.getString(5));
                    more2.setVisibility(View.GONE);
                }
            }

        }
        // When either button stays visible, the cursor stays open, since that button's handler
        // still reads from it.
        if (more1.getVisibility() == View.GONE && more2.getVisibility() == View.GONE) {
            c.close();
        }


        ImageView share_btn = (ImageView) mActivity.findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TextView born_tv = (TextView) mActivity.findViewById(R.id.born);
                TextView dead_tv = (TextView) mActivity.findViewById(R.id.dead);
                TextView place_tv = (TextView) mActivity.findViewById(R.id.place);

                dbhand = new DBHandler(mContext);
                // Runs its own query instead of using the outer cursor, which may already have
                // been closed above.
                Cursor c = dbhand.CursorSql("SELECT * FROM martyr where id='" + idIntent + "'");
                c.moveToFirst();

                // Biography and will come from the database, so the full text is shared rather
                // than the shortened text on screen; empty values get the same placeholders the
                // screen uses.
                String zendegi = c.getString(4);
                if (c.getString(4).equals("")) {
                    zendegi = "در حال جمع آوری اطلاعات";
                }
                String vasiat = c.getString(5);
                if (c.getString(5).equals("")) {
                    vasiat = "فاقد وصیت نامه";
                }
                c.close();

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Dates and place are read from the views, which already hold placeholders for
                // empty values; the title comes from the toolbar set in setCollapseImage.
                String shareBody = collapsingToolbar.getTitle() + "\n\n زادروز : " + born_tv.getText() + "\n" +
                        " تاریخ شهادت : " + dead_tv.getText() + "\n" +
                        " محل شهادت : " + place_tv.getText()+"\n\n" +
                        " زندگینامه : " + zendegi+"\n\n" +
                        " وصیت نامه : " + vasiat;
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "اپلیکیشن گلزار شهدای استان گیلان");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // A chooser is used so the user picks the app that receives the plain-text share.
                mActivity.startActivity(Intent.createChooser(sharingIntent, "Share via"));


            }
        });

    }


}
