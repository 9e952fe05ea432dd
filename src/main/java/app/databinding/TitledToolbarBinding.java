/*
 * Holds the toolbar and title views of the inflated toolbar3 layout. inflate inflates the layout
 * and passes its root to bind. bind finds the InsetAwareToolbar first and then the
 * RobotoMediumTextView title, casting the root to LinearLayout. If either view is missing, bind
 * throws a NullPointerException naming the first id that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.zsm.R;

/**
 * Binding of layout toolbar3: the toolbar and its title, as SettingsFragment reads them.
 */
public final class TitledToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InsetAwareToolbar toolbar;

  @NonNull
  public final RobotoMediumTextView toolbarTitle;

  public TitledToolbarBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareToolbar toolbar,
      @NonNull RobotoMediumTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledToolbarBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so the failure path below reports exactly the view
    // that was not found.
    int id = R.id.toolbar_view;
    InsetAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      // Reached only once the toolbar exists. If the title is then missing, id is toolbar_title
      // and the message names it, while a missing toolbar leaves id at toolbar_view.
      id = R.id.toolbar_title;
      RobotoMediumTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle != null) {
        return new TitledToolbarBinding((LinearLayout) rootView, toolbar, toolbarTitle);
      }
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
