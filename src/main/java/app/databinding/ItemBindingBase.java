/*
 * Abstract data-binding base for an item row: it exposes bindable title, enabled and checked
 * values and a label text view to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public abstract class ItemBindingBase extends ViewDataBinding {

	@Bindable
	public String title;
	@Bindable
	public Boolean enabled;

	@Bindable
	public Boolean checked;

	@NonNull
	public final RobotoRegularTextView labelView;

	public ItemBindingBase(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView labelView) {
		// Passes zero as the count of observed local fields, so this base watches no observable
		// fields.
		super((Object) _bindingComponent, _root, 0);
		this.labelView = labelView;
	}

}
