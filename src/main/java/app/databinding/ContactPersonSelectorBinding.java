/*
 * Binds layout contact_person2. inflate creates it, and bind looks up seven descendant views by id
 * in a fixed order, throwing a NullPointerException with the resource name of the first one
 * absent. The found views are stored in public final fields, so the buttons, list, search field
 * and stub are all reached through one object. getRoot returns the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_person2: the views that ContactPersonSelectorFragment reads.
 */
public final class ContactPersonSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Holds the ViewStub itself, not the view it may later inflate. After ViewStub.inflate the stub
   * leaves the hierarchy, so this field then no longer points at anything shown.
   */
  @NonNull
  public final ViewStub emptyListViewLayout;

  /**
   * closeButton and saveButton are both MaterialButtons, found under close_button and save_button.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout configureChannelLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  /**
   * Stores references only. closeButton and saveButton share a type, so swapping them in the call
   * compiles and goes unnoticed.
   */
  public ContactPersonSelectorBinding(@NonNull LinearLayout rootView, @NonNull ExtendedFloatingActionButton fab, @NonNull ViewStub emptyListViewLayout, @NonNull MaterialButton closeButton, @NonNull LinearLayout configureChannelLayout, @NonNull MaterialButton saveButton, @NonNull RecyclerView recyclerView, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.fab = fab;
    this.emptyListViewLayout = emptyListViewLayout;
    this.closeButton = closeButton;
    this.configureChannelLayout = configureChannelLayout;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than parent, which
    // bind casts.
    View root = inflater.inflate(R.layout.contact_person2, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPersonSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.empty_list_view_layout;
      // The stub must still be in the hierarchy for this lookup to find a ViewStub, so bind needs
      // a layout whose stub has not yet been inflated.
      ViewStub emptyListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListViewLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.configure_channel_layout;
      LinearLayout configureChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (configureChannelLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast still needs a LinearLayout root.
      return new ContactPersonSelectorBinding((LinearLayout) rootView, fab, emptyListViewLayout, closeButton, configureChannelLayout, saveButton, recyclerView, searchView);
    }
    // For example, if save_button is absent, four lookups succeed, id holds R.id.save_button and
    // the message ends with that id's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
