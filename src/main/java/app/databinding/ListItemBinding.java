/*
 * Holds the icon and label of a simple list row inside its RelativeLayout root. Both are set once
 * through the constructor and returned unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RobotoRegularTextView labelText;

  /**
   * Stores the three views as given; where the icon and label sit comes from the layout, not from
   * this class.
   */
  public ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RobotoRegularTextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
