/*
 * Wraps an inflated task-list root in fields for its completed count, the open and finished task
 * lists, and the all-done view and its icon. Only bind is offered, so callers inflate the layout
 * themselves. bind looks each view up with findViewById on the root and passes the results
 * straight to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/**
 * Binding of the getting-started task list (onboarding_tasks): the completed count, the open and the
 * completed tasks, and the view shown once every task is done.
 */
public final class GettingStartedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView completedCount;

  @NonNull
  public final LinearLayout uncompletedTask;

  @NonNull
  public final LinearLayout completedTasks;

  @NonNull
  public final LinearLayout taskCompletedView;

  @NonNull
  public final ImageView taskCompletedIcon;

  public GettingStartedBinding(@NonNull LinearLayout rootView, @NonNull TextView completedCount,
      @NonNull LinearLayout uncompletedTask, @NonNull LinearLayout completedTasks,
      @NonNull LinearLayout taskCompletedView, @NonNull ImageView taskCompletedIcon) {
    this.rootView = rootView;
    this.completedCount = completedCount;
    this.uncompletedTask = uncompletedTask;
    this.completedTasks = completedTasks;
    this.taskCompletedView = taskCompletedView;
    this.taskCompletedIcon = taskCompletedIcon;
  }

  @NonNull
  public static GettingStartedBinding bind(@NonNull View root) {
    // The root must be a LinearLayout; each findViewById result takes its parameter's type, so a
    // view of the wrong class under one of these ids fails with ClassCastException.
    return new GettingStartedBinding((LinearLayout) root, root.findViewById(R.id.completed_count),
        root.findViewById(R.id.uncompleted_task), root.findViewById(R.id.completed_tasks),
        root.findViewById(R.id.task_completed_view), root.findViewById(R.id.task_completed_icon));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared as returning View, though the stored root is the LinearLayout cast in bind.
    return rootView;
  }
}
