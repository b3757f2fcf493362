/*
 * Binds ServiceDetailsHolder's name and price TextView fields to their views in an inflated row,
 * and releases them later. The constructor fills both fields from the source view. unbind nulls
 * the fields and the saved target, so each binding can be undone only once.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class ServiceDetailsAdapter$ServiceDetailsHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which marks this binding as
   * spent.
   */
  private ServiceDetailsAdapter.ServiceDetailsHolder target;

  @UiThread
  public ServiceDetailsAdapter$ServiceDetailsHolder_ViewBinding(
      ServiceDetailsAdapter.ServiceDetailsHolder target, View source) {
    this.target = target;

    // Looks up the view by id inside source and casts it to TextView. The quoted string names the
    // field in the error raised if the id is missing.
    target.serviceDetailsName = Utils.findRequiredViewAsType(source, R.id.service_details_name, "field 'serviceDetailsName'", TextView.class);
    target.serviceDetailsPrice = Utils.findRequiredViewAsType(source, R.id.service_details_price, "field 'serviceDetailsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailsAdapter.ServiceDetailsHolder target = this.target;
    // A second unbind call ends here and throws, rather than clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceDetailsName = null;
    target.serviceDetailsPrice = null;
  }
}
