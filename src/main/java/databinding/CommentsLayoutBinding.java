/*
 * Binds the comments screen: a toolbar, the comment list, and an included block for adding a new
 * comment, bound as ProfileBinding. bind resolves and binds the included block first, then the
 * toolbar, then the list, and throws on the first missing id. The constructor also looks up the
 * card around the list with findViewById and keeps the result even when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout comments_layout: the views that CommentsFragment reads.
 */
public final class CommentsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProfileBinding addNewCommentsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /** The card around the comment list (recyclerView_layout); null when the layout has none. */
  @Nullable
  public final View contentView;

  /**
   * Takes the list before the toolbar, the reverse of bind's lookup order, so callers constructing
   * the binding directly must follow this parameter order.
   */
  public CommentsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProfileBinding addNewCommentsLayout, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewCommentsLayout = addNewCommentsLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    // Searched from the root itself rather than with findChildViewById, so the root's own id would
    // also match.
    this.contentView = rootView.findViewById(R.id.recyclerView_layout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.add_new_comments_layout;
      View addNewCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewCommentsLayout == null) {
        break missingId;
      }
      // The included block is bound here, before toolbar and recycler_view are checked, so any
      // failure it raises comes first.
      ProfileBinding binding_addNewCommentsLayout = ProfileBinding.bind(addNewCommentsLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CommentsLayoutBinding((LinearLayout) rootView, binding_addNewCommentsLayout, recyclerView, toolbar);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
