/*
 * Wraps a layout that is a single LinearLayout: the constructor stores it and getRoot returns it,
 * with no child views to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleRootLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SingleRootLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
