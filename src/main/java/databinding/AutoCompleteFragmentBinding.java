/*
 * Gives typed access to the auto_complete_fragment layout. It combines three included blocks
 * (toolbar, progress bar and empty text) with a search layout, a LinearLayout and an
 * InsetAwareRecyclerView. bind resolves six ids in order and turns each included block's root into
 * its own binding by calling that class's bind, so an outer bind can fail inside a nested one.
 * Callers inflate or bind here and reach inner views through nested fields such as
 * emptyTextLayout.tvEmpty.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.zsm.R;
import databinding.AutoCompleteFragmentEmptyTextLayoutBinding;
import databinding.AutoCompleteFragmentProgressBarBinding;
import databinding.AutoCompleteFragmentToolbarLayoutBinding;

/**
 * Binding of layout auto_complete_fragment: the views that AutoCompleteFragment reads.
 */
public final class AutoCompleteFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding whose text views are toolbarLayout.txtAllContacts and
   * toolbarLayout.imgCancel.
   */
  @NonNull
  public final AutoCompleteFragmentToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final CustomSearchLayout searchLayout;

  /**
   * A nested binding whose own bind does no lookups and only casts the block root to LinearLayout.
   */
  @NonNull
  public final AutoCompleteFragmentProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout autocompleteLayout;

  /**
   * A nested binding that itself requires iv_empty_img and tv_empty inside the block.
   */
  @NonNull
  public final AutoCompleteFragmentEmptyTextLayoutBinding emptyTextLayout;

  @NonNull
  public final InsetAwareRecyclerView autocompleteRecyclerView;

  public AutoCompleteFragmentBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteFragmentToolbarLayoutBinding toolbarLayout, @NonNull CustomSearchLayout searchLayout, @NonNull AutoCompleteFragmentProgressBarBinding progressBar, @NonNull LinearLayout autocompleteLayout, @NonNull AutoCompleteFragmentEmptyTextLayoutBinding emptyTextLayout, @NonNull InsetAwareRecyclerView autocompleteRecyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.searchLayout = searchLayout;
    this.progressBar = progressBar;
    this.autocompleteLayout = autocompleteLayout;
    this.emptyTextLayout = emptyTextLayout;
    this.autocompleteRecyclerView = autocompleteRecyclerView;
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
    // The inflater uses parent only for layout params; attaching is done by addView, which needs a
    // non-null parent.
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
      // The nested bind runs before search_layout is looked up, so a toolbar block missing
      // txt_all_contacts throws naming txt_all_contacts, even if later outer ids are also absent.
      AutoCompleteFragmentToolbarLayoutBinding toolbarLayout = AutoCompleteFragmentToolbarLayoutBinding.bind(toolbarLayoutView);

      id = R.id.search_layout;
      CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // This nested bind cannot report a missing id because it does no lookups; a block root that
      // is not a LinearLayout gives ClassCastException instead.
      AutoCompleteFragmentProgressBarBinding progressBar = AutoCompleteFragmentProgressBarBinding.bind(progressBarView);

      id = R.id.autocomplete_layout;
      LinearLayout autocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_layout;
      View emptyTextLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayoutView == null) {
        break missingId;
      }
      // The nested bind checks iv_empty_img, then tv_empty, and a missing one throws from there
      // with that id.
      AutoCompleteFragmentEmptyTextLayoutBinding emptyTextLayout = AutoCompleteFragmentEmptyTextLayoutBinding.bind(emptyTextLayoutView);

      id = R.id.autocomplete_recycler_view;
      InsetAwareRecyclerView autocompleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups and the three nested binds succeed.
      return new AutoCompleteFragmentBinding((LinearLayout) rootView, toolbarLayout, searchLayout, progressBar, autocompleteLayout, emptyTextLayout, autocompleteRecyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // Reached only for the outer ids; failures inside nested binds throw from those classes with
    // their own ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
