package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Binding for a selectable row with included header and empty-state bindings, progress bar, arrow
 * and check icons and two text lines.
 */
public final class SelectableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps an included layout, so its views are reached through this nested binding.
   */
  @NonNull
  public final SpinnerBinding2 headerBinding;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Wraps an included layout, so its views are reached through this nested binding.
   */
  @NonNull
  public final EmptyStateBinding emptyBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RobotoMediumTextView primaryText;

  @NonNull
  public final RobotoMediumTextView secondaryText;

  public SelectableItemBinding(@NonNull LinearLayout rootView,
      @NonNull SpinnerBinding2 headerBinding, @NonNull LinearLayout contentLayout,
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
