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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_portal_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfilePortalDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView portalHint;

  @NonNull
  public final TextView portalTooltip;

  @NonNull
  public final MaterialButton portalSettingsButton;

  @NonNull
  public final TextView portalNameValue;

  @NonNull
  public final TextView portalUrlValue;

  public OrganizationProfilePortalDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView portalHint, @NonNull TextView portalTooltip, @NonNull MaterialButton portalSettingsButton, @NonNull TextView portalNameValue, @NonNull TextView portalUrlValue) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfilePortalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_profile_portal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfilePortalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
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

      return new OrganizationProfilePortalDetailsBinding((LinearLayout) rootView, portalHint, portalTooltip, portalSettingsButton, portalNameValue, portalUrlValue);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
