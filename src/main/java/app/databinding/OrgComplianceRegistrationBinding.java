/*
 * Wraps the compliance registration section: a root LinearLayout and the inner container that
 * takes one row per registration. bind looks up that single container and throws if it is missing.
 * There is no inflate here, so the section's view must already exist when bind is called.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout org_compliance_registration: the organisation profile's compliance registrations,
 * whose rows are added to the dynamic container.
 */
public final class OrgComplianceRegistrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The target for the dynamic rows; rootView is the section's outer layout, which also holds this
   * container.
   */
  @NonNull
  public final LinearLayout orgComplianceRegistrationDynamicContainer;

  public OrgComplianceRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orgComplianceRegistrationDynamicContainer) {
    this.rootView = rootView;
    this.orgComplianceRegistrationDynamicContainer = orgComplianceRegistrationDynamicContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgComplianceRegistrationBinding bind(@NonNull View rootView) {
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.org_compliance_registration_dynamic_container);
    if (container == null) {
      // The message carries the full resource name, in the form
      // package:id/org_compliance_registration_dynamic_container, so the failure always names this
      // one id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.org_compliance_registration_dynamic_container)));
    }
    // The cast requires the section root to be a LinearLayout, and it runs only after the
    // container was found.
    return new OrgComplianceRegistrationBinding((LinearLayout) rootView, container);
  }
}
