/*
 * Binds the top-expenses dashboard card, which is built mostly from nested layouts plus one card
 * view. bind finds each nested layout as a plain View and converts it with that layout's own
 * binding class, so the outer binding is a tree of bindings. The inner ContentLayoutBinding,
 * TotalLayoutBinding and EmptyLayoutBinding follow the same rule as the outer bind: every view
 * must be found, or a NullPointerException names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout dashboard_top_expenses_chart: the views that DashboardTopExpensesChart reads.
 */
public final class DashboardTopExpensesChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DashboardTopExpensesChartFilterBindingBinding filterBinding;

  @NonNull
  public final DashboardTopExpensesChartHeaderSectionBinding headerSection;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DashboardTopExpensesChartContentBindingBinding contentBinding;

  @NonNull
  public final ContentLayoutBinding contentLayout;

  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  /**
   * Public, so the binding can be assembled from already built parts without any lookup.
   */
  public DashboardTopExpensesChartBinding(@NonNull LinearLayout rootView, @NonNull DashboardTopExpensesChartFilterBindingBinding filterBinding, @NonNull DashboardTopExpensesChartHeaderSectionBinding headerSection, @NonNull CardView cardView, @NonNull DashboardTopExpensesChartContentBindingBinding contentBinding, @NonNull ContentLayoutBinding contentLayout, @NonNull EmptyLayoutBinding emptyLayout) {
    this.rootView = rootView;
    this.filterBinding = filterBinding;
    this.headerSection = headerSection;
    this.cardView = cardView;
    this.contentBinding = contentBinding;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopExpensesChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopExpensesChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards if requested; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dashboard_top_expenses_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopExpensesChartBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_binding;
      // Nested layouts are looked up as plain Views; a missing one breaks out with its own id
      // before its inner binding is tried.
      View filterBindingView = ViewBindings.findChildViewById(rootView, id);
      if (filterBindingView == null) {
        break missingId;
      }
      // The nested bind runs at once, so a child missing inside the filter layout throws from
      // there, with that child's id, before the header is searched.
      DashboardTopExpensesChartFilterBindingBinding filterBinding = DashboardTopExpensesChartFilterBindingBinding.bind(filterBindingView);

      id = R.id.header_section;
      View headerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionView == null) {
        break missingId;
      }
      DashboardTopExpensesChartHeaderSectionBinding headerSection = DashboardTopExpensesChartHeaderSectionBinding.bind(headerSectionView);

      // The card view is the only direct view here; the other five fields are nested bindings.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_binding;
      View contentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (contentBindingView == null) {
        break missingId;
      }
      DashboardTopExpensesChartContentBindingBinding contentBinding = DashboardTopExpensesChartContentBindingBinding.bind(contentBindingView);

      id = R.id.content_layout;
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      ContentLayoutBinding contentLayout = ContentLayoutBinding.bind(contentLayoutView);

      id = R.id.empty_layout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      EmptyLayoutBinding emptyLayout = EmptyLayoutBinding.bind(emptyLayoutView);

      // Built only when all six lookups succeeded; the root must be a LinearLayout.
      return new DashboardTopExpensesChartBinding((LinearLayout) rootView, filterBinding, headerSection, cardView, contentBinding, contentLayout, emptyLayout);
    }
    // id names the nested layout or view whose lookup failed, resolved to its resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The chart with expenses (layout dashboard_top_expenses_content_layout): bar, total row, details link. */
  public static final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView showDetailsText;

    @NonNull
    public final LinearLayout pieChart;

    @NonNull
    public final TotalLayoutBinding totalLayout;

    public ContentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView showDetailsText, @NonNull LinearLayout pieChart, @NonNull TotalLayoutBinding totalLayout) {
      this.rootView = rootView;
      this.showDetailsText = showDetailsText;
      this.pieChart = pieChart;
      this.totalLayout = totalLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View rootView) {
      // Nested ifs replace the labeled block: id is updated before each lookup, so on falling
      // through it is the first id not found; if pie_chart is missing, the message names pie_chart
      // and total_layout is never searched.
      int id = R.id.show_details_text;
      TextView showDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsText != null) {
        id = R.id.pie_chart;
        // findChildViewById searches only beneath this binding's own root, so this pie_chart and
        // the one in EmptyLayoutBinding resolve to different views even though they share an id.
        LinearLayout pieChart = ViewBindings.findChildViewById(rootView, id);
        if (pieChart != null) {
          id = R.id.total_layout;
          View totalLayoutView = ViewBindings.findChildViewById(rootView, id);
          if (totalLayoutView != null) {
            // The total row is bound inside the constructor call, so its own missing title or
            // value throws from TotalLayoutBinding.bind instead of reaching the line below.
            return new ContentLayoutBinding((LinearLayout) rootView, showDetailsText, pieChart, TotalLayoutBinding.bind(totalLayoutView));
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** The total row of the chart: a title and a value. */
  public static final class TotalLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    public TotalLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value) {
      this.rootView = rootView;
      this.title = title;
      this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TotalLayoutBinding bind(@NonNull View rootView) {
      // title and value are generic ids, but the search is limited to the total row's subtree, so
      // matching views elsewhere on the card are not picked up.
      int id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.value;
        TextView value = ViewBindings.findChildViewById(rootView, id);
        if (value != null) {
          return new TotalLayoutBinding((LinearLayout) rootView, title, value);
        }
      }
      // Reached with id set to title when the title is missing, or to value when only the value is
      // missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
  }

  /** The empty-state chart (layout dashboard_top_expenses_empty_layout). */
  public static final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout pieChart;

    public EmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pieChart) {
      this.rootView = rootView;
      this.pieChart = pieChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
      // Only one view is required; without it, the exception names pie_chart.
      int id = R.id.pie_chart;
      LinearLayout pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart != null) {
        // The empty-state root is cast to LinearLayout, like the other roots in this file.
        return new EmptyLayoutBinding((LinearLayout) rootView, pieChart);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
  }
}
