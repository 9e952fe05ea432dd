/*
 * Wraps the organization creation progress row so its status text can be updated;
 * CreateOrganizationBinding builds it from the view with id progress_bar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of organization creation's progress (create_org_progress): the spinner and its text. */
public final class CreateOrgProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createOrgText;

  public CreateOrgProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView createOrgText) {
    this.rootView = rootView;
    this.createOrgText = createOrgText;
  }

  @NonNull
  public static CreateOrgProgressBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so a root of another type throws ClassCastException; the
    // text is found by id among the root's views.
    return new CreateOrgProgressBinding((LinearLayout) rootView, rootView.findViewById(R.id.create_org_text));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
