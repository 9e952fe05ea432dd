/*
 * Base of the data-binding row for the sales receipt list. It holds the row's five text views and
 * the bound receipt, while subclasses supply the binding logic. It has no bind or inflate of its
 * own.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.SalesReceiptList;

/**
 * Base class for the sales receipt list row binding. Subclasses bind salesReceipt.
 */
public abstract class GeneratedListItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView contactNameText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoRegularTextView paymentModeText;

  @NonNull
  public final RobotoMediumTextView receiptNumberText;

  @NonNull
  public final RobotoRegularTextView totalText;

  @Bindable
  public SalesReceiptList salesReceipt;

  public GeneratedListItemBinding(DataBindingComponent _bindingComponent, View _root, RobotoMediumTextView contactNameText, RobotoRegularTextView dateText, RobotoRegularTextView paymentModeText, RobotoMediumTextView receiptNumberText, RobotoRegularTextView totalText) {
    // The cast selects the superclass constructor taking Object, and the 0 tells ViewDataBinding
    // that the row observes no local fields.
    super((Object) _bindingComponent, _root, 0);
    this.contactNameText = contactNameText;
    this.dateText = dateText;
    this.paymentModeText = paymentModeText;
    this.receiptNumberText = receiptNumberText;
    this.totalText = totalText;
  }
}
