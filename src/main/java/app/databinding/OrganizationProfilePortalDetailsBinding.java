/*
 * Holds typed references to the views of the organization_profile_portal_details layout: six text
 * views (hint, tooltip and the portal name, portal URL, industry and business-type values), one
 * edit text for the organization name, and two material buttons for portal settings and upload.
 * Both inflate methods call bind after inflating. bind resolves the nine children in a fixed
 * sequence and either builds the binding with all of them or throws an exception naming the first
 * missing id. The fields are final, so a binding stays tied to the views of one inflated root.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_portal_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfilePortalDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, which fixes the layout's top element type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView portalHint;

  @NonNull
  public final TextView portalTooltip;

  /**
   * Typed as the Material Components button, so the layout must declare that class here; a plain
   * Button with this id fails the cast during lookup.
   */
  @NonNull
  public final MaterialButton portalSettingsButton;

  @NonNull
  public final TextView portalNameValue;

  @NonNull
  public final TextView portalUrlValue;

  /**
   * The only editable view in this layout; the other value views are plain text views.
   */
  @NonNull
  public final EditText organizationNameValue;

  @NonNull
  public final TextView industryValue;

  @NonNull
  public final TextView businessTypeValue;

  @NonNull
  public final MaterialButton uploadButton;

  /**
   * Stores the nine views bind found; the assignment order has no effect, since each goes to its
   * own final field.
   */
  public OrganizationProfilePortalDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView portalHint, @NonNull TextView portalTooltip, @NonNull MaterialButton portalSettingsButton, @NonNull TextView portalNameValue, @NonNull TextView portalUrlValue, @NonNull EditText organizationNameValue, @NonNull TextView industryValue, @NonNull TextView businessTypeValue, @NonNull MaterialButton uploadButton) {
    this.uploadButton = uploadButton;
    this.businessTypeValue = businessTypeValue;
    this.industryValue = industryValue;
    this.organizationNameValue = organizationNameValue;
    this.rootView = rootView;
    this.portalHint = portalHint;
    this.portalTooltip = portalTooltip;
    this.portalSettingsButton = portalSettingsButton;
    this.portalNameValue = portalNameValue;
    this.portalUrlValue = portalUrlValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfilePortalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfilePortalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false, so inflate returns the layout's own root, not the parent, for bind to
    // use.
    View root = inflater.inflate(R.layout.organization_profile_portal_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfilePortalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // portal_hint is checked first, so when several views are missing, the exception names this
      // one.
      id = R.id.portal_hint;
      TextView portalHint = ViewBindings.findChildViewById(rootView, id);
      if (portalHint == null) {
        break missingId;
      }

      id = R.id.portal_tooltip;
      TextView portalTooltip = ViewBindings.findChildViewById(rootView, id);
      if (portalTooltip == null) {
        break missingId;
      }

      id = R.id.portal_settings_button;
      // The generic lookup result is cast to MaterialButton on assignment, so a view of another
      // type under this id throws ClassCastException.
      MaterialButton portalSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (portalSettingsButton == null) {
        break missingId;
      }

      id = R.id.portal_name_value;
      TextView portalNameValue = ViewBindings.findChildViewById(rootView, id);
      if (portalNameValue == null) {
        break missingId;
      }

      id = R.id.portal_url_value;
      TextView portalUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (portalUrlValue == null) {
        break missingId;
      }

      id = R.id.organization_name_value;
      EditText organizationNameValue = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameValue == null) {
        break missingId;
      }

      id = R.id.industry_value;
      TextView industryValue = ViewBindings.findChildViewById(rootView, id);
      if (industryValue == null) {
        break missingId;
      }

      id = R.id.business_type_value;
      TextView businessTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeValue == null) {
        break missingId;
      }

      id = R.id.upload_button;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new OrganizationProfilePortalDetailsBinding((LinearLayout) rootView, portalHint, portalTooltip, portalSettingsButton, portalNameValue, portalUrlValue, organizationNameValue, industryValue, businessTypeValue, uploadButton);
    }
    // id holds the lookup that failed; getResourceName turns it into package:id/name, e.g. a
    // missing upload_button gives a message ending in :id/upload_button.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
