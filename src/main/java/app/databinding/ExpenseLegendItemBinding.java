/*
 * Binds one legend row of an expense pie chart: a LinearLayout root with an icon, a label, a
 * percentage and an amount. inflate creates the row and passes its root to bind. bind looks up the
 * four child views in the order icon, label, percentage, amount, and builds the binding only when
 * all of them are present. The first absent view stops the lookups, so only that view is reported;
 * for example, with both the label and the amount missing, the message names the label.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_legend_item: the views that DashboardTopExpensesChart reads.
 */
public final class ExpenseLegendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView pieChartLegendIcon;

  @NonNull
  public final TextView pieChartLegendLabel;

  @NonNull
  public final TextView pieChartLegendPercentage;

  @NonNull
  public final TextView pieChartLegendAmount;

  public ExpenseLegendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pieChartLegendIcon, @NonNull TextView pieChartLegendLabel, @NonNull TextView pieChartLegendPercentage, @NonNull TextView pieChartLegendAmount) {
    this.rootView = rootView;
    this.pieChartLegendIcon = pieChartLegendIcon;
    this.pieChartLegendLabel = pieChartLegendLabel;
    this.pieChartLegendPercentage = pieChartLegendPercentage;
    this.pieChartLegendAmount = pieChartLegendAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the row comes back detached, for the caller to add
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the call returns the row's root; the manual addView below means a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseLegendItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Each search covers the children of rootView and their descendants, not rootView itself.
      // The id is set before the check, so the failure path knows which view was absent.
      id = R.id.pie_chart_legend_icon;
      ImageView pieChartLegendIcon = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegendIcon == null) {
        break missingId;
      }

      id = R.id.pie_chart_legend_label;
      TextView pieChartLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegendLabel == null) {
        break missingId;
      }

      id = R.id.pie_chart_legend_percentage;
      TextView pieChartLegendPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegendPercentage == null) {
        break missingId;
      }

      id = R.id.pie_chart_legend_amount;
      TextView pieChartLegendAmount = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegendAmount == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeeded, and the cast requires the row's root
      // to be a LinearLayout.
      return new ExpenseLegendItemBinding((LinearLayout) rootView, pieChartLegendIcon, pieChartLegendLabel, pieChartLegendPercentage, pieChartLegendAmount);
    }
    // getResourceName turns the remaining numeric id into its resource name for the exception
    // text.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
