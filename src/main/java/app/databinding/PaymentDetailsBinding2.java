/*
 * Abstract data-binding base for a payment details screen. It stores the label views, a details
 * LinearLayout, a note label and a nested AttachmentsCountBinding. It also carries the
 * PaymentDetails being shown in mPaymentDetails. Values reach the views only through
 * setPaymentDetails, which a subclass implements; this class declares it but never calls it. The
 * constructor only assigns the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.payments.PaymentDetails;

public abstract class PaymentDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView primaryLabel;

  @NonNull
  public final RobotoRegularTextView secondaryLabel;

  /**
   * This is a nested binding rather than a single view, so the views inside it are reached through
   * this field's own members.
   */
  @NonNull
  public final AttachmentsCountBinding headerLabelValue;

  @NonNull
  public final RobotoMediumTextView amountLabel;

  @NonNull
  public final RobotoRegularTextView dateLabel;

  @NonNull
  public final RobotoMediumTextView statusLabel;

  @NonNull
  public final RobotoRegularTextView referenceLabel;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoSlabRegularTextView noteLabel;

  @NonNull
  public final RobotoMediumTextView totalLabel;

  @Bindable
  public PaymentDetails mPaymentDetails;

  public PaymentDetailsBinding2(DataBindingComponent _bindingComponent, View _root,
      RobotoMediumTextView primaryLabel, RobotoRegularTextView secondaryLabel,
      AttachmentsCountBinding headerLabelValue, RobotoMediumTextView amountLabel,
      RobotoRegularTextView dateLabel, RobotoMediumTextView statusLabel,
      RobotoRegularTextView referenceLabel, LinearLayout detailsLayout,
      RobotoSlabRegularTextView noteLabel, RobotoMediumTextView totalLabel) {
    // The 0 means no observable local fields are registered with ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.headerLabelValue = headerLabelValue;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.referenceLabel = referenceLabel;
    this.detailsLayout = detailsLayout;
    this.noteLabel = noteLabel;
    this.totalLabel = totalLabel;
  }

  public abstract void setPaymentDetails(@Nullable PaymentDetails paymentDetails);
}
