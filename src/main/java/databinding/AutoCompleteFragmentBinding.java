package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout auto_complete_fragment: the views that AutoCompleteFragment reads.
 */
public final class AutoCompleteFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteFragmentToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final AutoCompleteFragmentEmptyTextLayoutBinding emptyTextLayout;

  @NonNull
  public final RecyclerView autocompleteRecyclerView;

  @NonNull
  public final LinearLayout autocompleteLayout;

  public AutoCompleteFragmentBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteFragmentToolbarLayoutBinding toolbarLayout, @NonNull LinearLayout searchLayout, @NonNull AutoCompleteFragmentEmptyTextLayoutBinding emptyTextLayout, @NonNull RecyclerView autocompleteRecyclerView, @NonNull LinearLayout autocompleteLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.searchLayout = searchLayout;
    this.emptyTextLayout = emptyTextLayout;
    this.autocompleteRecyclerView = autocompleteRecyclerView;
    this.autocompleteLayout = autocompleteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      AutoCompleteFragmentToolbarLayoutBinding toolbarLayout = AutoCompleteFragmentToolbarLayoutBinding.bind(toolbarLayoutView);

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_layout;
      View emptyTextLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayoutView == null) {
        break missingId;
      }
      AutoCompleteFragmentEmptyTextLayoutBinding emptyTextLayout = AutoCompleteFragmentEmptyTextLayoutBinding.bind(emptyTextLayoutView);

      id = R.id.autocomplete_recycler_view;
      RecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.autocomplete_layout;
      LinearLayout autocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteLayout == null) {
        break missingId;
      }

      return new AutoCompleteFragmentBinding((LinearLayout) rootView, toolbarLayout, searchLayout, emptyTextLayout, autocompleteRecyclerView, autocompleteLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
