/*
 * Declares the views and bindable variables of an invoice filter layout for the data binding
 * library. The class is abstract and holds no binding logic of its own, so a concrete subclass
 * reads the variables and updates the views. The constructor hands the component and root view to
 * ViewDataBinding and stores each child view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.InvoiceList;

public abstract class InvoiceFilterBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularEditText startDateInput;

    @NonNull
    public final RobotoRegularEditText endDateInput;

    @NonNull
    public final RobotoRegularTextView startDateLabel;

    @NonNull
    public final RobotoRegularTextView endDateLabel;

    @NonNull
    public final LinearLayout datesRow;

    @NonNull
    public final RobotoRegularTextView filterLabel;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoRegularTextView statusLabel;

    @NonNull
    public final RobotoRegularTextView sortLabel;

    @NonNull
    public final RobotoRegularTextView applyLabel;

    @NonNull
    public final RobotoRegularTextView resetLabel;

    @NonNull
    public final RobotoRegularEditText searchInput;

    @NonNull
    public final LinearLayout listRow;

    /**
     * The bindable variables are public fields with no setters declared here. The Boolean ones
     * start as null, not false, so any code that reads them must handle null.
     */
    @Bindable
    public Boolean mShowStatus;

    @Bindable
    public Boolean mShowDates;

    @Bindable
    public InvoiceList mList;

    /**
     * Being an int, it starts at 0 until something assigns it.
     */
    @Bindable
    public int mPosition;

    public InvoiceFilterBinding(DataBindingComponent component,
            View view,
            RobotoRegularEditText startDateInput, RobotoRegularEditText endDateInput,
            RobotoRegularTextView startDateLabel, RobotoRegularTextView endDateLabel,
            LinearLayout datesRow, RobotoRegularTextView filterLabel, View divider,
            RobotoRegularTextView statusLabel, RobotoRegularTextView sortLabel,
            RobotoRegularTextView applyLabel, RobotoRegularTextView resetLabel,
            RobotoRegularEditText searchInput, LinearLayout listRow) {
        // The 0 passed to ViewDataBinding is its local field count, so no observable fields are
        // tracked for this layout.
        super((Object) component, view, 0);
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.startDateLabel = startDateLabel;
        this.endDateLabel = endDateLabel;
        this.datesRow = datesRow;
        this.filterLabel = filterLabel;
        this.divider = divider;
        this.statusLabel = statusLabel;
        this.sortLabel = sortLabel;
        this.applyLabel = applyLabel;
        this.resetLabel = resetLabel;
        this.searchInput = searchInput;
        this.listRow = listRow;
    }
}
