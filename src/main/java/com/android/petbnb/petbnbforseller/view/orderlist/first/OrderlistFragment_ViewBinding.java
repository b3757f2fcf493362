/*
 * Fills OrderlistFragment's three tab views and its ViewPager when ButterKnife.bind runs in
 * onCreateView. unbind, which onDestroyView calls, sets them back to null.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

/**
 * Binds OrderlistFragment fields; ids must match fragment_orderlist or findRequiredViewAsType
 * throws.
 */
public class OrderlistFragment_ViewBinding implements Unbinder {
  private OrderlistFragment target;

  @UiThread
  public OrderlistFragment_ViewBinding(OrderlistFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.orderlistTabNotuse = Utils.findRequiredViewAsType(source, R.id.orderlist_tab_notuse, "field 'orderlistTabNotuse'", TextView.class);
    target.orderlistTabUsed = Utils.findRequiredViewAsType(source, R.id.orderlist_tab_used, "field 'orderlistTabUsed'", TextView.class);
    target.orderlistTabRefund = Utils.findRequiredViewAsType(source, R.id.orderlist_tab_refund, "field 'orderlistTabRefund'", TextView.class);
    target.orderlistViewpager = Utils.findRequiredViewAsType(source, R.id.orderlist_viewpager, "field 'orderlistViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderlistFragment target = this.target;
    // Throws if the bindings were already cleared, so bind and unbind must pair one to one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlistTabNotuse = null;
    target.orderlistTabUsed = null;
    target.orderlistTabRefund = null;
    target.orderlistViewpager = null;
  }
}
