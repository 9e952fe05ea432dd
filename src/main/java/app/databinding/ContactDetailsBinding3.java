/*
 * Abstract data-binding class for a contact details layout. The layout has a header row, a footer
 * row, two title/value text pairs and rows 2 to 6. Each of those rows is made of a linear layout,
 * an included row binding and one label or value text view. A subclass receives these views
 * through the constructor and implements setContactDetails to push a ContactDetails model into
 * them. The model field is marked as a bindable property for the data-binding library.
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
import com.zoho.invoice.model.contact.ContactDetails;

public abstract class ContactDetailsBinding3 extends ViewDataBinding {
    @NonNull
    public final IncludedRowBinding row2Item;
    @NonNull
    public final IncludedRowBinding row3Item;
    @NonNull
    public final IncludedRowBinding row4Item;
    @NonNull
    public final IncludedRowBinding row5Item;
    @NonNull
    public final IncludedRowBinding row6Item;
    @NonNull
    public final RobotoMediumTextView titleText1;
    @NonNull
    public final RobotoMediumTextView valueText1;
    @NonNull
    public final RobotoMediumTextView titleText2;
    @NonNull
    public final RobotoMediumTextView valueText2;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final LinearLayout row6;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final RobotoMediumTextView row6Value;
    @NonNull
    public final RobotoRegularTextView row5Label;
    @NonNull
    public final RobotoRegularTextView row3Label;
    @NonNull
    public final RobotoMediumTextView row4Value;
    @NonNull
    public final RobotoMediumTextView row2Value;

    /**
     * Holds the model for the subclass's bindings; the setter accepts a nullable value, so this
     * can be null.
     */
    @Bindable
    public ContactDetails mContactDetails;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout headerRow;
    /**
     * Arguments run row by row in layout order, which differs from the field declaration order
     * above. Several neighbouring arguments share a type, so passing them in the wrong sequence
     * still compiles.
     */
    public ContactDetailsBinding3(DataBindingComponent component, View view, LinearLayout footerRow, LinearLayout headerRow, RobotoMediumTextView titleText1, RobotoMediumTextView valueText1, RobotoMediumTextView titleText2, RobotoMediumTextView valueText2, LinearLayout row2, IncludedRowBinding row2Item, RobotoMediumTextView row2Value, LinearLayout row3, IncludedRowBinding row3Item, RobotoRegularTextView row3Label, LinearLayout row4, IncludedRowBinding row4Item, RobotoMediumTextView row4Value, LinearLayout row5, IncludedRowBinding row5Item, RobotoRegularTextView row5Label, LinearLayout row6, IncludedRowBinding row6Item, RobotoMediumTextView row6Value, LinearLayout rootLayout) {
        // The final 0 tells ViewDataBinding that this layout observes no local fields, so no field
        // change listeners are registered.
        super((Object) component, view, 0);
        this.footerRow = footerRow;
        this.headerRow = headerRow;
        this.titleText1 = titleText1;
        this.valueText1 = valueText1;
        this.titleText2 = titleText2;
        this.valueText2 = valueText2;
        this.row2 = row2;
        this.row2Item = row2Item;
        this.row2Value = row2Value;
        this.row3 = row3;
        this.row3Item = row3Item;
        this.row3Label = row3Label;
        this.row4 = row4;
        this.row4Item = row4Item;
        this.row4Value = row4Value;
        this.row5 = row5;
        this.row5Item = row5Item;
        this.row5Label = row5Label;
        this.row6 = row6;
        this.row6Item = row6Item;
        this.row6Value = row6Value;
        this.rootLayout = rootLayout;
    }

    /**
     * A null argument is allowed by the annotation, so implementations must cope with an absent
     * model.
     */
    public abstract void setContactDetails(@Nullable ContactDetails contactDetails);
}
