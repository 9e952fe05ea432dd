/*
 * Abstract data-binding base for a PurchaseOrderList item. It holds seven views and a bindable
 * mPurchaseOrder model. A concrete subclass has to supply the code that copies the model into the
 * views, because nothing here reads the model.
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
import com.zoho.invoice.model.list.transaction.PurchaseOrderList;

public abstract class PurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * Public and not final, with no setter declared in this class, unlike
   * SubscriptionDetailsTabsBinding. It stays null until something assigns it.
   */
  @Bindable
  public PurchaseOrderList mPurchaseOrder;

  @NonNull
  public final RobotoRegularTextView statusText;

  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RobotoMediumTextView balanceText;

  /**
   * Icons and the component come before the text views here, an order a caller must follow rather
   * than the field order.
   */
  public PurchaseOrderBinding(View _root, AppCompatImageView shareIcon,
      AppCompatImageView closeIcon, DataBindingComponent _bindingComponent,
      RobotoMediumTextView titleText, RobotoMediumTextView amountText,
      RobotoMediumTextView balanceText, RobotoRegularTextView dateText,
      RobotoRegularTextView statusText) {
    // Passes 0 as the local field count, so ViewDataBinding tracks no observable fields for this
    // binding. The component is cast to Object to match the superclass constructor.
    super((Object) _bindingComponent, _root, 0);
    this.dateText = dateText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.balanceText = balanceText;
  }
}
