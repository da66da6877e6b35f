/*
 * Fills an activity's title and body TextViews from the "titr" and "matn" extras of the Intent
 * that started it; getTitle returns the same "titr" value.
 */
package ir.teldemex.Golzar.dBinitializClass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import ir.teldemex.Golzar.R;

public class ReadMoreDB {
    Context mContext;
    Activity mActivity;
    Bundle extras;

    public ReadMoreDB(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * Leaves mActivity null, so getData and getTitle work only after the two-argument constructor.
     */
    public ReadMoreDB(Context mContext) {
        this.mContext = mContext;
    }

    public void getData() {
        // getExtras returns null for an Intent without extras, so the launching Intent must carry
        // both keys.
        extras = mActivity.getIntent().getExtras();
        TextView titr = (TextView) mActivity.findViewById(R.id.titr);
        titr.setText(extras.getString("titr"));
        TextView matn = (TextView) mActivity.findViewById(R.id.matn);
        matn.setText(extras.getString("matn"));
    }

    public CharSequence getTitle() {
        extras = mActivity.getIntent().getExtras();
        return extras.getString("titr");
    }
}
