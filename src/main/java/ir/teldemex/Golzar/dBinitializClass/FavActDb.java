/*
 * Builds the favourites list. initial finds the activity's RecyclerView, gives it a linear layout
 * and thin dividers, then loads the data. selectdata reads every martyr row with fave set to 1 and
 * turns each into an item holding the id, a two-part name and a thumbnail path under the
 * external-storage Shahid folder. It then hands the list to the favourites adapter, which shares
 * it.
 */
package ir.teldemex.Golzar.dBinitializClass;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ir.teldemex.Golzar.Adapter.FavAdapter.MyRecyclerAdapter;
import ir.teldemex.Golzar.Model.ShahidItem;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.database.DBHandler;

import java.util.ArrayList;
import java.util.List;

public class FavActDb {

    DBHandler dbhand;

    private List<ShahidItem> shahidItemList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    Bundle bndlanimation;
    private MyRecyclerAdapter adapter;
    LinearLayoutManager mLayoutManager;
    Context mContext;
    Activity mActivity;

    public FavActDb(Context mContext,Activity activity) {
        this.mContext = mContext;
        this.mActivity=activity;
    }

    /**
     * Must run after the activity has set its content view, because the RecyclerView is looked up
     * through the activity.
     */
    public  void initial(){

        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView = (RecyclerView) mActivity.findViewById(R.id.recycler_view_fave);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.grey_400).margin(0, 100).size(1).build());
        selectdata();
    }


    public void selectdata() {
        // Reading all favourite martyrs
        dbhand = new DBHandler(mContext);
        Cursor checkCursor = dbhand.CursorSql("SELECT * FROM martyr where fave=1");

        // An empty result skips the adapter entirely, so the view keeps whatever adapter it
        // already had, if any.
        if (checkCursor.moveToFirst()) {
            String root = Environment.getExternalStorageDirectory().toString() + "/Shahid/";
            for (int i = 0; i < checkCursor.getCount(); i++) {
                ShahidItem shahidItem = new ShahidItem();
                        shahidItem.setid(checkCursor.getInt(0));
                        // Columns are read by index: 0 is the id, 2 and 3 are joined by a space to
                        // form the title, and 10 is appended to the folder path.
                        shahidItem.setTitle(checkCursor.getString(2) + " " + checkCursor.getString(3));
                        shahidItem.setThumbnail(root + checkCursor.getString(10));

                System.out.println(shahidItem.getThumbnail().trim());
                shahidItemList.add(shahidItem);
                checkCursor.moveToNext();
            }
            setAdapter(shahidItemList);
        }
        checkCursor.close();
    }




    private void setAdapter(List<ShahidItem> shahidItemList) {
        adapter = new MyRecyclerAdapter(mContext, shahidItemList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
