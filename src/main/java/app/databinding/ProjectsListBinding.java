/*
 * Base for the data binding of a project-list row. The constructor stores the row's color image,
 * text views and second-row layout as final fields. mProjects holds the bound ProjectsList for a
 * concrete subclass to display.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ProjectsList;

public abstract class ProjectsListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView projectColor;

    @NonNull
    public final RobotoRegularTextView projectName;

    @NonNull
    public final RobotoRegularTextView taxString;

    @NonNull
    public final LinearLayout layoutSecondRow;

    @NonNull
    public final RobotoBoldTextView customerName;

    @NonNull
    public final RobotoBoldTextView billingRate;



    /**
     * The bound model; null until something assigns it.
     */
    @Bindable
    public ProjectsList mProjects;

    /**
     * The last parameter, named button, is stored in billingRate, so callers must pass the
     * billing-rate view in that final position.
     */
    public ProjectsListBinding(DataBindingComponent bindingComponent, View root, ImageView projectColor
            , RobotoRegularTextView projectName, RobotoRegularTextView taxString
            , LinearLayout layoutSecondRow, RobotoBoldTextView customerName
            , RobotoBoldTextView button) {
        // Passes 0 as the count of observable local fields the data-binding runtime tracks.
        super((Object) bindingComponent, root, 0);
        this.projectColor = projectColor;
        this.projectName = projectName;
        this.taxString = taxString;
        this.layoutSecondRow = layoutSecondRow;
        this.customerName = customerName;
        this.billingRate = button;

    }
}
