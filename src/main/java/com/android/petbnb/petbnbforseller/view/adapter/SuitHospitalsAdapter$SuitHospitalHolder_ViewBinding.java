/*
 * Binds SuitHospitalHolder's avatar image, name and address text views, and the clickable info
 * layout, to their views in a row. The constructor looks each one up by id in source and casts it.
 * unbind clears the saved target and all four fields, and refuses a second call.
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

public class SuitHospitalsAdapter$SuitHospitalHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. Null after unbind.
   */
  private SuitHospitalsAdapter.SuitHospitalHolder target;

  @UiThread
  public SuitHospitalsAdapter$SuitHospitalHolder_ViewBinding(
      SuitHospitalsAdapter.SuitHospitalHolder target, View source) {
    this.target = target;

    target.hospitalOrderDetailSellerAvatar = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_seller_avatar, "field 'hospitalOrderDetailSellerAvatar'", ImageView.class);
    target.hospitalOrderDetailSellerName = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_seller_name, "field 'hospitalOrderDetailSellerName'", TextView.class);
    target.hospitalOrderDetailSellerAddress = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_seller_address, "field 'hospitalOrderDetailSellerAddress'", TextView.class);
    // This layout is the row area that SuitHospitalsAdapter attaches its click listener to.
    target.itemSuitHospitalImfView = Utils.findRequiredViewAsType(source, R.id.item_suit_hospital_imf_view, "field 'itemSuitHospitalImfView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuitHospitalsAdapter.SuitHospitalHolder target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalOrderDetailSellerAvatar = null;
    target.hospitalOrderDetailSellerName = null;
    target.hospitalOrderDetailSellerAddress = null;
    target.itemSuitHospitalImfView = null;
  }
}
