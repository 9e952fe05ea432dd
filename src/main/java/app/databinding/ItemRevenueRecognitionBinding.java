/*
 * Wraps a root LinearLayout with no child lookups. bind only casts the given view, so it cannot
 * fail with a missing-view error, only with ClassCastException when the root is not a
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the item create screen's totals card.
 */
public final class ItemRevenueRecognitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRevenueRecognitionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenueRecognitionBinding bind(@NonNull View rootView) {
    return new ItemRevenueRecognitionBinding((LinearLayout) rootView);
  }
}
