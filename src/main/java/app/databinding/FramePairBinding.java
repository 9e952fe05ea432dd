/*
 * Holds a FrameLayout root, an inner FrameLayout and a LinearLayout container, set once by the
 * constructor, and exposes the root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout containerLayout;

  public FramePairBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
