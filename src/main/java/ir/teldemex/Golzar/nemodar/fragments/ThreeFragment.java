/*
 * Shows a fixed table of birth-year counts in a vertical RecyclerView. onCreateView inflates the
 * layout, gives the list a linear layout manager, and calls recycler_view__year_brith, which
 * builds the rows and passes them to setAdapter. Each row is percent, count, label and row number,
 * in that order. A header row comes first and a total row last.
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

public class ThreeFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private ColumnChartView chart2;
  private MyRecyclerAdapter adapter;

  /**
   * The framework needs this public no-argument constructor to recreate the fragment.
   */
  public ThreeFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_three, container, false);


    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_year_brith);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // Turns off nested scrolling so the list scrolls along with an enclosing scrolling parent.
    mRecyclerView.setNestedScrollingEnabled(false);
    // Runs after mRecyclerView is assigned, because setAdapter calls into it.
    recycler_view__year_brith();


    return view;
  }


  void recycler_view__year_brith() {
    List<Items> ItemList = new ArrayList<Items>();

    ItemList.add(new Items("درصد", "فرآوانی", "سال تولد", "ردیف"));
    // Most labels are five-year ranges, with single years at both ends. Labels are plain text, so
    // spacing such as "1350- 1354" appears exactly as written.
    ItemList.add(new Items("0/12%", "1", "1293", "1"));
    ItemList.add(new Items("0/12%", "1", "1296", "2"));
    ItemList.add(new Items("0/36%", "3", "1300-1304", "3"));
    ItemList.add(new Items("0/24%", "2", "1305-1309", "4"));
    ItemList.add(new Items("0/76%", "6", "1310-1314", "5"));
    ItemList.add(new Items("1/41%", "11", "1315-1319", "6"));
    ItemList.add(new Items("1%", "8", "1320-1324", "7"));
    ItemList.add(new Items("2/58%", "20", "1325-1329", "8"));
    // 36 of 785 is 0.0459, shown as "4/59%". The sixteen counts add up to 785.
    ItemList.add(new Items("4/59%", "36", "1330-1334", "9"));
    ItemList.add(new Items("13/39%", "105", "1335-1339", "10"));
    ItemList.add(new Items("42/03%", "330", "1340-1344", "11"));
    ItemList.add(new Items("29/82%", "234", "1345-1349", "12"));
    ItemList.add(new Items("1/95%", "15", "1350- 1354", "13"));
    ItemList.add(new Items("0/36%", "3", "1355-1359", "14"));
    ItemList.add(new Items("1/01%", "8", "1360-1364", "15"));
    ItemList.add(new Items("0/24%", "2", "1365", "16"));
    // The total row's label goes in the row-number slot, and its label column is blank.
    ItemList.add(new Items("100/00%", "785", "  ", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_view__year_brith() method

  private void setAdapter(List<Items> ItemList) {
    // Every call makes a new adapter over the given list and swaps it onto the RecyclerView.
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


}
