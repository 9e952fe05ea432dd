/*
 * Keeps the outer LinearLayout of a two-pane screen and its left pane, both given to the
 * constructor; getRoot returns the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoPaneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftPane;

  public TwoPaneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftPane) {
    this.rootView = rootView;
    this.leftPane = leftPane;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
