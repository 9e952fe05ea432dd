/*
 * Binds the camera screen layout, which combines an included control strip with a container for
 * the camera view. bind first locates the included strip and binds it through
 * CameraControlsBinding, then locates the container. The result exposes the strip as a nested
 * binding rather than as a plain view.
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

/**
 * Binding of layout camera_layout: the views that CameraScreenFragment reads.
 */
public final class CameraLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included strip; its getRoot() is the view found under
   * camera_controls_layout.
   */
  @NonNull
  public final CameraControlsBinding cameraControlsLayout;

  @NonNull
  public final LinearLayout cameraViewContainer;

  public CameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull CameraControlsBinding cameraControlsLayout, @NonNull LinearLayout cameraViewContainer) {
    this.rootView = rootView;
    this.cameraControlsLayout = cameraControlsLayout;
    this.cameraViewContainer = cameraViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.camera_controls_layout;
      View cameraControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlsLayout == null) {
        break missingId;
      }
      // Runs before camera_view_container is looked up, so if the strip lacks flashlight_button
      // the inner bind throws naming flashlight_button, and the container is never checked.
      CameraControlsBinding binding_cameraControlsLayout = CameraControlsBinding.bind(cameraControlsLayout);

      id = R.id.camera_view_container;
      LinearLayout cameraViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewContainer == null) {
        break missingId;
      }

      return new CameraLayoutBinding((LinearLayout) rootView, binding_cameraControlsLayout, cameraViewContainer);
    }
    // Reports whichever of camera_controls_layout or camera_view_container was missing; a view
    // missing inside the strip never gets here, because the inner bind throws first.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
