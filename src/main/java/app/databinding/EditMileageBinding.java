package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout edit_mileage: the views that EditMileageFragment reads.
 */
public final class EditMileageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final Toolbar toolbarClose;

  @NonNull
  public final TextView ratePerMileLabel;

  @NonNull
  public final TextView mileageRateText;

  public EditMileageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton updateButton, @NonNull Toolbar toolbarClose, @NonNull TextView ratePerMileLabel, @NonNull TextView mileageRateText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.toolbarClose = toolbarClose;
    this.ratePerMileLabel = ratePerMileLabel;
    this.mileageRateText = mileageRateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMileageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMileageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_mileage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMileageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.update_button;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      Toolbar toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.rate_per_mile_label;
      TextView ratePerMileLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratePerMileLabel == null) {
        break missingId;
      }

      id = R.id.mileage_rate_text;
      TextView mileageRateText = ViewBindings.findChildViewById(rootView, id);
      if (mileageRateText == null) {
        break missingId;
      }

      return new EditMileageBinding((LinearLayout) rootView, updateButton, toolbarClose, ratePerMileLabel, mileageRateText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
