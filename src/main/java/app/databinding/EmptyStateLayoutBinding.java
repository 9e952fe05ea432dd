/*
 * Inflates the empty_state_layout layout and gathers its nine required child views into one
 * binding object. inflate creates the view tree and hands it to bind. bind looks up each child id
 * in a fixed order and either builds the binding around the root RelativeLayout or throws, naming
 * the first id it could not find. The fields cover a loading animation, an empty block with icon
 * and message, and a success block with its own animation and text, all reachable through this one
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class EmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleView;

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

  public EmptyStateLayoutBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent and without attaching, so the layout root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards only when asked, so the
    // binding's root is the inflated view and not parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being tried; when a lookup returns null, the labeled break skips the
    // constructor and the exception below reports that id. For example, if icon_view is absent,
    // title_view, loading_animation and empty_layout succeed first, id is left at R.id.icon_view,
    // and the message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.title_view;
      RobotoRegularTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.message_view;
      RobotoRegularTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.success_animation;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }
      id = R.id.success_layout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }
      id = R.id.success_text;
      RobotoRegularTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }
      id = R.id.action_text;
      RobotoMediumTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      // The cast requires the root passed in to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new EmptyStateLayoutBinding((RelativeLayout) rootView, titleView, loadingAnimation,
          emptyLayout, iconView, messageView, successAnimation, successLayout, successText,
          actionText);
    }
    // Reached only through a break, so id is one of the nine looked-up ids; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
