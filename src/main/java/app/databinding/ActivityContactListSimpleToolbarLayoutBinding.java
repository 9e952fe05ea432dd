/*
 * Binds the toolbar layout's title text and toolbar to typed fields. Callers can inflate a fresh
 * copy, where inflate creates the views and hands them to bind, or they can bind a root that
 * already exists, such as an included block. bind looks up each required view and throws if one is
 * absent, so a constructed binding holds no nulls.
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
 * Binding of layout activity_contact_list_simple_toolbar_layout: an included block of ActivityContactListBinding.
 */
public final class ActivityContactListSimpleToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Toolbar simpleToolbar;

  public ActivityContactListSimpleToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitle, @NonNull Toolbar simpleToolbar) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.simpleToolbar = simpleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListSimpleToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListSimpleToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root by hand keeps the parent's layout parameters applied while
    // leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.activity_contact_list_simple_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListSimpleToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.simple_toolbar;
      Toolbar simpleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityContactListSimpleToolbarLayoutBinding((LinearLayout) rootView, toolbarTitle, simpleToolbar);
    }
    // id still holds the id that failed, so the message names it. For example, a layout without
    // simple_toolbar ends with id = R.id.simple_toolbar and a resource name of the form
    // <package>:id/simple_toolbar.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
