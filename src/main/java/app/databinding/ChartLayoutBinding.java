/*
 * Binds the chart layout read by the summary card: an included header, an included loading block
 * and a no-data layout. bind looks up the header first, then the loading block, then the no-data
 * view. It wraps each included root in its own binding, whose bind checks the views inside it. A
 * missing view at either level ends in a NullPointerException naming that id. On success the
 * binding holds only final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout chart_layout: the views that SummaryChartCard reads.
 */
public final class ChartLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Sub-binding of the included header; its title and advance-filter views were checked by its own
   * bind.
   */
  @NonNull
  public final ChartLayoutHeaderBinding header;

  /**
   * Sub-binding of the included loading block, with its chart view, loading layout, text and
   * spinner.
   */
  @NonNull
  public final ChartLayoutLoadingStateBinding loadingState;

  @NonNull
  public final LinearLayout noDataView;

  public ChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull ChartLayoutHeaderBinding header, @NonNull ChartLayoutLoadingStateBinding loadingState, @NonNull LinearLayout noDataView) {
    this.rootView = rootView;
    this.header = header;
    this.loadingState = loadingState;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by hand, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The header is looked up before the loading state here, the reverse of the chart card's
      // order. If both are absent, the error names the header.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // A view missing inside the header makes this nested bind throw with the inner id, without
      // returning here.
      ChartLayoutHeaderBinding header = ChartLayoutHeaderBinding.bind(headerView);

      id = R.id.loading_state;
      View loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }
      ChartLayoutLoadingStateBinding loadingState = ChartLayoutLoadingStateBinding.bind(loadingStateView);

      id = R.id.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChartLayoutBinding((LinearLayout) rootView, header, loadingState, noDataView);
    }
    // Reached only through a break; id still holds the missing view's id at this point.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
