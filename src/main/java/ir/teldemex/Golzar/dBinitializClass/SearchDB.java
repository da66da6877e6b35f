/*
 * Loads martyr rows from the local database into a RecyclerView, either for one tomb or for all
 * tombs, and filters them by title as the user types. Tapping a row opens a detail screen. The
 * class also syncs deletions reported by the server into the local tables. initialDB must run
 * first: it binds the views, loads rows through selectdata and copies them into arraylist, which
 * filter later searches. shahidItemList is the list the adapter shows, and filter and selectdata
 * refill it in place. checkDbDelete starts the deletion sync, whose Volley response writes CheckID
 * and removes martyr rows.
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
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import ir.teldemex.Golzar.Adapter.shahid.MyRecyclerAdapter;
import ir.teldemex.Golzar.Adapter.shahid.RecyclerItemClickListener;
import ir.teldemex.Golzar.Model.ShahidItem;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.ShohadaViewAct;
import ir.teldemex.Golzar.app.AppConfig;
import ir.teldemex.Golzar.app.AppController;
import ir.teldemex.Golzar.database.DBHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchDB {
    private static final String TAG = "RecyclerViewExample";

    /**
     * Set by selectdata to 1 when the query returns no rows and to 0 otherwise.
     */
    int check_progress;

    Activity activity;
    Context context;

    private ProgressDialog pDialog;

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    public MyRecyclerAdapter adapter;


    DBHandler dbhand;

    /**
     * Rows currently shown; setAdapter hands this same list to each new adapter, so tapped
     * positions index into it.
     */
    public List<ShahidItem> shahidItemList = new ArrayList<ShahidItem>();
    private int LOAD_DISTANCE=0;

    int lastVisibleItem;
    Bundle bndlanimation,extras;


    /**
     * Full result of the first load, kept so filter can search every row even after shahidItemList
     * has been narrowed.
     */
    public ArrayList<ShahidItem> arraylist = new ArrayList<ShahidItem>();

    /**
     * Shown by filter when a non-empty query matches nothing, unlike emptyshhid, which selectdata
     * shows when the table query itself returns no rows.
     */
    public TextView emptyView;

    TextView emptyshhid;

    public SearchDB(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    public void initialDB(){

        emptyView = (TextView)activity.findViewById(R.id.emptyView);
        emptyshhid = (TextView)activity.findViewById(R.id.emptyView1);

        // Both empty-state views start hidden; selectdata and filter reveal them only for their
        // own empty case.
        emptyView.setVisibility(View.GONE);
        emptyshhid.setVisibility(View.GONE);


        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView = (RecyclerView)activity.findViewById(R.id.recycler_Search);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.grey_400).margin(0, 100).size(1).build());

        // Registered before any data loads; dbhand, used inside the handler, is assigned by
        // selectdata further down, before any row exists to be tapped.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override public void onItemClick(View view, int position) {

                        System.out.println(shahidItemList.get(position).getid());

                        // Clearing the count and redrawing that row removes the count shown for it
                        // at once, before the database update and the new screen.
                        shahidItemList.get(position).setCount(null);
                        adapter.notifyItemChanged(position);
                        dbhand.UpdateUpShahid(shahidItemList.get(position).getid());


                        // The detail screen receives only the martyr id, under the key shahidid.
                        Intent i = new Intent(context, ShohadaViewAct.class);
                        i.putExtra("shahidid", shahidItemList.get(position).getid());

                        context.startActivity(i);


                    }
                })
        );


        // The launching intent must carry extras, or getExtras returns null and getInt throws; a
        // missing tombid key reads as 0, which selects every row.
        extras = activity.getIntent().getExtras();

        selectdata(extras.getInt("tombid"));

        // The snapshot is taken once, after the first load; later reloads from filter do not
        // update it.
        arraylist.addAll(shahidItemList);

    }

    /**
     * Appends rows to shahidItemList without clearing it, so callers that reload must clear first,
     * as filter does.
     */
    public void selectdata(int id) {
        Cursor checkcuser;

        dbhand = new DBHandler(context);

        // An id of 0 means no tomb filter; either way the newest ids come first.
        if(id!=0){
            checkcuser = dbhand.CursorSql("SELECT * FROM martyr where tomb_id='"+id+"'  ORDER BY id DESC");
        }else{
            checkcuser = dbhand.CursorSql("SELECT * FROM martyr ORDER BY id DESC");
        }



        checkcuser.moveToFirst();

        // With no rows the current adapter is left as it is and only the empty-state text is
        // shown.
        if (checkcuser.getCount() == 0) {


            check_progress = 1;


            emptyshhid.setVisibility(View.VISIBLE);


        } else {

            check_progress = 0;


            for (int i = 0; i < checkcuser.getCount(); i++) {

                ShahidItem shahidItem = new ShahidItem();

                // Fixed column positions: 0 is the id, 2 and 3 are joined with a space into the
                // title (for example A and B give A B), and 11 is the count.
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
     * Builds a fresh adapter over the given list on every call rather than updating the existing
     * one, then scrolls to lastVisibleItem.
     */
    private void setAdapter(List<ShahidItem> shahidItemList) {
        adapter = new MyRecyclerAdapter(context, shahidItemList);
        mRecyclerView.setAdapter(adapter);


        adapter.notifyDataSetChanged();

        // scroll back to the last visible item
        mRecyclerView.scrollToPosition(lastVisibleItem);



    }

    public void filter(String charText) {

        emptyView.setVisibility(View.GONE);

        // Titles are lowercased with the same default locale below, so matching ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        // An empty query restores the database view by clearing the list and querying again with
        // the same tomb id.
        if (charText.length() == 0) {
            emptyView.setVisibility(View.GONE);
            shahidItemList.clear();
            selectdata(extras.getInt("tombid"));


        } else {
            shahidItemList.clear();

            // Matches are plain substrings of the full title, so the query c d matches the title
            // Abc Def across the joining space; the items added are the same objects held in
            // arraylist, not copies.
            for (ShahidItem list : arraylist) {
                String label = list.getTitle().toLowerCase();
                if (label.contains(charText)) {
                    shahidItemList.add(list);
                    setAdapter(shahidItemList);
                }
            }

            // No match leaves an empty adapter on screen with the empty-state text shown.
            if (shahidItemList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                setAdapter(shahidItemList);

            }else{
                emptyView.setVisibility(View.GONE);
                setAdapter(shahidItemList);
            }
        }
    }



    // check shohada in server the has deleted
    private void CheckDelete(final String id) {

        // Posts the id as martyr_id; the deleted_martyr entries in the reply are then applied to
        // the local tables.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.CheckDelete, new Response.Listener<String>() {


            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "InsertDataRequest" + response.toString());


                try {
                    JSONObject jObj = new JSONObject(response);
                    // Check for error node in json
                    boolean error = jObj.getBoolean("error");

                    // Only a false error flag is acted on. For each entry, its own id is recorded
                    // in CheckID before the martyr row named by martyr_id is deleted, so
                    // checkDbDelete, which reads the last CheckID row, can send it next time.
                    if (!error) {
                        JSONArray jsonarray = jObj.getJSONArray("deleted_martyr");


                        for (int i = 0; i < jsonarray.length(); i++) {


                            JSONObject obj = jsonarray.getJSONObject(i);
                            String id = obj.getString("id");
                            String idDelete = obj.getString("martyr_id");


                            insertiddelete(id);


                            deleteDb(idDelete);

                        }
                    }


                } catch (JSONException e) {
                    // A malformed response stops processing at that entry; entries handled before
                    // it stay applied.
                    e.printStackTrace();
                    Toast.makeText(context, "Json error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();

                }

            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged; nothing is retried here.
                Log.e(TAG, "delete Error: " + error.getMessage());

            }


        }) {


            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("martyr_id", id);


                return params;
            }

        };


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);

    }

    /**
     * Stores one server deletion id in CheckID; the returned cursor is only checked and closed.
     */
    private void insertiddelete(String deletShahid) {
        Cursor checkcuser;

        dbhand = new DBHandler(context);

        // escape quotes so server data cannot alter the statement
        checkcuser = dbhand.CursorSql("INSERT INTO CheckID(deleteID)VALUES('" + deletShahid.replace("'", "''") + "')");

        if (checkcuser.moveToFirst()) {

            System.out.println("insertIDDelete");

        } else {


        }


        checkcuser.close();

    }

    /**
     * Entry point of the deletion sync: sends the deleteID of the last row read from checkID, or 0
     * when the table is empty or that value is null.
     */
    public void checkDbDelete() {

        Cursor checkcuser;

        dbhand = new DBHandler(context);

        checkcuser = dbhand.CursorSql("SELECT deleteID FROM checkID");

        if (checkcuser.moveToLast()) {


            Log.e(TAG, "dbCheck Error: " + checkcuser.getString(0));

            if (checkcuser.getString(0) != null) {

                CheckDelete(checkcuser.getString(0));
            } else {
                CheckDelete("0");
            }

        } else {
            CheckDelete("0");
        }


        checkcuser.close();


    }

    /**
     * Removes the martyr row whose id matches the server's martyr_id; the list on screen is not
     * refreshed here.
     */
    private void deleteDb(String deletShahid) {
        Cursor checkcuser;

        dbhand = new DBHandler(context);

        // escape quotes so server data cannot alter the statement
        checkcuser = dbhand.CursorSql("DELETE FROM martyr WHERE id='" + deletShahid.replace("'", "''") + "'");

        if (checkcuser.moveToFirst()) {

        } else {


        }


        checkcuser.close();

    }

}
