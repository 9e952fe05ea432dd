/*
 * Inflates a one-time tooltip layout and wraps its root and single text view in a typed holder.
 * inflate either returns a holder with both references or throws, naming the missing text view's
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoRegularTextView tooltipText;

  public TooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoRegularTextView tooltipText) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller must add the returned root to a
    // container itself, and layout parameters on the XML root element are not applied.
    View root = inflater.inflate(R.layout.one_time_tooltip, null, false);
    int id = R.id.tooltip_text;
    RobotoRegularTextView tooltipText = ViewBindings.findChildViewById(root, id);
    if (tooltipText == null) {
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root is cast to ConstraintLayout, so the layout's top element must be one, or this
    // throws ClassCastException.
    return new TooltipBinding((ConstraintLayout) root, tooltipText);
  }
}
