/*
 * Holds the views of the project progress layout: inflate builds the view tree and passes it to
 * bind, which finds the one required child and stores it with the root in an immutable holder. If
 * the child is absent, bind throws a NullPointerException that names the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_project_progress_bar: an included block of CreateProjectBinding.
 */
public final class CreateProjectProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The child with id root is found below rootView, never as rootView itself, because the lookup
   * starts at the root's children. The two fields therefore hold different views.
   */
  @NonNull
  public final LinearLayout root;

  public CreateProjectProgressBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProjectProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProjectProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. Adding happens once through addView below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.create_project_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProjectProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new CreateProjectProgressBarBinding((LinearLayout) rootView, root);
    }
    // getResourceName turns the id that was current when the block was left into its
    // package:type/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
