/*
 * Exposes the toolbar block of the edit screen, a Toolbar and its title TextView, as typed fields.
 * The inflate overloads create the layout and pass it to bind. bind finds the two required
 * descendants in order and returns the binding only when both exist. Otherwise it throws, naming
 * the first id it missed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout edit_subscription_fragment_toolbar: an included block of EditSubscriptionFragmentBinding.
 */
public final class EditSubscriptionFragmentToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Keeps the given views as they are; no lookups or checks happen here.
   */
  public EditSubscriptionFragmentToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubscriptionFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate; the caller decides where the toolbar is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubscriptionFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.edit_subscription_fragment_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSubscriptionFragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      // The view must be the AppCompat Toolbar type; a framework Toolbar with this id would not
      // pass the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Checked only after the toolbar is found, so when both views are missing the error names
      // toolbar.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Both views were found below rootView, which must itself be a LinearLayout.
      return new EditSubscriptionFragmentToolbarBinding((LinearLayout) rootView, toolbar, toolbarTitle);
    }
    // Converts the failed id to its resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
