/*
 * Fills the view fields of an unused-order row holder from its inflated layout, and clears them
 * again later. ButterKnife.bind in the holder's constructor finds this class by the holder's name
 * and runs its constructor. The constructor looks up ten views by id under the source view,
 * including the confirm-use button, and stores them on the target. unbind drops the target and
 * every field reference, and it may run only once after binding.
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

public class OrderlistNotUseAdapter$OrderNotUseHolder_ViewBinding implements Unbinder {
    private OrderlistNotUseAdapter.OrderNotUseHolder target;

    /**
     * Must run on the UI thread. Each lookup throws an exception naming the field when the id is
     * missing or the view has another type, so the unused-order layout must define every id used
     * here, including order_confirm_use.
     */
    @UiThread
    public OrderlistNotUseAdapter$OrderNotUseHolder_ViewBinding(OrderlistNotUseAdapter.OrderNotUseHolder target, View source) {
        this.target = target;

        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderPetAvatar = Utils.findRequiredViewAsType(source, R.id.order_pet_avatar, "field 'orderPetAvatar'", ImageView.class);
        target.orderServiceType = Utils.findRequiredViewAsType(source, R.id.order_service_type, "field 'orderServiceType'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.orderMainView = Utils.findRequiredViewAsType(source, R.id.order_main_view, "field 'orderMainView'", LinearLayout.class);
        target.orderCall = Utils.findRequiredViewAsType(source, R.id.order_call, "field 'orderCall'", LinearLayout.class);
        target.orderConfirmUse = Utils.findRequiredViewAsType(source, R.id.order_confirm_use, "field 'orderConfirmUse'", LinearLayout.class);
        target.orderlistSeeDetail = Utils.findRequiredViewAsType(source, R.id.orderlist_see_detail, "field 'orderlistSeeDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderlistNotUseAdapter.OrderNotUseHolder target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so this binding counts as released
        // from this point on.
        this.target = null;

        // Nulling the fields means the holder no longer references its row's views through them.
        target.orderName = null;
        target.orderTime = null;
        target.orderPetAvatar = null;
        target.orderServiceType = null;
        target.orderPrice = null;
        target.orderCode = null;
        target.orderMainView = null;
        target.orderCall = null;
        target.orderConfirmUse = null;
        target.orderlistSeeDetail = null;
    }
}
