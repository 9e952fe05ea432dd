/*
 * Binds the customer block of the project form: the top LinearLayout, an inner LinearLayout with
 * id root, and the text field at auto_title exposed as input. bind checks root before auto_title
 * and throws, naming whichever is missing first. CreateProjectBinding calls it on the view it
 * finds at customer_autocomplete, so the block's failure surfaces from inside that outer bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_project_customer_autocomplete: an included block of CreateProjectBinding.
 */
public final class CreateProjectCustomerAutocompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A descendant carrying id root, distinct from rootView. findChildViewById searches only below
   * the top view, so an id on the top view itself is not found.
   */
  @NonNull
  public final LinearLayout root;

  /** The customer text field (auto_title), the view AutocompleteField fills. */
  @NonNull
  public final EditText input;

  public CreateProjectCustomerAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull EditText input) {
    this.rootView = rootView;
    this.root = root;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProjectCustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectCustomerAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_project_customer_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProjectCustomerAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.auto_title;
      // The field is named input although the id is auto_title. Any EditText subclass at that id
      // binds, while another view type throws ClassCastException.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new CreateProjectCustomerAutocompleteBinding((LinearLayout) rootView, root, input);
    }
    // With both views missing, the message names root, the first id tried.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
