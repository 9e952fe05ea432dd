/*
 * Holds a LinearLayout row with an icon and a label. The only factory is the inflate shown here,
 * with no bind, so the row is created fresh each time, and its views are found with findViewById
 * and passed straight to the constructor.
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

/** Binding of one uncompleted task row of the getting-started list (uncompleted_task_line_item). */
public final class UncompletedTaskLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskLabel;

  public UncompletedTaskLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView taskIcon,
      @NonNull TextView taskLabel) {
    this.rootView = rootView;
    this.taskIcon = taskIcon;
    this.taskLabel = taskLabel;
  }

  @NonNull
  public static UncompletedTaskLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; the row is added to it below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.uncompleted_task_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs a LinearLayout root, or it throws a ClassCastException.
    return new UncompletedTaskLineItemBinding((LinearLayout) root, root.findViewById(R.id.task_icon),
        root.findViewById(R.id.task_label));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
