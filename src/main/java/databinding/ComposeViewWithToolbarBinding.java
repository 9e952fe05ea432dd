/*
 * Binds a screen made of an included toolbar block and a ComposeView that hosts Compose content.
 * bind finds the toolbar view and binds it as ComposeViewWithToolbarToolbarBinding, then finds the
 * ComposeView. It throws a NullPointerException naming the first id that is missing. inflate only
 * builds the layout and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout compose_view_with_toolbar: the views that GeneralPreferenceFragment reads.
 */
public final class ComposeViewWithToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a Toolbar widget; reach the title through toolbar.title.
   */
  @NonNull
  public final ComposeViewWithToolbarToolbarBinding toolbar;

  @NonNull
  public final ComposeView composeView;

  public ComposeViewWithToolbarBinding(@NonNull LinearLayout rootView, @NonNull ComposeViewWithToolbarToolbarBinding toolbar, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeViewWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_view_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      // The included block's root carries the id toolbar; findChildViewById matches it among this
      // root's children, and that same view becomes the nested binding's rootView.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested bind searches only inside this block, so its root and title ids must be on
      // descendants of the toolbar view, not on the toolbar view itself.
      ComposeViewWithToolbarToolbarBinding toolbar = ComposeViewWithToolbarToolbarBinding.bind(toolbarView);

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new ComposeViewWithToolbarBinding((LinearLayout) rootView, toolbar, composeView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
