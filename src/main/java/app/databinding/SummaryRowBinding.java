/*
 * Holds the views of a summary row: a label and a note, the amount, tax, total, balance and due
 * values, and two inner LinearLayout rows, all under a root LinearLayout that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SummaryRowBinding implements ViewBinding {

  @NonNull
  public final RobotoMediumTextView amountText;
  @NonNull
  public final RobotoMediumTextView balanceText;
  @NonNull
  public final RobotoMediumTextView dueText;
  @NonNull
  public final LinearLayout firstRow;
  @NonNull
  public final RobotoRegularTextView labelText;
  @NonNull
  public final RobotoRegularTextView noteText;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout secondRow;
  @NonNull
  public final RobotoMediumTextView taxText;
  @NonNull
  public final RobotoMediumTextView totalText;

  /**
   * The five medium-weight value views share one type, so passing them out of order compiles but
   * puts values in the wrong fields.
   */
  public SummaryRowBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularTextView labelText, @NonNull RobotoMediumTextView amountText,
      @NonNull RobotoMediumTextView taxText, @NonNull RobotoMediumTextView totalText, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull RobotoMediumTextView balanceText, @NonNull RobotoRegularTextView noteText, @NonNull RobotoMediumTextView dueText) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.amountText = amountText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.balanceText = balanceText;
    this.noteText = noteText;
    this.dueText = dueText;
  }

  /**
   * Returns the outer layout, not either inner row.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
