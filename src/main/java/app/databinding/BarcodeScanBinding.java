/*
 * Binds the barcode scan screen. inflate builds barcode_scan, and bind finds six child views by
 * id: two text views, the camera graphic overlay, a close button, a nested LinearLayout and the
 * CameraX PreviewView. It stores them with the root LinearLayout. If any view is absent, bind
 * throws a NullPointerException naming the first id it could not find, so every id listed in bind
 * must exist in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import com.zoho.invoice.common.barcodeScan.CameraGraphicOverlay;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout barcode_scan: the views that BarcodeScanFragment, CameraBindTask read.
 */
public final class BarcodeScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final CameraGraphicOverlay cameraGraphicOverlay;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final PreviewView previewView;

  /**
   * message is the last parameter, though it is the first field assigned. A caller building this
   * by hand must follow the parameter order, not the field order.
   */
  public BarcodeScanBinding(@NonNull LinearLayout rootView, @NonNull TextView userInfo, @NonNull CameraGraphicOverlay cameraGraphicOverlay, @NonNull MaterialButton closeButton, @NonNull LinearLayout userInfoLayout, @NonNull PreviewView previewView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
    this.userInfo = userInfo;
    this.cameraGraphicOverlay = cameraGraphicOverlay;
    this.closeButton = closeButton;
    this.userInfoLayout = userInfoLayout;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the inflated LinearLayout itself comes back; attaching, when
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.barcode_scan, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScanBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.camera_graphic_overlay;
      CameraGraphicOverlay cameraGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // message is looked up last. If both user_info and message are missing, the exception names
      // user_info.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // Arguments follow the constructor's order, with message at the end; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new BarcodeScanBinding((LinearLayout) rootView, userInfo, cameraGraphicOverlay, closeButton, userInfoLayout, previewView, message);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
