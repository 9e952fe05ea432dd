/*
 * Binds a screen made of a toolbar, a loading row, a scroll view and a details block holding two
 * spinners and a label. inflate creates the layout and calls bind. bind requires four ids below
 * the root in the order toolbar, progress_bar_layout, scroll_layout, default_tax_details, and
 * throws NullPointerException naming the first one missing. Only after all four are found are the
 * toolbar and loading views bound by their own binding classes and the details view wrapped by
 * bindDetails, so a failure inside those nested binds happens after every outer id was checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the default tax preference screen (default_tax_preference_layout): the toolbar, the loading row,
 * and in a scroll view the inter-state (first) and intra-state (second) tax spinners with their label.
 */
public final class DefaultBelreRaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbarBinding;

  @NonNull
  public final LoadingBinding progressBarBinding;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final DefaultBelreRaDetailsBinding details;

  /**
   * Private, so instances come only from bind.
   */
  private DefaultBelreRaBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarBinding, @NonNull LoadingBinding progressBarBinding, @NonNull ScrollView scrollLayout, @NonNull DefaultBelreRaDetailsBinding details) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.progressBarBinding = progressBarBinding;
    this.scrollLayout = scrollLayout;
    this.details = details;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultBelreRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultBelreRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so bind receives the layout's own root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.default_tax_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultBelreRaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming it, skipping the nested binds
    // entirely.
    missingId: {
      id = R.id.toolbar;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      id = R.id.progress_bar_layout;
      View progressBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBindingView == null) {
        break missingId;
      }
      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }
      id = R.id.default_tax_details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      // The nested binds run in argument order: toolbar, then loading row, then details, so a
      // missing inner view of the toolbar is reported before any in the loading row.
      return new DefaultBelreRaBinding((LinearLayout) rootView, ToolbarLabelBinding.bind(toolbarBindingView), LoadingBinding.bind(progressBarBindingView), scrollLayout, bindDetails(detailsView));
    }
    // The local String shares the label's name; Java keeps labels and variables in separate
    // namespaces, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The tax spinners block: its root, the first (inter-state) and second (intra-state) spinner and the label. */
  @NonNull
  private static DefaultBelreRaDetailsBinding bindDetails(@NonNull View view) {
    // Plain findViewById also matches the details view itself, and the cast requires that view to
    // be a LinearLayout.
    return new DefaultBelreRaDetailsBinding((LinearLayout) view, view.findViewById(R.id.first_spinner),
        view.findViewById(R.id.second_spinner), view.findViewById(R.id.label_text));
  }
}
