/*
 * Declares the data-binding holder for a toolbar and its title text, with a bindable nullable
 * title variable. setTitle is left abstract for a subclass to implement, and getTitle returns
 * whatever that setter stored in the field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Data binding of the details screens' toolbar (details_toolbar): the toolbar and its title text,
 * bound to the title variable.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  @Nullable
  protected String title;

  protected ToolbarBinding(DataBindingComponent bindingComponent, View root, RobotoMediumTextView titleText,
      Toolbar toolbar) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }
}
