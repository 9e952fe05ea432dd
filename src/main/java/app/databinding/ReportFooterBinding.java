/*
 * Holds the three text views of the report footer and its root, which is typed as a plain View so
 * any layout type can serve as the root. The public constructor stores the views exactly as
 * passed, with no lookup or null check, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding of the report footer of ReportsActivityBinding: the two total amounts and the total
 * quantity.
 */
public final class ReportFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RobotoRegularTextView totalAmount;

  @NonNull
  public final RobotoRegularTextView totalAmountTwo;

  @NonNull
  public final RobotoRegularTextView totalQty;

  public ReportFooterBinding(@NonNull View rootView, @NonNull RobotoRegularTextView totalAmount, @NonNull RobotoRegularTextView totalAmountTwo, @NonNull RobotoRegularTextView totalQty) {
    this.rootView = rootView;
    this.totalAmount = totalAmount;
    this.totalAmountTwo = totalAmountTwo;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
