/*
 * Holds the no-organization screen's LinearLayout root and its logout icon, built by a single
 * inflate that looks up the icon by id on the freshly inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of the no-organization screen (activity_procurement_no_org): its message and the sign-out icon. */
public final class ActivityProcurementNoOrgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoutIcon;

  public ActivityProcurementNoOrgBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoutIcon) {
    this.rootView = rootView;
    this.logoutIcon = logoutIcon;
  }

  @NonNull
  public static ActivityProcurementNoOrgBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_procurement_no_org, null, false);
    // The icon is found with findViewById on the new root and passed in directly, without the
    // missing-view check that bind performs in the other bindings.
    return new ActivityProcurementNoOrgBinding((LinearLayout) root, root.findViewById(R.id.logout_icon));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
