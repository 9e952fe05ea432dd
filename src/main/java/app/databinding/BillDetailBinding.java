/*
 * Abstract data binding for a bill row: it holds seven text views for amount, balance, date, due,
 * number, status and vendor, plus a bindable BillsList field. Nothing here reads that field or
 * writes to the views, and the class is abstract, so only a subclass can be instantiated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.BillsList;

public abstract class BillDetailBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final RobotoRegularTextView balanceText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoMediumTextView dueText;

  @NonNull
  public final RobotoSlabRegularTextView numberText;

  @Bindable
  public BillsList mBillsList;

  @NonNull
  public final RobotoRegularTextView statusText;

  @NonNull
  public final RobotoRegularTextView vendorText;

  /**
   * Passes zero to the superclass as the number of observable local fields, so no field listeners
   * are registered, then stores each view exactly as given without null checks.
   */
  public BillDetailBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoMediumTextView amountText, RobotoRegularTextView balanceText,
      RobotoRegularTextView dateText, RobotoMediumTextView dueText,
      RobotoSlabRegularTextView numberText, RobotoRegularTextView statusText,
      RobotoRegularTextView vendorText) { super((Object) _bindingComponent, _root, 0);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.dueText = dueText;
    this.numberText = numberText;
    this.statusText = statusText;
    this.vendorText = vendorText;
  }

}
