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
 * Binding of layout filter_bottom_sheet: the views that EWayBillFilterFragment reads.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner periodLoadingSpinner;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final FilterBottomSheetFilterActionsBinding filterActions;

  @NonNull
  public final TextView transactionPeriodErrorMessage;

  public FilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Spinner periodLoadingSpinner, @NonNull Spinner typeSpinner, @NonNull Spinner statusSpinner, @NonNull TextView startDate, @NonNull TextView endDate, @NonNull FilterBottomSheetFilterActionsBinding filterActions, @NonNull TextView transactionPeriodErrorMessage) {
    this.rootView = rootView;
    this.periodLoadingSpinner = periodLoadingSpinner;
    this.typeSpinner = typeSpinner;
    this.statusSpinner = statusSpinner;
    this.startDate = startDate;
    this.endDate = endDate;
    this.filterActions = filterActions;
    this.transactionPeriodErrorMessage = transactionPeriodErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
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
      id = R.id.period_loading_spinner;
      Spinner periodLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.filter_actions;
      View filterActionsView = ViewBindings.findChildViewById(rootView, id);
      if (filterActionsView == null) {
        break missingId;
      }
      FilterBottomSheetFilterActionsBinding filterActions = FilterBottomSheetFilterActionsBinding.bind(filterActionsView);

      id = R.id.transaction_period_error_message;
      TextView transactionPeriodErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (transactionPeriodErrorMessage == null) {
        break missingId;
      }

      return new FilterBottomSheetBinding((LinearLayout) rootView, periodLoadingSpinner, typeSpinner, statusSpinner, startDate, endDate, filterActions, transactionPeriodErrorMessage);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
