/*
 * Wraps an already inflated view as a view binding with no child lookups: the constructor and bind
 * only store the given root, which getRoot hands back unchanged.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included divider/selection row, bound by its root.
 */
public final class BalanceSummaryItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BalanceSummaryItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceSummaryItemBinding bind(@NonNull View rootView) {
    // No id is looked up, so bind cannot fail on a missing child view.
    return new BalanceSummaryItemBinding(rootView);
  }
}
