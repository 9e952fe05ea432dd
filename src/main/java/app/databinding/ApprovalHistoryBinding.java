/*
 * Abstract data-binding base for an approval history screen. It keeps the view references and
 * nested header and footer bindings passed in by a concrete subclass, and it declares the
 * PaymentDetails variable that subclass binds. The constructor passes the binding component and
 * root to ViewDataBinding with a local field count of 2. setPaymentDetails is abstract, so the
 * concrete subclass decides how a new value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

public abstract class ApprovalHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ViewApprovalHistoryLayout approvalHistoryLayout;

  /**
   * Nested binding for the approval actions block shown above the history.
   */
  @NonNull
  public final ApprovalActionsBinding approvalHeader;

  /**
   * Nested binding for the payment details block placed below the history.
   */
  @NonNull
  public final PaymentDetailsBinding approvalFooter;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Backing value for the bindable variable; getPaymentDetails returns it as is, so it reads null
   * until something assigns it.
   */
  @Bindable
  public PaymentDetails mPaymentDetails;

  public ApprovalHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      ViewApprovalHistoryLayout approvalHistoryLayout, ApprovalActionsBinding approvalHeader,
      PaymentDetailsBinding approvalFooter, LinearLayout contentLayout,
      NestedScrollView scrollView) {
    super((Object) _bindingComponent, _root, 2);
    this.approvalHistoryLayout = approvalHistoryLayout;
    this.approvalHeader = approvalHeader;
    this.approvalFooter = approvalFooter;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  public abstract void setPaymentDetails(@Nullable PaymentDetails paymentDetails);

  @Nullable
  public PaymentDetails getPaymentDetails() {
    return mPaymentDetails;
  }
}
