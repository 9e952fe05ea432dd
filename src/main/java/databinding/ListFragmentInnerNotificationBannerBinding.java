/*
 * Binds the inner notification banner layout: inflate builds a LinearLayout tree and bind requires
 * one MaterialButton below it, with id notification_banner_enable_notifications. bind keeps the
 * button beside the top view, or throws with that id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_inner_notification_banner: the views that ListFragment reads.
 */
public final class ListFragmentInnerNotificationBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The single child this binding exposes; it must be a MaterialButton or a subclass, since bind
   * assigns the looked-up view straight to this type.
   */
  @NonNull
  public final MaterialButton notificationBannerEnableNotifications;

  public ListFragmentInnerNotificationBannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton notificationBannerEnableNotifications) {
    this.rootView = rootView;
    this.notificationBannerEnableNotifications = notificationBannerEnableNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentInnerNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the result is unattached, and its root has no
    // parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentInnerNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params; attaching is done by addView below, so the returned
    // root is the layout's own view.
    View root = inflater.inflate(R.layout.list_fragment_inner_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentInnerNotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.notification_banner_enable_notifications;
      MaterialButton notificationBannerEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerEnableNotifications == null) {
        break missingId;
      }

      // The top view is cast, not looked up, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ListFragmentInnerNotificationBannerBinding((LinearLayout) rootView, notificationBannerEnableNotifications);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
