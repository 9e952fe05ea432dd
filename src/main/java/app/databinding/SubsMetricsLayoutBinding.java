package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the subscription metrics header of InsetLayoutBinding; its parent holds it by type only.
 */
public final class SubsMetricsLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SubsMetricsLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsMetricsLayoutBinding bind(@NonNull View rootView) {
    return new SubsMetricsLayoutBinding(rootView);
  }
}
