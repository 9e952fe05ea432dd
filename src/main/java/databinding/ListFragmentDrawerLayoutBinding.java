/*
 * Binds the drawer layout: inflate builds the LinearLayout tree, then bind finds the close_drawer
 * TextView beneath it. bind stores both views for callers, or throws naming the missing id.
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
 * Binding of layout list_fragment_drawer_layout: an included block of ListFragmentBinding.
 */
public final class ListFragmentDrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind finds this view among the root's descendants by the id close_drawer. The constructor does
   * no checks of its own, so the view is known to be non-null only when the binding was built
   * through bind.
   */
  @NonNull
  public final TextView closeDrawer;

  public ListFragmentDrawerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closeDrawer) {
    this.rootView = rootView;
    this.closeDrawer = closeDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentDrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that was not
      // found, which the message below needs.
      id = R.id.close_drawer;
      TextView closeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      return new ListFragmentDrawerLayoutBinding((LinearLayout) rootView, closeDrawer);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers of inflate or bind
    // need no throws clause or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
