/*
 * Abstract base class whose title and value fields are marked @Bindable. Concrete subclasses
 * supply setTitle and setValue, and the constructor forwards the binding component, the root and
 * the observable field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the title/value header binding. Subclasses bind title and value.
 */
public abstract class CardHeaderBinding extends ViewDataBinding {
  @Bindable
  public String title;

  @Bindable
  public String value;

  public CardHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // The cast to Object selects the ViewDataBinding constructor overload that takes the component
    // as an Object.
    super((Object) _bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setValue(@Nullable String value);
}
