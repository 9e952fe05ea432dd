/*
 * Binds the empty-view layout: a top LinearLayout with a TextView whose id is
 * linear_layout_empty_screen. Inflating comes before binding, and bind checks that the child
 * exists before the binding object is built.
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
 * Binding of layout list_fragment_empty_view: an included block of ListFragmentBinding.
 */
public final class ListFragmentEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The lookup in bind is generic and casts on assignment, so the view under
   * linear_layout_empty_screen must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView linearLayoutEmptyScreen;

  public ListFragmentEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView linearLayoutEmptyScreen) {
    this.rootView = rootView;
    this.linearLayoutEmptyScreen = linearLayoutEmptyScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, not the parent root may have just been added to.
    return bind(root);
  }

  @NonNull
  public static ListFragmentEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.linear_layout_empty_screen;
      TextView linearLayoutEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmptyScreen == null) {
        break missingId;
      }

      return new ListFragmentEmptyViewBinding((LinearLayout) rootView, linearLayoutEmptyScreen);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // With the child missing, the message is "Missing required view with ID: " followed by a full
    // name ending in id/linear_layout_empty_screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
