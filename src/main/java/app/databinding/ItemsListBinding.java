/*
 * Declares the two text views and two bindable strings of a label/value row for generated
 * subclasses. The constructor only stores the views and hands the component and root to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Base class for the label/value header row binding (transaction_details_header_label_value_layout).
 * Subclasses bind labelText and valueText.
 */
public abstract class ItemsListBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView labelView;

  @NonNull
  public final RobotoRegularTextView valueView;

  @Bindable
  public String labelText;

  @Bindable
  public String valueText;

  public ItemsListBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView labelView,
      RobotoRegularTextView valueView) {
    // The final 0 tells ViewDataBinding that this binding tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setLabelText(@Nullable String labelText);

  public abstract void setValueText(@Nullable String valueText);
}
