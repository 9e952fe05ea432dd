/*
 * Binds a bottom bar layout: a LinearLayout root with an inner LinearLayout container, a progress
 * bar and two MaterialButtons. inflate creates the tree and passes its root to bind. bind resolves
 * the four ids in order and builds the binding, or throws naming the first id it could not find.
 * The binding only holds references and sets no listeners or visibility.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout item_details_bottom_layout: the views that ItemDetailsFragment reads.
 */
public final class ItemDetailsBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate LinearLayout inside the root, distinct from rootView; both are kept.
   */
  @NonNull
  public final LinearLayout bottomLayoutContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Shares its type with saveButton, so only the constructor's argument order keeps the two apart.
   */
  @NonNull
  public final MaterialButton closeButton;

  /**
   * Stores every argument as given; nothing here checks that the views came from one tree.
   */
  public ItemDetailsBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayoutContainer, @NonNull ProgressBar progressBar, @NonNull MaterialButton saveButton, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_details_bottom_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The order of these checks fixes which id an error names when several views are missing;
      // the container is reported first.
      id = R.id.bottom_layout_container;
      LinearLayout bottomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemDetailsBottomLayoutBinding((LinearLayout) rootView, bottomLayoutContainer, progressBar, saveButton, closeButton);
    }
    // id still holds the failed lookup here; for example, it is close_button if only that view is
    // absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
