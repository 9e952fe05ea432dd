/*
 * Binds a screen whose root LinearLayout holds one included block, content, which is wrapped in
 * its own ActivityCreationContentBinding. inflate creates the views, then bind finds the included
 * root by id and delegates to the nested binding, so a single call checks both levels.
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
import app.databinding.ActivityCreationContentBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout activity_creation: the views that CreateTransactionActivity reads.
 */
public final class ActivityCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivityCreationContentBinding content;

  public ActivityCreationBinding(@NonNull LinearLayout rootView, @NonNull ActivityCreationContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The include's id must end up on the included root, because this lookup finds that view and
      // passes it to the nested bind as its root.
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views, and then the message names an id inside
      // the content layout, not one from this layout.
      ActivityCreationContentBinding content = ActivityCreationContentBinding.bind(contentView);

      return new ActivityCreationBinding((LinearLayout) rootView, content);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
