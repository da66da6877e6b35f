/*
 * Displays a fixed table of labels with counts and percentages in a RecyclerView. onCreateView
 * inflates the layout and sets up the list, recycler_view_plase_birth builds the Items rows, and
 * setAdapter installs the adapter.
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

public class FourFragment extends Fragment {


    public FourFragment() {
        // Required empty public constructor
    }

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter adapter;
    private ColumnChartView chart3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        // linear layout
        mLayoutManager = new LinearLayoutManager(getActivity());

        // The list gets its layout manager and its nested scrolling setting before any adapter, so
        // setAdapter only has to attach data.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_plase_birth);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        recycler_view_plase_birth();




        return view;
    }


    void recycler_view_plase_birth() {
        List<Items> ItemList = new ArrayList<>();

        // In the header entry, column titles go in the same four slots as the data, in the order
        // percentage, count, label, row number.
        ItemList.add(new Items("درصد", "فرآوانی", "استان محل تولد" ,"ردیف"));
        // Rows are ordered by ascending count, from 1 up to 723 at row 15.
        ItemList.add(new Items("0/12%", "1", "آذربایجان غربی","1"));
        ItemList.add(new Items("0/12%", "1", "کهکیلویه وبویراحمد","2"));
        ItemList.add(new Items("0/12%", "1", "گلستان","3"));
        ItemList.add(new Items("0/12%", "1", "لرستان","4"));
        ItemList.add(new Items("0/24%", "2", "خراسان","5"));
        ItemList.add(new Items("0/24%", "2", "فارس","6"));
        ItemList.add(new Items("0/24%", "2", "قم","7"));
        ItemList.add(new Items("0/24%", "2", "کرمانشاه","8"));
        ItemList.add(new Items("0/24%", "2", "مازندران","9"));
        ItemList.add(new Items("0/36%", "3", "خوزستان","10"));
        ItemList.add(new Items("0/36%", "3", "سمنان","11"));
        ItemList.add(new Items("0/50%", "4", "اردبیل","12"));
        ItemList.add(new Items("0/76%", "6", "زنجان","13"));
        ItemList.add(new Items("4/09%", "32", "تهران","14"));
        ItemList.add(new Items("92/15%", "723", "گیلان","15"));
        // The closing row's 785 equals the sum of the counts above (4×1 + 5×2 + 2×3 + 4 + 6 + 32 +
        // 723); its label slot here is an empty string, while the other fragments use two spaces.
        ItemList.add(new Items("100/00%", "785", "" ,"جمع"));


        setAdapter(ItemList);

    }

    private void setAdapter(List<Items> ItemList) {

        // Needs the fragment attached, since getActivity supplies the adapter's Context.
        adapter = new MyRecyclerAdapter(getActivity(), ItemList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


};
