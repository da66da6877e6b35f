/*
 * Shows the list of tombs stored in a local DBHandler and keeps that store in step with a server
 * through Volley POST requests. initialDBshohadaCatAct must run first, because it creates the
 * dbhand and adapter fields that GolzarRequest and the paging loop use. StutusOk asks the server
 * for a status; an "ok" opens a confirmation dialog, and its positive button shows a progress
 * dialog and starts ShaidListReq. That method fetches martyrs in batches until one comes back
 * empty, then rebuilds the list. CheckDelete and CheckEditeCatergories apply server-side deletions
 * and renames to the local tables.
 */
package ir.teldemex.Golzar.dBinitializClass;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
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

import ir.teldemex.Golzar.Adapter.Mainlist.MyRecyclerAdapter;
import ir.teldemex.Golzar.Adapter.Mainlist.OnRecyclerViewItemClickListener;
import ir.teldemex.Golzar.Model.Toolbar;
import ir.teldemex.Golzar.Model.ViewModel;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.SearchAct;
import ir.teldemex.Golzar.app.AppConfig;
import ir.teldemex.Golzar.app.AppController;
import ir.teldemex.Golzar.database.DBHandler;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GolzarCatDB extends ClassIniti {
    private static final String TAG =GolzarCatDB.class.getSimpleName();
    RecyclerView recyclerView;
    /**
     * Field assigned only by ShaidListReq, so the progress dialog's cancel listener cancels the
     * latest page request; the other request methods declare their own local strReq.
     */
    StringRequest strReq ;
    DBHandler dbhand;
    MyRecyclerAdapter adapter;
    Bundle bndlanimation;
    /**
     * Created only when the update dialog's positive button is pressed; showDialog, ShaidListReq
     * and hideDialog all use it and need that to have happened first.
     */
    private ProgressDialog pDialog;
    Context mContext;
    Activity mActivity;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    public GolzarCatDB(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * Binds the RecyclerView to the tombs currently in the database and sets the click behaviour;
     * it runs again when paging ends, so the adapter is replaced by a fresh one built from the
     * updated tables.
     */
    public void initialDBshohadaCatAct( ){

        dbhand = new DBHandler(mContext);
        Toolbar.setTitle("گلزار ها ");
        recyclerView = (RecyclerView) mActivity.findViewById(R.id.shohadacat);
        recyclerView.setHasFixedSize(true);
        // The adapter starts from a snapshot of dbhand.selectTombs(); later database writes show
        // only if the adapter's items are changed as well or this method runs again.
        adapter = new MyRecyclerAdapter(dbhand.selectTombs(), R.layout.mainlistact_list_items, mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //set on click listener
       adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<ViewModel>() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(View view, ViewModel viewModel) {

                // A separate DBHandler bound to the activity, local to each click and shadowing
                // the field.
                DBHandler dbhand = new DBHandler(mActivity);
                Intent i = new Intent(mActivity, SearchAct.class);
                i.putExtra("tombid", viewModel.getId());
                // Records the tapped tomb in the database before SearchAct starts; SearchAct
                // receives the same id as the "tombid" extra.
                dbhand.UpdateUptomb(viewModel.getId());
                // makeCustomAnimation gives a slide-in/slide-out transition, passed as the options
                // Bundle to startActivity.
                bndlanimation =
                        ActivityOptions.makeCustomAnimation(mActivity, R.anim.slide_in_right, R.anim.slide_out_right).toBundle();
                mActivity.startActivity(i, bndlanimation);

            }
        });

    }
    //Fetch tombs and categories
    public void GolzarRequest(final String tomb_id, final String category_id, final String tomb_category_id) {
        // Local request that shadows the strReq field, so the progress dialog's cancel listener
        // cannot reach it.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.GolzarCategory, new Response.Listener<String>() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "GolzarRequest" + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The three arrays are read only when "error" is false; a missing "error" key
                    // throws JSONException and ends in the toast below.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        int id ;
                        String name;
                        String category_id , tomb_id , tomb_category_id;
                        JSONArray Golzarshohada = jObj.getJSONArray("tombs");
                        JSONArray categories= jObj.getJSONArray("categories");
                        JSONArray tomb_categories= jObj.getJSONArray("tomb_categories");

                        // Each tomb goes both to the visible list and to the database, so the list
                        // grows without a reload; a JSONException partway leaves earlier rows
                        // already inserted.
                        for (int i = 0; i < Golzarshohada.length(); i++) {
                            JSONObject object = Golzarshohada.getJSONObject(i);
                            id = object.getInt("id");
                            name = object.getString("name");
                            adapter.items.add(new ViewModel(id, name, "" ));
                            dbhand.Inserttombs(id, name);
                        }
                        // Called once after all tombs are added; the category rows that follow are
                        // never shown in this list.
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < categories.length(); i++) {
                            JSONObject object = categories.getJSONObject(i);
                            category_id = object.getString("id");
                            name = object.getString("name");
                            dbhand.Insertcategories(category_id, name );
                        }


                        // Link rows keep the ids as strings; each pairs one tomb_id with one
                        // category_id under its own id.
                        for (int i = 0; i < tomb_categories.length(); i++) {
                            JSONObject object = tomb_categories.getJSONObject(i);
                            tomb_category_id = object.getString("id");
                            tomb_id = object.getString("tomb_id");
                            category_id = object.getString("category_id");
                            dbhand.Inserttomb_categories(tomb_category_id, tomb_id, category_id);
                        }


                    }

                }
                catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    // Volley delivers responses on the main thread, so the toast can be shown
                    // directly from here.
                    Toast.makeText(mContext, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Login Error: " + error.getMessage());

                // Any Volley failure, such as a timeout or an HTTP error status, ends up here, not
                // only a lost connection.
                Toast.makeText(mContext, "ارتباط اینترنت برقرار نیست", Toast.LENGTH_LONG)
                        .show();
            }
        }) {

            // Volley calls getParams when it builds the POST body, so it sends the final method
            // arguments as form fields.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("tomb_id" ,tomb_id);
                params.put("category_id" , category_id);
                params.put("tomb_category_id",tomb_category_id);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }
    /**
     * Sends LastId as "shahid_id"; only a response with error false and "isshohada" equal to "ok"
     * goes on to the update dialog, and every other outcome does nothing visible.
     */
    public void StutusOk(final String LastId) {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.StutusOk, new Response.Listener<String>() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(String response) {
                Log.i("StutusOk", response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        String status = jObj.getString("isshohada");
                        if (status.equals("ok")) {
                            dialogView();
                        }
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception thrown while logging the error message is caught here and ignored.
                try {
                    Log.i("Login Error: " , error.getMessage());
                }
                catch (Exception e) {
                    e.getMessage();
                }

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("shahid_id", LastId);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }
    /**
     * Builds the update prompt from a custom layout; the negative button only closes the dialog,
     * and the positive one starts the download.
     */
    public void dialogView() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View quoteLayout = mActivity.getLayoutInflater().inflate(R.layout.dialog_layout_view, null);
        builder.setView(quoteLayout);
        final TextView tv = (TextView) quoteLayout.findViewById(R.id.tv_onvan_view);
        tv.setText(R.string.dialog_onvan);

        builder.setPositiveButton(mContext.getString(R.string.dialog_update_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new ProgressDialog is created on each press; touching outside cancels it, and
                // cancelling stops the current page request through the strReq field.
                pDialog = new ProgressDialog(mActivity);
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        strReq.cancel();
                    }
                });
                // Dismissing here has no visible effect, because the dialog has not been shown
                // yet; showDialog shows it next.
                pDialog.dismiss();

                showDialog();
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.dialog_cancel_btn), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                return;
            }
        });

        final AlertDialog alertDialog = builder.create();
        // The buttons exist only once the dialog is shown, so the font is applied in onShow rather
        // than on the builder.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/irsensnumeral.ttf");
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(tf);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(tf);
            }
        });
        alertDialog.show();

    }
    /**
     * Fetches one batch of martyrs with ids after LastId and calls itself with the new last stored
     * id until the server returns an empty array. Example: with the last stored id 40 and a 20-row
     * batch, the next call sends getMartyrId(), presumably 60, and an empty reply ends the loop.
     */
    private void ShaidListReq(final String LastId) {
        // Needs pDialog created by dialogView's positive button; called earlier it would throw
        // NullPointerException.
        pDialog.setMessage("دریافت اطلاعات شهدا...");

        // Stored in the field so that cancelling the progress dialog cancels this page, and each
        // later page in turn.
        strReq = new StringRequest(Request.Method.POST,
                AppConfig.getShohdaList, new Response.Listener<String>() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "UpdateDataRequest" + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        String category_id,
                                fname, lname, biography, devise,
                                birthday, deathday, deathstate, image, tomb_id, id;
                        JSONArray cateshohada = jObj.getJSONArray("shohada");

                        // An empty array is the end signal: stop paging, close the progress dialog
                        // and rebuild the list from the updated tables.
                        if (cateshohada.length() != 0) {
                            for (int i = 0; i < cateshohada.length(); i++) {
                                JSONObject object = cateshohada.getJSONObject(i);
                                id = object.getString("id");
                                category_id = object.getString("category_id");
                                fname = object.getString("fname");
                                lname = object.getString("lname");
                                biography = object.getString("biography");
                                devise = object.getString("devise");
                                birthday = object.getString("birthday");
                                deathday = object.getString("deathday");
                                deathstate = object.getString("deathstate");
                                image = object.getString("image");
                                tomb_id = object.getString("tomb_id");
                                // Each martyr also updates its tomb's category and tomb records
                                // before the martyr row is inserted.
                                dbhand.UpdateUptombcategory(category_id, tomb_id);
                                dbhand.UpdateUptomb(tomb_id);
                                dbhand.insertMartyr(id, category_id, fname, lname, biography, devise, birthday, deathday, deathstate, image, tomb_id);
                                Log.e("JSON", ">" + "thumb_" + category_id);
                            }
                            // Requests a collection between batches, and the next request takes
                            // its starting id from the database, not from this response.
                            freeMemory();
                            // Request the next batch after the last stored id
                            ShaidListReq(dbhand.getMartyrId());
                        } else {
                            System.out.println(" میاد اینجا ولی کار نمی کنه ");
                            // hideDialog then initialDBshohadaCatAct refreshes the screen with
                            // every batch now stored.
                            hideDialog();
                            initialDBshohadaCatAct();
                        }


                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Toast.makeText(mContext, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    // A parse error ends paging and closes the progress dialog; rows from earlier
                    // batches stay stored.
                    hideDialog();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "get Shahid: " + error.getMessage());
                // A network failure also ends paging; calling showDialog again resumes from the
                // last stored id.
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("shahid_id", LastId);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Shows the progress dialog if needed and starts paging from the highest martyr id already
     * stored.
     */
    public void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
        ShaidListReq(dbhand.getMartyrId());

    }

    /**
     * Guarded by isShowing so that calling it twice, or after the user cancelled, does nothing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();

    }

    /**
     * Runs pending finalizers and asks for garbage collection; both calls are only requests, and
     * the runtime decides whether memory is reclaimed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * Sends the last known deletion ids and removes the tombs and categories the server reports as
     * deleted, then records the newest deletion ids.
     */
    public void CheckDelete( final String category_id ,final String tomb_id) {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.CheckCatDelete, new Response.Listener<String>() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "request check delete" + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Replaces the shared dbhand field with a handler bound to the activity;
                        // later methods use this one.
                        dbhand = new DBHandler(mActivity);
                        JSONArray deleted_category = jObj.getJSONArray("deleted_category");
                        JSONArray  deleted_tomb  = jObj.getJSONArray("deleted_tomb");
                        int i;
                        // Both start at 0, and each loop leaves the id of its last element.
                        // Example: deleted_tomb ids 7 then 9 leave tombiddet at 9; an empty array
                        // leaves 0, and nothing is recorded.
                        int catidDEt = 0 ;
                        int tombiddet = 0 ;
                        // Each deleted tomb removes both its tomb row and its tomb-category links.
                        for ( i = 0; i < deleted_tomb.length(); i++) {
                            JSONObject object = deleted_tomb.getJSONObject(i);
                            tombiddet =  object.getInt("id");
                            String tomb_id = object.getString("tomb_id");
                            dbhand.deletetomb(tomb_id);
                            dbhand.delete_tomb_category(tomb_id);

                        }
                        for ( i = 0; i < deleted_category.length(); i++) {
                            JSONObject object = deleted_category.getJSONObject(i);
                            catidDEt =  object.getInt("id");
                            String category_id = object.getString("category_id");
                            dbhand.deletecat(category_id);

                        }
                        // Zero means no deletions arrived, so the stored marker keeps its old
                        // value.
                        if( tombiddet != 0){
                            dbhand.inserttombdeleteID(tombiddet);
                        }
                        if( catidDEt != 0){
                            dbhand.insertCatidDelete(catidDEt);
                        }


                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();

                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "check delete category: " + error.getMessage());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("category_id", category_id);
                params.put("tomb_id",tomb_id);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }

    //Check for updated tombs and categories
    public void CheckEditeCatergories( final String tomb_id ,final String tomb_cate_id,final String category_id) {
        // Sends the last known update ids, applies renamed tombs, changed tomb-category links and
        // renamed categories, then stores the new last ids the server returned.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.Updatecates, new Response.Listener<String>() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "request check Update" + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        String tomb_id, category_id;
                        //Get last ids
                        String last_tomb_id = jObj.getString("last_tomb_id");
                        String last_tomb_cate_id = jObj.getString("last_tomb_cate_id");
                        String last_category_id = jObj.getString("last_category_id");
                        JSONArray updatedtomb = jObj.getJSONArray("updatedtomb");
                        JSONArray updatedtombcategory = jObj.getJSONArray("updatedtombcategory");
                        JSONArray updatedcategory = jObj.getJSONArray("updatedcategory");
                        int i;
                        String id;
                        String name;
                        // UpdateTombs takes the name first and the id second.
                        for (i = 0; i < updatedtomb.length(); i++) {
                            JSONObject object = updatedtomb.getJSONObject(i);
                            id = object.getString("id");
                            name = object.getString("name");
                            dbhand.UpdateTombs(name, id);
                            Log.e("updatedtomb", "> " + id + "thumb_" + "update" + last_tomb_id);
                        }
                        // Remembers the previous tomb id so its categories are cleared only once
                        String[] VALUES = {};
                        // Link rows for one tomb should arrive next to each other. Example:
                        // tomb_ids 5, 5, 7 call tomb_category for 5 once and 7 once; 5, 7, 5 call
                        // it for 5 twice.
                        for (i = 0; i < updatedtombcategory.length(); i++) {
                            JSONObject object = updatedtombcategory.getJSONObject(i);
                            id = object.getString("id");
                            tomb_id = object.getString("tomb_id");
                            category_id = object.getString("category_id");
                            // VALUES holds at most one element, so this only compares with the
                            // previous row's tomb_id.
                            if (!Arrays.asList(VALUES).contains(tomb_id)) {
                                dbhand.tomb_category(tomb_id);
                            }
                            VALUES = new String[]{tomb_id};
                            dbhand.Inserttomb_categories(id, tomb_id, category_id);
                            Log.e("updatedtombcategory", "> " + id + "thumb_" + "update" + last_tomb_cate_id);
                        }
                        for (i = 0; i < updatedcategory.length(); i++) {
                            JSONObject object = updatedcategory.getJSONObject(i);
                            id = object.getString("id");
                            name = object.getString("name");
                            dbhand.UpdateCategories(name, id);
                            Log.e("updatedcategory", "> " + id + "thumb_" + "update" + last_category_id);
                        }

                        // Saved only after all three arrays are applied, so a parse error keeps
                        // the old ids and the same changes are asked for again next time.
                        dbhand.InsertLastIdsUpadte(last_tomb_id, last_tomb_cate_id, last_category_id);

                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    // Unlike CheckDelete, a parse failure here is shown to the user.
                    Toast.makeText(mContext, "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "check update category: " + error.getMessage());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("tomb_id", tomb_id);
                params.put("tomb_cate_id",tomb_cate_id);
                params.put("category_id",category_id);

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
    }
}
