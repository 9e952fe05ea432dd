/*
 * Abstract data binding for a warehouse location row. It keeps two stock text views, available and
 * actual available, plus two bindable values: the location and a flag for hiding stock details.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.WarehouseLocation;

/**
 * Base class for the warehouse location row binding. Subclasses bind mWarehouseLocation and mHideStockDetails.
 */
public abstract class BaseWarehouseLocationBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView availableStockText;

  @NonNull
  public final RobotoRegularTextView actualAvailableStockText;

  @Bindable
  public WarehouseLocation mWarehouseLocation;

  /**
   * A boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean mHideStockDetails;

  public BaseWarehouseLocationBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView availableStockText, RobotoRegularTextView actualAvailableStockText) {
    // The 0 is the number of observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.availableStockText = availableStockText;
    this.actualAvailableStockText = actualAvailableStockText;
  }
}
