/*
 * Wraps the totals_table layout, whose root LinearLayout is the only view held. There is no
 * single-argument inflate, so callers always pass a parent and the attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The table of total rows; rows are added to its root. Layout totals_table. */
public final class TotalsTableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TotalsTableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.totals_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen, so bind cannot throw the missing-view exception; it fails only if the
   * root is not a LinearLayout.
   */
  @NonNull
  public static TotalsTableBinding bind(@NonNull View rootView) {
    return new TotalsTableBinding((LinearLayout) rootView);
  }
}
