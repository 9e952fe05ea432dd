/*
 * Holds typed references to the views of a recurring form: a header, several spinners, edit and
 * text fields, and nested bindings for included rows and a title bar. The constructor assigns its
 * twenty-one arguments to matching fields, and getRoot returns the root linear layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class RecurringFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Nested binding for an included row. dateRow, taxRow and discountRow share the
     * LoadingLayoutBinding type, so their inner views are reached through each nested binding
     * rather than directly on this class.
     */
    @NonNull
    public final LoadingLayoutBinding dateRow;

    @NonNull
    public final Spinner currencySpinner;

    @NonNull
    public final RobotoRegularTextView amountText;

    /**
     * Unlike the other rows, this one uses ProgressLayoutBinding, so it exposes a different set of
     * views.
     */
    @NonNull
    public final ProgressLayoutBinding tagRow;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final LoadingLayoutBinding taxRow;

    @NonNull
    public final Spinner termSpinner;

    @NonNull
    public final RobotoRegularTextView noteText;

    @NonNull
    public final Spinner paymentSpinner;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RobotoRegularEditText nameEdit;

    @NonNull
    public final RobotoRegularEditText descriptionEdit;

    @NonNull
    public final Spinner unitSpinner;

    @NonNull
    public final LoadingLayoutBinding discountRow;

    @NonNull
    public final MandatoryRegularTextView requiredText;

    /**
     * Nested binding for the included title bar; its views are reached through it rather than as
     * fields of this class.
     */
    @NonNull
    public final TitleBarBinding includedBinding;

    /**
     * Arguments are stored as given with no checks. Because the NonNull annotations are not
     * enforced at runtime, a null argument becomes a null field.
     */
    public RecurringFormBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconImage, @NonNull LinearLayout detailsLayout,
            @NonNull LoadingLayoutBinding dateRow, @NonNull Spinner currencySpinner,
            @NonNull RobotoRegularTextView amountText, @NonNull ProgressLayoutBinding tagRow,
            @NonNull ImageView attachmentIcon, @NonNull LinearLayout rowLayout,
            @NonNull LoadingLayoutBinding taxRow, @NonNull Spinner termSpinner,
            @NonNull RobotoRegularTextView noteText, @NonNull Spinner paymentSpinner,
            @NonNull LinearLayout footerLayout, @NonNull RobotoRegularEditText nameEdit,
            @NonNull RobotoRegularEditText descriptionEdit, @NonNull Spinner unitSpinner,
            @NonNull LoadingLayoutBinding discountRow, @NonNull MandatoryRegularTextView requiredText,
            @NonNull TitleBarBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.detailsLayout = detailsLayout;
        this.dateRow = dateRow;
        this.currencySpinner = currencySpinner;
        this.amountText = amountText;
        this.tagRow = tagRow;
        this.attachmentIcon = attachmentIcon;
        this.rowLayout = rowLayout;
        this.taxRow = taxRow;
        this.termSpinner = termSpinner;
        this.noteText = noteText;
        this.paymentSpinner = paymentSpinner;
        this.footerLayout = footerLayout;
        this.nameEdit = nameEdit;
        this.descriptionEdit = descriptionEdit;
        this.unitSpinner = unitSpinner;
        this.discountRow = discountRow;
        this.requiredText = requiredText;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root linear layout passed to the constructor, not the root of any nested
        // binding.
        return rootLayout;
    }

}
