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
 * Binding of layout organization_profile_basic_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileBasicDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView et16;

  @NonNull
  public final TextView timeZoneValue;

  @NonNull
  public final TextView dateValue;

  public OrganizationProfileBasicDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView et16, @NonNull TextView timeZoneValue, @NonNull TextView dateValue) {
    this.rootView = rootView;
    this.et16 = et16;
    this.timeZoneValue = timeZoneValue;
    this.dateValue = dateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_profile_basic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileBasicDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.et16;
      TextView et16 = ViewBindings.findChildViewById(rootView, id);
      if (et16 == null) {
        break missingId;
      }

      id = R.id.time_zone_value;
      TextView timeZoneValue = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneValue == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      return new OrganizationProfileBasicDetailsBinding((LinearLayout) rootView, et16, timeZoneValue, dateValue);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
