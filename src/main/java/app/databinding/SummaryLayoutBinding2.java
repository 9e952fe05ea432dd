/*
 * Plain holder for a summary block with three rows (discount, items and tax), each kept as a
 * wrapper LinearLayout and its text view. It has no lookup method, so the caller passes every view
 * to the constructor, and getRoot returns the inset-aware root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

public final class SummaryLayoutBinding2 implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final RobotoRegularTextView discountText;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RobotoRegularTextView itemsText;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final RobotoRegularTextView taxText;

  /**
   * Parameters come in layout-then-text pairs in the order discount, items, tax. The three
   * LinearLayouts and the three text views share types, so a swapped pair compiles but updates the
   * wrong row.
   */
  public SummaryLayoutBinding2(@NonNull InsetAwareLinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull RobotoRegularTextView discountText,
      @NonNull LinearLayout itemsLayout, @NonNull RobotoRegularTextView itemsText,
      @NonNull LinearLayout taxLayout, @NonNull RobotoRegularTextView taxText) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.itemsLayout = itemsLayout;
    this.itemsText = itemsText;
    this.taxLayout = taxLayout;
    this.taxText = taxText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
