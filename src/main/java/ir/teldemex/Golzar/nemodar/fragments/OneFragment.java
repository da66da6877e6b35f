/*
 * Builds a fixed table of education levels and shows it in a vertical RecyclerView. onCreateView
 * inflates the layout, gives the list a linear layout manager, then calls
 * recycler_view__education, which fills a list of Items and passes it to setAdapter. Each row
 * holds four strings in the order percent, count, label, row number, as the header row spells out,
 * with a total row last.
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

public class OneFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private ColumnChartView chart;
  private MyRecyclerAdapter adapter;

  /**
   * Fragments need a public no-argument constructor so the framework can recreate them.
   */
  public OneFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_one, container, false);

    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_view__education);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // With nested scrolling off, the list moves with an enclosing scrolling parent instead of
    // scrolling on its own.
    mRecyclerView.setNestedScrollingEnabled(false);
    // Has to run after mRecyclerView is assigned, because setAdapter calls methods on it.
    recycler_view__education();

    return view;
  }


  void recycler_view__education() {
    List<Items> ItemList = new ArrayList<Items>();

    ItemList.add(new Items("درصد", "فراوانی", "مقطع تحصیلی", "ردیف"));
    ItemList.add(new Items("0/12 %", "1", "قبل از مدرسه", "1"));
    ItemList.add(new Items("4/47 %", "35", "کم سواد", "2"));
    ItemList.add(new Items("17/70%", "139", "مقطع ابتدایی", "3"));
    ItemList.add(new Items("27/77%", "218", "مقطع راهنمایی", "4"));
    // A slash stands for the decimal point: 347 of 785 is 0.4420, shown as "44/20 %". The counts
    // of rows 1 to 6 add up to 785.
    ItemList.add(new Items("44/20%", "347", "مقطع متوسطه ", "5"));
    ItemList.add(new Items("5/74%", "45", "دانشگاهی", "6"));
    ItemList.add(new Items("100/00 %", "", "   ", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_view__education() method

  private void setAdapter(List<Items> ItemList) {
    // Each call builds a new adapter over the given list and replaces whatever adapter the list
    // had.
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


}
