/*
 * Abstract data-binding base with two bindable model fields, a ChargeSelection and an
 * UnBilledChargeItem, and no view fields. Its constructor forwards the local field count unchanged
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import charges.ChargeSelection;

import modules.subscription.model.unbilledcharge.UnBilledChargeItem;

public abstract class UnBilledChargeBinding extends ViewDataBinding {
  @Bindable
  public ChargeSelection mChargeSelection;

  @Bindable
  public UnBilledChargeItem mUnBilledCharge;

  public UnBilledChargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
