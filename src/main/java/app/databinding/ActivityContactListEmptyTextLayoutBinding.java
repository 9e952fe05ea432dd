/*
 * Connects the inflated activity_contact_list_empty_text_layout tree to typed fields: the
 * empty-state message text and its action button under a LinearLayout root.
 * ActivityContactListBinding.bind calls bind on the root of its included empty_text_layout block,
 * and inflate does the same for a freshly inflated tree. Either way, bind throws on the first
 * missing view.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout activity_contact_list_empty_text_layout: the views that EmailContactChooseActivity reads.
 */
public final class ActivityContactListEmptyTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton emptyActionButton;

  public ActivityContactListEmptyTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull MaterialButton emptyActionButton) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyActionButton = emptyActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListEmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListEmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_list_empty_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListEmptyTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Lookups run message first, then button; id is updated before each, so a break leaves it
      // naming the first view not found.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_action_button;
      MaterialButton emptyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or the cast throws a
      // ClassCastException.
      return new ActivityContactListEmptyTextLayoutBinding((LinearLayout) rootView, emptyText, emptyActionButton);
    }
    // Only reached after a break; the message carries the full resource name of the missing id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
