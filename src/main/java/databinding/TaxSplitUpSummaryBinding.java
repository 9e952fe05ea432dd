/*
 * Binds the contact row of the split-up sheet: a LinearLayout container and two TextViews, located
 * by id beneath a LinearLayout root. TaxSplitUpBottomSheetBinding calls bind with the
 * summary_layout view. Lookups run contact_container, name_view, initials_view, and the first
 * missing one throws NullPointerException with its resource name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The contact row of the tax split-up sheet: initials and name. */
public final class TaxSplitUpSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView initialsView;

  public TaxSplitUpSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactContainer, @NonNull TextView nameView, @NonNull TextView initialsView) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.nameView = nameView;
    this.initialsView = initialsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSplitUpSummaryBinding bind(@NonNull View rootView) {
    LinearLayout contactContainer = (LinearLayout) find(rootView, R.id.contact_container);
    TextView nameView = (TextView) find(rootView, R.id.name_view);
    TextView initialsView = (TextView) find(rootView, R.id.initials_view);
    return new TaxSplitUpSummaryBinding((LinearLayout) rootView, contactContainer, nameView, initialsView);
  }

  private static View find(View rootView, int id) {
    // Returns the first match in findViewById traversal order, which checks the root before its
    // descendants.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
