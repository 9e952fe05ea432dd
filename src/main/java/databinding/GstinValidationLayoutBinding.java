/*
 * Binds a layout with a LinearLayout root to its message text view and a checkbox. inflate creates
 * the view tree and routes it through bind. bind looks up each child by id and returns a binding
 * only if both exist; otherwise it throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout gstin_validation_layout: the views that GstinValidator reads.
 */
public final class GstinValidationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CheckBox updateGstinDetails;

  /**
   * Keeps the references unchecked; only bind confirms they are present.
   */
  public GstinValidationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull CheckBox updateGstinDetails) {
    this.rootView = rootView;
    this.message = message;
    this.updateGstinDetails = updateGstinDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GstinValidationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GstinValidationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so the view is added
    // once, below, and only when asked.
    View root = inflater.inflate(R.layout.gstin_validation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GstinValidationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after message was found, so a layout lacking both views reports message, not
      // this id.
      id = R.id.update_gstin_details;
      CheckBox updateGstinDetails = ViewBindings.findChildViewById(rootView, id);
      if (updateGstinDetails == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GstinValidationLayoutBinding((LinearLayout) rootView, message, updateGstinDetails);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
