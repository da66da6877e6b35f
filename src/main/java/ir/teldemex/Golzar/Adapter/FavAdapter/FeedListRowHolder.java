/*
 * Caches the thumbnail, title and favourite-button views of one inflated favourites row so the
 * adapter can bind them without repeated lookups.
 */
package ir.teldemex.Golzar.Adapter.FavAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.teldemex.Golzar.R;

public  class FeedListRowHolder extends RecyclerView.ViewHolder {
    protected ImageView thumbnail, Fav;
    protected TextView title;
    Context mContext;
    Typeface tf;
    public FeedListRowHolder(View view, Context mContext) {
        super(view);

        this.mContext = mContext;
        thumbnail = (ImageView) view.findViewById(R.id.shahidimage);
        title = (TextView) view.findViewById(R.id.shahidname);
        Fav = (ImageView) view.findViewById(R.id.favbutton);

        // The font is read from assets each time a holder is built, and it is applied only to the
        // title.
        tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/irsensnumeral.ttf");
        title.setTypeface(tf);
    }
}
