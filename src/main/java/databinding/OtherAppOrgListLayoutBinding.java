/*
 * Inflates the organization list layout with no parent and keeps typed references to its views,
 * handing the toolbar and progress subtrees to their own binding classes' bind methods. Every
 * field is final and set once by the constructor, so a binding describes one inflated tree for its
 * whole life. getRoot returns that tree's LinearLayout root as a plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.databinding.ProgressBarBinding;
import app.databinding.ToolbarLabelBinding;
import com.zoho.zsm.R;

/**
 * Binding of the organization list (other_app_org_list_layout): the toolbar, the progress, the organizations and
 * the create-organization row.
 */
public final class OtherAppOrgListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbarLabel;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout createOrganizationLayout;

  @NonNull
  public final Button createOrgButton;

  public OtherAppOrgListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarLabel,
      @NonNull ProgressBarBinding progressBar, @NonNull ListView listView,
      @NonNull LinearLayout createOrganizationLayout, @NonNull Button createOrgButton) {
    this.rootView = rootView;
    this.toolbarLabel = toolbarLabel;
    this.progressBar = progressBar;
    this.listView = listView;
    this.createOrganizationLayout = createOrganizationLayout;
    this.createOrgButton = createOrgButton;
  }

  @NonNull
  public static OtherAppOrgListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and its own layout
    // params are not resolved against any container.
    View root = inflater.inflate(R.layout.other_app_org_list_layout, null, false);
    // Each findViewById result takes the type of the constructor parameter it fills, so a view of
    // another class in the layout throws ClassCastException at this call; the cast of the root to
    // LinearLayout fails the same way.
    return new OtherAppOrgListLayoutBinding((LinearLayout) root,
        ToolbarLabelBinding.bind(root.findViewById(R.id.toolbar_label)),
        ProgressBarBinding.bind(root.findViewById(R.id.progress_bar)), root.findViewById(R.id.list_view),
        root.findViewById(R.id.create_organization_layout), root.findViewById(R.id.create_org_button));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
