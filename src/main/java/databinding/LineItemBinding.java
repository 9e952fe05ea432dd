/*
 * Wraps the line_item layout: a LinearLayout root, the text view with id tax_sync_failed, and an
 * included block bound by LineItemTooltipBindingBinding. bind finds the text view first, then the
 * included view, and passes the included view to the nested bind. A failure in either place ends
 * with a NullPointerException naming the missing id.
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
 * Binding of layout line_item: the views that HideTaxCategoryTooltipAction, TaxSyncFailedBalloonListener read.
 */
public final class LineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView taxSyncFailed;

  /**
   * Built from the view with id tooltip_binding; its getRoot is that included view, while its own
   * root field is a child of it.
   */
  @NonNull
  public final LineItemTooltipBindingBinding tooltipBinding;

  public LineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView taxSyncFailed, @NonNull LineItemTooltipBindingBinding tooltipBinding) {
    this.rootView = rootView;
    this.taxSyncFailed = taxSyncFailed;
    this.tooltipBinding = tooltipBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for the
    // add below.
    View root = inflater.inflate(R.layout.line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_sync_failed;
      TextView taxSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (taxSyncFailed == null) {
        break missingId;
      }

      id = R.id.tooltip_binding;
      View tooltipBindingView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBindingView == null) {
        break missingId;
      }
      // The nested bind casts the included view to LinearLayout and requires a child with id root
      // under it.
      LineItemTooltipBindingBinding tooltipBinding = LineItemTooltipBindingBinding.bind(tooltipBindingView);

      return new LineItemBinding((LinearLayout) rootView, taxSyncFailed, tooltipBinding);
    }
    // Here id is tax_sync_failed or tooltip_binding; a failure inside the nested bind throws from
    // there instead.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
