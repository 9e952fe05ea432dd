/*
 * Binds the content block: a frame container plus a footer that holds a button. bind checks three
 * views in order and builds the binding only when all of them are present; otherwise it reports
 * the first missing id.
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
 * Binding of layout activity_creation_content: the views that CreateTransactionActivity reads.
 */
public final class ActivityCreationContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout creationContainer;

  @NonNull
  public final LinearLayout demoSignFooterLayout;

  @NonNull
  public final MaterialButton demoSignButton;

  /**
   * Public, so callers can also assemble a binding from views they found themselves, skipping
   * bind's checks.
   */
  public ActivityCreationContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout creationContainer, @NonNull LinearLayout demoSignFooterLayout, @NonNull MaterialButton demoSignButton) {
    this.rootView = rootView;
    this.creationContainer = creationContainer;
    this.demoSignFooterLayout = demoSignFooterLayout;
    this.demoSignButton = demoSignButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_creation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.creation_container;
      // findChildViewById searches beneath the root and does not match the root itself, so these
      // ids belong to descendants.
      FrameLayout creationContainer = ViewBindings.findChildViewById(rootView, id);
      if (creationContainer == null) {
        break missingId;
      }

      id = R.id.demo_sign_footer_layout;
      LinearLayout demoSignFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoSignFooterLayout == null) {
        break missingId;
      }

      id = R.id.demo_sign_button;
      // Searched within the footer instead of the root, so the button must sit inside
      // demo_sign_footer_layout. A button with this id elsewhere in the layout would not be found,
      // and bind would throw naming demo_sign_button.
      MaterialButton demoSignButton = ViewBindings.findChildViewById(demoSignFooterLayout, id);
      if (demoSignButton == null) {
        break missingId;
      }

      return new ActivityCreationContentBinding((LinearLayout) rootView, creationContainer, demoSignFooterLayout, demoSignButton);
    }
    // Reached only through a break. id is the last id tried, for example R.id.demo_sign_button
    // when the footer is found but has no such child.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
