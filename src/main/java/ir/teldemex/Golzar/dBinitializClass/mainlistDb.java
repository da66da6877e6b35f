/*
 * Fills the main list with the categories of one tomb and, on tap, opens the martyr list for the
 * chosen category. initialDBmainlistact must run before calladapter, because it sets the tomb id
 * and the database handler that the adapter and the click handler use. categoryName supplies the
 * toolbar title for the chosen category.
 */
package ir.teldemex.Golzar.dBinitializClass;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ir.teldemex.Golzar.Adapter.Mainlist.MyRecyclerAdapter;
import ir.teldemex.Golzar.Adapter.Mainlist.OnRecyclerViewItemClickListener;
import ir.teldemex.Golzar.Model.Toolbar;
import ir.teldemex.Golzar.Model.ViewModel;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.ShohadaListAct;
import ir.teldemex.Golzar.database.DBHandler;
import ir.teldemex.Golzar.mainlistact;

public class mainlistDb {

    private static final String TAG = mainlistact.class.getSimpleName();

    DBHandler dbhand;
    RecyclerView recyclerView;


    MyRecyclerAdapter adapter;


    Bundle bndlanimation,extras;
    CollapsingToolbarLayout collapsingToolbar;
    Typeface tf;

    int idIntent;
    Context mContext;
    Activity mActivity;

    public mainlistDb(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }


    public void initialDBmainlistact() {

        extras = mActivity.getIntent().getExtras();
        // A missing tombid reads as 0 and is passed on unchanged to selectcategories and to the
        // next screen.
        idIntent = extras.getInt("tombid");

        dbhand = new DBHandler(mContext);

    }


    public void calladapter(){

        recyclerView = (RecyclerView) mActivity.findViewById(R.id.mainlist);
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.grey_350).margin(0, 100).size(1).build());

        // The category rows are read once, when the adapter is built.
        adapter = new MyRecyclerAdapter(dbhand.selectcategories(idIntent), R.layout.mainlistact_list_items, mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The next screen needs both extras, since tombid and SubCategoryid together select its
        // rows.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<ViewModel>() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onItemClick(View view, ViewModel obj) {



                // The toolbar title is set before the activity starts; when no category row has
                // this id, categoryName yields null and that becomes the title.
                Intent i = new Intent(mContext, ShohadaListAct.class);
                // The same id drives the title lookup, both extras and UpdateUpSub.
                Toolbar.setTitle(categoryName(obj.getId()));
                i.putExtra("tombid", idIntent);
                i.putExtra("SubCategoryid", obj.getId());

                dbhand.UpdateUpSub(obj.getId());
                mContext.startActivity(i);

            }
        });



    }

    /**
     * Returns the name of the category with this id, or null when no row has that id.
     */
    public String categoryName(int id) {
        String name = null;
        // The id is an int, so the quoted value holds only digits and an optional sign.
        Cursor checkcuser = dbhand.CursorSql("SELECT name FROM categories where id='" + id + "'");
        // If several rows share the id, only the first one's name is returned.
        if (checkcuser.moveToFirst()) {

            name = checkcuser.getString(0);
        }
        checkcuser.close();
        return name;
    }

}
