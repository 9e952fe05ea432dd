/*
 * Abstract data binding for an estimate list row, built on the generic list row binding typed to
 * EstimateList. It holds two image views and five text views, along with the bindable estimate
 * model that a subclass renders.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.EstimateList;

public abstract class EstimateListBinding extends ListItemRowBinding<EstimateList> {
    @NonNull
    public final RobotoRegularTextView text5;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView icon5;
    @NonNull
    public final RobotoMediumTextView text4;
    @NonNull
    public final RobotoMediumTextView text2;
    @NonNull
    public final RobotoMediumTextView text3;
    @NonNull
    public final RobotoRegularTextView text1;

    @Bindable
    public EstimateList mEstimateList;
    /**
     * The parameter order is unusual: the view and two icons come before the binding component,
     * then text2 to text4, then text1 and text5. The arguments share only two view types between
     * them, so a mix-up still compiles.
     */
    public EstimateListBinding(View view, AppCompatImageView icon, AppCompatImageView icon5, DataBindingComponent component, RobotoMediumTextView text2, RobotoMediumTextView text3, RobotoMediumTextView text4, RobotoRegularTextView text1, RobotoRegularTextView text5) {
        // Passing EstimateList.class gives the generic parent the row's item type.
        super(component, view, EstimateList.class);
        this.icon = icon;
        this.text2 = text2;
        this.text1 = text1;
        this.text5 = text5;
        this.text3 = text3;
        this.icon5 = icon5;
        this.text4 = text4;
    }
}
