/*
 * Binds the layout barcode_scan_camera_graphic_overlay, whose root LinearLayout must hold one text
 * view with id top_padding. inflate builds the tree and hands it to bind. bind either wraps the
 * root and that view or throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout barcode_scan_camera_graphic_overlay: an included block of BarcodeScanBinding.
 */
public final class BarcodeScanCameraGraphicOverlayBinding implements ViewBinding {
  /**
   * Public, so the root is readable directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topPadding;

  public BarcodeScanCameraGraphicOverlayBinding(@NonNull LinearLayout rootView, @NonNull TextView topPadding) {
    this.rootView = rootView;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScanCameraGraphicOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScanCameraGraphicOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and attached by hand afterwards, so bind receives the layout's own root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_scan_camera_graphic_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScanCameraGraphicOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // This is the only lookup, so a missing top_padding is the only way bind throws before the
      // cast.
      id = R.id.top_padding;
      TextView topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new BarcodeScanCameraGraphicOverlayBinding((LinearLayout) rootView, topPadding);
    }
    // Converts the int id to its resource name so the message reads as the id's name rather than a
    // number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
