// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): the row holder.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Unlike the library's holder, this stub has no view helpers.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
