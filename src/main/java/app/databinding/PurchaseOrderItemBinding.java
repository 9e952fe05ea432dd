/*
 * Declares the data-binding base for a purchase order list row. It has final fields for the date,
 * number, vendor name and total amount texts and two status views, plus a bindable
 * mPurchaseOrderList model. Being abstract, it leaves to a concrete subclass how the model's
 * values reach these views and when they refresh.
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
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

public abstract class PurchaseOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView dateTv;

  @NonNull
  public final RobotoRegularTextView numberTv;

  @NonNull
  public final RobotoRegularTextView vendorNameTextView;

  @NonNull
  public final RobotoRegularTextView totalAmountTextView;

  @NonNull
  public final RobotoMediumTextView purchaseOrderStatusView;

  @NonNull
  public final RobotoSlabRegularTextView status;

  /**
   * The model is public and not set here; it stays null until a subclass or caller assigns it.
   */
  @Bindable
  public PurchaseOrderList mPurchaseOrderList;

  public PurchaseOrderItemBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoRegularTextView dateTv, RobotoRegularTextView numberTv,
      RobotoRegularTextView vendorNameTextView, RobotoRegularTextView totalAmountTextView,
      RobotoMediumTextView purchaseOrderStatusView, RobotoSlabRegularTextView status) {
    // No observable local fields are registered with ViewDataBinding, so this base watches no
    // sub-object for changes.
    super((Object) _bindingComponent, _root, 0);
    this.dateTv = dateTv;
    this.numberTv = numberTv;
    this.vendorNameTextView = vendorNameTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.purchaseOrderStatusView = purchaseOrderStatusView;
    this.status = status;
  }
}
