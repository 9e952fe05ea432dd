package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.RobotoMediumButton;

/**
 * View binding for a plan action card: logo, title, subtitle and an action button inside its own
 * layout.
 */
public final class PlanActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RobotoMediumButton actionButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final RobotoMediumTextView subtitleText;

  /**
   * Arguments follow layout order, not field order; logoImage comes second.
   */
  public PlanActionBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView logoImage, @NonNull RobotoRegularTextView titleText,
      @NonNull RobotoMediumTextView subtitleText, @NonNull LinearLayout actionLayout,
      @NonNull RobotoMediumButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionLayout = actionLayout;
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

}
