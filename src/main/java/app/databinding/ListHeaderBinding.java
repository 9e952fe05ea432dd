package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_header: the views that DetailsSubModuleFragment, EmptyStateInflateListener, ListSwipeChildScrollCheck read.
 */
public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The root again, as a field: ListSwipeChildScrollCheck reads it as headerBinding.root. */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyImage;

  public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.root = rootView;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The header's root under the name DetailsSubModuleFragment reads it by. */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      return new ListHeaderBinding((LinearLayout) rootView, emptyText, emptyImage);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
