/*
 * Shows a fixed four-column table in a RecyclerView. onCreateView inflates the fragment layout and
 * attaches a vertical LinearLayoutManager. recycler_year_die then builds the rows in memory, and
 * setAdapter hands them to a MyRecyclerAdapter. The rows are written into the code, so the table
 * never changes at runtime and nothing is saved or restored when the fragment is recreated.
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

public class EightFragment extends Fragment {


    public EightFragment() {
        // Required empty public constructor
    }

    LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    private MyRecyclerAdapter adapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_eight, container, false);


        // linear layout
        mLayoutManager = new LinearLayoutManager(getActivity());

        // The layout manager goes on before any rows exist, and recycler_year_die is called only
        // after mRecyclerView is assigned, because setAdapter dereferences it.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_year_die);
        mRecyclerView.setLayoutManager(mLayoutManager);

        recycler_year_die();
        return view;
    }

    void recycler_year_die() {
        // Each entry fills the constructor slots in the order percentage text, count, label, row
        // number; the first entry puts column titles into those slots, so it renders as a header
        // through the same row layout.
        List<Items> ItemList = new ArrayList<>();

        ItemList.add(new Items("درصد", "فراوانی", "سال شهادت","ردیف" ));
        // Percentages use a slash in place of a decimal point, as in 1/77% beside a count of 14.
        ItemList.add(new Items("1/77%", "14", "1357" ,"1"));
        ItemList.add(new Items("0/50%", "4", "1358" ,"2"));
        ItemList.add(new Items("4/71%", "37", "1359" ,"3"));
        ItemList.add(new Items("6/11%", "48", "1360" ,"4"));
        ItemList.add(new Items("10/06%", "79", "1361" ,"5"));
        ItemList.add(new Items("9/41%", "74", "1362" ,"6"));
        ItemList.add(new Items("5/09%", "40", "1363" ,"7"));
        ItemList.add(new Items("9/18%", "72", "1364" ,"8"));
        ItemList.add(new Items("20/12%", "158", "1365" ,"9"));
        ItemList.add(new Items("10/57%", "83", "1366" ,"10"));
        ItemList.add(new Items("16/17%", "127", "1367" ,"11"));
        ItemList.add(new Items("0/36%", "3", "1368" ,"12"));
        ItemList.add(new Items("0/88%", "7", "1369" ,"13"));
        ItemList.add(new Items("0/76%", "6", "1370" ,"14"));
        ItemList.add(new Items("0/50%", "4", "1372" ,"15"));
        ItemList.add(new Items("0/50%", "4", "1373" ,"16"));
        ItemList.add(new Items("0/12%", "1", "1374" ,"17"));
        ItemList.add(new Items("0/36%", "3", "1375" ,"18"));
        ItemList.add(new Items("0/12%", "1", "1376" ,"19"));
        ItemList.add(new Items("0/50%", "4", "1380" ,"20"));
        ItemList.add(new Items("0/36%", "3", "1381" ,"21"));

        ItemList.add(new Items("0/24%", "2", "1382" ,"22"));
        ItemList.add(new Items("0/24%", "2", "1383" ,"23"));
        ItemList.add(new Items("0/12%", "1", "1387" ,"24"));
        ItemList.add(new Items("0/12%", "1", "1390" ,"25"));
        ItemList.add(new Items("0/12%", "1", "1391" ,"26"));
        ItemList.add(new Items("0/12%", "1", "1392" ,"27"));
        ItemList.add(new Items("0/38%", "3", "1394" ,"28"));
        ItemList.add(new Items("0/24%", "2", "1395" ,"29"));

        // The closing row carries 785, the sum of the 29 counts above (14 + 4 + 37 + … + 3 + 2),
        // with 100/00% and a blank label.
        ItemList.add(new Items("100/00%", "785", "  " ,"جمع"));

        setAdapter(ItemList);

    }

    private void setAdapter(List<Items> ItemList) {

        // A new adapter is built on every call and replaces any earlier one; getActivity supplies
        // its Context, so this must run while the fragment is attached.
        adapter= new MyRecyclerAdapter(getActivity(), ItemList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Requests a rebind of every row from the adapter's list.
        adapter.notifyDataSetChanged();
    }




};
