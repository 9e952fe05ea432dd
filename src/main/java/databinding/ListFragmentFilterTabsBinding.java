/*
 * Binds the filter tabs layout: a top LinearLayout holding a root_layout container, a custom view
 * label, a horizontal scroll view and four tabs, each with a label TextView and a count TextView.
 * bind resolves all eleven ids in a fixed sequence, tab by tab with the label before the count. It
 * builds the binding only when every view is present. Because each step overwrites id before its
 * lookup, a failure anywhere reports exactly the id that was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_filter_tabs: the views that ListFragment reads.
 */
public final class ListFragmentFilterTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView customViewText;

  /**
   * Each tab view is also looked up directly from the top view and kept in its own field, so
   * callers reach a tab's text without walking this scroll view.
   */
  @NonNull
  public final HorizontalScrollView tabScrollView;

  /**
   * The tab fields come in label/count pairs numbered 1 to 4. Nothing here ties a pair together
   * beyond the shared number, so a caller updating a tab must set both fields itself.
   */
  @NonNull
  public final TextView tab1Label;

  @NonNull
  public final TextView tab1Count;

  @NonNull
  public final TextView tab2Label;

  @NonNull
  public final TextView tab2Count;

  @NonNull
  public final TextView tab3Label;

  @NonNull
  public final TextView tab3Count;

  @NonNull
  public final TextView tab4Label;

  @NonNull
  public final TextView tab4Count;

  public ListFragmentFilterTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView customViewText, @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tab1Label, @NonNull TextView tab1Count, @NonNull TextView tab2Label, @NonNull TextView tab2Count, @NonNull TextView tab3Label, @NonNull TextView tab3Count, @NonNull TextView tab4Label, @NonNull TextView tab4Count) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.customViewText = customViewText;
    this.tabScrollView = tabScrollView;
    this.tab1Label = tab1Label;
    this.tab1Count = tab1Count;
    this.tab2Label = tab2Label;
    this.tab2Count = tab2Count;
    this.tab3Label = tab3Label;
    this.tab3Count = tab3Count;
    this.tab4Label = tab4Label;
    this.tab4Count = tab4Count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentFilterTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentFilterTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_filter_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentFilterTabsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.custom_view_text;
      TextView customViewText = ViewBindings.findChildViewById(rootView, id);
      if (customViewText == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      // From here each tab is checked label first, then count. Example: if tab1_label through
      // tab3_count exist but tab4_label is missing, the break leaves id at R.id.tab4_label and
      // tab4_count is never searched.
      id = R.id.tab1_label;
      TextView tab1Label = ViewBindings.findChildViewById(rootView, id);
      if (tab1Label == null) {
        break missingId;
      }

      id = R.id.tab1_count;
      TextView tab1Count = ViewBindings.findChildViewById(rootView, id);
      if (tab1Count == null) {
        break missingId;
      }

      id = R.id.tab2_label;
      TextView tab2Label = ViewBindings.findChildViewById(rootView, id);
      if (tab2Label == null) {
        break missingId;
      }

      id = R.id.tab2_count;
      TextView tab2Count = ViewBindings.findChildViewById(rootView, id);
      if (tab2Count == null) {
        break missingId;
      }

      id = R.id.tab3_label;
      TextView tab3Label = ViewBindings.findChildViewById(rootView, id);
      if (tab3Label == null) {
        break missingId;
      }

      id = R.id.tab3_count;
      TextView tab3Count = ViewBindings.findChildViewById(rootView, id);
      if (tab3Count == null) {
        break missingId;
      }

      id = R.id.tab4_label;
      TextView tab4Label = ViewBindings.findChildViewById(rootView, id);
      if (tab4Label == null) {
        break missingId;
      }

      id = R.id.tab4_count;
      TextView tab4Count = ViewBindings.findChildViewById(rootView, id);
      if (tab4Count == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Nine of them share the
      // TextView type, so swapping two would still compile and would put the views in the wrong
      // fields.
      return new ListFragmentFilterTabsBinding((LinearLayout) rootView, rootLayout, customViewText, tabScrollView, tab1Label, tab1Count, tab2Label, tab2Count, tab3Label, tab3Count, tab4Label, tab4Count);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, for example one ending in id/tab4_label for the
    // case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
