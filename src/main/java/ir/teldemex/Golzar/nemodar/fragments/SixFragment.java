/*
 * Shows a three-row table splitting a count of 785 into two groups in a vertical RecyclerView.
 * onCreateView inflates the layout, sets a linear layout manager, and calls recycler_view__seyed,
 * which builds a header, two data rows and a total row and passes them to setAdapter.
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

public class SixFragment extends Fragment {
  LinearLayoutManager mLayoutManager;
  private RecyclerView mRecyclerView;
  private MyRecyclerAdapter adapter;

  /**
   * A public no-argument constructor is needed for the framework to recreate the fragment.
   */
  public SixFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_six, container, false);

    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView = view.findViewById(R.id.recycler_seyed);

    mRecyclerView.setLayoutManager(mLayoutManager);
    // Disables nested scrolling so an outer scrolling parent moves the list.
    mRecyclerView.setNestedScrollingEnabled(false);
    // Relies on mRecyclerView having been found just above.
    recycler_view__seyed();

    return view;
  }

  /**
   * Each call replaces the list's adapter with a new one over the given rows.
   */
  private void setAdapter(List<Items> ItemList) {
    adapter = new MyRecyclerAdapter(getActivity(), ItemList);
    mRecyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

  }//end of setAdapter() method


  void recycler_view__seyed() {
    List<Items> ItemList = new ArrayList<Items>();

    ItemList.add(new Items("درصد", "فراوانی", "سادات", "ردیف"));
    // 57 of 785 is 0.0726, shown as "7/26%", and 57 + 728 = 785 as in the total row.
    ItemList.add(new Items("7/26%", "57", "شهدای سادات", "1"));
    ItemList.add(new Items("92/74%", "728", "عام", "2"));
    ItemList.add(new Items("100/00%", "785", "  ", "جمع"));


    setAdapter(ItemList);


  }//end of recycler_view__seyed() method


}
