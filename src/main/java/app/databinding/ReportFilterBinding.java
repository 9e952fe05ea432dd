/*
 * Binds a report filter form inside a ScrollView. bind checks by resource id that every expected
 * control exists: accounts, coupons, customer, date range, start and end dates, products,
 * reporting tags and the run button. It then builds the binding from the two date layouts, the
 * products spinner and its layout, the range spinner and the run button. Any absent id ends
 * binding with a NullPointerException that names that id's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

import autocomplete.AutocompleteBinder;

public final class ReportFilterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout dateRangeLayout;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final LinearLayout fromDateLayout;

  @NonNull
  public final Spinner productsSpinner;

  @NonNull
  public final LinearLayout productsSpinnerLayout;

  /**
   * Filled from the view with id range, not from an id named after this field.
   */
  @NonNull
  public final Spinner rangeSpinner;

  /**
   * Filled from the view with id run_report.
   */
  @NonNull
  public final Button runReportButton;

  /**
   * Takes the views in the order bind passes them. The two Spinner arguments and the three
   * LinearLayout arguments share types, so reordering them would compile and quietly swap views.
   */
  public ReportFilterBinding(@NonNull ScrollView rootView, @NonNull LinearLayout dateRangeLayout,
      @NonNull LinearLayout endDateLayout, @NonNull LinearLayout fromDateLayout,
      @NonNull Spinner productsSpinner, @NonNull LinearLayout productsSpinnerLayout,
      @NonNull Spinner rangeSpinner, @NonNull Button runReportButton) {
    this.rootView = rootView;
    this.dateRangeLayout = dateRangeLayout;
    this.endDateLayout = endDateLayout;
    this.fromDateLayout = fromDateLayout;
    this.productsSpinner = productsSpinner;
    this.productsSpinnerLayout = productsSpinnerLayout;
    this.rangeSpinner = rangeSpinner;
    this.runReportButton = runReportButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each check sets id before its lookup, so when a lookup returns null the break leaves id
   * holding the view that was not found, and no later check runs. Because the order is fixed, when
   * several views are absent the first one in this sequence is the one reported.
   */
  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.accounts_spinner;
      Spinner accountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinner == null) {
        break missingId;
      }

      id = R.id.accounts_spinner_layout;
      LinearLayout accountsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.coupon_type_spinner;
      Spinner couponTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeSpinner == null) {
        break missingId;
      }

      id = R.id.coupons_spinner_layout;
      LinearLayout couponsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsSpinnerLayout == null) {
        break missingId;
      }

      // Looked up as a plain View rather than a specific widget type, because it is handed
      // straight to AutocompleteBinder.
      id = R.id.customer_autocomplete;
      View customerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocomplete == null) {
        break missingId;
      }
      // Runs AutocompleteBinder on the customer view in the middle of the checks. If it throws,
      // the exception propagates and the remaining lookups never run.
      AutocompleteBinder.bind(customerAutocomplete);

      id = R.id.customer_label;
      RobotoRegularTextView customerLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      id = R.id.customer_name_layout;
      LinearLayout customerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLayout == null) {
        break missingId;
      }

      id = R.id.date_range_label_tv;
      RobotoRegularTextView dateRangeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLabelTv == null) {
        break missingId;
      }

      id = R.id.date_range_layout;
      LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = R.id.end_date;
      RobotoRegularTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_label;
      RobotoRegularTextView endDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.from_date_label_tv;
      RobotoRegularTextView fromDateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLabelTv == null) {
        break missingId;
      }

      id = R.id.from_date_layout;
      LinearLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.products_spinner;
      Spinner productsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (productsSpinner == null) {
        break missingId;
      }

      id = R.id.products_spinner_layout;
      LinearLayout productsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.range;
      Spinner range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      // Both reporting tag layouts are required, just like every other child checked here.
      id = R.id.reporting_tags_layout;
      LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
      if (telriFenLayout == null) {
        break missingId;
      }

      id = R.id.reporting_tags_root_layout;
      LinearLayout telriFenRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (telriFenRootLayout == null) {
        break missingId;
      }

      id = R.id.run_report;
      Button runReport = ViewBindings.findChildViewById(rootView, id);
      if (runReport == null) {
        break missingId;
      }

      id = R.id.start_date;
      RobotoRegularTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a root of another type throws
      // ClassCastException after every child check has passed.
      return new ReportFilterBinding((ScrollView) rootView, dateRangeLayout, endDateLayout,
          fromDateLayout, productsSpinner, productsSpinnerLayout, range, runReport);
    }
    // getResourceName gives a package:type/entry name for the failing id, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
