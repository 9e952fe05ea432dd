/*
 * Holds typed references to the views of the organization_profile_org_basic_details layout: four
 * edit texts, one text view for the industry and a business-type row layout. Both inflate methods
 * end in bind, and a caller holding an already inflated root can call bind directly. bind resolves
 * every child once and either returns a fully filled object or throws, so a returned binding never
 * carries a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_org_basic_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileOrgBasicDetailsBinding implements ViewBinding {
  /**
   * Whatever view bind receives is cast to LinearLayout, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText orgName;

  @NonNull
  public final EditText serviceUserNumber;

  @NonNull
  public final EditText portalName;

  @NonNull
  public final TextView industryType;

  @NonNull
  public final EditText businessTypeEditText;

  @NonNull
  public final LinearLayout businessTypeLayout;

  /**
   * Stores the given views as they are; bind is the caller that first checks each one is non-null.
   */
  public OrganizationProfileOrgBasicDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText orgName, @NonNull EditText serviceUserNumber, @NonNull EditText portalName, @NonNull TextView industryType, @NonNull EditText businessTypeEditText, @NonNull LinearLayout businessTypeLayout) {
    this.businessTypeLayout = businessTypeLayout;
    this.businessTypeEditText = businessTypeEditText;
    this.rootView = rootView;
    this.orgName = orgName;
    this.serviceUserNumber = serviceUserNumber;
    this.portalName = portalName;
    this.industryType = industryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attach off, so the root is left detached and gets no layout params
   * from any container.
   */
  @NonNull
  public static OrganizationProfileOrgBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileOrgBasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.organization_profile_org_basic_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileOrgBasicDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.org_name;
      // The lookup's generic result is cast to EditText on assignment, so a view with this id but
      // another type throws ClassCastException instead of being treated as missing.
      EditText orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.service_user_number;
      EditText serviceUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceUserNumber == null) {
        break missingId;
      }

      id = R.id.portal_name;
      EditText portalName = ViewBindings.findChildViewById(rootView, id);
      if (portalName == null) {
        break missingId;
      }

      id = R.id.industry_type;
      TextView industryType = ViewBindings.findChildViewById(rootView, id);
      if (industryType == null) {
        break missingId;
      }

      id = R.id.business_type_edit_text;
      EditText businessTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeEditText == null) {
        break missingId;
      }

      id = R.id.business_type_layout;
      LinearLayout businessTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new OrganizationProfileOrgBasicDetailsBinding((LinearLayout) rootView, orgName, serviceUserNumber, portalName, industryType, businessTypeEditText, businessTypeLayout);
    }
    // id still holds the failed lookup, and getResourceName gives it in package:id/name form; for
    // example, a missing portal_name ends the message with :id/portal_name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
