/*
 * Abstract data binding for a product row that holds three views handed in by a subclass and a
 * bindable mProduct whose setter is left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

import modules.product.model.ProductDetails;

public abstract class ProductBinding extends ViewDataBinding {

    @Bindable
    public ProductDetails mProduct;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RobotoRegularTextView nameText;
    @NonNull
    public final RobotoMediumTextView summaryText;


    public ProductBinding(DataBindingComponent bindingComponent, View root, LinearLayout infoLayout,
            RobotoRegularTextView nameText, RobotoMediumTextView summaryText) {
        // The final 0 tells ViewDataBinding that this layout registers no observable local fields.
        super((Object) bindingComponent, root, 0);
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.summaryText = summaryText;
    }

    public abstract void setProduct(@Nullable ProductDetails ProductDetails);
}
