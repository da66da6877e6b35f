/*
 * Caches the four TextViews of one inflated table row, so the adapter can fill them by field
 * without searching the view tree on every bind.
 */
package ir.teldemex.Golzar.nemodar.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.teldemex.Golzar.R;

public class FeedListRowHolder extends RecyclerView.ViewHolder {

    Context mContext;
    protected TextView abundance;
    protected TextView percent;
    protected TextView nameItem;
    protected TextView numberColumn;

    public FeedListRowHolder(View view,Context mContext) {
        super(view);
        this.mContext=mContext;

        // Lookups run once per holder; an id missing from the row layout leaves its field null,
        // and the later setText call then fails.
        abundance = (TextView)view.findViewById(R.id.abundance);
        percent=(TextView)view.findViewById(R.id.percent);
        nameItem=(TextView)view.findViewById(R.id.nameItem);
        numberColumn=(TextView)view.findViewById(R.id.numberColumn);


    }
}
