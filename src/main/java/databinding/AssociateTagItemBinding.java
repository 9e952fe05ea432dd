/*
 * Gives typed access to one associate_tag_item row: a TextView and a Spinner under a LinearLayout
 * root. The inflate overloads create the row and pass its root to bind. bind finds the TextView,
 * then the Spinner, and builds the holder. If either is missing, bind stops with a
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout associate_tag_item: the views that AssociateTagActivity reads.
 */
public final class AssociateTagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tagName;

  /**
   * The lookup result is assigned without a type check, so a view of another type under
   * R.id.tag_value causes ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Spinner tagValue;

  public AssociateTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tagName, @NonNull Spinner tagValue) {
    this.rootView = rootView;
    this.tagName = tagName;
    this.tagValue = tagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociateTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociateTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.associate_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociateTagItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tag_value;
      Spinner tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout as the last step, after both lookups succeed.
      return new AssociateTagItemBinding((LinearLayout) rootView, tagName, tagValue);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // If tag_name is present and tag_value is absent, id still holds R.id.tag_value, so that name
    // is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
