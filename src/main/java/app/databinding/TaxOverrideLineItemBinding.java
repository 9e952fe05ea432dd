/*
 * Holds the two views of one LinearLayout row, an edit text for the amount and a text view for its
 * label, passed in through the constructor, with getRoot returning the row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding of one row of the tax override sheet (tax_override_line_item_layout): the tax's label and the
 * amount field.
 */
public final class TaxOverrideLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText taxAmtValue;

  @NonNull
  public final RobotoRegularTextView taxAmt;

  /**
   * The edit text comes before the label in the argument list, opposite to the field order.
   */
  public TaxOverrideLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText taxAmtValue, @NonNull RobotoRegularTextView taxAmt) {
    this.rootView = rootView;
    this.taxAmt = taxAmt;
    this.taxAmtValue = taxAmtValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
