/*
 * Binds the container layout, whose LinearLayout root holds one included content sub-layout, and
 * exposes that sub-layout's own binding. inflate builds the view tree and passes it to bind. bind
 * looks up the content child and throws with its resource name when that child is absent.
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
import app.databinding.ContainerContentBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout container: the views that DetailsActivity reads.
 */
public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContainerContentBinding content;

  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull ContainerContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False always goes to the inflater and attaching is done by hand, so a null parent is fine
    // when attachToParent is false. With true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The found view is the root of the included layout, and its own binding wraps it.
      ContainerContentBinding content = ContainerContentBinding.bind(contentView);

      // The cast requires the layout root to be a LinearLayout, and any other root class throws
      // ClassCastException here.
      return new ContainerBinding((LinearLayout) rootView, content);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
