/*
 * Holds the five views of a customer list row and a bindable customer value for a data-binding
 * subclass to render; the base only stores the views passed in and hands the root to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.CustomersList;

/**
 * Base class for the customer list row binding. Subclasses bind mCustomer.
 */
public abstract class CustomerDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView balanceText;

  @NonNull
  public final RobotoMediumTextView nameText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RobotoMediumTextView dueText;

  @NonNull
  public final RobotoRegularTextView statusText;

  /**
   * Public and bindable; nothing here reads it, so rendering depends on the subclass.
   */
  @Bindable
  public CustomersList mCustomer;

  public CustomerDetailsBaseBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView balanceText, RobotoMediumTextView nameText, ConstraintLayout container, RobotoMediumTextView dueText, RobotoRegularTextView statusText) {
    // Zero local fields are declared, so ViewDataBinding tracks no observables for this row.
    super((Object) _bindingComponent, _root, 0);
    this.balanceText = balanceText;
    this.nameText = nameText;
    this.container = container;
    this.dueText = dueText;
    this.statusText = statusText;
  }
}
