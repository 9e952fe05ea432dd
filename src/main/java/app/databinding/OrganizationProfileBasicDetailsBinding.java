/*
 * Wraps the basic details block of the organization profile: four EditTexts named et16, et, et2
 * and et3, and TextViews for time zone and date. inflate builds the block from its layout and
 * passes the root to bind. bind checks the six ids, starting with et16, and either returns a
 * binding or throws naming the first id it did not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.EditText;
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
  public final EditText et16;

  @NonNull
  public final TextView timeZoneValue;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  /**
   * The assignment order differs from the parameter order and has no effect. The four EditText
   * parameters can be swapped without a compile error, so the argument order in bind must match.
   */
  public OrganizationProfileBasicDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText et16, @NonNull TextView timeZoneValue, @NonNull TextView dateValue, @NonNull EditText et, @NonNull EditText et2, @NonNull EditText et3) {
    this.et3 = et3;
    this.et2 = et2;
    this.et = et;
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
    // A null parent and no attach means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build layout params; with attach false it returns the
    // block's root for bind.
    View root = inflater.inflate(R.layout.organization_profile_basic_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileBasicDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, the code below the block uses it to
    // name the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // et16 is checked first, so a root holding none of the six views reports et16.
      id = R.id.et16;
      EditText et16 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new OrganizationProfileBasicDetailsBinding((LinearLayout) rootView, et16, timeZoneValue, dateValue, et, et2, et3);
    }
    // Example: if date_value is the only absent id, et16 and time_zone_value pass and the third
    // lookup breaks out. The message names package:id/date_value.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
