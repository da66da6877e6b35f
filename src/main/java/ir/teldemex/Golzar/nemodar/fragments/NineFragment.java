/*
 * Renders a two-row table with a header and a total row in a RecyclerView. onCreateView inflates
 * the layout, sets a LinearLayoutManager and disables nested scrolling, then recycler_view__child
 * builds the Items and setAdapter attaches them.
 */
package ir.teldemex.Golzar.nemodar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.nemodar.Adapter.MyRecyclerAdapter;
import ir.teldemex.Golzar.nemodar.Model.Items;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class NineFragment extends Fragment {


    public NineFragment() {
        // Required empty public constructor
    }

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter adapter;
    private ColumnChartView chart8;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nine, container, false);

       // linear layout
       mLayoutManager = new LinearLayoutManager(getActivity());

       mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view__child);
       mRecyclerView.setLayoutManager(mLayoutManager);
       mRecyclerView.setNestedScrollingEnabled(false);
       recycler_view__child();
        return view;
    }

    void recycler_view__child() {
        List<Items> ItemList = new ArrayList<>();

        // The header entry holds column titles in the percentage, count, label and row-number
        // slots.
        ItemList.add(new Items("درصد", "فراوانی", "وضع فرزند" ,"ردیف"));
        // Each percentage is the count over 160, with a slash for the decimal point: 28 / 160 =
        // 0.175, shown as 17/50%, and 132 / 160 = 0.825, shown as 82/50%.
        ItemList.add(new Items("17/50%", "28", "فاقد فرزند","1"));
        ItemList.add(new Items("82/50%", "132", "صاحب فرزند","2"));
        // The total 160 is 28 + 132, and the two percentages likewise add to 100/00%.
        ItemList.add(new Items("100/00%", "160", "  " ,"جمع"));
           setAdapter(ItemList);

    }

    private void setAdapter(List<Items> ItemList) {
        // A new adapter replaces any earlier one; getActivity must be non-null when this runs.
        adapter = new MyRecyclerAdapter(getActivity(), ItemList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

}
