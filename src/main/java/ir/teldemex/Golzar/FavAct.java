/*
 * Favourites screen: DBHandler.check() chooses the content layout and decides whether FavActDb
 * fills it. onCreate and onResume both wire the back arrow, and whenever check() is true each of
 * them runs FavActDb.initial(). onResume also runs right after onCreate, so on first launch the
 * setup runs twice.
 */
package ir.teldemex.Golzar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.dBinitializClass.FavActDb;
import ir.teldemex.Golzar.database.DBHandler;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class FavAct extends ClassIniti {
    DBHandler dbhand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before Initialization because favLayout needs check() to pick the
        // layout.
        dbhand = new DBHandler(this);
        Initialization(R.layout.shohada_fav, favLayout(dbhand.check()), R.id.frame, this.getClass().getSimpleName(), this);
        if (dbhand.check()) {
            FavActDb obj = new FavActDb(this, this);
            obj.initial();
        }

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
        if (dbhand.check()) {
            FavActDb obj = new FavActDb(this, this);
            obj.initial();
        }
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * True gives shohada_fav_content and false gives favpage; the Boolean is unboxed, so passing
     * null throws NullPointerException.
     */
    public int favLayout(Boolean hasFave) {
        if (hasFave) return R.layout.shohada_fav_content;
        else return R.layout.favpage;
    }

}
