/*
 * Wraps the search layout: a LinearLayout root whose child with id search_bar is bound again as a
 * ListFragmentSearchBarBinding. Either inflate overload ends in bind, which finds that child and
 * delegates to the nested bind, so the returned object reaches the search button through
 * searchBar. A failure at either level throws NullPointerException.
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
import com.zoho.zsm.R;
import databinding.ListFragmentSearchBarBinding;

/**
 * Binding of layout list_fragment_search_layout: the views that ListFragment reads.
 */
public final class ListFragmentSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListFragmentSearchBarBinding searchBar;

  public ListFragmentSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListFragmentSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind always gets the layout root; attachment, when asked,
    // is done by addView.
    View root = inflater.inflate(R.layout.list_fragment_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.search_bar;
      // Typed as a plain View because the nested binding does its own cast to LinearLayout inside
      // ListFragmentSearchBarBinding.bind.
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      // If search_bar exists but holds no search_button, the exception comes from this nested call
      // and names search_button, not search_bar.
      ListFragmentSearchBarBinding searchBar = ListFragmentSearchBarBinding.bind(searchBarView);

      // Only the outer root is cast here; the nested root was already cast by the nested bind.
      return new ListFragmentSearchLayoutBinding((LinearLayout) rootView, searchBar);
    }
    // Reports only the outer lookup; nested failures throw before this point.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
