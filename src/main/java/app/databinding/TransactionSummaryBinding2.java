/*
 * Holds the views of a transaction summary layout: a LinearLayout root, six text views for label,
 * date, amount, tax, total and note, two LinearLayout sections for details and footer, and a
 * divider. It is built only through its constructor, gives callers direct fields in place of
 * lookups, and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class TransactionSummaryBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularTextView dateText;

  @NonNull
  public final LinearLayout detailsSection;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final View divider;

  @NonNull
  public final RobotoRegularTextView taxText;

  @NonNull
  public final RobotoRegularTextView totalText;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final RobotoRegularTextView noteText;

  /**
   * Each argument is stored unchanged in the final field of the same role; no view is looked up or
   * checked here.
   */
  public TransactionSummaryBinding2(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularTextView dateText,
      @NonNull LinearLayout detailsSection, @NonNull RobotoRegularTextView amountText,
      @NonNull View divider, @NonNull RobotoRegularTextView taxText,
      @NonNull RobotoRegularTextView totalText, @NonNull LinearLayout footerSection,
      @NonNull RobotoRegularTextView noteText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.dateText = dateText;
    this.detailsSection = detailsSection;
    this.amountText = amountText;
    this.divider = divider;
    this.taxText = taxText;
    this.totalText = totalText;
    this.footerSection = footerSection;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
