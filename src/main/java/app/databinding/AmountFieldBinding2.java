package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a label and value row of the details screens.
 */
public abstract class AmountFieldBinding2 extends ViewDataBinding {
  @Bindable
  @Nullable
  protected String mLabel;

  @Bindable
  @Nullable
  protected String mValue;

  protected AmountFieldBinding2(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }
}
