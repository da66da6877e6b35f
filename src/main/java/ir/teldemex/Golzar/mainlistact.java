/*
 * Shows a list screen whose data work goes through a helper object. onCreate sets up the layouts,
 * runs the helper's database setup and then its adapter call, and onResume repeats the adapter
 * call whenever the screen returns.
 */
package ir.teldemex.Golzar;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.dBinitializClass.mainlistDb;
import ir.teldemex.Golzar.database.DBHandler;
import ir.teldemex.Golzar.initialActivity.ClassIniti;

public class mainlistact extends ClassIniti {
    String actName = this.getClass().getSimpleName();
    String life = "NowActvivity=";
    /**
     * Built when the activity is constructed, before onCreate runs, with this activity passed for
     * both arguments.
     */
    mainlistDb dbObj = new mainlistDb(this , this);
    DBHandler dbhand;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbhand = new DBHandler(this);
        Initialization(R.layout.mainlist, R.layout.main_list_content,R.id.frame, this.getClass().getSimpleName(),this);
        dbObj.initialDBmainlistact();
        dbObj.calladapter();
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
        // On first launch onResume also runs right after onCreate, so calladapter runs twice then.
        dbObj.calladapter();
    }

}
