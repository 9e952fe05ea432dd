/*
 * Binds the layout barcode_scan_preview_view, whose root LinearLayout must contain one text view
 * with id surface_provider. inflate builds the tree and passes it to bind. bind either returns the
 * binding or throws a NullPointerException naming the id it could not find.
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
 * Binding of layout barcode_scan_preview_view: an included block of BarcodeScanBinding.
 */
public final class BarcodeScanPreviewViewBinding implements ViewBinding {
  /**
   * Public, so the root is readable directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView surfaceProvider;

  public BarcodeScanPreviewViewBinding(@NonNull LinearLayout rootView, @NonNull TextView surfaceProvider) {
    this.rootView = rootView;
    this.surfaceProvider = surfaceProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScanPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScanPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; attaching by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_scan_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScanPreviewViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The single required lookup; a missing surface_provider ends the labeled block early.
      id = R.id.surface_provider;
      TextView surfaceProvider = ViewBindings.findChildViewById(rootView, id);
      if (surfaceProvider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new BarcodeScanPreviewViewBinding((LinearLayout) rootView, surfaceProvider);
    }
    // Converts the int id to its resource name for the exception message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
