/*
 * Holds a vendor credit row's amount, number, date label and date text views together with the
 * bindable VendorCreditsList. The constructor stores each view in a final field. Views are written
 * from vendorCredit by subclasses, not here.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.VendorCreditsList;

/**
 * Base class for the vendor credit row binding. Subclasses bind vendorCredit.
 */
public abstract class VendorCreditBindingBase extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final RobotoMediumTextView numberText;

  @NonNull
  public final RobotoRegularTextView dateLabel;

  @NonNull
  public final RobotoRegularTextView dateText;

  /**
   * Unlike the sibling bases, the variable has no m prefix; it is null until a subclass sets it.
   */
  @Bindable
  public VendorCreditsList vendorCredit;

  /**
   * The root view precedes the binding component in this constructor's parameters.
   */
  public VendorCreditBindingBase(View _root, DataBindingComponent _bindingComponent, RobotoMediumTextView amountText, RobotoMediumTextView numberText, RobotoRegularTextView dateLabel, RobotoRegularTextView dateText) {
    // Zero local observable fields are registered with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.amountText = amountText;
    this.numberText = numberText;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
  }
}
