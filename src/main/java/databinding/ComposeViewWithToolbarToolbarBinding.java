/*
 * Binds the toolbar block included by ComposeViewWithToolbarBinding, exposing an inner
 * LinearLayout with id root and a title text. bind looks them up in that order and throws naming
 * the first id that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout compose_view_with_toolbar_toolbar: an included block of ComposeViewWithToolbarBinding.
 */
public final class ComposeViewWithToolbarToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Distinct from rootView: this is a descendant with the id root, found by findChildViewById,
   * which never matches the view the search starts from.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  public ComposeViewWithToolbarToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer view passed to bind, not the root field.
    return rootView;
  }

  @NonNull
  public static ComposeViewWithToolbarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeViewWithToolbarToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_view_with_toolbar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewWithToolbarToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      // The search skips rootView itself, so giving the outer element the id root would not
      // satisfy this lookup; the id has to sit on a child or deeper.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ComposeViewWithToolbarToolbarBinding((LinearLayout) rootView, root, title);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
