/*
 * Abstract data binding for one item code row. It keeps four views: a description, an info icon, a
 * label and a value. A subclass fills them in. The constructor hands the component and root view
 * to ViewDataBinding and stores the views in the order the subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding base of layout base_item_code_details, a row of an item code (label, value,
 * description and an info icon that explains the code); ItemCodeDetailsBinding implements it.
 */
public abstract class BaseItemCodeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView itemCodeDetailsDescription;

    @NonNull
    public final ImageView itemCodeDetailsInfoIcon;

    @NonNull
    public final RobotoLightTextView itemCodeDetailsLabel;

    @NonNull
    public final RobotoRegularTextView itemCodeDetailsValue;

    /**
     * The two RobotoRegularTextView parameters are description and value. Passing them in the
     * wrong order would swap those fields.
     */
    public BaseItemCodeDetailsBinding(DataBindingComponent component, View view,
            RobotoRegularTextView itemCodeDetailsDescription, ImageView itemCodeDetailsInfoIcon,
            RobotoLightTextView itemCodeDetailsLabel, RobotoRegularTextView itemCodeDetailsValue) {
        // The 0 is the number of observed local fields.
        super((Object) component, view, 0);
        this.itemCodeDetailsDescription = itemCodeDetailsDescription;
        this.itemCodeDetailsInfoIcon = itemCodeDetailsInfoIcon;
        this.itemCodeDetailsLabel = itemCodeDetailsLabel;
        this.itemCodeDetailsValue = itemCodeDetailsValue;
    }
}
