/*
 * Wraps a LinearLayout root so that a parent binding can hold this block by type. No children are
 * looked up, and bind's cast throws ClassCastException for a root of another type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's notes card.
 */
public final class IncludedTaxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludedTaxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedTaxBinding bind(@NonNull View rootView) {
    return new IncludedTaxBinding((LinearLayout) rootView);
  }
}
