/*
 * Inflates the vertical_divider layout with no parent, checks that a view with id
 * horizontal_divider exists beneath the root, and wraps the LinearLayout root; the checked view is
 * not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

public final class VerticalDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public VerticalDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container; whoever adds it to a
    // parent supplies them.
    View root = inflater.inflate(R.layout.vertical_divider, null, false);
    // A missing view fails here with a NullPointerException whose message names the id.
    if (ViewBindings.findChildViewById(root, R.id.horizontal_divider) == null) {
      String missingId = root.getResources().getResourceName(R.id.horizontal_divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VerticalDividerBinding((LinearLayout) root);
  }
}
