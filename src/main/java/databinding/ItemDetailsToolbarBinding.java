/*
 * Wraps the item_details_toolbar layout: a FrameLayout root, a LinearLayout container and an
 * AppCompat Toolbar. inflate builds the layout and bind wraps an existing one.
 * ItemDetailsLayoutBinding binds it from its view with id toolbar_layout and later sets the
 * toolbar's title in setItemDetails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_details_toolbar, the toolbar block of item_details_layout.
 */
public final class ItemDetailsToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * ItemDetailsLayoutBinding.setItemDetails writes the item's name here as the title.
   */
  @NonNull
  public final Toolbar toolbar;

  public ItemDetailsToolbarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout toolbarContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent for the add
    // below.
    View root = inflater.inflate(R.layout.item_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ItemDetailsToolbarBinding((FrameLayout) rootView, toolbarContainer, toolbar);
    }
    // id is toolbar_container if the container was missing, or toolbar if only the toolbar was
    // missing.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
