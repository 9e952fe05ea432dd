/*
 * Holds the check box and the layout below it from the inflated transaction_checkbox_row layout.
 * bind finds the check box first, then bottom_layout, and builds the holder through the private
 * constructor. If either is absent, bind throws a NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.zsm.R;

/**
 * A check box row of the create-transaction screen, with the layout it shows below.
 */
public final class TransactionCheckboxRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox checkBox;

  /**
   * Found among the root's descendants by findChildViewById, so it is never the root view itself.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  private TransactionCheckboxRowBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularCheckBox checkBox, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionCheckboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, as the one-argument inflate passes.
    View root = inflater.inflate(R.layout.transaction_checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionCheckboxRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      RobotoRegularCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new TransactionCheckboxRowBinding((LinearLayout) rootView, checkBox, bottomLayout);
    }
    // id is check_box if the first lookup failed and bottom_layout if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
