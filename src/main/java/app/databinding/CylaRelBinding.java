/*
 * Abstract data-binding base for a layout with a name label and a rate label inside a
 * LinearLayout, paired with the TaxAuthority held in mCylaRel. The binding logic belongs to a
 * subclass; this class only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.taxes.model.TaxAuthority;

public abstract class CylaRelBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView nameLabel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RobotoRegularTextView rateLabel;

  @Bindable
  public TaxAuthority mCylaRel;

  public CylaRelBinding(DataBindingComponent _bindingComponent, View _root,
      RobotoRegularTextView nameLabel, LinearLayout layout, RobotoRegularTextView rateLabel) {
    // Passing 0 as the last argument tells ViewDataBinding that no observable local fields are
    // tracked.
    super((Object) _bindingComponent, _root, 0);
    this.nameLabel = nameLabel;
    this.layout = layout;
    this.rateLabel = rateLabel;
  }
}
