package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the section header of the communication details.
 */
public abstract class ContactDescriptionBinding extends ViewDataBinding {
  protected ContactDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
