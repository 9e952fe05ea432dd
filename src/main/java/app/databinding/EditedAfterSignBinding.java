/*
 * Exposes the warning text, edit link and action view of the edited-after-sign layout as typed
 * fields. inflate creates the layout and passes it to bind. bind looks up the three required
 * TextViews and throws on the first one missing. Unlike the other bindings here, it uses
 * View.findViewById and throws at each check rather than breaking out of a labelled block.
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
import com.zoho.zsm.R;

/** The edited-after-sign warning of the details screen: the warning, the edit link and the view-signature action. Layout edited_after_sign_layout. */
public final class EditedAfterSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView editLink;

  @NonNull
  public final TextView actionView;

  /**
   * container and rootView are separate parameters, but bind passes the same view for both.
   */
  public EditedAfterSignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView warningText, @NonNull TextView editLink, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.container = container;
    this.warningText = warningText;
    this.editLink = editLink;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; attach is done by hand so that the inflated root, not the
   * parent, is bound, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static EditedAfterSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edited_after_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditedAfterSignBinding bind(@NonNull View rootView) {
    // View.findViewById also tests rootView itself, so this succeeds even if rootView carries the
    // id, unlike findChildViewById.
    TextView warningText = rootView.findViewById(R.id.warning_text);
    if (warningText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.warning_text)));
    }
    // Reached only after warning_text was found, so checks stop at the first missing view.
    TextView editLink = rootView.findViewById(R.id.edit_link);
    if (editLink == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edit_link)));
    }
    TextView actionView = rootView.findViewById(R.id.action_view);
    if (actionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_view)));
    }
    // rootView fills both the rootView and container fields, so they are one object; the cast
    // requires it to be a LinearLayout.
    return new EditedAfterSignBinding((LinearLayout) rootView, (LinearLayout) rootView, warningText, editLink, actionView);
  }
}
