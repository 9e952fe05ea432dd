/*
 * Declares the abstract data binding for a contact-details screen. It keeps final references to
 * the screen's views and to its nested bindings, plus two bindable values: a display name and a
 * ContactDetails. The constructor only stores what a concrete subclass passes in. Turning data
 * into view state is left to that subclass, which must implement setSecondaryText,
 * setContactDetails and the binding lifecycle of ViewDataBinding. The super call declares six
 * locally observed fields, so the subclass's onFieldChange must handle local field ids in that
 * range.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;

public abstract class ContactDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView addBankAccountButton;
    @NonNull
    public final RobotoRegularTextView addContactPersonButton;
    /**
     * headerLayout is a nested ContactHeaderBinding, not a plain view. Refreshing its content is
     * the subclass's job, typically through executeBindingsOn.
     */
    @NonNull
    public final ContactHeaderBinding headerLayout;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RobotoRegularTextView noBankAccountsText;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout billingLayout;
    @NonNull
    public final LinearLayout taxTreatmentDetailsLayout;
    @NonNull
    public final LinearLayout notesLayout;
    @NonNull
    public final RobotoRegularTextView departmentText;
    @NonNull
    public final RobotoRegularTextView designationText;
    @NonNull
    public final RobotoRegularTextView emailText;
    @NonNull
    public final RobotoRegularTextView primaryNumberText;
    @NonNull
    public final LinearLayout primaryNumberLayout;
    /**
     * contactPersonBinding has type AddressBlockBinding. Go by the type when changing what it
     * shows, not by the field name.
     */
    @NonNull
    public final AddressBlockBinding contactPersonBinding;
    @NonNull
    public final RobotoLightTextView remarksText;
    @NonNull
    public final LinearLayout portalLayout;
    @NonNull
    public final RobotoRegularTextView portalStatusText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RobotoRegularTextView contactPersonsSummaryText;
    @NonNull
    public final LinearLayout bankLayout;
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final LinearLayout statementLayout;
    @NonNull
    public final LinearLayout reportingLayout;
    @NonNull
    public final RobotoRegularTextView secondaryNumberText;
    @NonNull
    public final LinearLayout secondaryNumberLayout;
    @NonNull
    public final CardView portalBannerCard;
    @NonNull
    public final RobotoMediumTextView contactPersonsHeaderText;
    @NonNull
    public final ImageView totalIcon;
    @NonNull
    public final LinearLayout receivablesLayout;
    @NonNull
    public final CardView payablesCard;
    @NonNull
    public final RobotoRegularTextView currencyCodeText;
    @NonNull
    public final LinearLayout unusedLayout;
    @NonNull
    public final RobotoRegularTextView unusedText;
    /**
     * addressBinding and amountFormat are both AmountFieldBinding2 instances, so the same nested
     * layout appears twice on this screen. Keep the two fields distinct when wiring them.
     */
    @NonNull
    public final AmountFieldBinding2 addressBinding;
    /**
     * attachmentBinding is an ApprovalActionsBinding, and tax1099Binding below is a
     * TagsFlexboxBinding. Their types decide which setters are available on them.
     */
    @NonNull
    public final ApprovalActionsBinding attachmentBinding;
    @NonNull
    public final ImageView emailIcon;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TagsFlexboxBinding tax1099Binding;
    @NonNull
    public final LinearLayout vatDetailsLayout;
    @NonNull
    public final ImageView primaryNumberIcon;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final LinearLayout printLayout;
    @NonNull
    public final CardView otherDetailsCard;
    @NonNull
    public final ImageView printIcon;
    @NonNull
    public final LinearLayout exportLayout;
    @NonNull
    public final LinearLayout otherDetailsRowsLayout;
    /**
     * sectionBinding and sectionTwoBinding share the type ContactOtherDetailsInnerBinding, so each
     * holds its own instance of the same inner layout.
     */
    @NonNull
    public final ContactOtherDetailsInnerBinding sectionBinding;
    /**
     * listHeaderBinding wraps a ProgressLayoutBinding, and addTaxView further down holds a
     * RequestedDetailsBannerBindingBase, not a View subclass.
     */
    @NonNull
    public final ProgressLayoutBinding listHeaderBinding;
    @NonNull
    public final ContactOtherDetailsInnerBinding sectionTwoBinding;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RequestedDetailsBannerBindingBase addTaxView;
    @NonNull
    public final LinearLayout belreRaDetailsLayout;
    @NonNull
    public final AmountFieldBinding2 amountFormat;
    @NonNull
    public final ImageView secondaryNumberIcon;
    @NonNull
    public final LinearLayout historyContainer;

    /**
     * Public, non-final bindable value. It is written directly or by subclass setters and read
     * during executeBindings. A new value does not refresh the views unless a rebind is requested.
     */
    @Bindable
    public String displayName;

    @Bindable
    public ContactDetails contactDetails;

    /**
     * The parameter order must match exactly what the subclass passes. Many neighbouring
     * parameters share a type (LinearLayout, RobotoRegularTextView, CardView, ImageView), so
     * swapping two of them still compiles but wires the wrong view to a field.
     */
    public ContactDetailsBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView addBankAccountButton, RobotoRegularTextView addContactPersonButton, ContactHeaderBinding headerLayout, CardView summaryCard, ImageView avatarImage, LinearLayout infoLayout, RobotoRegularTextView noBankAccountsText, LinearLayout addressLayout, LinearLayout billingLayout, LinearLayout taxTreatmentDetailsLayout, LinearLayout notesLayout, RobotoRegularTextView departmentText, RobotoRegularTextView designationText, RobotoRegularTextView emailText, RobotoRegularTextView primaryNumberText, LinearLayout primaryNumberLayout, AddressBlockBinding contactPersonBinding, RobotoLightTextView remarksText, LinearLayout portalLayout, RobotoRegularTextView portalStatusText, LinearLayout rootLayout, NestedScrollView scrollView, RobotoRegularTextView contactPersonsSummaryText, LinearLayout bankLayout, ImageView bankIcon, LinearLayout statementLayout, LinearLayout reportingLayout, RobotoRegularTextView secondaryNumberText, LinearLayout secondaryNumberLayout, CardView portalBannerCard, RobotoMediumTextView contactPersonsHeaderText, ImageView totalIcon, LinearLayout receivablesLayout, CardView payablesCard, RobotoRegularTextView currencyCodeText, LinearLayout unusedLayout, RobotoRegularTextView unusedText, AmountFieldBinding2 addressBinding, ApprovalActionsBinding attachmentBinding, ImageView emailIcon, LinearLayout editLayout, LinearLayout deleteLayout, Button deleteButton, TagsFlexboxBinding tax1099Binding, LinearLayout vatDetailsLayout, ImageView primaryNumberIcon, LinearLayout shareLayout, LinearLayout printLayout, CardView otherDetailsCard, ImageView printIcon, LinearLayout exportLayout, LinearLayout otherDetailsRowsLayout, ContactOtherDetailsInnerBinding sectionBinding, ProgressLayoutBinding listHeaderBinding, ContactOtherDetailsInnerBinding sectionTwoBinding, LinearLayout footerLayout, RequestedDetailsBannerBindingBase addTaxView, LinearLayout belreRaDetailsLayout, AmountFieldBinding2 amountFormat, ImageView secondaryNumberIcon, LinearLayout historyContainer) {
        // The bindingComponent is cast to Object to select ViewDataBinding's (Object, View, int)
        // constructor. The 6 sets how many local observable fields the base class tracks for this
        // binding.
        super((Object) _bindingComponent, _root, 6);
        // Each argument is stored unchanged in the same-named field. No view is looked up or
        // checked here; the subclass does that before calling.
        this.addBankAccountButton = addBankAccountButton;
        this.addContactPersonButton = addContactPersonButton;
        this.headerLayout = headerLayout;
        this.summaryCard = summaryCard;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.noBankAccountsText = noBankAccountsText;
        this.addressLayout = addressLayout;
        this.billingLayout = billingLayout;
        this.taxTreatmentDetailsLayout = taxTreatmentDetailsLayout;
        this.notesLayout = notesLayout;
        this.departmentText = departmentText;
        this.designationText = designationText;
        this.emailText = emailText;
        this.primaryNumberText = primaryNumberText;
        this.primaryNumberLayout = primaryNumberLayout;
        this.contactPersonBinding = contactPersonBinding;
        this.remarksText = remarksText;
        this.portalLayout = portalLayout;
        this.portalStatusText = portalStatusText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.contactPersonsSummaryText = contactPersonsSummaryText;
        this.bankLayout = bankLayout;
        this.bankIcon = bankIcon;
        this.statementLayout = statementLayout;
        this.reportingLayout = reportingLayout;
        this.secondaryNumberText = secondaryNumberText;
        this.secondaryNumberLayout = secondaryNumberLayout;
        this.portalBannerCard = portalBannerCard;
        this.contactPersonsHeaderText = contactPersonsHeaderText;
        this.totalIcon = totalIcon;
        this.receivablesLayout = receivablesLayout;
        this.payablesCard = payablesCard;
        this.currencyCodeText = currencyCodeText;
        this.unusedLayout = unusedLayout;
        this.unusedText = unusedText;
        this.addressBinding = addressBinding;
        this.attachmentBinding = attachmentBinding;
        this.emailIcon = emailIcon;
        this.editLayout = editLayout;
        this.deleteLayout = deleteLayout;
        this.deleteButton = deleteButton;
        this.tax1099Binding = tax1099Binding;
        this.vatDetailsLayout = vatDetailsLayout;
        this.primaryNumberIcon = primaryNumberIcon;
        this.shareLayout = shareLayout;
        this.printLayout = printLayout;
        this.otherDetailsCard = otherDetailsCard;
        this.printIcon = printIcon;
        this.exportLayout = exportLayout;
        this.otherDetailsRowsLayout = otherDetailsRowsLayout;
        this.sectionBinding = sectionBinding;
        this.listHeaderBinding = listHeaderBinding;
        this.sectionTwoBinding = sectionTwoBinding;
        this.footerLayout = footerLayout;
        this.addTaxView = addTaxView;
        this.belreRaDetailsLayout = belreRaDetailsLayout;
        this.amountFormat = amountFormat;
        this.secondaryNumberIcon = secondaryNumberIcon;
        this.historyContainer = historyContainer;
    }

    /**
     * Left to the concrete subclass. This abstract class holds no field named secondaryText, so
     * where the value ends up is defined entirely by the implementation.
     */
    public abstract void setSecondaryText(@Nullable String secondaryText);

    /**
     * Left to the concrete subclass, which is expected to update the bindable contactDetails field
     * above and request a rebind so the views pick up the new model.
     */
    public abstract void setContactDetails(@Nullable ContactDetails contactDetails);
}
