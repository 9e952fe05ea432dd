/*
 * Declares a unit conversion row with name and symbol text views, a help icon, and two bindable
 * values, a label string and a UnitConversions object; neither value has a setter here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;

public abstract class UnitConversionBinding extends ViewDataBinding {

  @Bindable
  public String label;
  @NonNull
  public final AppCompatImageView helpIcon;
  @NonNull
  public final RobotoRegularTextView nameText;
  @Bindable
  public UnitConversions unitConversions;
  @NonNull
  public final RobotoRegularTextView symbolText;

  public UnitConversionBinding(DataBindingComponent component, View view, RobotoRegularTextView nameText, RobotoRegularTextView symbolText,
      AppCompatImageView helpIcon) {
    // Registers no locally observed fields, so this class does not watch changes inside
    // UnitConversions.
    super((Object) component, view, 0);
    this.nameText = nameText;
    this.symbolText = symbolText;
    this.helpIcon = helpIcon;
  }
}
