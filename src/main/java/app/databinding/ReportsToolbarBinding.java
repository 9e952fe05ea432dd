/*
 * Holds the reports toolbar and its title text view. rootView and toolbar are both typed
 * InsetAwareToolbar and are set from separate constructor arguments, so whether they are one
 * object depends on the caller. The public constructor does no lookup or check, and getRoot
 * returns rootView.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;

/**
 * Binding of the reports toolbar of ReportsActivityBinding: the toolbar, which is also the root,
 * and its title.
 */
public final class ReportsToolbarBinding implements ViewBinding {
  @NonNull
  public final InsetAwareToolbar rootView;

  @NonNull
  public final RobotoMediumTextView reportsToolbarTitle;

  @NonNull
  public final InsetAwareToolbar toolbar;

  public ReportsToolbarBinding(@NonNull InsetAwareToolbar rootView, @NonNull RobotoMediumTextView reportsToolbarTitle, @NonNull InsetAwareToolbar toolbar) {
    this.rootView = rootView;
    this.reportsToolbarTitle = reportsToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public InsetAwareToolbar getRoot() {
    return rootView;
  }
}
