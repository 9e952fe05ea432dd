package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding for a state view holding loading, empty and success layouts together; callers choose
 * which to show.
 */
public final class EmptyStateBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleView;

  /**
   * Two animation views are kept: one for loading and one for the success layout.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RobotoRegularTextView messageView;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final RobotoRegularTextView successText;

  @NonNull
  public final RobotoMediumTextView actionText;

  /**
   * Stores references only; three text views share a type, so argument order matters and a swap
   * still compiles.
   */
  public EmptyStateBinding2(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView titleView, @NonNull LottieAnimationView loadingAnimation,
      @NonNull RelativeLayout emptyLayout, @NonNull AppCompatImageView iconView,
      @NonNull RobotoRegularTextView messageView, @NonNull LottieAnimationView successAnimation,
      @NonNull RelativeLayout successLayout, @NonNull RobotoRegularTextView successText,
      @NonNull RobotoMediumTextView actionText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.loadingAnimation = loadingAnimation;
    this.emptyLayout = emptyLayout;
    this.iconView = iconView;
    this.messageView = messageView;
    this.successAnimation = successAnimation;
    this.successLayout = successLayout;
    this.successText = successText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
