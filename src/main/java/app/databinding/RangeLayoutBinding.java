package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included range_layout block of ReportsActivityBinding; the activity binding checks
 * its children and keeps only the root.
 */
public final class RangeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RangeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
