/*
 * Caches the thumbnail, title and medal views of one inflated list row so the adapter can bind
 * them directly.
 */
package ir.teldemex.Golzar.Adapter.shahid;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.teldemex.Golzar.R;

public class FeedListRowHolder extends RecyclerView.ViewHolder {
    protected ImageView thumbnail,medal;
    protected TextView title;
    Context mContext;
    Typeface tf;

    public FeedListRowHolder(View view,Context mContext) {
        super(view);
        this.mContext = mContext;
        thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
        title = (TextView) view.findViewById(R.id.title);
        medal= (ImageView)view.findViewById(R.id.medal_shahid);
        // The font is loaded from assets for every new holder and applied only to the title; the
        // medal's visibility is set later, during binding.
        tf=Typeface.createFromAsset(mContext.getAssets(),"fonts/irsensnumeral.ttf");
        title.setTypeface(tf);
    }
}
