/*
 * Holds the views of a bills list row for data binding. It keeps eight text views for amount,
 * balance, bill number, date, due date, status, total and vendor name, plus the bound BillsList in
 * mBills. The constructor passes the component and root to ViewDataBinding and stores each view.
 * Because the class is abstract, the rebinding methods ViewDataBinding requires come from a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.BillsList;

public abstract class BillsListBinding extends ViewDataBinding {

  /**
   * This is a plain field with no setter in this class, so assigning it directly neither marks the
   * binding dirty nor requests a rebind.
   */
  @Bindable
  public BillsList mBills;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final RobotoRegularTextView balanceText;

  @NonNull
  public final RobotoRegularTextView billNumberText;

  @NonNull
  public final RobotoMediumTextView dateText;

  @NonNull
  public final RobotoRegularTextView dueDateText;

  @NonNull
  public final RobotoMediumTextView statusText;

  @NonNull
  public final RobotoRegularTextView totalText;

  @NonNull
  public final RobotoRegularTextView vendorNameText;

  public BillsListBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoRegularTextView amountText, RobotoRegularTextView balanceText,
      RobotoRegularTextView billNumberText, RobotoMediumTextView dateText,
      RobotoRegularTextView dueDateText, RobotoMediumTextView statusText,
      RobotoRegularTextView totalText, RobotoRegularTextView vendorNameText) {
    // The zero tells ViewDataBinding to track no local observable fields, so edits inside the
    // bound BillsList never schedule a rebind by themselves.
    super((Object) _bindingComponent, _root, 0);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.billNumberText = billNumberText;
    this.dateText = dateText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.totalText = totalText;
    this.vendorNameText = vendorNameText;
  }
}
