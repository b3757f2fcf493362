/*
 * Connects the eight view fields of OrderlistAdapter.OrderListHolder to the views of one row, and
 * disconnects them again. The constructor finds each view by id and casts it to the field's type.
 * unbind nulls the holder reference first and then each field, so a second unbind throws.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class OrderlistAdapter$OrderListHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind.
   */
  private OrderlistAdapter.OrderListHolder target;

  @UiThread
  public OrderlistAdapter$OrderListHolder_ViewBinding(OrderlistAdapter.OrderListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the row lacks the id or the
    // view has another type. The row layout must therefore keep all eight ids with these view
    // classes.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPetAvatar = Utils.findRequiredViewAsType(source, R.id.order_pet_avatar, "field 'orderPetAvatar'", ImageView.class);
    target.orderServiceType = Utils.findRequiredViewAsType(source, R.id.order_service_type, "field 'orderServiceType'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.orderSeeDetail = Utils.findRequiredViewAsType(source, R.id.order_see_detail, "field 'orderSeeDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderlistAdapter.OrderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.orderPetAvatar = null;
    target.orderServiceType = null;
    target.orderPrice = null;
    target.orderCode = null;
    target.orderSeeDetail = null;
  }
}
