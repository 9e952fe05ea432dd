/*
 * Binds the list count banner layout: bind finds a LinearLayout root and a TextView items_count
 * under the inflated top view, in that order. It builds the binding only if both exist, and
 * otherwise throws with the first missing id.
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
 * Binding of layout list_fragment_list_count_banner: an included block of ListFragmentBinding.
 */
public final class ListFragmentListCountBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A descendant carrying the id root, not the top view; getRoot returns rootView instead.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Must be a TextView or a subclass, because bind assigns the looked-up view straight to this
   * type.
   */
  @NonNull
  public final TextView itemsCount;

  public ListFragmentListCountBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView itemsCount) {
    this.rootView = rootView;
    this.root = root;
    this.itemsCount = itemsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentListCountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentListCountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_list_count_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentListCountBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Searched only after root was found, so with both views absent the error names root.
      // Example: a layout lacking only items_count produces a message ending in id/items_count.
      id = R.id.items_count;
      TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      return new ListFragmentListCountBannerBinding((LinearLayout) rootView, root, itemsCount);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
