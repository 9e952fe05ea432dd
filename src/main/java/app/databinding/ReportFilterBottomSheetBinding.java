/*
 * Holds the views of the report filter bottom sheet: the outer LinearLayout root, the date range
 * spinner, an inner layout and the spinner of subscription report dates. Only the public
 * constructor creates it, storing the views it is handed without any lookup or check, and getRoot
 * returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the report filter bottom sheet of ReportsActivityBinding: its date range and
 * subscription report dates spinners.
 */
public final class ReportFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner dateRange;

  @NonNull
  public final LinearLayout reportFilterBottomsheetLayout;

  @NonNull
  public final Spinner subscriptionReportDatesSpinner;

  public ReportFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Spinner dateRange, @NonNull LinearLayout reportFilterBottomsheetLayout, @NonNull Spinner subscriptionReportDatesSpinner) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.reportFilterBottomsheetLayout = reportFilterBottomsheetLayout;
    this.subscriptionReportDatesSpinner = subscriptionReportDatesSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
