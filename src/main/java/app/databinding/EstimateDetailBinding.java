/*
 * Declares the abstract data-binding base for an estimate row: it keeps six text views from the
 * inflated layout and a bindable EstimateList for a concrete subclass to read when it binds. The
 * constructor only stores the views and fills none of them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.EstimateList;

public abstract class EstimateDetailBinding extends ViewDataBinding {

    /**
     * Bindable field for the EstimateList object.
     */
    @Bindable
    public EstimateList estimate;

    /**
     * Every view field is final and set once in the constructor, so all six views must exist
     * before any binding code touches them.
     */
    @NonNull
    public final RobotoMediumTextView primaryTextOne;
    @NonNull
    public final RobotoMediumTextView primaryTextTwo;
    @NonNull
    public final RobotoRegularTextView secondaryTextOne;
    @NonNull
    public final RobotoRegularTextView secondaryTextTwo;
    @NonNull
    public final RobotoRegularTextView secondaryTextThree;
    @NonNull
    public final RobotoSlabRegularTextView slabTotalText;

    public EstimateDetailBinding(View root, DataBindingComponent bindingComponent, RobotoMediumTextView primaryTextOne, RobotoMediumTextView primaryTextTwo, RobotoRegularTextView secondaryTextOne, RobotoRegularTextView secondaryTextTwo, RobotoRegularTextView secondaryTextThree, RobotoSlabRegularTextView slabTotalText) {
        // The 0 tells ViewDataBinding that this layout has no observable local fields for it to
        // watch.
        super((Object) bindingComponent, root, 0);
        this.primaryTextOne = primaryTextOne;
        this.primaryTextTwo = primaryTextTwo;
        this.secondaryTextOne = secondaryTextOne;
        this.secondaryTextTwo = secondaryTextTwo;
        this.secondaryTextThree = secondaryTextThree;
        this.slabTotalText = slabTotalText;
    }
}
