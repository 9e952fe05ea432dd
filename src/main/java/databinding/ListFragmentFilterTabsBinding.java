package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_filter_tabs: an included block of ListFragmentBinding.
 */
public final class ListFragmentFilterTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView customViewText;

  @NonNull
  public final NestedScrollView tabScrollView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout root;

  public ListFragmentFilterTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView customViewText, @NonNull NestedScrollView tabScrollView, @NonNull LinearLayout rootLayout, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.customViewText = customViewText;
    this.tabScrollView = tabScrollView;
    this.rootLayout = rootLayout;
    this.root = root;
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
      id = R.id.custom_view_text;
      TextView customViewText = ViewBindings.findChildViewById(rootView, id);
      if (customViewText == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      NestedScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ListFragmentFilterTabsBinding((LinearLayout) rootView, customViewText, tabScrollView, rootLayout, root);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
