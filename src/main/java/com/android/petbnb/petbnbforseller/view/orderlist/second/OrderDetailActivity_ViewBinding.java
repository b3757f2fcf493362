/*
 * Looks up each view of the order detail screen by resource id and assigns it to the matching
 * field of an OrderDetailActivity, then clears those same fields in unbind. The constructor does
 * every lookup at once against one root view, so the layout must already be inflated when it runs.
 * unbind must follow construction and may run only once, since the stored target doubles as the
 * sign that the bindings are still live. The constructor sets 35 fields and unbind nulls the same
 * 35 in the same order, so adding a bound view means editing both places.
 */
package com.android.petbnb.petbnbforseller.view.orderlist.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

/**
 * Holds the activity between binding and unbinding and implements ButterKnife's Unbinder, so the
 * activity can release all its views through one unbind call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the whole window can be found;
   * setContentView must already have run, or the required lookups throw.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Stored first, so unbind can later reach the same activity and clear its fields.
    this.target = target;

    // Each lookup finds the view by id under source, checks that it is of the given class, and
    // throws if it is absent or of another type; the quoted field name appears only in that error
    // message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.orderStatusTextview = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatusTextview'", TextView.class);
    target.hospitalOrderDetailAvatar = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_avatar, "field 'hospitalOrderDetailAvatar'", ImageView.class);
    target.hospitalOrderDetailGoodname = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_goodname, "field 'hospitalOrderDetailGoodname'", TextView.class);
    target.hospitalOrderDetailCounts = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_counts, "field 'hospitalOrderDetailCounts'", TextView.class);
    target.hospitaleDetailBuyitemView = Utils.findRequiredViewAsType(source, R.id.hospitale_detail_buyitem_view, "field 'hospitaleDetailBuyitemView'", LinearLayout.class);
    target.itemPetsAvatar = Utils.findRequiredViewAsType(source, R.id.item_pets_avatar, "field 'itemPetsAvatar'", ImageView.class);
    target.petsName = Utils.findRequiredViewAsType(source, R.id.pets_name, "field 'petsName'", TextView.class);
    target.petsPetSex = Utils.findRequiredViewAsType(source, R.id.pets_pet_sex, "field 'petsPetSex'", ImageView.class);
    target.petsPetType = Utils.findRequiredViewAsType(source, R.id.pets_pet_type, "field 'petsPetType'", TextView.class);
    target.petsYimiao = Utils.findRequiredViewAsType(source, R.id.pets_yimiao, "field 'petsYimiao'", ImageView.class);
    target.petsGouzheng = Utils.findRequiredViewAsType(source, R.id.pets_gouzheng, "field 'petsGouzheng'", ImageView.class);
    target.itemPetsRootview = Utils.findRequiredViewAsType(source, R.id.item_pets_rootview, "field 'itemPetsRootview'", RelativeLayout.class);
    target.hospitalOrderDetailExchangeNumber = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_exchange_number, "field 'hospitalOrderDetailExchangeNumber'", TextView.class);
    target.hospitaldetailExchangenumView = Utils.findRequiredViewAsType(source, R.id.hospitaldetail_exchangenum_view, "field 'hospitaldetailExchangenumView'", LinearLayout.class);
    target.reserveDateIn = Utils.findRequiredViewAsType(source, R.id.reserve_date_in, "field 'reserveDateIn'", TextView.class);
    target.reserveDateOut = Utils.findRequiredViewAsType(source, R.id.reserve_date_out, "field 'reserveDateOut'", TextView.class);
    target.reserveDateStayNight = Utils.findRequiredViewAsType(source, R.id.reserve_date_stay_night, "field 'reserveDateStayNight'", TextView.class);
    target.reserveChoosedate = Utils.findRequiredViewAsType(source, R.id.reserve_choosedate, "field 'reserveChoosedate'", RelativeLayout.class);
    target.hospitalOrderDetailDateInout = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_date_inout, "field 'hospitalOrderDetailDateInout'", LinearLayout.class);
    target.hospitalOrderDetailOrdernumber = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_ordernumber, "field 'hospitalOrderDetailOrdernumber'", TextView.class);
    target.hospitalOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_phone, "field 'hospitalOrderDetailPhone'", TextView.class);
    target.hospitalOrderDetailBuyTime = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_buy_time, "field 'hospitalOrderDetailBuyTime'", TextView.class);
    // Both this list and the service details list are bound as RecyclerView, so the layout must
    // use that class for these two ids or binding throws.
    target.hospitalOrderDetailSuithospitals = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_suithospitals, "field 'hospitalOrderDetailSuithospitals'", RecyclerView.class);
    target.hospitalOrderDetailServiceName = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_service_name, "field 'hospitalOrderDetailServiceName'", TextView.class);
    target.hospitalOrderDetailServiceDetails = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_service_details, "field 'hospitalOrderDetailServiceDetails'", RecyclerView.class);
    target.hospitalOrderDetailServiceOldPrice = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_service_old_price, "field 'hospitalOrderDetailServiceOldPrice'", TextView.class);
    target.hospitalOrderDetailServiceNewPrice = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_service_new_price, "field 'hospitalOrderDetailServiceNewPrice'", TextView.class);
    target.hospitalOrderDetailNotice = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_notice, "field 'hospitalOrderDetailNotice'", TextView.class);
    target.hospitalOrderDetailButton1 = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_button1, "field 'hospitalOrderDetailButton1'", LinearLayout.class);
    target.orderActionbarText2 = Utils.findRequiredViewAsType(source, R.id.order_actionbar_text2, "field 'orderActionbarText2'", TextView.class);
    target.hospitalOrderDetailButton2 = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_button2, "field 'hospitalOrderDetailButton2'", LinearLayout.class);
    target.hospitalOrderDetailButton3Text = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_button3_text, "field 'hospitalOrderDetailButton3Text'", TextView.class);
    target.hospitalOrderDetailButton3 = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_button3, "field 'hospitalOrderDetailButton3'", LinearLayout.class);
    target.hospitalOrderDetailButton1Text = Utils.findRequiredViewAsType(source, R.id.hospital_order_detail_button1_text, "field 'hospitalOrderDetailButton1Text'", TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides this must still call this version, or the fields
   * below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer keeps the activity
    // reachable; the local copy serves the rest of the method.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbinding; a
    // field added to the constructor needs a matching line here.
    target.back = null;
    target.orderStatusTextview = null;
    target.hospitalOrderDetailAvatar = null;
    target.hospitalOrderDetailGoodname = null;
    target.hospitalOrderDetailCounts = null;
    target.hospitaleDetailBuyitemView = null;
    target.itemPetsAvatar = null;
    target.petsName = null;
    target.petsPetSex = null;
    target.petsPetType = null;
    target.petsYimiao = null;
    target.petsGouzheng = null;
    target.itemPetsRootview = null;
    target.hospitalOrderDetailExchangeNumber = null;
    target.hospitaldetailExchangenumView = null;
    target.reserveDateIn = null;
    target.reserveDateOut = null;
    target.reserveDateStayNight = null;
    target.reserveChoosedate = null;
    target.hospitalOrderDetailDateInout = null;
    target.hospitalOrderDetailOrdernumber = null;
    target.hospitalOrderDetailPhone = null;
    target.hospitalOrderDetailBuyTime = null;
    target.hospitalOrderDetailSuithospitals = null;
    target.hospitalOrderDetailServiceName = null;
    target.hospitalOrderDetailServiceDetails = null;
    target.hospitalOrderDetailServiceOldPrice = null;
    target.hospitalOrderDetailServiceNewPrice = null;
    target.hospitalOrderDetailNotice = null;
    target.hospitalOrderDetailButton1 = null;
    target.orderActionbarText2 = null;
    target.hospitalOrderDetailButton2 = null;
    target.hospitalOrderDetailButton3Text = null;
    target.hospitalOrderDetailButton3 = null;
    target.hospitalOrderDetailButton1Text = null;
  }
}
