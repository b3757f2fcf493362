/*
 * Fills OrderlistChildFragment's list, empty view and refresh layout from the view it inflates.
 * unbind sets them back to null and throws if it is called twice.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds OrderlistChildFragment fields; ids must match fragment_orderlist_child or
 * findRequiredViewAsType throws.
 */
public class OrderlistChildFragment_ViewBinding implements Unbinder {
  private OrderlistChildFragment target;

  @UiThread
  public OrderlistChildFragment_ViewBinding(OrderlistChildFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, naming the field in the message.
    target.orderlistRecyclerview = Utils.findRequiredViewAsType(source, R.id.orderlist_recyclerview, "field 'orderlistRecyclerview'", RecyclerView.class);
    target.orderlistEmpty = Utils.findRequiredViewAsType(source, R.id.orderlist_empty, "field 'orderlistEmpty'", RelativeLayout.class);
    // This id is plain refreshLayout, without the orderlist_ prefix the other two ids use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderlistChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlistRecyclerview = null;
    target.orderlistEmpty = null;
    target.refreshLayout = null;
  }
}
