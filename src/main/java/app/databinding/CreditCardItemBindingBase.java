/*
 * Keeps the two views of a card row, the layout and the overflow icon, plus a bindable card value
 * that a data-binding subclass renders; the base itself only stores what its constructor is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.clientapi.invoices.CreditCard;

/**
 * Base class for the card details row binding. Subclasses bind creditCard.
 */
public abstract class CreditCardItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final AppCompatImageView moreOptions;

  @Bindable
  public CreditCard creditCard;

  public CreditCardItemBindingBase(DataBindingComponent _bindingComponent, View _root, LinearLayout creditCardLayout, AppCompatImageView moreOptions) {
    // The 0 is the count of observed local fields, so ViewDataBinding tracks no observable for
    // this binding.
    super((Object) _bindingComponent, _root, 0);
    this.creditCardLayout = creditCardLayout;
    this.moreOptions = moreOptions;
  }
}
