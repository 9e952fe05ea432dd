/*
 * Holds the views of a toolbar that carries a title and a labelled switch, along with a second
 * inset-aware toolbar. getRoot returns the outer toolbar passed to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3SwitchWithLabel;

public final class ToolbarSwitchBinding implements ViewBinding {
  @NonNull
  public final InsetAwareToolbar rootView;

  @NonNull
  public final CustomMaterial3SwitchWithLabel switchWithLabel;

  @NonNull
  public final RobotoMediumTextView titleText;

  /**
   * Same type as rootView but stored separately, so code must pick the field it needs rather than
   * assume the two match.
   */
  @NonNull
  public final InsetAwareToolbar footerToolbar;

  public ToolbarSwitchBinding(@NonNull InsetAwareToolbar rootView,
      @NonNull CustomMaterial3SwitchWithLabel switchWithLabel,
      @NonNull RobotoMediumTextView titleText, @NonNull InsetAwareToolbar footerToolbar) {
    this.rootView = rootView;
    this.switchWithLabel = switchWithLabel;
    this.titleText = titleText;
    this.footerToolbar = footerToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
