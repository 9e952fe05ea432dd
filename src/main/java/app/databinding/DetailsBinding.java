/*
 * Abstract data binding that keeps a Details model in mDetails and leaves setDetails to a
 * subclass. Its constructor passes the local field count straight through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

public abstract class DetailsBinding extends ViewDataBinding {

  @Bindable
  public Details mDetails;

  public abstract void setDetails(@Nullable Details details);

  public DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
