/*
 * Fills and clears the view fields of HomeAdapter.HomeHolder. The constructor looks up each view
 * in the row by id and stores it in the matching holder field. unbind later sets the same fields
 * back to null and may run only once.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class HomeAdapter$HomeHolder_ViewBinding implements Unbinder {
  /**
   * This is held until unbind and is null afterwards, which is how a second unbind is detected.
   */
  private HomeAdapter.HomeHolder target;

  @UiThread
  public HomeAdapter$HomeHolder_ViewBinding(HomeAdapter.HomeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is missing from source or the view has another type. A layout that drops
    // one of these ids therefore fails here, as soon as the row is bound.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.orderServiceType = Utils.findRequiredViewAsType(source, R.id.order_service_type, "field 'orderServiceType'", TextView.class);
    target.orderPetAvatar = Utils.findRequiredViewAsType(source, R.id.order_pet_avatar, "field 'orderPetAvatar'", ImageView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderTimeView = Utils.findRequiredViewAsType(source, R.id.order_time_view, "field 'orderTimeView'", RelativeLayout.class);
    target.orderCall = Utils.findRequiredViewAsType(source, R.id.order_call, "field 'orderCall'", LinearLayout.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", LinearLayout.class);
    target.orderMainView = Utils.findRequiredViewAsType(source, R.id.order_main_view, "field 'orderMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.orderServiceType = null;
    target.orderPetAvatar = null;
    target.orderTime = null;
    target.orderTimeView = null;
    target.orderCall = null;
    target.orderDetail = null;
    target.orderMainView = null;
  }
}
