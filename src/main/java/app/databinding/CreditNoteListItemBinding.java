/*
 * Abstract data binding for a credit note list row. It holds the eight views of the row, among
 * them the title, number, date, amount, total, balance and status texts, and the bindable
 * CreditNoteList variable; no setter for that variable is declared here.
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
import com.zoho.invoice.model.list.transaction.CreditNoteList;

public abstract class CreditNoteListItemBinding extends ViewDataBinding {
  @Bindable
  public CreditNoteList mCreditNoteList;

  @NonNull
  public final RobotoMediumTextView amountText;

  @NonNull
  public final RobotoRegularTextView balanceText;

  /**
   * Container layout among the row's text views; every view is passed in by the caller and
   * assigned without checks.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final RobotoRegularTextView totalText;

  @NonNull
  public final RobotoRegularTextView numberText;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoSlabRegularTextView statusText;

  public CreditNoteListItemBinding(DataBindingComponent bindingComponent, View root,
      RobotoMediumTextView amountText, RobotoRegularTextView balanceText, LinearLayout detailsLayout,
      RobotoRegularTextView dateText, RobotoRegularTextView totalText, RobotoRegularTextView numberText,
      RobotoMediumTextView titleText, RobotoSlabRegularTextView statusText) {
    // Zero local field slots, so this binding watches no observable object.
    super((Object) bindingComponent, root, 0);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.detailsLayout = detailsLayout;
    this.dateText = dateText;
    this.totalText = totalText;
    this.numberText = numberText;
    this.titleText = titleText;
    this.statusText = statusText;
  }
}
