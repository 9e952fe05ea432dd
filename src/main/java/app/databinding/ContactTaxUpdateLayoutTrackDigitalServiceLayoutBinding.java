/*
 * Binds the digital-service tracking row: inflate builds it from its layout, and bind finds the
 * row's layout and then its check box under the root. Both are required; the first that is absent
 * stops bind with a NullPointerException naming its id. ContactTaxUpdateLayoutBinding binds this
 * class last, on the view at track_digital_service_layout, so this lookup runs only after all the
 * sheet's other views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout_track_digital_service_layout: an included block of ContactTaxUpdateLayoutBinding.
 */
public final class ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout trackDigitalLayout;

  @NonNull
  public final CheckBox trackDigitalCheckbox;

  /**
   * Only keeps the three views; no lookup or check happens here.
   */
  public ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout trackDigitalLayout, @NonNull CheckBox trackDigitalCheckbox) {
    this.rootView = rootView;
    this.trackDigitalLayout = trackDigitalLayout;
    this.trackDigitalCheckbox = trackDigitalCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved against any container's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_track_digital_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the failure path still knows which id was tried.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.track_digital_layout;
      LinearLayout trackDigitalLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackDigitalLayout == null) {
        break missingId;
      }

      id = R.id.track_digital_checkbox;
      CheckBox trackDigitalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (trackDigitalCheckbox == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ContactTaxUpdateLayoutTrackDigitalServiceLayoutBinding((LinearLayout) rootView, trackDigitalLayout, trackDigitalCheckbox);
    }
    // If only the check box is absent the message ends in id/track_digital_checkbox.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
