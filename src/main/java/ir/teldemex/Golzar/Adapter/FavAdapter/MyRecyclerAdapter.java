/*
 * Shows a list of favourite items in a RecyclerView and lets the user act on each row. Binding
 * loads a circular thumbnail with Glide, sets the HTML title, and tags the favourite button and
 * the title with their holder. Clicking the button removes the item from the list, animates the
 * removal and clears its fave flag in the martyr table. Clicking the title opens ShohadaViewAct
 * with the item id and a slide animation. The list passed to the constructor is used directly, so
 * removals also change the caller's list.
 */
package ir.teldemex.Golzar.Adapter.FavAdapter;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import ir.teldemex.Golzar.Model.ShahidItem;
import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.ShohadaViewAct;
import ir.teldemex.Golzar.database.DBHandler;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<FeedListRowHolder> {

    private List<ShahidItem> shahidItemList;
    private Context mContext;
    DBHandler dbhand;
    Bundle bndlanimation;

    public MyRecyclerAdapter(Context context, List<ShahidItem> shahidItemList) {
        this.shahidItemList = shahidItemList;
        this.mContext = context;
    }

    @Override
    public FeedListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root, the row's own layout_width and layout_height attributes are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row_fave, null);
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
                    // Overrides the default so the decoded bitmap is shown as a circular drawable
                    // instead of a plain square.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        feedListRowHolder.thumbnail.setImageDrawable(circularBitmapDrawable);
                    }
                });
        feedListRowHolder.title.setText(Html.fromHtml(ShahidItem.getTitle()));


        feedListRowHolder.Fav.setOnClickListener(favClickListener);
        // The holder is stored as the view's tag so the shared listeners can find the row's
        // current position when it is clicked.
        feedListRowHolder.Fav.setTag(feedListRowHolder);

        feedListRowHolder.title.setOnClickListener(titleClickListener);
        feedListRowHolder.title.setTag(feedListRowHolder);

    }

    View.OnClickListener favClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FeedListRowHolder vholder = (FeedListRowHolder) v.getTag();
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after earlier removals shift the rows.
            final int position = vholder.getPosition();
            ShahidItem ShahidItem = shahidItemList.get(position);
            // The list is changed before notifyItemRemoved so the adapter count already matches
            // when RecyclerView animates the removal.
            shahidItemList.remove(position);
            notifyItemRemoved(position);
            dbhand = new DBHandler(mContext);
            // Clears the fave flag of the row with the matching id, so the item no longer appears
            // in the fave=1 query in FavActDb.
            Cursor c = dbhand.CursorSql("UPDATE martyr Set fave=0 where id='"
                    + ShahidItem.getid() + "'");
            c.moveToFirst();
            c.close();

            Toast.makeText(mContext, "شهید مورد نظر از لیست علاقمندی حذف شد", Toast.LENGTH_LONG).show();
        }
    };
    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View v) {
            FeedListRowHolder vholder = (FeedListRowHolder) v.getTag();
            final int position = vholder.getPosition();
            ShahidItem ShahidItem = shahidItemList.get(position);

            Intent i = new Intent(mContext, ShohadaViewAct.class);
            i.putExtra("shahidid", ShahidItem.getid());

            bndlanimation =
                    ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_right,
                            R.anim.slide_out_right).toBundle();
            mContext.startActivity(i, bndlanimation);
        }
    };

    @Override
    public int getItemCount() {
        return (null != shahidItemList ? shahidItemList.size() : 0);
    }

}
