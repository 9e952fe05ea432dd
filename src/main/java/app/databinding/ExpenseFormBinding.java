package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;

/**
 * View binding for the expense creation form: one final field per view with an ID, all assigned
 * once in the constructor and never reassigned, so a layout change means changing the field, the
 * constructor parameter and the assignment together.
 */
public final class ExpenseFormBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AssociateTagsBinding headerInclude;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final RobotoRegularCheckBox firstCheckBox;

    @NonNull
    public final RobotoRegularCheckBox secondCheckBox;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final CustomSpinnerInputLayout firstSpinner;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final CustomSpinnerInputLayout secondSpinner;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final CustomSpinnerInputLayout thirdSpinner;

    @NonNull
    public final RobotoRegularTextView firstLabel;

    @NonNull
    public final RobotoRegularTextView secondLabel;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final RobotoRegularTextView thirdLabel;

    @NonNull
    public final CustomSpinnerInputLayout fourthSpinner;

    @NonNull
    public final LinearLayout sixthRow;

    @NonNull
    public final RobotoRegularTextView fourthLabel;

    @NonNull
    public final MandatoryRegularTextView mandatoryLabel;

    @NonNull
    public final CustomSpinnerInputLayout fifthSpinner;

    @NonNull
    public final AmountInputBinding2 attachmentSection;

    @NonNull
    public final LinearLayout attachmentRow;

    @NonNull
    public final ExpenseRadioGroup firstRadioGroup;

    @NonNull
    public final RobotoRegularTextView radioLabel;

    @NonNull
    public final LinearLayout sectionRow;

    @NonNull
    public final RobotoRegularEditText amountInput;

    @NonNull
    public final LinearLayout billableRow;

    @NonNull
    public final ExpenseRadioGroup secondRadioGroup;

    @NonNull
    public final RobotoRegularTextView taxLabel;

    @NonNull
    public final LinearLayout taxRow;

    @NonNull
    public final RobotoRegularTextView referenceLabel;

    @NonNull
    public final LinearLayout referenceRow;

    @NonNull
    public final CustomSpinnerInputLayout referenceSpinner;

    @NonNull
    public final LinearLayout notesRow;

    @NonNull
    public final ExpenseContentBinding itemsSection;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoRegularTextView dateLabel;

    @NonNull
    public final LinearLayout dateRow;

    @NonNull
    public final CustomSpinnerInputLayout dateSpinner;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final RobotoRegularTextView projectLabel;

    @NonNull
    public final LinearLayout projectRow;

    @NonNull
    public final RobotoRegularEditText quantityInput;

    @NonNull
    public final RobotoRegularEditText rateInput;

    @NonNull
    public final RobotoRegularTextView totalLabel;

    @NonNull
    public final LinearLayout totalRow;

    @NonNull
    public final RobotoRegularTextView vendorLabel;

    @NonNull
    public final LinearLayout vendorRow;

    @NonNull
    public final CustomSpinnerInputLayout vendorSpinner;

    @NonNull
    public final RobotoRegularTextView customerLabel;

    @NonNull
    public final LinearLayout customerRow;

    @NonNull
    public final RobotoRegularTextView currencyLabel;

    @NonNull
    public final ProgressBarBinding2 footerSection;

    @NonNull
    public final CustomSpinnerInputLayout currencySpinner;

    @NonNull
    public final LinearLayout currencyRow;

    @NonNull
    public final RobotoRegularEditText descriptionInput;

    @NonNull
    public final RobotoRegularTextView descriptionLabel;

    @NonNull
    public final RobotoRegularTextView paidLabel;

    @NonNull
    public final RobotoRegularCheckBox paidCheckBox;

    @NonNull
    public final RobotoRegularTextView nameLabel;

    @NonNull
    public final RobotoRegularTextView emailLabel;

    @NonNull
    public final LinearLayout emailRow;

    @NonNull
    public final InsetAwareLinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final RobotoRegularTextView saveLabel;

    @NonNull
    public final InsetAwareLinearLayout scrollContent;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RobotoRegularTextView cancelLabel;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final RobotoRegularTextView helpLabel;

    @NonNull
    public final LinearLayout helpRow;

    @NonNull
    public final LinearLayout tagRow;

    @NonNull
    public final LinearLayout chipRow;

    @NonNull
    public final LinearLayout extraRow;

    @NonNull
    public final LinearLayout extraRow2;

    @NonNull
    public final CustomSpinnerInputLayout taxSpinner;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final RobotoRegularTextView tagsLabel;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final LinearLayout closeRow;

    @NonNull
    public final RobotoRegularTextView unitLabel;

    @NonNull
    public final CustomSpinnerInputLayout unitSpinner;

    @NonNull
    public final LinearLayout unitRow;

    @NonNull
    public final RobotoRegularTextView discountLabel;

    @NonNull
    public final RobotoRegularTextView shippingLabel;

    @NonNull
    public final MandatoryRegularTextView requiredLabel;

    @NonNull
    public final CustomSpinnerInputLayout priceSpinner;

    @NonNull
    public final ToolbarSwitchBinding optionsSection;

    @NonNull
    public final AttachmentBinding3 sectionHolder;

    @NonNull
    public final ToolbarSectionBinding toolbarHolder;

    @NonNull
    public final RobotoRegularEditText noteInput;

    @NonNull
    public final RobotoRegularTextView noteLabel;

    @NonNull
    public final MandatoryRegularTextView amountLabel;

    @NonNull
    public final LinearLayout amountRow;

    @NonNull
    public final LinearLayout paymentRow;

    @NonNull
    public final RobotoRegularTextView paymentLabel;

    @NonNull
    public final MandatoryRegularTextView dueLabel;

    @NonNull
    public final CustomSpinnerInputLayout dueSpinner;

    @NonNull
    public final LinearLayout dueRow;

    @NonNull
    public final CustomSpinnerInputLayout lastSpinner;

    /**
     * Parameters arrive in the same order as the fields; with so many of the same type, a
     * misplaced argument still compiles, so keep both lists in step.
     */
    public ExpenseFormBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AssociateTagsBinding headerInclude,
            @NonNull RobotoRegularTextView subtitleText, @NonNull RobotoRegularCheckBox firstCheckBox,
            @NonNull RobotoRegularCheckBox secondCheckBox, @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow, @NonNull CustomSpinnerInputLayout firstSpinner,
            @NonNull LinearLayout thirdRow, @NonNull CustomSpinnerInputLayout secondSpinner,
            @NonNull LinearLayout fourthRow, @NonNull CustomSpinnerInputLayout thirdSpinner,
            @NonNull RobotoRegularTextView firstLabel, @NonNull RobotoRegularTextView secondLabel,
            @NonNull LinearLayout fifthRow, @NonNull RobotoRegularTextView thirdLabel,
            @NonNull CustomSpinnerInputLayout fourthSpinner, @NonNull LinearLayout sixthRow,
            @NonNull RobotoRegularTextView fourthLabel,
            @NonNull MandatoryRegularTextView mandatoryLabel,
            @NonNull CustomSpinnerInputLayout fifthSpinner, @NonNull AmountInputBinding2 attachmentSection,
            @NonNull LinearLayout attachmentRow, @NonNull ExpenseRadioGroup firstRadioGroup,
            @NonNull RobotoRegularTextView radioLabel, @NonNull LinearLayout sectionRow,
            @NonNull RobotoRegularEditText amountInput, @NonNull LinearLayout billableRow,
            @NonNull ExpenseRadioGroup secondRadioGroup, @NonNull RobotoRegularTextView taxLabel,
            @NonNull LinearLayout taxRow, @NonNull RobotoRegularTextView referenceLabel,
            @NonNull LinearLayout referenceRow,
            @NonNull CustomSpinnerInputLayout referenceSpinner, @NonNull LinearLayout notesRow,
            @NonNull ExpenseContentBinding itemsSection, @NonNull View divider,
            @NonNull RobotoRegularTextView dateLabel, @NonNull LinearLayout dateRow,
            @NonNull CustomSpinnerInputLayout dateSpinner, @NonNull AppCompatImageView infoIcon,
            @NonNull RobotoRegularTextView projectLabel, @NonNull LinearLayout projectRow,
            @NonNull RobotoRegularEditText quantityInput, @NonNull RobotoRegularEditText rateInput,
            @NonNull RobotoRegularTextView totalLabel, @NonNull LinearLayout totalRow,
            @NonNull RobotoRegularTextView vendorLabel, @NonNull LinearLayout vendorRow,
            @NonNull CustomSpinnerInputLayout vendorSpinner, @NonNull RobotoRegularTextView customerLabel,
            @NonNull LinearLayout customerRow, @NonNull RobotoRegularTextView currencyLabel,
            @NonNull ProgressBarBinding2 footerSection, @NonNull CustomSpinnerInputLayout currencySpinner,
            @NonNull LinearLayout currencyRow, @NonNull RobotoRegularEditText descriptionInput,
            @NonNull RobotoRegularTextView descriptionLabel, @NonNull RobotoRegularTextView paidLabel,
            @NonNull RobotoRegularCheckBox paidCheckBox, @NonNull RobotoRegularTextView nameLabel,
            @NonNull RobotoRegularTextView emailLabel, @NonNull LinearLayout emailRow,
            @NonNull InsetAwareLinearLayout contentLayout, @NonNull LinearLayout bottomRow,
            @NonNull RobotoRegularTextView saveLabel,
            @NonNull InsetAwareLinearLayout scrollContent, @NonNull NestedScrollView scrollView,
            @NonNull RobotoRegularTextView cancelLabel, @NonNull LinearLayout actionRow,
            @NonNull RobotoRegularTextView helpLabel, @NonNull LinearLayout helpRow,
            @NonNull LinearLayout tagRow, @NonNull LinearLayout chipRow,
            @NonNull LinearLayout extraRow, @NonNull LinearLayout extraRow2,
            @NonNull CustomSpinnerInputLayout taxSpinner, @NonNull FlexboxLayout tagsLayout,
            @NonNull RobotoRegularTextView tagsLabel, @NonNull AppCompatImageView closeIcon,
            @NonNull LinearLayout closeRow, @NonNull RobotoRegularTextView unitLabel,
            @NonNull CustomSpinnerInputLayout unitSpinner, @NonNull LinearLayout unitRow,
            @NonNull RobotoRegularTextView discountLabel, @NonNull RobotoRegularTextView shippingLabel,
            @NonNull MandatoryRegularTextView requiredLabel,
            @NonNull CustomSpinnerInputLayout priceSpinner, @NonNull ToolbarSwitchBinding optionsSection,
            @NonNull AttachmentBinding3 sectionHolder, @NonNull ToolbarSectionBinding toolbarHolder,
            @NonNull RobotoRegularEditText noteInput, @NonNull RobotoRegularTextView noteLabel,
            @NonNull MandatoryRegularTextView amountLabel, @NonNull LinearLayout amountRow,
            @NonNull LinearLayout paymentRow, @NonNull RobotoRegularTextView paymentLabel,
            @NonNull MandatoryRegularTextView dueLabel,
            @NonNull CustomSpinnerInputLayout dueSpinner, @NonNull LinearLayout dueRow,
            @NonNull CustomSpinnerInputLayout lastSpinner) {
        // Plain assignments only: nothing here checks for null, so the @NonNull annotations depend
        // on the caller.
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.subtitleText = subtitleText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstSpinner = firstSpinner;
        this.thirdRow = thirdRow;
        this.secondSpinner = secondSpinner;
        this.fourthRow = fourthRow;
        this.thirdSpinner = thirdSpinner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.fifthRow = fifthRow;
        this.thirdLabel = thirdLabel;
        this.fourthSpinner = fourthSpinner;
        this.sixthRow = sixthRow;
        this.fourthLabel = fourthLabel;
        this.mandatoryLabel = mandatoryLabel;
        this.fifthSpinner = fifthSpinner;
        this.attachmentSection = attachmentSection;
        this.attachmentRow = attachmentRow;
        this.firstRadioGroup = firstRadioGroup;
        this.radioLabel = radioLabel;
        this.sectionRow = sectionRow;
        this.amountInput = amountInput;
        this.billableRow = billableRow;
        this.secondRadioGroup = secondRadioGroup;
        this.taxLabel = taxLabel;
        this.taxRow = taxRow;
        this.referenceLabel = referenceLabel;
        this.referenceRow = referenceRow;
        this.referenceSpinner = referenceSpinner;
        this.notesRow = notesRow;
        this.itemsSection = itemsSection;
        this.divider = divider;
        this.dateLabel = dateLabel;
        this.dateRow = dateRow;
        this.dateSpinner = dateSpinner;
        this.infoIcon = infoIcon;
        this.projectLabel = projectLabel;
        this.projectRow = projectRow;
        this.quantityInput = quantityInput;
        this.rateInput = rateInput;
        this.totalLabel = totalLabel;
        this.totalRow = totalRow;
        this.vendorLabel = vendorLabel;
        this.vendorRow = vendorRow;
        this.vendorSpinner = vendorSpinner;
        this.customerLabel = customerLabel;
        this.customerRow = customerRow;
        this.currencyLabel = currencyLabel;
        this.footerSection = footerSection;
        this.currencySpinner = currencySpinner;
        this.currencyRow = currencyRow;
        this.descriptionInput = descriptionInput;
        this.descriptionLabel = descriptionLabel;
        this.paidLabel = paidLabel;
        this.paidCheckBox = paidCheckBox;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.emailRow = emailRow;
        this.contentLayout = contentLayout;
        this.bottomRow = bottomRow;
        this.saveLabel = saveLabel;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
        this.cancelLabel = cancelLabel;
        this.actionRow = actionRow;
        this.helpLabel = helpLabel;
        this.helpRow = helpRow;
        this.tagRow = tagRow;
        this.chipRow = chipRow;
        this.extraRow = extraRow;
        this.extraRow2 = extraRow2;
        this.taxSpinner = taxSpinner;
        this.tagsLayout = tagsLayout;
        this.tagsLabel = tagsLabel;
        this.closeIcon = closeIcon;
        this.closeRow = closeRow;
        this.unitLabel = unitLabel;
        this.unitSpinner = unitSpinner;
        this.unitRow = unitRow;
        this.discountLabel = discountLabel;
        this.shippingLabel = shippingLabel;
        this.requiredLabel = requiredLabel;
        this.priceSpinner = priceSpinner;
        this.optionsSection = optionsSection;
        this.sectionHolder = sectionHolder;
        this.toolbarHolder = toolbarHolder;
        this.noteInput = noteInput;
        this.noteLabel = noteLabel;
        this.amountLabel = amountLabel;
        this.amountRow = amountRow;
        this.paymentRow = paymentRow;
        this.paymentLabel = paymentLabel;
        this.dueLabel = dueLabel;
        this.dueSpinner = dueSpinner;
        this.dueRow = dueRow;
        this.lastSpinner = lastSpinner;
    }

    /**
     * Returns the same root view each time; the binding holds no other state.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
