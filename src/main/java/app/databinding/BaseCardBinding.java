/*
 * Abstract data binding for a saved card row. It holds the card icon and the more-options image
 * view, plus two bindable values, creditCard and hideDivider, which a subclass reads when it
 * refreshes the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.clientapi.invoices.CreditCard;

/**
 * Base class for the contact's saved card row binding. Subclasses bind creditCard and hideDivider.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView moreOptions;

  @Bindable
  public CreditCard creditCard;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  public Boolean hideDivider;

  public BaseCardBinding(DataBindingComponent _bindingComponent, View _root, ImageView cardIcon, ImageView moreOptions) {
    // The 0 is the count of observed local fields; the cast to Object picks that ViewDataBinding
    // constructor.
    super((Object) _bindingComponent, _root, 0);
    this.cardIcon = cardIcon;
    this.moreOptions = moreOptions;
  }
}
