/*
 * Holds the root LinearLayout of an item row with its divider, content layout, label text and
 * footer layout, all set once through the constructor, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class used for the divider in the layout fits this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RobotoMediumTextView labelText;

  @NonNull
  public final LinearLayout footerLayout;

  public ItemRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout contentLayout, @NonNull RobotoMediumTextView labelText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
