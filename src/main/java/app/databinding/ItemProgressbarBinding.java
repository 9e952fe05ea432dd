/*
 * Binds the single loading_view container of the item_progressbar layout. It can inflate that
 * layout itself, or take a root that is already inflated; ItemBinding.bind takes the second path,
 * passing the included progress block straight to bind. A missing loading_view makes bind throw a
 * NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_progressbar: an included block of ItemBinding.
 */
public final class ItemProgressbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  public ItemProgressbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater sees parent only to build layout params, and returns the new root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.item_progressbar, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is cast, so whatever view is passed in, including the one that ItemBinding
      // finds at id progressbar, must be a LinearLayout.
      return new ItemProgressbarBinding((LinearLayout) rootView, loadingView);
    }
    // The message carries the full resource name of loading_view, resolved from the root's
    // resources.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
