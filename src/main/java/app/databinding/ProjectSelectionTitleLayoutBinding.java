/*
 * Binds project_selection_title_layout, the title block included in project_selection. bind finds
 * a title text and a MaterialButton among the root's children and returns them with the root.
 * inflate builds a standalone copy of the layout and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout project_selection_title_layout: an included block of ProjectSelectionBinding.
 */
public final class ProjectSelectionTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton actionButton;

  public ProjectSelectionTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSelectionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSelectionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets parent shape only the layout params; the addView that
    // follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.project_selection_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSelectionTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title;
      // Only the root's children and their subtrees are searched, not the root itself.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new ProjectSelectionTitleLayoutBinding((LinearLayout) rootView, title, actionButton);
    }
    // Example: if the title is present but action_button is absent, id is left at action_button,
    // so the message names that resource.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
