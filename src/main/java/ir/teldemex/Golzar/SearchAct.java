/*
 * Shows a martyr list loaded through a SearchDB helper and narrows it as the user types in the
 * toolbar's search field. onCreate has ClassIniti's Initialization set up the screen and content
 * layouts, then has the helper load its data and wires the back arrow. The menu's query listener
 * sends each changed or submitted query to the same helper.
 */
package ir.teldemex.Golzar;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.dBinitializClass.SearchDB;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class SearchAct extends ClassIniti {
    /**
     * One helper per activity; the first load and every later filter go through it.
     */
    SearchDB obj = new SearchDB(this, this);
    /**
     * Stays null until the options menu is created, so code that reads it must allow for null.
     */
    SearchView searchView = null;
    SearchView.OnQueryTextListener queryTextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow found below is looked up after this call, which receives the screen and
        // content layouts.
        Initialization(R.layout.screen, R.layout.search_content, R.id.frame, this.getClass().getSimpleName(), this);
        // "tombid" 0 lists every martyr, any other id that tomb's martyrs.
        obj.initialDB();
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The toolbar's search filters the list as the query changes. Started with "searchview" 1, the
     * search field opens at once.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters again; an empty query is passed on unchanged.
                obj.filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit filters the same way as typing. Returning true tells the search view
                // the query was handled.
                obj.filter(query);
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        // The default 0 leaves the field collapsed when the extra is missing.
        if (getIntent().getIntExtra("searchview", 0) == 1) {
            searchItem.expandActionView();
        }
        return super.onCreateOptionsMenu(menu);
    }
}
