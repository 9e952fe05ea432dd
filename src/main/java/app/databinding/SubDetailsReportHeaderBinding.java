/*
 * Holds the root LinearLayout and the billing date label of the subscription details report
 * header. It has no inflate or bind, so whatever builds the views passes both to the constructor,
 * which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding of the subscription details report header of ReportsActivityBinding: its billing date
 * label.
 */
public final class SubDetailsReportHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView billingDateLabel;

  public SubDetailsReportHeaderBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView billingDateLabel) {
    this.rootView = rootView;
    this.billingDateLabel = billingDateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
