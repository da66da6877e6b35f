/*
 * Shows a table of marital status counts in a vertical RecyclerView. onCreateView inflates the
 * layout, sets a linear layout manager, and calls recycler_view__marrege, which builds a header,
 * two data rows and a total row in the order percent, count, label, row number, then hands them to
 * setAdapter.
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

public class TenFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private MyRecyclerAdapter adapter;

  /**
   * Fragments need a public no-argument constructor for the framework to recreate them.
   */
  public TenFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_ten, container, false);

    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_view__marrege);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // Lets an enclosing scrolling parent handle scrolling, so the list moves with the page.
    mRecyclerView.setNestedScrollingEnabled(false);
    // Must follow the assignment of mRecyclerView, which setAdapter uses.
    recycler_view__marrege();

    return view;
  }


  void recycler_view__marrege() {
    List<Items> ItemList = new ArrayList<Items>();

    ItemList.add(new Items("درصد", "فراوانی", "وضع تاهل", "ردیف"));
    // 160 of 785 is 0.2038, written "20/38%" with a slash as the decimal mark. 160 + 625 = 785,
    // the count in the total row.
    ItemList.add(new Items("20/38%", "160", "متاهل", "1"));
    ItemList.add(new Items("79/62%", "625", "مجرد", "2"));
    ItemList.add(new Items("100/00%", "785", "  ", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_view__marrege() method

  private void setAdapter(List<Items> ItemList) {
    // A new adapter is created per call and replaces any earlier one on the list.
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


}
