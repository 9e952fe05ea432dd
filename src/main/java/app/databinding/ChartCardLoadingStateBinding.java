/*
 * Binds the loading block included in a chart card: a loading layout with its text and spinner,
 * plus the chart view container. bind looks them up in the order loading layout, text, spinner,
 * chart view. The first one absent stops the process with a NullPointerException that names it.
 * The inflate overloads only inflate the layout and hand its root to bind, so both paths run the
 * same checks.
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
 * Binding of layout chart_card_loading_state: an included block of ChartCardBinding.
 */
public final class ChartCardLoadingStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTextView;

  /**
   * Typed as the platform Spinner widget, so the view under this id must be a Spinner or a
   * subclass. Any other class fails with ClassCastException at the lookup.
   */
  @NonNull
  public final Spinner spinnerView;

  /**
   * The chart view is checked last here. The chart layout's loading block uses the same ids but
   * checks this one first, so the two can name different ids when several views are missing.
   */
  @NonNull
  public final LinearLayout chartView;

  public ChartCardLoadingStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTextView, @NonNull Spinner spinnerView, @NonNull LinearLayout chartView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingTextView = loadingTextView;
    this.spinnerView = spinnerView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCardLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params. With attachToParent true, the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.chart_card_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCardLoadingStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Lookups run in a fixed order, and the first missing view breaks out with its id still held
      // in id.
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.spinner_view;
      Spinner spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.chart_view;
      LinearLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout.
      return new ChartCardLoadingStateBinding((LinearLayout) rootView, loadingLayout, loadingTextView, spinnerView, chartView);
    }
    // Reached only after a break; the resource name of the missing id goes into the exception
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
