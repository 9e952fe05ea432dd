/*
 * Abstract data binding for an applied invoice row. It holds three text views for amount, number
 * and date, plus the bindable filterType and invoice values. A subclass writes these values to the
 * views when bindings run.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.InvoiceList;

/**
 * Base class for the applied invoice row binding. Subclasses bind filterType and invoice.
 */
public abstract class BaseInvoiceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView amountView;

  @NonNull
  public final RobotoMediumTextView numberView;

  @NonNull
  public final RobotoRegularTextView dateView;

  @Bindable
  public String filterType;

  @Bindable
  public InvoiceList invoice;

  /**
   * Takes the root before the binding component, the reverse of some other base classes here.
   * Callers must pass arguments in this order.
   */
  public BaseInvoiceSummaryBinding(View _root, DataBindingComponent _bindingComponent, RobotoMediumTextView amountView, RobotoMediumTextView numberView, RobotoRegularTextView dateView) {
    // The 0 tells ViewDataBinding that no local fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.amountView = amountView;
    this.numberView = numberView;
    this.dateView = dateView;
  }
}
