/*
 * Groups a LinearLayout root, an icon view and two nested bindings for included layouts, one for
 * the content and one for the footer. It is built only through its constructor, which stores each
 * reference, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final GettingStartedBinding contentBinding;

  @NonNull
  public final CardItemLayoutBinding footerBinding;

  public ItemRowBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull GettingStartedBinding contentBinding,
      @NonNull CardItemLayoutBinding footerBinding) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentBinding = contentBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
