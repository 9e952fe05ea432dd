/*
 * Holds a root LinearLayout and one inner content LinearLayout of the same type. getRoot returns
 * the outer one, and because the two constructor arguments share a type, swapping them compiles
 * unnoticed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout rootLayout;

  public TwoPanelBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
