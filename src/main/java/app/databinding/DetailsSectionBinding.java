/*
 * Abstract binding for a details section: it keeps the section's header and items-table bindings,
 * its title and total texts, three linear layouts and a divider, all passed in by a concrete
 * subclass, plus a bindable Details that the subclass applies in setDetails.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class DetailsSectionBinding extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final TotalsTableBinding itemsTable;
    @NonNull
    public final AmountSummaryBinding headerLayout;
    @NonNull
    public final RobotoRegularTextView titleText;
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final RobotoRegularTextView totalText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout bottomLayout;

    @Bindable
    public Details details;

    public DetailsSectionBinding(DataBindingComponent bindingComponent, View root, AmountSummaryBinding headerLayout, RobotoRegularTextView titleText, LinearLayout sectionLayout, TotalsTableBinding itemsTable, RobotoRegularTextView totalText, LinearLayout footerLayout, LinearLayout bottomLayout, View dividerView) {
        // The 1 reserves a single observable local field slot in the base class.
        super((Object) bindingComponent, root, 1);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.sectionLayout = sectionLayout;
        this.itemsTable = itemsTable;
        this.totalText = totalText;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
    }

    /**
     * Left to the concrete subclass, which decides how a Details fills these views.
     */
    public abstract void setDetails(@Nullable Details details);

}
