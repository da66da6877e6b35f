/*
 * Shows a fixed table of counts by place of martyrdom, mostly provinces plus a few countries, in a
 * vertical RecyclerView. onCreateView inflates the fragment_twoelve layout, sets a linear layout
 * manager, and calls recycler_place_die, which builds the rows and hands them to setAdapter. Each
 * row holds percent, count, label and row number, in that order, between a header row and a total
 * row.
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

public class ToelveFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private ColumnChartView chart11;
  private MyRecyclerAdapter adapter;

  /**
   * A public no-argument constructor lets the framework recreate the fragment.
   */
  public ToelveFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_twoelve, container, false);

    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_place_die);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // With nested scrolling off, an enclosing scrolling parent moves the list.
    mRecyclerView.setNestedScrollingEnabled(false);
    // mRecyclerView must already be found, since setAdapter uses it.
    recycler_place_die();

    return view;
  }


  void recycler_place_die() {
    List<Items> ItemList = new ArrayList<Items>();
    // The header row is itself an Items entry, so the adapter draws it like any other row.
    ItemList.add(new Items("درصد", "فراوانی", "استان محل شهادت", "ردیف"));
    // A count of 1 gives 0/12%, because 1 of 785 is 0.00127, about 0.12 percent. The slash stands
    // for the decimal point.
    ItemList.add(new Items("0/12%", "1", "آذربایجان شرقی", "1"));
    ItemList.add(new Items("0/12%", "1", "خراسان", "2"));
    ItemList.add(new Items("0/12%", "1", "زنجان", "3"));
    ItemList.add(new Items("0/12%", "1", "عربستان", "4"));
    ItemList.add(new Items("0/12%", "1", "فارس", "5"));
    ItemList.add(new Items("0/12%", "1", "مرکزی", "6"));
    ItemList.add(new Items("0/12%", "1", "همدان", "7"));
    ItemList.add(new Items("0/24%", "2", "اردبیل", "8"));
    ItemList.add(new Items("0/24%", "2", "بوشهر", "9"));
    ItemList.add(new Items("0/24%", "2", "کرمان", "10"));
    ItemList.add(new Items("0/63%", "5", "سوریه", "11"));
    ItemList.add(new Items("0/50%", "4", "لرستان", "12"));
    ItemList.add(new Items("0/50%", "4", "هرمزگان", "13"));
    ItemList.add(new Items("0/63%", "5", "سیستان و بلوچستان", "14"));
    ItemList.add(new Items("0/88%", "7", "تهران", "15"));
    ItemList.add(new Items("6/88%", "54", "گیلان", "16"));
    ItemList.add(new Items("8/92%", "70", "آذربایجان غربی", "17"));
    ItemList.add(new Items("11/21%", "88", "ایلام", "18"));
    ItemList.add(new Items("11/96%", "94", "کرمانشاه", "19"));
    ItemList.add(new Items("13/12%", "103", "کردستان", "20"));
    ItemList.add(new Items("13/62%", "107", "عراق", "21"));
    // 232 of 785 is 0.2955, shown as "29/55%".
    ItemList.add(new Items("29/55%", "232", "خوزستان", "22"));
    // The total row places its label in the row-number column and leaves the label column as
    // spaces.
    ItemList.add(new Items("100/00%", "785", "  ", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_place_die() method

  private void setAdapter(List<Items> ItemList) {
    // A new adapter replaces the current one on each call.
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


}
