package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;

/**
 * Binding for a selectable row with included header and empty-state bindings, progress bar, arrow
 * and check icons and two text lines.
 *
 * It binds either of two layouts: each constructor sets the views of its layout and leaves the
 * others null. The second layout:
 * Binding for a selectable row in a constraint layout: checkbox, icon, titles, a trailing arrow
 * and a nested included item binding.
 */
public final class SelectableItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  /**
   * Wraps an included layout, so its views are reached through this nested binding.
   */
  public final TransactionFilterSpinnerBinding headerBinding;

  public final LinearLayout contentLayout;

  /**
   * Wraps an included layout, so its views are reached through this nested binding.
   */
  public final EmptyStateBinding emptyBinding;

  public final ProgressBar progressBar;

  @NonNull
  public final ImageView arrowIcon;

  public final AppCompatImageView checkIcon;

  public final LinearLayout footerLayout;

  public final RobotoMediumTextView primaryText;

  public final RobotoMediumTextView secondaryText;

  public final RobotoRegularCheckBox selectCheckBox;

  public final ImageView iconView;

  public final SingleLayoutBinding itemBinding;

  public final RobotoMediumTextView titleText;

  public final RobotoMediumTextView subtitleText;

  public SelectableItemBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionFilterSpinnerBinding headerBinding, @NonNull LinearLayout contentLayout,
      @NonNull EmptyStateBinding emptyBinding, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView checkIcon,
      @NonNull LinearLayout footerLayout, @NonNull RobotoMediumTextView primaryText,
      @NonNull RobotoMediumTextView secondaryText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.emptyBinding = emptyBinding;
    this.progressBar = progressBar;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.selectCheckBox = null;
    this.iconView = null;
    this.itemBinding = null;
    this.titleText = null;
    this.subtitleText = null;
  }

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
    this.headerBinding = null;
    this.contentLayout = null;
    this.emptyBinding = null;
    this.progressBar = null;
    this.checkIcon = null;
    this.footerLayout = null;
    this.primaryText = null;
    this.secondaryText = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
