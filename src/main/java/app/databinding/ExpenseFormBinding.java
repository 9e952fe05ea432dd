package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;

/**
 * View binding for the expense creation form: one final field per view with an ID, all assigned
 * once in the constructor and never reassigned, so a layout change means changing the field, the
 * constructor parameter and the assignment together.
 *
 * It binds either of two layouts: each constructor sets the views of its layout and leaves the
 * others null. The second layout:
 * Binding for the expense form inside an inset-aware scroll view; three members may be null
 * because they do not exist in every layout variant.
 */
public final class ExpenseFormBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    public final AssociateTagsBinding headerInclude;

    public final RobotoRegularTextView subtitleText;

    public final RobotoRegularCheckBox firstCheckBox;

    public final RobotoRegularCheckBox secondCheckBox;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final CustomSpinnerInputLayout firstSpinner;

    public final LinearLayout thirdRow;

    public final CustomSpinnerInputLayout secondSpinner;

    public final LinearLayout fourthRow;

    public final CustomSpinnerInputLayout thirdSpinner;

    public final RobotoRegularTextView firstLabel;

    public final RobotoRegularTextView secondLabel;

    public final LinearLayout fifthRow;

    public final RobotoRegularTextView thirdLabel;

    public final CustomSpinnerInputLayout fourthSpinner;

    public final LinearLayout sixthRow;

    public final RobotoRegularTextView fourthLabel;

    public final MandatoryRegularTextView mandatoryLabel;

    public final CustomSpinnerInputLayout fifthSpinner;

    public final AmountInputBinding2 attachmentSection;

    public final LinearLayout attachmentRow;

    public final ExpenseRadioGroup firstRadioGroup;

    public final RobotoRegularTextView radioLabel;

    public final LinearLayout sectionRow;

    @NonNull
    public final RobotoRegularEditText amountInput;

    public final LinearLayout billableRow;

    public final ExpenseRadioGroup secondRadioGroup;

    public final RobotoRegularTextView taxLabel;

    public final LinearLayout taxRow;

    public final RobotoRegularTextView referenceLabel;

    public final LinearLayout referenceRow;

    public final CustomSpinnerInputLayout referenceSpinner;

    public final LinearLayout notesRow;

    public final ExpenseContentBinding itemsSection;

    public final View divider;

    public final RobotoRegularTextView dateLabel;

    public final LinearLayout dateRow;

    public final CustomSpinnerInputLayout dateSpinner;

    public final AppCompatImageView infoIcon;

    public final RobotoRegularTextView projectLabel;

    public final LinearLayout projectRow;

    public final RobotoRegularEditText quantityInput;

    public final RobotoRegularEditText rateInput;

    public final RobotoRegularTextView totalLabel;

    public final LinearLayout totalRow;

    public final RobotoRegularTextView vendorLabel;

    public final LinearLayout vendorRow;

    public final CustomSpinnerInputLayout vendorSpinner;

    public final RobotoRegularTextView customerLabel;

    public final LinearLayout customerRow;

    public final RobotoRegularTextView currencyLabel;

    public final ProgressBarBinding2 footerSection;

    public final CustomSpinnerInputLayout currencySpinner;

    public final LinearLayout currencyRow;

    public final RobotoRegularEditText descriptionInput;

    public final RobotoRegularTextView descriptionLabel;

    public final RobotoRegularTextView paidLabel;

    public final RobotoRegularCheckBox paidCheckBox;

    public final RobotoRegularTextView nameLabel;

    public final RobotoRegularTextView emailLabel;

    public final LinearLayout emailRow;

    @NonNull
    public final LinearLayout contentLayout;

    public final LinearLayout bottomRow;

    public final RobotoRegularTextView saveLabel;

    public final InsetAwareLinearLayout scrollContent;

    public final NestedScrollView scrollView;

    public final RobotoRegularTextView cancelLabel;

    public final LinearLayout actionRow;

    public final RobotoRegularTextView helpLabel;

    public final LinearLayout helpRow;

    public final LinearLayout tagRow;

    public final LinearLayout chipRow;

    public final LinearLayout extraRow;

    public final LinearLayout extraRow2;

    public final CustomSpinnerInputLayout taxSpinner;

    public final FlexboxLayout tagsLayout;

    public final RobotoRegularTextView tagsLabel;

    public final AppCompatImageView closeIcon;

    public final LinearLayout closeRow;

    public final RobotoRegularTextView unitLabel;

    public final CustomSpinnerInputLayout unitSpinner;

    public final LinearLayout unitRow;

    public final RobotoRegularTextView discountLabel;

    public final RobotoRegularTextView shippingLabel;

    public final MandatoryRegularTextView requiredLabel;

    public final CustomSpinnerInputLayout priceSpinner;

    public final ToolbarSwitchBinding optionsSection;

    public final AttachmentBinding3 sectionHolder;

    public final ToolbarSectionBinding toolbarHolder;

    public final RobotoRegularEditText noteInput;

    public final RobotoRegularTextView noteLabel;

    public final MandatoryRegularTextView amountLabel;

    public final LinearLayout amountRow;

    public final LinearLayout paymentRow;

    public final RobotoRegularTextView paymentLabel;

    public final MandatoryRegularTextView dueLabel;

    public final CustomSpinnerInputLayout dueSpinner;

    public final LinearLayout dueRow;

    public final CustomSpinnerInputLayout lastSpinner;

  public final CheckBox selectCheckBox;

  public final RobotoRegularTextView titleText;

  public final CardView topCard;

  /**
   * Nullable: code that reads separator, headerBinding or optionalCard has to check for null
   * first.
   */
  @Nullable
  public final View separator;

  public final RobotoRegularSwitchCompat enableSwitch;

  @Nullable
  public final HeaderBinding headerBinding;

  @Nullable
  public final CardView optionalCard;

  public final RobotoRegularEditText nameInput;

  public final CardView bottomCard;

  public final AppCompatSpinner typeSpinner;

  public final RobotoRegularTextView hintText;

  /**
   * Included layouts are exposed as nested bindings, so their views are reached through these
   * objects rather than directly.
   */
  public final PartialPaymentBinding summaryBinding;

  public final FooterBinding footerBinding;

  public final LinearLayout footerLayout;

  public final RobotoRegularTextView totalText;

  public final CardView actionCard;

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
        this.selectCheckBox = null;
        this.titleText = null;
        this.topCard = null;
        this.separator = null;
        this.enableSwitch = null;
        this.headerBinding = null;
        this.optionalCard = null;
        this.nameInput = null;
        this.bottomCard = null;
        this.typeSpinner = null;
        this.hintText = null;
        this.summaryBinding = null;
        this.footerBinding = null;
        this.footerLayout = null;
        this.totalText = null;
        this.actionCard = null;
    }

  /**
   * Stores each reference as given; nullability follows the field annotations, so only separator,
   * headerBinding and optionalCard may be null.
   */
  public ExpenseFormBinding(@NonNull InsetAwareScrollView rootView,
      @NonNull CheckBox selectCheckBox,
      @NonNull LinearLayout contentLayout, @NonNull RobotoRegularTextView titleText,
      @NonNull CardView topCard, @Nullable View separator,
      @NonNull RobotoRegularSwitchCompat enableSwitch, @Nullable HeaderBinding headerBinding,
      @Nullable CardView optionalCard, @NonNull RobotoRegularEditText nameInput,
      @NonNull CardView bottomCard, @NonNull AppCompatSpinner typeSpinner,
      @NonNull RobotoRegularTextView hintText, @NonNull RobotoRegularEditText amountInput,
      @NonNull PartialPaymentBinding summaryBinding, @NonNull FooterBinding footerBinding,
      @NonNull LinearLayout footerLayout, @NonNull RobotoRegularTextView totalText,
      @NonNull CardView actionCard) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.topCard = topCard;
    this.separator = separator;
    this.enableSwitch = enableSwitch;
    this.headerBinding = headerBinding;
    this.optionalCard = optionalCard;
    this.nameInput = nameInput;
    this.bottomCard = bottomCard;
    this.typeSpinner = typeSpinner;
    this.hintText = hintText;
    this.amountInput = amountInput;
    this.summaryBinding = summaryBinding;
    this.footerBinding = footerBinding;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
    this.actionCard = actionCard;
    this.headerInclude = null;
    this.subtitleText = null;
    this.firstCheckBox = null;
    this.secondCheckBox = null;
    this.firstRow = null;
    this.secondRow = null;
    this.firstSpinner = null;
    this.thirdRow = null;
    this.secondSpinner = null;
    this.fourthRow = null;
    this.thirdSpinner = null;
    this.firstLabel = null;
    this.secondLabel = null;
    this.fifthRow = null;
    this.thirdLabel = null;
    this.fourthSpinner = null;
    this.sixthRow = null;
    this.fourthLabel = null;
    this.mandatoryLabel = null;
    this.fifthSpinner = null;
    this.attachmentSection = null;
    this.attachmentRow = null;
    this.firstRadioGroup = null;
    this.radioLabel = null;
    this.sectionRow = null;
    this.billableRow = null;
    this.secondRadioGroup = null;
    this.taxLabel = null;
    this.taxRow = null;
    this.referenceLabel = null;
    this.referenceRow = null;
    this.referenceSpinner = null;
    this.notesRow = null;
    this.itemsSection = null;
    this.divider = null;
    this.dateLabel = null;
    this.dateRow = null;
    this.dateSpinner = null;
    this.infoIcon = null;
    this.projectLabel = null;
    this.projectRow = null;
    this.quantityInput = null;
    this.rateInput = null;
    this.totalLabel = null;
    this.totalRow = null;
    this.vendorLabel = null;
    this.vendorRow = null;
    this.vendorSpinner = null;
    this.customerLabel = null;
    this.customerRow = null;
    this.currencyLabel = null;
    this.footerSection = null;
    this.currencySpinner = null;
    this.currencyRow = null;
    this.descriptionInput = null;
    this.descriptionLabel = null;
    this.paidLabel = null;
    this.paidCheckBox = null;
    this.nameLabel = null;
    this.emailLabel = null;
    this.emailRow = null;
    this.bottomRow = null;
    this.saveLabel = null;
    this.scrollContent = null;
    this.scrollView = null;
    this.cancelLabel = null;
    this.actionRow = null;
    this.helpLabel = null;
    this.helpRow = null;
    this.tagRow = null;
    this.chipRow = null;
    this.extraRow = null;
    this.extraRow2 = null;
    this.taxSpinner = null;
    this.tagsLayout = null;
    this.tagsLabel = null;
    this.closeIcon = null;
    this.closeRow = null;
    this.unitLabel = null;
    this.unitSpinner = null;
    this.unitRow = null;
    this.discountLabel = null;
    this.shippingLabel = null;
    this.requiredLabel = null;
    this.priceSpinner = null;
    this.optionsSection = null;
    this.sectionHolder = null;
    this.toolbarHolder = null;
    this.noteInput = null;
    this.noteLabel = null;
    this.amountLabel = null;
    this.amountRow = null;
    this.paymentRow = null;
    this.paymentLabel = null;
    this.dueLabel = null;
    this.dueSpinner = null;
    this.dueRow = null;
    this.lastSpinner = null;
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
