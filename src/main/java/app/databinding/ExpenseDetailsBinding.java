/*
 * Declares the views of an expense details layout and a bindable ExpenseList, and leaves the logic
 * that moves the value into the views to a subclass.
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
import com.zoho.invoice.model.list.transaction.ExpenseList;

public abstract class ExpenseDetailsBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView titleText;
  @NonNull
  public final RobotoRegularTextView amountText;
  @NonNull
  public final LinearLayout contentLayout;
  /**
   * A bindable field that has no setter in this class.
   */
  @Bindable
  public ExpenseList expense;
  @NonNull
  public final RobotoSlabRegularTextView statusText;
  @NonNull
  public final RobotoMediumTextView totalText;

  /**
   * Unlike the other bindings here, the component comes third, after the root view and the content
   * layout, so positional callers must follow this order.
   */
  public ExpenseDetailsBinding(View view, LinearLayout contentLayout, DataBindingComponent component, RobotoMediumTextView titleText,
      RobotoMediumTextView totalText, RobotoRegularTextView amountText, RobotoSlabRegularTextView statusText) {
    // No locally observed fields are registered with the parent.
    super((Object) component, view, 0);
    this.titleText = titleText;
    this.totalText = totalText;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
  }
}
