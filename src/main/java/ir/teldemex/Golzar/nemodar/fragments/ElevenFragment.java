/*
 * Shows a small fixed table in a RecyclerView using the same steps as the other table fragments:
 * inflate the layout, attach a LinearLayoutManager, build Items rows, then install a
 * MyRecyclerAdapter. Unlike those fragments, its list holds two tables one after the other.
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

public class ElevenFragment extends Fragment {


    public ElevenFragment() {
        // Required empty public constructor
    }

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter adapter;
    private ColumnChartView chart10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eleven, container, false);

        // linear layout
        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_sex);
        mRecyclerView.setLayoutManager(mLayoutManager);

        recycler_view__sex();
        return view;
    }

    void recycler_view__sex() {
        List<Items> ItemList = new ArrayList<>();

        ItemList.add(new Items("درصد", "فراوانی", "جنسبت" ,"ردیف"));
        // The two counts, 5 and 780, add up to the 785 in the total row, and the percentages 0/63
        // and 99/37 sum to 100/00.
        ItemList.add(new Items("0/63", "5", "مونث" ,"1"));
        ItemList.add(new Items("99/37", "780", "مذکر" ,"2"));
        ItemList.add(new Items("100/00", "785", "جمع" ,"3"));
        // An all-blank entry renders as an empty row that separates the first table from the
        // second, whose row numbers restart at 1 and whose percentage slot is left blank.
        ItemList.add(new Items("  ", "  ", "  " ,"  "));
        ItemList.add(new Items("  ", "26", "شهدای غیرگیلانی" ,"1"));
        ItemList.add(new Items("  ", "30", "شهدای گمنام" ,"2"));
        // This count is 785 + 26 + 30 = 841: the first table's total plus the two counts above.
        ItemList.add(new Items("  ", "841", "جمع کل شهدای مزار تازه آباد" ,"3"));
        setAdapter(ItemList);

    }

    private void setAdapter(List<Items> ItemList) {

        adapter = new MyRecyclerAdapter(getActivity(), ItemList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();

    }
};
