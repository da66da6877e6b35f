/*
 * Lists fixed labels with counts in a RecyclerView. onCreateView inflates the layout and
 * configures the list, then recycler_view_misson builds the rows and passes them to setAdapter,
 * which installs a MyRecyclerAdapter. Every row, including the header, leaves the percentage slot
 * as two spaces, so that column shows blank throughout.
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

public class FiveFragment extends Fragment {


    public FiveFragment() {
        // Required empty public constructor
    }

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter adapter;
    private ColumnChartView chart4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_five, container, false);
        // linear layout
        mLayoutManager = new LinearLayoutManager(getActivity());

        // Here nested scrolling is switched off in onCreateView, before the rows are built, while
        // some other fragments do it in setAdapter; either placement applies it before the list is
        // shown.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view__misson);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        recycler_view_misson();


        return view;
    }

    void recycler_view_misson() {
        List<Items> ItemList = new ArrayList<>();

        // The header entry puts column titles in the count, label and row-number slots, so the
        // first row renders through the same layout as the data.
        ItemList.add(new Items("  ", "فراوانی", "نام عملیات" ,"ردیف"));
        // Counts are plain strings shown exactly as typed; nothing here adds them up, so the
        // closing total must be kept in step by hand whenever a row changes.
        ItemList.add(new Items("  ", "1", "کربلای 10" ,"1"));
        ItemList.add(new Items("  ", "1", "طریق القدس" ,"2"));
        ItemList.add(new Items("  ", "1", "نصر 7" ,"3"));
        ItemList.add(new Items("  ", "1", "نصر 9" ,"4"));
        ItemList.add(new Items("  ", "1", "ذوالفقار" ,"5"));
        ItemList.add(new Items("  ", "1", "قادر" ,"6"));
        ItemList.add(new Items("  ", "1", "والفجر1" ,"7"));
        ItemList.add(new Items("  ", "1", "والفجر2" ,"8"));
        ItemList.add(new Items("  ", "1", "فتح 9" ,"9"));
        ItemList.add(new Items("  ", "1", "بدر" ,"10"));
        ItemList.add(new Items("  ", "2", "خیبر" ,"11"));
        ItemList.add(new Items("  ", "2", "کربلای  6" ,"12"));
        ItemList.add(new Items("  ", "2", "قادر 2" ,"13"));
        ItemList.add(new Items("  ", "2", "والفجر4" ,"14"));
        ItemList.add(new Items("  ", "3", "قدس 5" ,"15"));
        ItemList.add(new Items("  ", "3", "بیت المقدس 4" ,"16"));
        ItemList.add(new Items("  ", "2", "کربلای 4" ,"17"));
        ItemList.add(new Items("  ", "4", "محرم" ,"18"));
        ItemList.add(new Items("  ", "4", "رمضان" ,"19"));
        ItemList.add(new Items("  ", "5", "فتح المبین" ,"20"));
        ItemList.add(new Items("  ", "5", "والفجر" ,"21"));
        ItemList.add(new Items("  ", "5", "مرصاد" ,"22"));
        ItemList.add(new Items("  ", "5", "نصر" ,"23"));
        ItemList.add(new Items("  ", "6", "بیت المقدس5" ,"24"));
        ItemList.add(new Items("  ", "8", "والفجر8" ,"25"));
        ItemList.add(new Items("  ", "8", "والفجر 9" ,"26"));
        ItemList.add(new Items("  ", "9", "نصر 8" ,"27"));
        ItemList.add(new Items("  ", "9", "والفجر 6" ,"28"));
        ItemList.add(new Items("  ", "10", "والفجر10" ,"29"));
        ItemList.add(new Items("  ", "9", "نصر 4" ,"30"));
        ItemList.add(new Items("  ", "20", "بیت المقدس7" ,"31"));
        ItemList.add(new Items("  ", "23", "کربلای 2" ,"32"));
        ItemList.add(new Items("  ", "41", "کربلای 5" ,"33"));
        // The closing row's 197 is the sum of the 33 counts above: 10×1 + 4×2 + 2×3 + 2 + 2×4 +
        // 4×5 + 6 + 2×8 + 2×9 + 10 + 9 + 20 + 23 + 41 = 197.
        ItemList.add(new Items("  ", "197", "  " ,"جمع"));
        setAdapter(ItemList);

    }

    private void setAdapter(List<Items> ItemList) {
        // Builds a fresh adapter over the list on each call and attaches it; getActivity must be
        // non-null, so the fragment has to be attached when this runs.
        adapter = new MyRecyclerAdapter(getActivity(), ItemList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

};
