/*
 * Turns the view_switcher layout into typed fields: a toolbar, a title layout, the title text, a
 * dropdown arrow and a title container. inflate builds the tree and passes the root to bind. bind
 * finds the five children in a fixed order and builds the holder once all of them exist. If one is
 * missing, bind throws a NullPointerException with that view's resource name. getRoot hands back
 * the LinearLayout at the top.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout view_switcher: the views that ListFragment reads.
 */
public final class ViewSwitcherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final ImageView titleDropdownArrow;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Stores the five child views and the root exactly as passed, with no check of its own.
   */
  public ViewSwitcherBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout titleLayout, @NonNull RobotoMediumTextView titleText, @NonNull ImageView titleDropdownArrow, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.titleDropdownArrow = titleDropdownArrow;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps whatever layout params it inflates with and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the parent only provides layout params; addView below does the attach and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches below rootView, so the toolbar may sit at any
      // depth of the tree.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      // The title text is typed as the custom text view, so the layout must declare that class for
      // the id, or the assignment fails with ClassCastException.
      RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_dropdown_arrow;
      ImageView titleDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleDropdownArrow == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so only a tree topped by a LinearLayout binds.
      return new ViewSwitcherBinding((LinearLayout) rootView, toolbar, titleLayout, titleText, titleDropdownArrow, titleContainer);
    }
    // For example, a tree without title_dropdown_arrow passes three lookups, breaks on the fourth,
    // and reports that id's name; title_container is never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
