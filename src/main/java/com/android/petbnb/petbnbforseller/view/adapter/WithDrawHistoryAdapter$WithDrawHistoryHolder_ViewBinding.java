/*
 * Binds WithDrawHistoryHolder's four TextView fields (name, time, amount, status) to their views
 * in a withdrawal row, and clears them on unbind. The constructor looks each view up by id in
 * source and casts it to TextView. unbind nulls the target before the fields, so calling it twice
 * throws.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class WithDrawHistoryAdapter$WithDrawHistoryHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. Null once unbind has run.
   */
  private WithDrawHistoryAdapter.WithDrawHistoryHolder target;

  @UiThread
  public WithDrawHistoryAdapter$WithDrawHistoryHolder_ViewBinding(
      WithDrawHistoryAdapter.WithDrawHistoryHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing.
    target.withdrawHistoryName = Utils.findRequiredViewAsType(source, R.id.withdraw_history_name, "field 'withdrawHistoryName'", TextView.class);
    target.withdrawHistoryTime = Utils.findRequiredViewAsType(source, R.id.withdraw_history_time, "field 'withdrawHistoryTime'", TextView.class);
    target.withdrawHistoryAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_history_amount, "field 'withdrawHistoryAmount'", TextView.class);
    target.withdrawHistoryStatus = Utils.findRequiredViewAsType(source, R.id.withdraw_history_status, "field 'withdrawHistoryStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawHistoryAdapter.WithDrawHistoryHolder target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawHistoryName = null;
    target.withdrawHistoryTime = null;
    target.withdrawHistoryAmount = null;
    target.withdrawHistoryStatus = null;
  }
}
