/*
 * Declares the data-binding base for a payments-made list row. It has final fields for the amount,
 * date, number, vendor and label texts and an arrow icon, plus the bindable mPaymentsMadeList
 * model. Because the class is abstract, a concrete subclass must supply how the model reaches
 * these views and when they refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.PaymentsMadeList;

public abstract class PaymentsMadeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RobotoMediumTextView amountTextView;

  @NonNull
  public final RobotoRegularTextView dateTextView;

  @NonNull
  public final RobotoMediumTextView paymentMadeNumber;

  @NonNull
  public final RobotoRegularTextView paymentMadeVendor;

  @NonNull
  public final RobotoMediumTextView paymentMadeTextView;

  @Bindable
  public PaymentsMadeList mPaymentsMadeList;

  public PaymentsMadeItemBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoMediumTextView amountTextView,
      RobotoRegularTextView dateTextView, AppCompatImageView arrowIcon,
      RobotoMediumTextView paymentMadeTextView, RobotoRegularTextView paymentMadeVendor,
      RobotoMediumTextView paymentMadeNumber) {
    // The final 0 tells ViewDataBinding there are no observable local fields to track for this
    // layout.
    super((Object) _bindingComponent, _root, 0);
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.arrowIcon = arrowIcon;
    this.paymentMadeTextView = paymentMadeTextView;
    this.paymentMadeVendor = paymentMadeVendor;
    this.paymentMadeNumber = paymentMadeNumber;
  }
}
