/*
 * Binds the organization error screen in one step: inflate creates the layout with no parent,
 * looks up the nested toolbar, the message and the refresh button by id, and hands them to the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of the organization error screen (activity_org_error): the toolbar, the message and the retry button. */
public final class ActivityOrgErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrgErrorToolbarBinding toolBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button refresh;

  public ActivityOrgErrorBinding(@NonNull LinearLayout rootView, @NonNull OrgErrorToolbarBinding toolBar,
      @NonNull TextView message, @NonNull Button refresh) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.message = message;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityOrgErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so whatever
    // container later holds it decides its size.
    View root = inflater.inflate(R.layout.activity_org_error, null, false);
    // findViewById also matches the root itself and searches at any depth. Its results go to the
    // constructor exactly as returned.
    return new ActivityOrgErrorBinding((LinearLayout) root,
        OrgErrorToolbarBinding.bind(root.findViewById(R.id.tool_bar)), root.findViewById(R.id.message),
        root.findViewById(R.id.refresh));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
