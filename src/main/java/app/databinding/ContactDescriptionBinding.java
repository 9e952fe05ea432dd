package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the section header of the communication details.
 */
public abstract class ContactDescriptionBinding extends ViewDataBinding {
  protected ContactDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  /** The name line of the section. */
  public abstract void setDisplayName(@Nullable String displayName);

  /** The second line (an email address or a number). */
  public abstract void setSecondaryText(@Nullable String secondaryText);
}
