/*
 * Holds typed references to the views of an inflated filter bottom sheet so callers read them as
 * fields instead of looking them up by id. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds each required child by id, wrapping the
 * title block in its own binding as soon as it is found, and the constructor only stores what bind
 * found. A missing child stops binding with an exception naming that id, so bind never yields an
 * instance with a view left out.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout filter_bottom_sheet: the views that EWayBillFilterFragment reads, in the order
 * its onCreateView hands them over.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to LinearLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /** The title row with the apply and reset actions (e_way_bill_filter_title_layout). */
  @NonNull
  public final ContainerPartBinding filterActions;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startDate;

  /** The custom date range row (transaction_date_range_layout), shown for the custom period. */
  @NonNull
  public final LinearLayout customDateRangeLayout;

  @NonNull
  public final TextView transactionPeriodErrorMessage;

  @NonNull
  public final Spinner periodLoadingSpinner;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists before calling this.
   */
  public FilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ContainerPartBinding filterActions,
      @NonNull TextView endDate, @NonNull TextView startDate, @NonNull LinearLayout customDateRangeLayout,
      @NonNull TextView transactionPeriodErrorMessage, @NonNull Spinner periodLoadingSpinner,
      @NonNull Spinner statusSpinner, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.filterActions = filterActions;
    this.endDate = endDate;
    this.startDate = startDate;
    this.customDateRangeLayout = customDateRangeLayout;
    this.transactionPeriodErrorMessage = transactionPeriodErrorMessage;
    this.periodLoadingSpinner = periodLoadingSpinner;
    this.statusSpinner = statusSpinner;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, and adds the root by hand
    // below; parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The title block is wrapped by ContainerPartBinding.bind as soon as it is found, before any
      // of the remaining lookups run.
      id = R.id.e_way_bill_filter_title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ContainerPartBinding filterActions = ContainerPartBinding.bind(titleLayout);

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.transaction_date_range_layout;
      LinearLayout customDateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDateRangeLayout == null) {
        break missingId;
      }

      id = R.id.transaction_period_error_message;
      TextView transactionPeriodErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (transactionPeriodErrorMessage == null) {
        break missingId;
      }

      // The view under id transaction_period_spinner is stored as periodLoadingSpinner, so the
      // field name and the id differ when searching the layout.
      id = R.id.transaction_period_spinner;
      Spinner periodLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.transaction_status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.transaction_type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      return new FilterBottomSheetBinding((LinearLayout) rootView, filterActions, endDate, startDate,
          customDateRangeLayout, transactionPeriodErrorMessage, periodLoadingSpinner, statusSpinner, typeSpinner);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // start_date is absent, end_date has already been found and the message names start_date.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
