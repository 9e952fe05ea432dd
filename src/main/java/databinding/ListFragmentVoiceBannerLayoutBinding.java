/*
 * Binds the voice banner: a LinearLayout root with one ImageView found by id. The inflate
 * overloads inflate list_fragment_voice_banner_layout and hand the root to bind. bind either
 * returns a binding with settingsButton set or throws NullPointerException naming settings_button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_voice_banner_layout: the views that ListFragment reads.
 */
public final class ListFragmentVoiceBannerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ImageView, so callers get image methods on it without a cast of their own.
   */
  @NonNull
  public final ImageView settingsButton;

  public ListFragmentVoiceBannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentVoiceBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentVoiceBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with false returns the layout root, which bind needs; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_fragment_voice_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentVoiceBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.settings_button;
      // findChildViewById is generic, and the cast to ImageView happens at this assignment, so a
      // child of another type with this id throws ClassCastException.
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Runs only after the button was found; the root itself must be a LinearLayout.
      return new ListFragmentVoiceBannerLayoutBinding((LinearLayout) rootView, settingsButton);
    }
    // The message names settings_button, the only id this bind checks.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
