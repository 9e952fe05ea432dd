/*
 * Wraps one completed-task row. Its single factory, inflate, inflates the layout and fills the
 * three fields with plain findViewById calls on the new root. There is no bind method, so the row
 * cannot be wrapped around a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of one completed task row of the getting-started list (completed_task_line_item). */
public final class CompletedTaskLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskLabel;

  @NonNull
  public final ImageView completedIcon;

  public CompletedTaskLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView taskIcon,
      @NonNull TextView taskLabel, @NonNull ImageView completedIcon) {
    this.rootView = rootView;
    this.taskIcon = taskIcon;
    this.taskLabel = taskLabel;
    this.completedIcon = completedIcon;
  }

  @NonNull
  public static CompletedTaskLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.completed_task_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each view comes from findViewById on the new root and is passed on as is; the root is cast
    // to LinearLayout, so the layout's top element must be one.
    return new CompletedTaskLineItemBinding((LinearLayout) root, root.findViewById(R.id.task_icon),
        root.findViewById(R.id.task_label), root.findViewById(R.id.completed_icon));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
