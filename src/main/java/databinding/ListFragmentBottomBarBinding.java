/*
 * Wraps the bottom bar layout. inflate creates it from R.layout.list_fragment_bottom_bar, and bind
 * checks for the single required child, a TextView with id selected_count, before storing it with
 * the root. ListFragmentBinding calls bind on its bottom_bar child, so that child must be a
 * LinearLayout containing selected_count.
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
 * Binding of layout list_fragment_bottom_bar: the views that ListFragment reads.
 */
public final class ListFragmentBottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The TextView with id selected_count under the root. bind throws rather than leave this field
   * null.
   */
  @NonNull
  public final TextView selectedCount;

  public ListFragmentBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView selectedCount) {
    this.rootView = rootView;
    this.selectedCount = selectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards means bind always works on the new root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_fragment_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      return new ListFragmentBottomBarBinding((LinearLayout) rootView, selectedCount);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
