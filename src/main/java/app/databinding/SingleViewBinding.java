/*
 * Wraps any single View as a ViewBinding whose root is that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SingleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
