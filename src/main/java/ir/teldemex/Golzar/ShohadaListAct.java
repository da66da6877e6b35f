/*
 * List screen backed by ShohadaListDB: initialDB builds the list in onCreate. onResume clears
 * shahidItemList and calls selectdata, so returning to the screen reloads rows instead of
 * appending them to the old ones. The options menu adds a search action whose text, on every
 * change and on submit, goes to obj.filter.
 */
package ir.teldemex.Golzar;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.Adapter.shahid.MyRecyclerAdapter;
import ir.teldemex.Golzar.dBinitializClass.ShohadaListDB;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class ShohadaListAct extends ClassIniti {
    private MyRecyclerAdapter adapter;
    /**
     * Created with the activity object, before onCreate runs, with the activity passed as both
     * arguments.
     */
    ShohadaListDB obj = new ShohadaListDB(this, this);
    SearchView searchView = null;
    SearchView.OnQueryTextListener queryTextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization(R.layout.shohada_list, R.layout.shohada_list_content, R.id.frame, this.getClass().getSimpleName(), this);

        obj.initialDB();
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // The action view is cast to the support v7 SearchView, so the menu item must declare that
        // class as its action view or the cast fails.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                obj.filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                obj.filter(query);
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        obj.shahidItemList.clear();
        obj.selectdata();
    }
}
