/*
 * Stores the views of a purchase order row for data binding: a root layout, a status, a number, a
 * date and a total, plus the bindable PurchaseOrderList. The constructor only assigns the views it
 * is given. Filling them from mPurchaseOrder is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

/**
 * Base class for the purchase order row binding. Subclasses bind mPurchaseOrder.
 */
public abstract class VendorAssociatedPurchaseOrdersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoMediumTextView statusText;

  @NonNull
  public final RobotoMediumTextView purchaseOrderNumberText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoSlabRegularTextView totalText;

  /**
   * Null until a subclass sets it; this class never reads the value.
   */
  @Bindable
  public PurchaseOrderList mPurchaseOrder;

  /**
   * The parameter order differs from the sibling base classes: the root view comes first,
   * rootLayout second and the binding component third, so subclasses must pass arguments in this
   * order.
   */
  public VendorAssociatedPurchaseOrdersBinding(View _root, LinearLayout rootLayout, DataBindingComponent _bindingComponent, RobotoMediumTextView statusText, RobotoMediumTextView purchaseOrderNumberText, RobotoRegularTextView dateText, RobotoSlabRegularTextView totalText) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.purchaseOrderNumberText = purchaseOrderNumberText;
    this.dateText = dateText;
    this.totalText = totalText;
  }
}
