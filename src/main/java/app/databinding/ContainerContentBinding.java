/*
 * Gives the screen typed access to the container_content layout: its outer LinearLayout, the
 * content frame and the demo sign footer with its button. Both inflate overloads inflate the
 * layout and pass the root to bind, which resolves each view and throws when one is missing. The
 * constructor only stores what it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout container_content: the views that DetailsActivity reads.
 */
public final class ContainerContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout demoSignFooterLayout;

  @NonNull
  public final MaterialButton demoSignButton;

  public ContainerContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rootContainer, @NonNull LinearLayout demoSignFooterLayout, @NonNull MaterialButton demoSignButton) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.demoSignFooterLayout = demoSignFooterLayout;
    this.demoSignButton = demoSignButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is left to
    // the next step. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.container_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.demo_sign_footer_layout;
      LinearLayout demoSignFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoSignFooterLayout == null) {
        break missingId;
      }

      id = R.id.demo_sign_button;
      // The button is searched inside the footer layout, not the whole root, so it is found only
      // as a descendant of demo_sign_footer_layout.
      MaterialButton demoSignButton = ViewBindings.findChildViewById(demoSignFooterLayout, id);
      if (demoSignButton == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a LinearLayout.
      return new ContainerContentBinding((LinearLayout) rootView, rootContainer, demoSignFooterLayout, demoSignButton);
    }
    // id still holds the id of the lookup that failed, so when only the button is absent the
    // message ends in id/demo_sign_button.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
