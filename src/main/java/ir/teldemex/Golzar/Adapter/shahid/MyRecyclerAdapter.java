/*
 * Binds a list of items to RecyclerView rows, each with a circular Glide thumbnail, an HTML title
 * and a medal icon. The medal shows only when the item's count is non-null. Each branch sets the
 * medal's visibility explicitly because holders are reused across rows. A fade-in helper remembers
 * the highest position it has animated.
 */
package ir.teldemex.Golzar.Adapter.shahid;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import ir.teldemex.Golzar.Model.ShahidItem;
import ir.teldemex.Golzar.R;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<FeedListRowHolder> {

    private List<ShahidItem> shahidItemList;
    private Context mContext;
    private int lastPosition = -1;
    public MyRecyclerAdapter(Context context, List<ShahidItem> shahidItemList) {
        this.shahidItemList = shahidItemList;
        this.mContext = context;
    }


    @Override
    public FeedListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shohada_list_item, null);
        return new FeedListRowHolder(v,mContext);
    }

    @Override
    public void onBindViewHolder(final FeedListRowHolder feedListRowHolder, int i) {
        ShahidItem ShahidItem = shahidItemList.get(i);

        Glide.with(mContext)
                .load(ShahidItem.getThumbnail())
                .asBitmap()

                .placeholder(R.drawable.log)
                .centerCrop()
                .into(new BitmapImageViewTarget(feedListRowHolder.thumbnail) {
                    // Replaces the plain bitmap with a circular drawable before it is shown in the
                    // thumbnail view.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        feedListRowHolder.thumbnail.setImageDrawable(circularBitmapDrawable);
                    }
                });
        feedListRowHolder.title.setText(Html.fromHtml(ShahidItem.getTitle()));


        // A null count hides the medal; any non-null value shows it.
        if (ShahidItem.getCount()==null){
            feedListRowHolder.medal.setVisibility(View.GONE);
        }
        else{
            // a recycled holder may have hidden the medal earlier
            feedListRowHolder.medal.setVisibility(View.VISIBLE);
            // The medal image is a fixed drawable, so the same resource serves as its own
            // placeholder while Glide decodes it.
            Glide.with(mContext)
                    .load(R.drawable.newicon)
                    .asBitmap()
                    .placeholder(R.drawable.newicon)
                    .into(new BitmapImageViewTarget(feedListRowHolder.medal));
        }

    }

    @Override
    public int getItemCount() {
        return (null != shahidItemList ? shahidItemList.size() : 0);
    }
    /**
     * Starts a fade-in only for positions beyond the highest one animated so far. For example,
     * with lastPosition at -1, position 0 animates and sets lastPosition to 0, and a later call
     * for position 0 does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
