/*
 * Single-record view screen: the back arrow is wired first, then shohadaviewDb is created and
 * initial() runs. onResume calls checkFave each time the screen returns to the foreground,
 * including right after onCreate, so obj must be assigned in onCreate before onResume can run.
 */
package ir.teldemex.Golzar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.dBinitializClass.shohadaviewDb;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class ShohadaViewAct extends ClassIniti {
    shohadaviewDb obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization(R.layout.shohada_view,R.layout.shohada_view_content, R.id.frame, this.getClass().getSimpleName(), this);
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

         obj = new shohadaviewDb(this, this);
        obj.initial();



    }

    @Override
    protected void onResume() {
        super.onResume();
        obj.checkFave();
    }



}
