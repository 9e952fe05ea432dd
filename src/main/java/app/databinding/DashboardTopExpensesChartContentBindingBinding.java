/*
 * Wraps an inflated chart-content layout in typed references to its legend container, content
 * root, optional view, shimmer text and a nested loader block, so callers avoid repeated id
 * lookups. A caller either inflates the layout, which then runs bind, or calls bind on a view it
 * already has. bind looks up each id below the root in a fixed order and throws
 * NullPointerException naming the first id not found. The nested LoaderBinding is bound from the
 * view found for loader_binding, so a missing placeholder or shimmer inside it makes the outer
 * bind fail too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout dashboard_top_expenses_chart_content_binding: an included block of DashboardTopExpensesChartBinding.
 */
public final class DashboardTopExpensesChartContentBindingBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind accepts only a root that is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final LinearLayout contentRoot;

  /**
   * Built by LoaderBinding.bind during the outer bind, so its two views are required just like the
   * direct children.
   */
  @NonNull
  public final LoaderBinding loaderBinding;

  @NonNull
  public final LinearLayout optionalView;

  @NonNull
  public final TextView shimmerFrame;

  public DashboardTopExpensesChartContentBindingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout legendContainer, @NonNull LinearLayout contentRoot, @NonNull LoaderBinding loaderBinding, @NonNull LinearLayout optionalView, @NonNull TextView shimmerFrame) {
    this.rootView = rootView;
    this.legendContainer = legendContainer;
    this.contentRoot = contentRoot;
    this.loaderBinding = loaderBinding;
    this.optionalView = optionalView;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopExpensesChartContentBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopExpensesChartContentBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the view is not
    // attached here: with attach set to true, inflate would return the parent instead of the
    // inflated layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dashboard_top_expenses_chart_content_binding, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate always passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopExpensesChartContentBindingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.legend_container;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.loader_binding;
      View loaderBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loaderBindingView == null) {
        break missingId;
      }
      // If a view inside the loader block is missing, this call throws with that inner id before
      // optional_view and shimmer_frame are searched.
      LoaderBinding loaderBinding = LoaderBinding.bind(loaderBindingView);

      id = R.id.optional_view;
      LinearLayout optionalView = ViewBindings.findChildViewById(rootView, id);
      if (optionalView == null) {
        break missingId;
      }

      id = R.id.shimmer_frame;
      TextView shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DashboardTopExpensesChartContentBindingBinding((LinearLayout) rootView, legendContainer, contentRoot, loaderBinding, optionalView, shimmerFrame);
    }
    // id still holds the lookup that failed, e.g. optional_view when the first three were found;
    // its full resource name, of the form package:id/entry, ends the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  /** The loading rows (layout dashboard_top_expenses_loader): a placeholder and a shimmer. */
  public static final class LoaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View placeholder;

    @NonNull
    public final View shimmer;

    public LoaderBinding(@NonNull LinearLayout rootView, @NonNull View placeholder, @NonNull View shimmer) {
      this.rootView = rootView;
      this.placeholder = placeholder;
      this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Follows the same rule as the outer bind, using nested ifs: id moves to shimmer only after
     * placeholder is found, so the exception names whichever of the two was missing first.
     */
    @NonNull
    public static LoaderBinding bind(@NonNull View rootView) {
      int id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder != null) {
        id = R.id.shimmer;
        View shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer != null) {
          return new LoaderBinding((LinearLayout) rootView, placeholder, shimmer);
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
  }
}
