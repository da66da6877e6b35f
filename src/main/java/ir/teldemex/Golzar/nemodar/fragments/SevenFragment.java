/*
 * Shows a fixed table of counts by manner of martyrdom in a vertical RecyclerView. onCreateView
 * inflates the layout, sets a linear layout manager on the list, then calls recycler_view_why_die,
 * which builds the rows and hands them to setAdapter. Each row is percent, count, label and row
 * number, in that order, opened by a header row and closed by a total row.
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

public class SevenFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private ColumnChartView chart6;
  private MyRecyclerAdapter adapter;

  /**
   * The framework needs this public no-argument constructor to recreate the fragment.
   */
  public SevenFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_seven, container, false);

    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_why_die);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // Lets an enclosing scrolling parent take the scroll gestures, so the list scrolls with the
    // page.
    mRecyclerView.setNestedScrollingEnabled(false);
    // mRecyclerView must already be set here, since setAdapter uses it.
    recycler_view_why_die();

    return view;
  }


  void recycler_view_why_die() {
    List<Items> ItemList = new ArrayList<Items>();

    ItemList.add(new Items("درصد", "فراوانی", "نحوه شهادت", "ردیف"));
    ItemList.add(new Items("0/12%", "1", "مکه", "1"));
    ItemList.add(new Items("0/63%", "5", "سوریه", "2"));
    ItemList.add(new Items("0/88%", "7", "پیروزی انقلاب", "3"));
    ItemList.add(new Items("0/88%", "7", "بمباران هوائی", "4"));
    ItemList.add(new Items("3/71%", "29", "درگیری با اشرار", "5"));
    ItemList.add(new Items("3/58%", "28", "سایر", "6"));
    ItemList.add(new Items("6/51%", "51", "ترور", "7"));
    // 657 of 785 is 0.8369, written "83/69%" with a slash as the decimal mark. The eight counts
    // sum to the 785 in the total row.
    ItemList.add(new Items("83/69%", "657", "جبهه", "8"));
    // The total row puts its label where the other rows put their row number and leaves the label
    // column as spaces.
    ItemList.add(new Items("100/00%", "785", "  ", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_view_why_die() method

  private void setAdapter(List<Items> ItemList) {
    // A fresh adapter is made on every call and replaces the old one.
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


}
