/*
 * Category screen driven by GolzarCatDB, fed with id lists read from DBHandler. onCreate runs a
 * fixed order: GolzarRequest with tomb, category and tomb-category ids, then
 * initialDBshohadaCatAct, CheckEditeCatergories, StutusOk with getMartyrId(),
 * SearchDB.checkDbDelete, and finally CheckDelete with the deleted category and tomb ids. onResume
 * repeats only initialDBshohadaCatAct.
 */
package ir.teldemex.Golzar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.dBinitializClass.GolzarCatDB;
import ir.teldemex.Golzar.dBinitializClass.SearchDB;
import ir.teldemex.Golzar.database.DBHandler;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class GolzarCatAct extends ClassIniti {
    /**
     * Constructed with the activity object, before onCreate runs, with the activity passed as both
     * arguments.
     */
    GolzarCatDB dbObj = new GolzarCatDB(this, this);
    DBHandler dbhand;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Initialization(R.layout.shohada_cat, R.layout.shohada_cat_content, R.id.frame, this.getClass().getSimpleName(), this);
        dbhand = new DBHandler(this);

        // Debug print to standard output of the two deletion id lists, joined by a literal label.
        System.out.println(dbhand.getcatdeleteIds() + "ای دی هاا" + dbhand.gettombsdeleteIds());
        dbObj.GolzarRequest(dbhand.gettombsIds(), dbhand.getcategoriesIds(), dbhand.gettomb_categoriesId());
        dbObj.initialDBshohadaCatAct();
        dbObj.CheckEditeCatergories(dbhand.tomb_id(), dbhand.tomb_cate_id(), dbhand.category_id());
        dbObj.StutusOk(dbhand.getMartyrId());
        SearchDB obj = new SearchDB(GolzarCatAct.this, GolzarCatAct.this);
        obj.checkDbDelete();
        // CheckDelete runs after checkDbDelete, and its deleted-id lists are read from DBHandler
        // after that call; the values printed above were read before it.
        dbObj.CheckDelete(dbhand.getcatdeleteIds(), dbhand.gettombsdeleteIds());
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        dbObj.initialDBshohadaCatAct();

    }
}
