/*
 * Wraps the search bar: a LinearLayout root with one MaterialButton found by id.
 * ListFragmentSearchLayoutBinding.bind calls bind here on the view it finds, and both inflate
 * overloads also end in bind. A missing button makes bind throw, so a returned binding always has
 * both fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_search_bar: the views that ListFragment reads.
 */
public final class ListFragmentSearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton searchButton;

  public ListFragmentSearchBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton searchButton) {
    this.rootView = rootView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the return value equal to the layout root, and addView attaches
    // it only when the caller asks.
    View root = inflater.inflate(R.layout.list_fragment_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.search_button;
      // The cast to MaterialButton happens at this assignment; a view with this id of another type
      // throws ClassCastException instead of reaching the null check.
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only when the button was found; the root must be a LinearLayout, or this cast
      // throws.
      return new ListFragmentSearchBarBinding((LinearLayout) rootView, searchButton);
    }
    // id still holds R.id.search_button, the only lookup, so the message always names that view.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
