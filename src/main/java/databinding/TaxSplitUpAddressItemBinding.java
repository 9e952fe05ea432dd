/*
 * Binds one address item of five views under a LinearLayout root: two text views, a status
 * container, a text action and an image action. bind has no inflate counterpart.
 * TaxSplitUpHeaderBinding calls it twice, once per item view, so each instance resolves the shared
 * ids within its own subtree. Every lookup goes through find, which throws NullPointerException
 * naming the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** One address column (from or to) of the tax split-up sheet, with its verification status. */
public final class TaxSplitUpAddressItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView primaryActionView;

  @NonNull
  public final ImageView secondaryActionView;

  public TaxSplitUpAddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelView, @NonNull TextView valueView, @NonNull LinearLayout statusView, @NonNull TextView primaryActionView, @NonNull ImageView secondaryActionView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.statusView = statusView;
    this.primaryActionView = primaryActionView;
    this.secondaryActionView = secondaryActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSplitUpAddressItemBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom, so when several views are missing the exception names label_view
    // before value_view, and so on down the list.
    TextView labelView = (TextView) find(rootView, R.id.label_view);
    TextView valueView = (TextView) find(rootView, R.id.value_view);
    LinearLayout statusView = (LinearLayout) find(rootView, R.id.status_view);
    TextView primaryActionView = (TextView) find(rootView, R.id.primary_action_view);
    ImageView secondaryActionView = (ImageView) find(rootView, R.id.secondary_action_view);
    return new TaxSplitUpAddressItemBinding((LinearLayout) rootView, labelView, valueView, statusView, primaryActionView, secondaryActionView);
  }

  private static View find(View rootView, int id) {
    // The search starts at this item's root, so when both items in one header contain label_view,
    // each binding gets its own view rather than the first one in the header.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
