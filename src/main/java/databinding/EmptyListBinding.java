/*
 * Binds the empty_list tree: a LinearLayout root with an icon, a message and a progress bar. bind
 * looks the three up in that order and throws on the first one absent. A binding produced by bind
 * therefore carries all three views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout empty_list, the empty state of the exception lists: the entity's icon, its message and the loading progress.
 */
public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  public EmptyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView message, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation leaves the view detached, with parent used only for layout parameters; addView
    // attaches it. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, message, progress. A break leaves the missing view's id in
    // id, so for example a tree without progress reports progress.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded. The cast throws ClassCastException for a
      // non-LinearLayout root.
      return new EmptyListBinding((LinearLayout) rootView, icon, message, progress);
    }
    // The local String shares the name missingId with the block label. Java keeps labels and
    // variables in separate namespaces, so the name here refers to the string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
