/*
 * Connects the inflated activity_contact_list_contact_email_list tree to typed fields: a
 * LinearLayout root holding one required TextView, checkedItemPositions. inflate creates the tree
 * and passes its root to bind, which throws if the TextView is absent, so a returned binding never
 * has a null field.
 */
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
import com.zoho.zsm.R;

/**
 * Binding of layout activity_contact_list_contact_email_list: an included block of ActivityContactListBinding.
 */
public final class ActivityContactListContactEmailListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView checkedItemPositions;

  public ActivityContactListContactEmailListBinding(@NonNull LinearLayout rootView, @NonNull TextView checkedItemPositions) {
    this.rootView = rootView;
    this.checkedItemPositions = checkedItemPositions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListContactEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets layout params only once the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListContactEmailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_list_contact_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListContactEmailListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The only lookup; if it returns null, control breaks out and id still names
      // checked_item_positions for the error below.
      id = R.id.checked_item_positions;
      TextView checkedItemPositions = ViewBindings.findChildViewById(rootView, id);
      if (checkedItemPositions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws a ClassCastException.
      return new ActivityContactListContactEmailListBinding((LinearLayout) rootView, checkedItemPositions);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
