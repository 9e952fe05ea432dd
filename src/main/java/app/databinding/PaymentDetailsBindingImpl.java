package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.invoice.model.payments.PaymentDetails;

/**
 * Data binding of payment_details_body_layout, the body of a payment's sub-details page (its
 * sections are found by id in PaymentDetailsBinding). The card parts this layout does not hold stay
 * null; the page fills the views itself, so the variable is only kept.
 */
public final class PaymentDetailsBindingImpl extends PaymentDetailsBinding {

  public PaymentDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, null, null, null, null, null, null, null, null, null);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void setPaymentDetails(@Nullable PaymentDetails paymentDetails) {
    this.paymentDetails = paymentDetails;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}
