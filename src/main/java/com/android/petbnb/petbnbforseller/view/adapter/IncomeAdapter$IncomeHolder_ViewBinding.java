/*
 * Binds and later clears the three text fields of IncomeAdapter.IncomeHolder. The constructor
 * looks up each one by id in the row, and unbind sets them back to null, throwing if it is called
 * a second time.
 */
package com.android.petbnb.petbnbforseller.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.petbnb.petbnbforseller.R;

public class IncomeAdapter$IncomeHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.IncomeHolder target;

  @UiThread
  public IncomeAdapter$IncomeHolder_ViewBinding(IncomeAdapter.IncomeHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is missing from the row or its view
    // is not a TextView.
    target.itemIncomeName = Utils.findRequiredViewAsType(source, R.id.item_income_name, "field 'itemIncomeName'", TextView.class);
    target.itemIncomeTime = Utils.findRequiredViewAsType(source, R.id.item_income_time, "field 'itemIncomeTime'", TextView.class);
    target.itemIncomePrice = Utils.findRequiredViewAsType(source, R.id.item_income_price, "field 'itemIncomePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.IncomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIncomeName = null;
    target.itemIncomeTime = null;
    target.itemIncomePrice = null;
  }
}
