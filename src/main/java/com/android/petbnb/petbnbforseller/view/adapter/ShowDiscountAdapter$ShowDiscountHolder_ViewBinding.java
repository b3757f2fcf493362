/*
 * Binds ShowDiscountHolder's image and three text fields to their views in an item row, and
 * releases them on unbind. The constructor looks up each view by id in source and casts it to the
 * field's type. unbind clears the saved target first, so a second call throws instead of nulling
 * the fields again.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class ShowDiscountAdapter$ShowDiscountHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Set to null by unbind to mark the binding as cleared.
   */
  private ShowDiscountAdapter.ShowDiscountHolder target;

  @UiThread
  public ShowDiscountAdapter$ShowDiscountHolder_ViewBinding(
      ShowDiscountAdapter.ShowDiscountHolder target, View source) {
    this.target = target;

    // Each quoted string names its field in the error raised when a required id is absent from
    // source.
    target.showDiscountImg = Utils.findRequiredViewAsType(source, R.id.show_discount_img, "field 'showDiscountImg'", ImageView.class);
    target.showDiscountName = Utils.findRequiredViewAsType(source, R.id.show_discount_name, "field 'showDiscountName'", TextView.class);
    target.showDiscountNewPrice = Utils.findRequiredViewAsType(source, R.id.show_discount_new_price, "field 'showDiscountNewPrice'", TextView.class);
    target.showDiscountOldPrice = Utils.findRequiredViewAsType(source, R.id.show_discount_old_price, "field 'showDiscountOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDiscountAdapter.ShowDiscountHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showDiscountImg = null;
    target.showDiscountName = null;
    target.showDiscountNewPrice = null;
    target.showDiscountOldPrice = null;
  }
}
