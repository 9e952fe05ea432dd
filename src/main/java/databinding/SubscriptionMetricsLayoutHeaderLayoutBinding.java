/*
 * Wraps subscription_metrics_layout_header_layout, a LinearLayout holding two TextViews, title and
 * filter_dropdown. bind looks them up in that order and builds the holder only when both exist.
 * SubscriptionMetricsLayoutBinding.bind calls it on the included header view, so a missing header
 * child aborts binding of the whole metrics screen.
 */
package databinding;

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
 * Binding of layout subscription_metrics_layout_header_layout: an included block of SubscriptionMetricsLayoutBinding.
 */
public final class SubscriptionMetricsLayoutHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView filterDropdown;

  public SubscriptionMetricsLayoutHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView filterDropdown) {
    this.rootView = rootView;
    this.title = title;
    this.filterDropdown = filterDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionMetricsLayoutHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionMetricsLayoutHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_metrics_layout_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionMetricsLayoutHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once title is found. If filter_dropdown is missing, id is overwritten here,
      // so the exception names filter_dropdown, not title.
      id = R.id.filter_dropdown;
      TextView filterDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filterDropdown == null) {
        break missingId;
      }

      // The arguments must follow the parameter order. Both text views share the TextView type, so
      // swapping them would compile and bind the wrong views.
      return new SubscriptionMetricsLayoutHeaderLayoutBinding((LinearLayout) rootView, title, filterDropdown);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
