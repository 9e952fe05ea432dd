/*
 * Declares the typed fields used by the bindings for a card section: an icon, a container, the
 * card, an inner layout, two nested AmountFieldBinding2 sections, and the bindable Details model.
 * The constructor only stores the views. setDetails is abstract, so how the model reaches the
 * views is decided in the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionEwayBillSectionBinding extends ViewDataBinding {

    @Bindable
    public Details details;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final CardView card;

    @androidx.annotation.NonNull
    public final LinearLayout layout;

    @androidx.annotation.NonNull
    public final AmountFieldBinding2 dateSection;

    @androidx.annotation.NonNull
    public final AmountFieldBinding2 dueDateSection;

    public TransactionEwayBillSectionBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
            LinearLayout container, CardView card, LinearLayout layout, AmountFieldBinding2 dateSection,
            AmountFieldBinding2 dueDateSection) {
        // The 2 is the local field count given to ViewDataBinding, reserving two slots for
        // observed objects.
        super((Object) bindingComponent, root, 2);
        this.icon = icon;
        this.container = container;
        this.card = card;
        this.layout = layout;
        this.dateSection = dateSection;
        this.dueDateSection = dueDateSection;
    }

    public abstract void setDetails(@Nullable Details details);
}
