/*
 * Declares the views of an item details screen and one bindable ItemDetails variable for the data
 * binding library. The class is abstract: setItemDetails has no body here, so a subclass decides
 * how the variable reaches the views. The constructor passes the component and root to
 * ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.ItemDetails;

public abstract class ItemDetailsBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant, and reads go through the field at run time.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final ContentBinding3 headerSection;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final ToolbarBinding listSection;

    @NonNull
    public final DetailsToolbarContainerBinding bottomSection;

    @NonNull
    public final ProgressLayoutBinding footerSection;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @Nullable
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public ItemDetails mDetails;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemDetailsBinding(DataBindingComponent component, View view,
            LinearLayout contentRow, ContentBinding3 headerSection,
            FloatingActionButton addButton, ToolbarBinding listSection,
            DetailsToolbarContainerBinding bottomSection, ProgressLayoutBinding footerSection, CoordinatorLayout rootLayout,
            RobotoRegularTextView emptyText, TabLayout tabLayout, ViewPager2 viewPager) {
        // Passes 2 as ViewDataBinding's local field count, giving this binding two tracked
        // observable slots.
        super((Object) component, view, 2);
        this.contentRow = contentRow;
        this.headerSection = headerSection;
        this.addButton = addButton;
        this.listSection = listSection;
        this.bottomSection = bottomSection;
        this.footerSection = footerSection;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Accepts null. What the call stores or refreshes is left to the subclass.
     */
    public abstract void setItemDetails(@Nullable ItemDetails details);
}
