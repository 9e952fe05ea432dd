/*
 * Holds typed references to the camera screen's control strip: a flashlight image and a close
 * button. bind finds both among the root's descendants, in that order, and throws naming the first
 * id that is absent. The inflate methods only create the layout and delegate to bind.
 * CameraLayoutBinding calls bind on the strip it finds in its own layout, so a failure here
 * surfaces from that outer bind.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout camera_controls: the views that CameraScreenFragment reads.
 */
public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView flashlightButton;

  @NonNull
  public final MaterialButton closeButton;

  public CameraControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView flashlightButton, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.flashlightButton = flashlightButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    // Inflation never attaches by itself; the view is added here only when asked, and parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.flashlight_button;
      ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      // The close button is found under close_camera_screen, not close_button, so that id must
      // exist in the layout and is the one a failure message names.
      id = R.id.close_camera_screen;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new CameraControlsBinding((LinearLayout) rootView, flashlightButton, closeButton);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
