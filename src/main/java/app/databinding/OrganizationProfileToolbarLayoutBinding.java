/*
 * Holds typed references to the views of the organization_profile_toolbar_layout layout: a title
 * text view, a Compose host view and an AppCompat toolbar under a LinearLayout root. Both inflate
 * methods call bind, which looks up the three children in order and returns the binding only when
 * all are present, otherwise throwing with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_toolbar_layout: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * bind does not call setContent on this view; any Compose content has to come from the holder.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as the AppCompat Toolbar, not android.widget.Toolbar, so the layout must declare that
   * class or the cast during lookup throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the three resolved views; the order of assignment has no effect.
   */
  public OrganizationProfileToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ComposeView composeView, @NonNull Toolbar toolbar) {
    this.toolbar = toolbar;
    this.rootView = rootView;
    this.title = title;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, inflate returns the layout's own root for bind; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.organization_profile_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // title is looked up first, so if it is missing it is the id reported even when the others
      // are also absent.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast requires a LinearLayout root.
      return new OrganizationProfileToolbarLayoutBinding((LinearLayout) rootView, title, composeView, toolbar);
    }
    // Yields a message ending in :id/ plus the failed id's entry name, e.g. :id/compose_view.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
