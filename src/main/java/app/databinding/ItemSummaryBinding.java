/*
 * Groups the views of an item summary screen into one holder with final fields under a
 * LinearLayout root. These are a header with back and menu buttons, an icon and title texts,
 * several label and value text views, and a progress area with an empty-state text. There is no
 * inflate or bind method here, so an instance exists only when a caller finds these views and
 * passes them to the constructor. getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RobotoRegularTextView subtitleText;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final RobotoRegularTextView detailText;

  @NonNull
  public final RobotoRegularTextView noteText;

  @NonNull
  public final RobotoRegularTextView footerText;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView emptyText;

  public ItemSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageButton menuButton,
      @NonNull RobotoRegularTextView titleText,
      @NonNull LinearLayout headerLayout, @NonNull RobotoRegularTextView subtitleText,
      @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularTextView valueText,
      @NonNull RobotoRegularTextView detailText, @NonNull RobotoRegularTextView noteText,
      @NonNull RobotoRegularTextView footerText, @NonNull LinearLayout progressContainer,
      @NonNull ProgressBar progressBar, @NonNull RobotoRegularTextView emptyText) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
    this.icon = icon;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
    // progressContainer, progressBar and emptyText are separate fields, so a caller moving between
    // loading, empty and content states toggles each one itself. Nothing in this class coordinates
    // their visibility.
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
