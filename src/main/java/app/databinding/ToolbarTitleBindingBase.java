/*
 * Declares a toolbar with a title text view and a bindable title string; the title has no setter
 * here, so filling the text is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;

public abstract class ToolbarTitleBindingBase extends ViewDataBinding {

  @Bindable
  public String title;
  @NonNull
  public final RobotoMediumTextView titleText;
  @NonNull
  public final InsetAwareToolbar toolbar;

  public ToolbarTitleBindingBase(DataBindingComponent component, View view, RobotoMediumTextView titleText, InsetAwareToolbar toolbar) {
    // No locally observed fields are registered.
    super((Object) component, view, 0);
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
