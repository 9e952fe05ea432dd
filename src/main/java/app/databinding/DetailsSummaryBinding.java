/*
 * Declares the four text views of a details summary layout and the bindable Details value;
 * setDetails is left abstract, so a subclass supplies how a Details value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class DetailsSummaryBinding extends ViewDataBinding {

  @NonNull
  public final RobotoRegularTextView amountText;
  @NonNull
  public final RobotoRegularTextView balanceText;
  @Bindable
  public Details details;
  @NonNull
  public final RobotoRegularTextView secondaryLabel;
  @NonNull
  public final RobotoRegularTextView titleText;

  public DetailsSummaryBinding(DataBindingComponent component, View view, RobotoRegularTextView titleText, RobotoRegularTextView secondaryLabel,
      RobotoRegularTextView amountText, RobotoRegularTextView balanceText) {
    // Passes 0 as the count of locally observed fields, so this class tracks no observable field
    // of Details.
    super((Object) component, view, 0);
    this.titleText = titleText;
    this.secondaryLabel = secondaryLabel;
    this.amountText = amountText;
    this.balanceText = balanceText;
  }

  public abstract void setDetails(@Nullable Details details);
}
