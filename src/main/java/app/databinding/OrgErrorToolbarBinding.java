/*
 * Wraps a toolbar that is itself the layout root, with a TextView title placed inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of a toolbar with its own title (org_error_toolbar). */
public final class OrgErrorToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * There is no separate toolbar argument: toolbar and rootView are set to the same object, so
   * either field reaches the root Toolbar.
   */
  public OrgErrorToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static OrgErrorToolbarBinding bind(@NonNull View rootView) {
    // The cast requires the root view to be a Toolbar; the title is then looked up beneath it by
    // id toolbar_title.
    return new OrgErrorToolbarBinding((Toolbar) rootView, rootView.findViewById(R.id.toolbar_title));
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
