/*
 * Gives typed access to a banner layout whose root is a LinearLayout and which holds one nested
 * banner block. Both inflate overloads end in bind, which finds the nested block's view by id and
 * binds it with ListFragmentInnerNotificationBannerBinding.bind before building this object. If
 * the nested view is absent, construction stops with a NullPointerException that names the missing
 * id.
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
import com.zoho.zsm.R;
import databinding.ListFragmentInnerNotificationBannerBinding;

/**
 * Binding of layout list_fragment_notification_banner: the views that ListFragment reads.
 */
public final class ListFragmentNotificationBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListFragmentInnerNotificationBannerBinding innerNotificationBannerLayout;

  public ListFragmentNotificationBannerBinding(@NonNull LinearLayout rootView, @NonNull ListFragmentInnerNotificationBannerBinding innerNotificationBannerLayout) {
    this.rootView = rootView;
    this.innerNotificationBannerLayout = innerNotificationBannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout's own root;
    // passing true would make inflate return parent, which bind would then cast. A non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_fragment_notification_banner, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it; the
    // one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentNotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.inner_notification_banner_layout;
      View innerNotificationBannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (innerNotificationBannerLayoutView == null) {
        break missingId;
      }
      // The child view is bound as a whole sub-layout, so any view that sub-binding requires must
      // also be present, or the failure comes from inside it.
      ListFragmentInnerNotificationBannerBinding innerNotificationBannerLayout = ListFragmentInnerNotificationBannerBinding.bind(innerNotificationBannerLayoutView);

      return new ListFragmentNotificationBannerBinding((LinearLayout) rootView, innerNotificationBannerLayout);
    }
    // Reached only by break: id still holds the id that failed, here
    // R.id.inner_notification_banner_layout, and getResourceName turns it into the readable name
    // used in the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
