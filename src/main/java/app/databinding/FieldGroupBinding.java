/*
 * Declares the data binding base for the info row: an info ImageView fixed at construction, plus
 * title and subtitle fields marked @Bindable. Callers change the text through the two abstract
 * setters, whose behaviour belongs to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the title/subtitle info binding. Subclasses bind title and subtitle.
 */
public abstract class FieldGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoIcon;

  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  public FieldGroupBinding(DataBindingComponent _bindingComponent, View _root, ImageView infoIcon) {
    // The trailing 0 is ViewDataBinding's count of observed local fields, so this base observes
    // none.
    super((Object) _bindingComponent, _root, 0);
    this.infoIcon = infoIcon;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
