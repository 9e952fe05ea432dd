/*
 * Abstract data-binding base for a line item row that exposes one title text view and a bindable
 * lineItem variable for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

public abstract class LineItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView titleText;
  @Bindable
  public LineItem lineItem;
  public LineItemBinding(DataBindingComponent component, View view,
      RobotoRegularTextView titleText) {
    // The zero tells ViewDataBinding that no observable local fields are tracked.
    super((Object) component, view, 0);
    this.titleText = titleText;
  }
}
