/*
 * Abstract data-binding base for a SalesOrderList item, holding six text views and the bindable
 * mSalesOrder model. A subclass must supply the binding logic, since nothing here reads the model
 * or writes the views.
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
import com.zoho.invoice.model.list.transaction.SalesOrderList;

public abstract class SalesOrderBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView orderNumberText;

  @NonNull
  public final RobotoMediumTextView totalText;

  @NonNull
  public final RobotoRegularTextView statusText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoRegularTextView customerText;

  @NonNull
  public final RobotoSlabRegularTextView descriptionText;

  /**
   * Public and not final, set by no method declared here. It is null until assigned.
   */
  @Bindable
  public SalesOrderList mSalesOrder;

  public SalesOrderBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoRegularTextView orderNumberText, RobotoRegularTextView customerText,
      RobotoRegularTextView statusText, RobotoRegularTextView dateText,
      RobotoMediumTextView totalText, RobotoSlabRegularTextView descriptionText) {
    // Zero local fields, so no observable objects are tracked. The six views are then stored
    // without checks, in an order unlike the parameter list.
    super((Object) _bindingComponent, _root, 0);
    this.orderNumberText = orderNumberText;
    this.totalText = totalText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.customerText = customerText;
    this.descriptionText = descriptionText;
  }
}
