/*
 * Groups a LinearLayout root with three nested action card bindings, first, second and third, each
 * bound separately. The constructor stores all four, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionCardsBinding firstItem;

  @NonNull
  public final ActionCardsBinding secondItem;

  @NonNull
  public final ActionCardsBinding thirdItem;

  public ThreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ActionCardsBinding firstItem, @NonNull ActionCardsBinding secondItem,
      @NonNull ActionCardsBinding thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
