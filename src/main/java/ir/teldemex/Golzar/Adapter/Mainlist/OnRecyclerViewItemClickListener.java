/*
 * Callback that receives the clicked row view and its model object.
 */
package ir.teldemex.Golzar.Adapter.Mainlist;

import android.view.View;

public interface OnRecyclerViewItemClickListener<Model> {

    void onItemClick(View view, Model model);

}
