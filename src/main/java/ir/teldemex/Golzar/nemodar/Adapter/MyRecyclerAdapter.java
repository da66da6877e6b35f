/*
 * Turns a list of Items into RecyclerView rows. onCreateViewHolder inflates one row layout and
 * wraps it in a FeedListRowHolder, onBindViewHolder copies the four strings of the item at that
 * position into the holder's TextViews, and getItemCount tells the list how many positions exist.
 * The constructor stores the caller's list itself, so after the caller changes it, a notify method
 * must be called.
 */
package ir.teldemex.Golzar.nemodar.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.nemodar.Model.Items;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<FeedListRowHolder>  {
    private List<Items> ItemsList;
    private Context mContext;

    private int lastPosition = -1;


    public MyRecyclerAdapter(Context context, List<Items> ItemsList) {
        this.ItemsList = ItemsList;
        this.mContext = context;
    }

    @Override
    public FeedListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with no parent drops the root's layout attributes, so full-width and
        // wrap-content height are set by hand below; without this the row would not be stretched
        // to the list's width.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.itemtextviews, null,false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new FeedListRowHolder(v,mContext);
    }

    @Override
    public void onBindViewHolder(FeedListRowHolder feedListRowHolder, int i) {
        //set the data here
        Items Item = ItemsList.get(i);

        // Each string goes through Html.fromHtml, so tags or entities in an Items field are
        // rendered rather than shown literally.
        feedListRowHolder.abundance.setText(Html.fromHtml(Item.abundance));
        feedListRowHolder.percent.setText(Html.fromHtml(Item.percent));
        feedListRowHolder.nameItem.setText(Html.fromHtml(Item.nameItem));
        feedListRowHolder.numberColumn.setText(Html.fromHtml(Item.numberColumn));


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is ever attempted on it.
        return (null != ItemsList ? ItemsList.size() : 0);
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext,android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
