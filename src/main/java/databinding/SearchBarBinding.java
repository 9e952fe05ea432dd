/*
 * Binds the search bar layout, whose nine views cover the autocomplete list, the search text and
 * its cancel text, a multiselect footer with a count and a done button, an add-new image, the
 * entity name and a progress bar. The inflate overloads create the tree and defer to bind, which
 * resolves the nine views one at a time beneath the root. The first missing view ends the search
 * with a NullPointerException that names it, so a returned binding never holds null. Every field
 * is final and points into the same inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout search_bar: the views that AutocompleteFragment reads.
 */
public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView autocompleteRecyclerView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final MaterialButton multiselectDoneButton;

  @NonNull
  public final ImageView addNewData;

  @NonNull
  public final TextView multiselectCount;

  @NonNull
  public final LinearLayout multiselectBottomLayout;

  @NonNull
  public final TextView entityName;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Stores the ten references, root first, in the same order as the fields; no check is made here.
   */
  public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView autocompleteRecyclerView, @NonNull EditText searchText, @NonNull TextView cancelSearch, @NonNull MaterialButton multiselectDoneButton, @NonNull ImageView addNewData, @NonNull TextView multiselectCount, @NonNull LinearLayout multiselectBottomLayout, @NonNull TextView entityName, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.autocompleteRecyclerView = autocompleteRecyclerView;
    this.searchText = searchText;
    this.cancelSearch = cancelSearch;
    this.multiselectDoneButton = multiselectDoneButton;
    this.addNewData = addNewData;
    this.multiselectCount = multiselectCount;
    this.multiselectBottomLayout = multiselectBottomLayout;
    this.entityName = entityName;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind; passing true would
    // return the parent. attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // findChildViewById searches only below rootView and returns null instead of throwing, which
      // lets each step below test for null and break.
      id = R.id.autocomplete_recycler_view;
      RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.cancel_search;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.multiselect_done_button;
      // The done button is typed MaterialButton, so a plain Button in the layout under this id
      // throws ClassCastException.
      MaterialButton multiselectDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (multiselectDoneButton == null) {
        break missingId;
      }

      id = R.id.add_new_data;
      ImageView addNewData = ViewBindings.findChildViewById(rootView, id);
      if (addNewData == null) {
        break missingId;
      }

      id = R.id.multiselect_count;
      TextView multiselectCount = ViewBindings.findChildViewById(rootView, id);
      if (multiselectCount == null) {
        break missingId;
      }

      id = R.id.multiselect_bottom_layout;
      LinearLayout multiselectBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiselectBottomLayout == null) {
        break missingId;
      }

      id = R.id.entity_name;
      TextView entityName = ViewBindings.findChildViewById(rootView, id);
      if (entityName == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a LinearLayout root.
      return new SearchBarBinding((LinearLayout) rootView, autocompleteRecyclerView, searchText, cancelSearch, multiselectDoneButton, addNewData, multiselectCount, multiselectBottomLayout, entityName, progressbar);
    }
    // Example: if search_text is present but cancel_search is not, the break leaves id at
    // R.id.cancel_search, and the message ends with that resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
