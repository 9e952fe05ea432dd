package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.invoice.model.transaction.EInvoiceDetails;
import com.zoho.zsm.R;

/**
 * Data binding of transaction_einvoice_details_layout (the e-invoice banner that the invite-user and
 * contact screens include) and of payment_details_header_layout (a payment's e-invoice header). The screens fill the banner's views themselves; the variables are kept.
 */
public final class ApprovalActionsBindingImpl extends ApprovalActionsBinding {
  public long mDirtyFlags = -1L;

  public ApprovalActionsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, root.findViewById(R.id.push_info), root.findViewById(R.id.push_button),
        root.findViewById(R.id.settings_link), null, null, null);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void setEinvoiceDetails(@Nullable EInvoiceDetails einvoiceDetails) {
    mEinvoiceDetails = einvoiceDetails;
  }

  @Override
  public void setSecondaryText(@Nullable String secondaryText) {
    mSecondaryText = secondaryText;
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
    mDirtyFlags = 0;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}
