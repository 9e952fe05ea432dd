/*
 * Declares the abstract data binding for an invoice list row with two medium-weight text views in
 * a LinearLayout container, plus a bindable InvoiceList value. A concrete subclass supplies the
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.list.transaction.InvoiceList;

public abstract class InvoiceItemBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final RobotoMediumTextView subtitleText;
    @NonNull
    public final LinearLayout container;

    @Bindable
    public InvoiceList mInvoice;

    /**
     * The parameter order here is root, container, component, unlike the order passed to super. It
     * also declares 0 locally observed fields, so no field change notifications are tracked.
     */
    public InvoiceItemBinding(View _root, LinearLayout container, DataBindingComponent _bindingComponent, RobotoMediumTextView titleText, RobotoMediumTextView subtitleText) {
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
}
