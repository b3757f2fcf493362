/*
 * Fills the view fields of a completed-order row holder from its inflated layout, and clears them
 * again later. ButterKnife.bind in the holder's constructor finds this class by the holder's name
 * and runs its constructor. The constructor looks up each view by id under the source view and
 * stores it on the target. unbind then drops the target and every field reference, and it may run
 * only once after binding.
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

public class OrderlistHasUsedAdapter$OrderHasUsedHolder_ViewBinding implements Unbinder {
    private OrderlistHasUsedAdapter.OrderHasUsedHolder target;

    /**
     * Must run on the UI thread. Each lookup throws an exception naming the field when the id is
     * missing from source or the view has a different type, so the row layout must contain all
     * nine ids.
     */
    @UiThread
    public OrderlistHasUsedAdapter$OrderHasUsedHolder_ViewBinding(OrderlistHasUsedAdapter.OrderHasUsedHolder target, View source) {
        this.target = target;

        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderPetAvatar = Utils.findRequiredViewAsType(source, R.id.order_pet_avatar, "field 'orderPetAvatar'", ImageView.class);
        target.orderServiceType = Utils.findRequiredViewAsType(source, R.id.order_service_type, "field 'orderServiceType'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.orderCall = Utils.findRequiredViewAsType(source, R.id.order_call, "field 'orderCall'", LinearLayout.class);
        target.orderlistSeeDetail = Utils.findRequiredViewAsType(source, R.id.orderlist_see_detail, "field 'orderlistSeeDetail'", LinearLayout.class);
        target.orderMainView = Utils.findRequiredViewAsType(source, R.id.order_main_view, "field 'orderMainView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderlistHasUsedAdapter.OrderHasUsedHolder target = this.target;
        // A second unbind finds target already null and throws, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so a failure partway through still
        // leaves this binding marked as released.
        this.target = null;

        // Nulling each field means the holder no longer references the row's views through these
        // fields.
        target.orderName = null;
        target.orderTime = null;
        target.orderPetAvatar = null;
        target.orderServiceType = null;
        target.orderPrice = null;
        target.orderCode = null;
        target.orderCall = null;
        target.orderlistSeeDetail = null;
        target.orderMainView = null;
    }
}
