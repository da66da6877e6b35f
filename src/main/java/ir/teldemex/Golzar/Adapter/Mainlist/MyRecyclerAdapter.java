/*
 * Binds a list of ViewModel rows into inflated item views and turns a tap on a row into a
 * callback. At bind time each row view gets its ViewModel as its tag, and one adapter-wide click
 * handler reads that tag back, so the listener receives the item the row shows at that moment,
 * even after views have been recycled. The adapter holds the caller's list by reference in a
 * public field and does no copying or sorting.
 */
package ir.teldemex.Golzar.Adapter.Mainlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.teldemex.Golzar.Model.ViewModel;
import ir.teldemex.Golzar.R;

import java.util.List;

/**
 * Adapter for the tomb and category lists. Each row shows the name and the new-martyr count, and a
 * tap hands the row's view and its ViewModel to the listener.
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> implements View.OnClickListener {

    public List<ViewModel> items;
    private int itemLayout;
    private Context mContext;
    private OnRecyclerViewItemClickListener<ViewModel> onItemClickListener;

    public MyRecyclerAdapter(List<ViewModel> items, int itemLayout, Context mContext) {
        this.items = items;
        this.itemLayout = itemLayout;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<ViewModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(itemLayout, parent, false);
        // One listener object serves every row; rows are told apart by their tags, not by
        // position.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewModel item = items.get(position);
        holder.name.setText(item.name);
        // `up` is a String, so setText shows it as text; an empty string leaves the count blank.
        holder.count.setText(item.up);
        // The tag is set on every bind because a recycled view keeps the previous item's tag until
        // this line runs.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (ViewModel) view.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, count;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            count = (TextView) view.findViewById(R.id.count);
        }
    }
}
