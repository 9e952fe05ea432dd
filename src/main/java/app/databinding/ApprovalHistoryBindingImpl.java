package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.zsm.R;

/**
 * Data binding of payment_sub_details, a payment's sub-details page: the header
 * (payment_details_header_layout) and the body (payment_details_body_layout) are data-bound layouts
 * included under the content column (slots 2 and 3), the approval history is found by id. The page
 * fills the views itself, so the payment details variable only marks the binding dirty.
 */
public final class ApprovalHistoryBindingImpl extends ApprovalHistoryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(1, new String[] {"payment_details_header_layout", "payment_details_body_layout"},
        new int[] {2, 3}, new int[] {R.layout.payment_details_header_layout, R.layout.payment_details_body_layout});
    sViewsWithIds.put(R.id.approval_history_layout, 4);
  }
  public long mDirtyFlags = -1L;

  public ApprovalHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ApprovalHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ViewApprovalHistoryLayout) bindings[4], (ApprovalActionsBinding) bindings[2],
        (PaymentDetailsBinding) bindings[3], (LinearLayout) bindings[1], (NestedScrollView) bindings[0]);
    this.scrollView.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // 38 is the id of "paymentDetails" in the mapper's variable keys.
    if (38 == variableId) {
      setPaymentDetails((PaymentDetails) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setPaymentDetails(@Nullable PaymentDetails paymentDetails) {
    this.mPaymentDetails = paymentDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
