package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;

/**
 * Binding for a selectable row in a constraint layout: checkbox, icon, titles, a trailing arrow
 * and a nested included item binding.
 */
public final class SelectableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox selectCheckBox;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SingleLayoutBinding itemBinding;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoMediumTextView subtitleText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Every argument is marked non-null and is stored as given, so callers must build the nested
   * item binding first.
   */
  public SelectableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoRegularCheckBox selectCheckBox, @NonNull ImageView iconView,
      @NonNull SingleLayoutBinding itemBinding, @NonNull RobotoMediumTextView titleText,
      @NonNull RobotoMediumTextView subtitleText, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.iconView = iconView;
    this.itemBinding = itemBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
