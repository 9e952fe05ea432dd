/*
 * Holds a LinearLayout root and one inner LinearLayout, topLayout. The constructor stores both as
 * passed and getRoot returns the root, so callers reach the inner row through topLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoRowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  public TwoRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
