/*
 * Wraps a dialog_associated_tag_line_item tree whose root LinearLayout holds the two text views
 * tagName and associatedOption. Either inflate overload creates the tree and hands it to bind.
 * bind resolves both views and throws rather than return a partial binding.
 */
package databinding;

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
 * Binding of layout dialog_associated_tag_line_item: the views that DetailsSubModuleFragment reads.
 */
public final class DialogAssociatedTagLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView associatedOption;

  public DialogAssociatedTagLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tagName, @NonNull TextView associatedOption) {
    this.rootView = rootView;
    this.tagName = tagName;
    this.associatedOption = associatedOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssociatedTagLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssociatedTagLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout parameters, and then
    // attached explicitly. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_associated_tag_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssociatedTagLineItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block, so after a break it still holds the id of the
    // view that was not found, and getResourceName turns it into the message.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.associated_option;
      TextView associatedOption = ViewBindings.findChildViewById(rootView, id);
      if (associatedOption == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogAssociatedTagLineItemBinding((LinearLayout) rootView, tagName, associatedOption);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
