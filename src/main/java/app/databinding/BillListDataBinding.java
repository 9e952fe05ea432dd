/*
 * Abstract data binding for a bill list row. It keeps amount, bill number and date text views,
 * plus the bindable billsList, which a subclass reads to fill them.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.BillsList;

/**
 * Base class for the bill list row binding. Subclasses bind billsList.
 */
public abstract class BillListDataBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final RobotoMediumTextView billNumberText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @Bindable
  public BillsList billsList;

  /**
   * The root comes before the component. The two RobotoMediumTextView parameters are amount and
   * then bill number, so swapping them would swap the fields.
   */
  public BillListDataBinding(View _root, DataBindingComponent _bindingComponent, RobotoMediumTextView amountText, RobotoMediumTextView billNumberText, RobotoRegularTextView dateText) {
    // The 0 tells ViewDataBinding that no local fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.amountText = amountText;
    this.billNumberText = billNumberText;
    this.dateText = dateText;
  }
}
