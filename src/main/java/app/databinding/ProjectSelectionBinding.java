/*
 * Binds project_selection. bind looks up two spinners, an error view and an included title block
 * in a fixed order, and it binds that block through ProjectSelectionTitleLayoutBinding.bind.
 * Everything is kept in final fields, and both inflate overloads funnel into bind. A missing view
 * ends the lookups early and throws NullPointerException naming that view's resource, so a partly
 * filled binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout project_selection: the views that ProjectPreferenceClickListener, TaxSummaryBottomSheet read.
 */
public final class ProjectSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout errorView;

  /**
   * Holds the child binding built from the title_layout view, so its title and action button are
   * reached through this field.
   */
  @NonNull
  public final ProjectSelectionTitleLayoutBinding titleLayout;

  @NonNull
  public final Spinner projectSpinner;

  public ProjectSelectionBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner, @NonNull LinearLayout errorView, @NonNull ProjectSelectionTitleLayoutBinding titleLayout, @NonNull Spinner projectSpinner) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.errorView = errorView;
    this.titleLayout = titleLayout;
    this.projectSpinner = projectSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.project_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The include is fetched as a plain View and only then bound. A failure inside the title
      // block's own bind throws from there and names that block's missing id, such as
      // action_button, not title_layout.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      ProjectSelectionTitleLayoutBinding titleLayout = ProjectSelectionTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.project_spinner;
      Spinner projectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ProjectSelectionBinding((LinearLayout) rootView, spinner, errorView, titleLayout, projectSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
