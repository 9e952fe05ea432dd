/*
 * Binds the document_details_details_toolbar tree, a LinearLayout root holding one Toolbar. An
 * instance comes from inflate or from DocumentDetailsBinding handing over the included block's
 * root view. Either way, bind resolves toolbarContainer with a checked lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout document_details_details_toolbar: an included block of DocumentDetailsBinding.
 */
public final class DocumentDetailsDetailsToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarContainer;

  public DocumentDetailsDetailsToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDetailsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDetailsDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is created detached and then attached only by the explicit addView. A null parent
    // combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.document_details_details_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDetailsDetailsToolbarBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so a failure always reports toolbar_container, even when this bind
    // is called from DocumentDetailsBinding.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_container;
      Toolbar toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the lookup's result is cast to Toolbar on
      // assignment above.
      return new DocumentDetailsDetailsToolbarBinding((LinearLayout) rootView, toolbarContainer);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
