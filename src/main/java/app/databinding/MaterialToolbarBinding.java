/*
 * Binds a toolbar layout whose root is an InsetAwareMaterialToolbar containing a title text view.
 * bind looks up the title under the given root and throws if it is absent. Otherwise it builds a
 * binding whose root and toolbarLayout are the same object, and getRoot returns that toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareMaterialToolbar;
import com.zoho.zsm.R;

public final class MaterialToolbarBinding implements ViewBinding {

  @NonNull
  public final InsetAwareMaterialToolbar rootView;

  @NonNull
  public final RobotoRegularTextView title;

  @NonNull
  public final InsetAwareMaterialToolbar toolbarLayout;

  public MaterialToolbarBinding(@NonNull InsetAwareMaterialToolbar rootView,
      @NonNull RobotoRegularTextView title, @NonNull InsetAwareMaterialToolbar toolbarLayout) {
    this.rootView = rootView;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A root that is not an InsetAwareMaterialToolbar passes the title lookup but then fails the
   * cast with a ClassCastException, not the NullPointerException below.
   */
  @NonNull
  public static MaterialToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      RobotoRegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view itself is the toolbar.
      InsetAwareMaterialToolbar toolbarLayout = (InsetAwareMaterialToolbar) rootView;

      // The same toolbar instance fills both rootView and toolbarLayout, so the two fields always
      // refer to one view.
      return new MaterialToolbarBinding(toolbarLayout, title, toolbarLayout);
    }
    // Only one lookup precedes this, so id still holds R.id.title, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
