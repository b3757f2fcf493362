/*
 * Assigns IncomeActivity's five view fields from a layout and clears them again in unbind, which
 * may run only once. The one-argument constructor searches the activity window's decor view. The
 * content view must therefore be set before binding.
 */
package com.android.petbnb.petbnbforseller.view.manager.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target, View source) {
    this.target = target;

    // Each id is looked up under source and cast to the field's type; the quoted name appears in
    // the error if the view is missing.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.incomeTotalIncome = Utils.findRequiredViewAsType(source, R.id.income_total_income, "field 'incomeTotalIncome'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.incomeWithdrawList = Utils.findRequiredViewAsType(source, R.id.income_withdraw_list, "field 'incomeWithdrawList'", RelativeLayout.class);
    target.orderlistEmpty = Utils.findRequiredViewAsType(source, R.id.orderlist_empty, "field 'orderlistEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.incomeTotalIncome = null;
    target.recyclerview = null;
    target.incomeWithdrawList = null;
    target.orderlistEmpty = null;
  }
}
