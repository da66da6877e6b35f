/*
 * Shows a fixed table of occupation counts in a vertical RecyclerView. onCreateView inflates the
 * layout, sets a linear layout manager on the list, and calls recycler_view__job, which fills a
 * list of Items and passes it to setAdapter. Rows hold percent, count, label and row number, in
 * that order, with a header row first and a total row last.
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

public class TwoFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private ColumnChartView chart1;
  private MyRecyclerAdapter adapter;

  /**
   * Fragments must have a public no-argument constructor so the framework can recreate them.
   */
  public TwoFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_two, container, false);


    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_view__job);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // Lets an enclosing scrolling parent handle scroll gestures, so the list scrolls with the
    // page.
    mRecyclerView.setNestedScrollingEnabled(false);
    // Depends on mRecyclerView being assigned on the line above, because setAdapter calls into it.
    recycler_view__job();


    return view;
  }


  void recycler_view__job() {
    List<Items> ItemList = new ArrayList<Items>();

    ItemList.add(new Items("درصد", "فراوانی", "شغل", "ردیف"));
    ItemList.add(new Items("0/24%", "2", "کودک", "1"));
    ItemList.add(new Items("0/63%", "5", "خانه دار", "2"));
    ItemList.add(new Items("0/76%", "6", "کادر نیروی دریایی ", "3"));
    ItemList.add(new Items("1/67%", "13", "دانشجو ", "4"));
    ItemList.add(new Items("2/03%", "16", "روحانی - طلبه ", "5"));
    ItemList.add(new Items("5/60%", "44", "دولتی", "6"));
    ItemList.add(new Items("4/98%", "39", "پاسدار مشمول", "7"));
    ItemList.add(new Items("6/11%", "48", "درجه دار ارتش ", "8"));
    ItemList.add(new Items("10/58%", "83", "پاسدار رسمی", "9"));
    ItemList.add(new Items("9/82%", "77", "محصل", "10"));
    ItemList.add(new Items("23/19%", "182", "ازاد", "11"));
    // 270 of 785 is 0.3439, shown as "34/39%" with a slash as the decimal mark. The twelve counts
    // sum to 785.
    ItemList.add(new Items("34/39%", "270", "سرباز", "12"));
    // This total row has an empty label where the other fragments use spaces, and it puts its own
    // label in the row-number slot.
    ItemList.add(new Items("100/00%", "785", "", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_view__job() method

  private void setAdapter(List<Items> ItemList) {
    // Each call creates a new adapter over the list and replaces the one the RecyclerView had.
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


}
