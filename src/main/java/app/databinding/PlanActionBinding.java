/*
 * Binds a small layout that has a logo, a title, a subtitle and an action button inside an action
 * layout. inflate builds the view tree from R.layout.plan_action and hands it to bind. bind finds
 * each required child by id and builds the binding, or throws naming the first id it could not
 * find. Callers that already hold the view tree call bind directly, and getRoot returns the outer
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.RobotoMediumButton;
import com.zoho.zsm.R;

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
   * The parameter order follows bind's lookup order rather than the field order, so keep the two
   * in step when adding a view.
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

  @NonNull
  public static PlanActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent. Adding the view to parent stays under this method's control.
    View root = inflater.inflate(R.layout.plan_action, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The view is appended as the parent's last child
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanActionBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error after the block names the view that was missing
    // rather than some earlier one.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      RobotoRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      RobotoMediumTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_button;
      RobotoMediumButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PlanActionBinding((LinearLayout) rootView, logoImage, titleText, subtitleText, actionLayout, actionButton);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // title view is reported by the name behind R.id.title_text, not by a bare integer.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
