/*
 * Shows the martyr rows of one category within one tomb in a RecyclerView, filters them by title,
 * and opens a detail screen on tap. initialDB must run first: it reads SubCategoryid and tombid
 * from the launching intent, wires the list, loads rows through selectdata and snapshots them into
 * arraylist. filter narrows shahidItemList from that snapshot or, for an empty query, reloads from
 * the database.
 */
package ir.teldemex.Golzar.dBinitializClass;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ir.teldemex.Golzar.Adapter.shahid.MyRecyclerAdapter;
import ir.teldemex.Golzar.Adapter.shahid.RecyclerItemClickListener;
import ir.teldemex.Golzar.Model.ShahidItem;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.ShohadaViewAct;
import ir.teldemex.Golzar.database.DBHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShohadaListDB {
    private static final String TAG = "RecyclerViewExample";

    int check_progress;

    Context mContext;
    Activity mActivity;

    private ProgressDialog pDialog;

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter adapter;


    DBHandler dbhand;

    /**
     * Rows shown; each adapter wraps this same list, so tapped positions index into it.
     */
    public List<ShahidItem> shahidItemList = new ArrayList<ShahidItem>();
    private int LOAD_DISTANCE=0;

    int lastVisibleItem;
    Bundle extras,bndlanimation;

    int idIntent,tombid;



    /**
     * Unfiltered copy of the first load, searched by filter.
     */
    public ArrayList<ShahidItem> arraylist = new ArrayList<ShahidItem>();


    public ShohadaListDB(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    public void initialDB(){

        // Both ids default to 0 when their keys are absent, and that 0 is then matched literally
        // in the query rather than meaning all rows.
        extras = mActivity.getIntent().getExtras();

        idIntent = extras.getInt("SubCategoryid");
        tombid = extras.getInt("tombid");

        System.out.println(idIntent);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView = (RecyclerView)mActivity.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.grey_400).margin(0, 100).size(1).build());

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override public void onItemClick(View view, int position) {

                        System.out.println(shahidItemList.get(position).getid());

                        // The database update runs before the detail screen starts; the row on
                        // screen keeps its count.
                        dbhand.UpdateUpShahid(shahidItemList.get(position).getid());

                        Intent i = new Intent(mContext, ShohadaViewAct.class);
                        i.putExtra("shahidid", shahidItemList.get(position).getid());

                        mContext.startActivity(i);


                    }
                })
        );

        selectdata();

        arraylist.addAll(shahidItemList);

    }


    /**
     * Appends the rows matching both ids, newest first, to shahidItemList without clearing it;
     * with no rows it leaves the adapter untouched and sets check_progress to 1.
     */
    public void selectdata() {
        Cursor checkcuser;

        dbhand = new DBHandler(mContext);

        checkcuser = dbhand.CursorSql("SELECT * FROM martyr where category_id='" + idIntent + "' and tomb_id='" + tombid + "' ORDER BY id DESC");



        checkcuser.moveToFirst();

        if (checkcuser.getCount() == 0) {
            check_progress = 1;

        } else {

            check_progress = 0;

            for (int i = 0; i < checkcuser.getCount(); i++) {

                ShahidItem shahidItem = new ShahidItem();

                // Column layout: id at 0, title from columns 2 and 3 joined by a space, count from
                // 11.
                shahidItem.setid(checkcuser.getInt(0));
                shahidItem.setTitle(checkcuser.getString(2)+" "+checkcuser.getString(3));
                shahidItem.setCount(checkcuser.getString(11));


                shahidItemList.add(shahidItem);


                checkcuser.moveToNext();

            }

            setAdapter(shahidItemList);

        }

        checkcuser.close();

    }


    /**
     * Replaces the adapter on each call with a new one over the given list.
     */
    private void setAdapter(List<ShahidItem> shahidItemList) {
        adapter = new MyRecyclerAdapter(mContext, shahidItemList);
        mRecyclerView.setAdapter(adapter);


        adapter.notifyDataSetChanged();

        // scroll back to the last visible item
        mRecyclerView.scrollToPosition(lastVisibleItem);

    }


    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // An empty query reloads from the database, so the list reflects rows changed since the
        // snapshot, while arraylist does not.
        if (charText.length() == 0) {
            shahidItemList.clear();
            selectdata();

            System.out.println(arraylist.size());

        } else {
            shahidItemList.clear();
            for (ShahidItem list : arraylist) {
                String label = list.getTitle().toLowerCase();
                if (label.contains(charText)) {
                    shahidItemList.add(list);
                    setAdapter(shahidItemList);
                    System.out.println(arraylist.size());

                }
            }
            // Runs even with no matches, so an empty list is shown; this screen has no empty-state
            // text.
            setAdapter(shahidItemList);
        }
    }

}
