/*
 * Fills the view fields of a refund-order row holder from its inflated layout, and clears them
 * again later. ButterKnife.bind in the holder's constructor locates this class by the holder's
 * name and runs its constructor. The constructor looks up nine views by id, including the contact
 * button, and stores them on the target. unbind drops the target and every field reference, and it
 * may run only once after binding.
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

public class OrderlistRefundAdapter$OrderRefundHolder_ViewBinding implements Unbinder {
    private OrderlistRefundAdapter.OrderRefundHolder target;

    /**
     * Must run on the UI thread. A missing id or a view of the wrong type throws an exception that
     * names the field, so the refund layout must define all nine ids.
     */
    @UiThread
    public OrderlistRefundAdapter$OrderRefundHolder_ViewBinding(OrderlistRefundAdapter.OrderRefundHolder target, View source) {
        this.target = target;

        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderPetAvatar = Utils.findRequiredViewAsType(source, R.id.order_pet_avatar, "field 'orderPetAvatar'", ImageView.class);
        target.orderServiceType = Utils.findRequiredViewAsType(source, R.id.order_service_type, "field 'orderServiceType'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.orderContactPetbnb = Utils.findRequiredViewAsType(source, R.id.order_contact_petbnb, "field 'orderContactPetbnb'", LinearLayout.class);
        target.orderlistSeeDetail = Utils.findRequiredViewAsType(source, R.id.orderlist_see_detail, "field 'orderlistSeeDetail'", LinearLayout.class);
        target.orderMainView = Utils.findRequiredViewAsType(source, R.id.order_main_view, "field 'orderMainView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderlistRefundAdapter.OrderRefundHolder target = this.target;
        // A second unbind throws, because the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detaching the target first marks this binding as released before any field is cleared.
        this.target = null;

        // Nulling the fields means the holder stops referencing the row's views through them.
        target.orderName = null;
        target.orderTime = null;
        target.orderPetAvatar = null;
        target.orderServiceType = null;
        target.orderPrice = null;
        target.orderCode = null;
        target.orderContactPetbnb = null;
        target.orderlistSeeDetail = null;
        target.orderMainView = null;
    }
}
