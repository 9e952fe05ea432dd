/*
 * Declares the data-binding base for an addon row. It holds the root linear layout and the title
 * text view as final references, and exposes a bindable Addon for concrete subclasses to render.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;

import modules.subscription.model.Addon;

public abstract class AddonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  @Bindable
  public Addon mAddon;

  public AddonBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout, RobotoMediumTextView titleText) {
    // Passes zero as the local field count, so this binding tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

}
