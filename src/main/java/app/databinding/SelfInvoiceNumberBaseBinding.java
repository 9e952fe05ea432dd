/*
 * Abstract data-binding base for the self-invoice number layout: it keeps the number text view,
 * its enclosing layout and a bindable number string, and itself writes none of that string into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the self-invoice number binding. Subclasses bind number.
 */
public abstract class SelfInvoiceNumberBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout selfInvoiceNumberLayout;

  @Bindable
  public String number;

  public SelfInvoiceNumberBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView numberText, LinearLayout selfInvoiceNumberLayout) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.numberText = numberText;
    this.selfInvoiceNumberLayout = selfInvoiceNumberLayout;
  }
}
