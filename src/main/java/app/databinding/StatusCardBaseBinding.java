/*
 * Abstract data-binding base for the product status card, holding the name text view and the
 * bindable summary shared by its concrete bindings.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import products.ProductSummary;

/**
 * Base class for the product status card binding. Subclasses bind summary.
 */
public abstract class StatusCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView nameText;

  @Bindable
  public ProductSummary summary;

  public StatusCardBaseBinding(DataBindingComponent _bindingComponent, View _root, RobotoMediumTextView nameText) {
    // Zero is passed as the local field count, so the base tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.nameText = nameText;
  }
}
