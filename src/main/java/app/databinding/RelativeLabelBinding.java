/*
 * Pairs a RelativeLayout root with one RobotoRegularTextView called label. The constructor only
 * assigns, and getRoot returns the root, so the caller must have found both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class RelativeLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView label;

  public RelativeLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
