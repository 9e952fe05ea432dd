/*
 * Binds project_task_association. bind fetches nine views by id through one generic helper and
 * hands them with the root to the constructor, which stores each in a final field. inflate builds
 * the layout and passes it to bind. Unlike the labeled-block bindings, these lookups use
 * findViewById, which also matches the root itself and searches all descendants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The project/task association of a timer: the project lookup, the task (picked or named anew), notes, billable and save. Layout project_task_association. */
public final class ProjectTaskAssociationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /** The included advance_search_autocomplete layout of the project lookup. */
  @NonNull
  public final View projectAutocomplete;

  @NonNull
  public final TextView mandatoryLabel;

  @NonNull
  public final TextView titleLabel;

  /** The task picker. */
  @NonNull
  public final TextView label;

  /** The new task's name. */
  @NonNull
  public final EditText input2;

  /** The notes. */
  @NonNull
  public final EditText input1;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button button;

  public ProjectTaskAssociationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon, @NonNull View projectAutocomplete, @NonNull TextView mandatoryLabel, @NonNull TextView titleLabel, @NonNull TextView label, @NonNull EditText input2, @NonNull EditText input1, @NonNull CheckBox checkBox, @NonNull Button button) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.projectAutocomplete = projectAutocomplete;
    this.mandatoryLabel = mandatoryLabel;
    this.titleLabel = titleLabel;
    this.label = label;
    this.input2 = input2;
    this.input1 = input1;
    this.checkBox = checkBox;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTaskAssociationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.project_task_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTaskAssociationBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this list throws and later
    // ones are never looked up. A view of the wrong type throws ClassCastException when it is
    // passed to its typed parameter.
    return new ProjectTaskAssociationBinding((LinearLayout) rootView,
        required(rootView, R.id.back_icon), required(rootView, R.id.project_autocomplete),
        required(rootView, R.id.mandatory_label), required(rootView, R.id.title_label),
        required(rootView, R.id.label), required(rootView, R.id.input2), required(rootView, R.id.input1),
        required(rootView, R.id.check_box), required(rootView, R.id.button));
  }

  /**
   * Returns the view typed as whatever the caller needs. The cast to T is unchecked because of
   * erasure, so the real type check happens at the call site. A missing id throws
   * NullPointerException naming its resource.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
