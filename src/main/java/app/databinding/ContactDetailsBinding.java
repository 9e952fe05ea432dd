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

/**
 * Base data binding for the contact details screen. It holds view and include references, and the
 * bindable displayName and contact, which subclasses apply in executeBindings.
 */
public abstract class ContactDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView nameText;
    @NonNull
    public final RobotoRegularTextView emailText;
    @NonNull
    public final ContactHeaderBinding headerBinding;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RobotoRegularTextView phoneText;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout billingLayout;
    @NonNull
    public final LinearLayout shippingLayout;
    @NonNull
    public final LinearLayout notesLayout;
    @NonNull
    public final RobotoRegularTextView taxText;
    @NonNull
    public final RobotoRegularTextView currencyText;
    @NonNull
    public final RobotoRegularTextView paymentTermsText;
    @NonNull
    public final RobotoRegularTextView websiteText;
    @NonNull
    public final LinearLayout contactPersonsLayout;
    @NonNull
    public final AddressBlockBinding contactPersonBinding;
    @NonNull
    public final RobotoLightTextView remarksText;
    @NonNull
    public final LinearLayout portalLayout;
    @NonNull
    public final RobotoRegularTextView portalStatusText;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RobotoRegularTextView creditLimitText;
    @NonNull
    public final LinearLayout bankLayout;
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final LinearLayout statementLayout;
    @NonNull
    public final LinearLayout reportingLayout;
    @NonNull
    public final RobotoRegularTextView openingBalanceText;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final CardView balanceCard;
    @NonNull
    public final RobotoMediumTextView totalText;
    @NonNull
    public final ImageView totalIcon;
    @NonNull
    public final LinearLayout receivablesLayout;
    @NonNull
    public final CardView payablesCard;
    @NonNull
    public final RobotoRegularTextView payablesText;
    @NonNull
    public final LinearLayout unusedLayout;
    @NonNull
    public final RobotoRegularTextView unusedText;
    @NonNull
    public final AmountFieldBinding2 addressBinding;
    @NonNull
    public final ApprovalActionsBinding attachmentBinding;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final TagsFlexboxBinding tagsBinding;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final LinearLayout printLayout;
    @NonNull
    public final CardView printCard;
    @NonNull
    public final ImageView printIcon;
    @NonNull
    public final LinearLayout exportLayout;
    @NonNull
    public final LinearLayout importLayout;
    @NonNull
    public final ContactOtherDetailsInnerBinding sectionBinding;
    @NonNull
    public final ProgressBarBinding2 listHeaderBinding;
    @NonNull
    public final ContactOtherDetailsInnerBinding sectionTwoBinding;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LineItemSummaryBinding2 notesBinding;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final AmountFieldBinding2 historyBinding;
    @NonNull
    public final ImageView historyIcon;
    @NonNull
    public final LinearLayout historyContainer;

    @Bindable
    public String mDisplayName;

    /**
     * Bindable contact model. It may be null, in which case bound views receive null values.
     */
    @Bindable
    public ContactDetails mContact;

    public ContactDetailsBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView nameText, RobotoRegularTextView emailText, ContactHeaderBinding headerBinding, CardView summaryCard, ImageView avatarImage, LinearLayout infoLayout, RobotoRegularTextView phoneText, LinearLayout addressLayout, LinearLayout billingLayout, LinearLayout shippingLayout, LinearLayout notesLayout, RobotoRegularTextView taxText, RobotoRegularTextView currencyText, RobotoRegularTextView paymentTermsText, RobotoRegularTextView websiteText, LinearLayout contactPersonsLayout, AddressBlockBinding contactPersonBinding, RobotoLightTextView remarksText, LinearLayout portalLayout, RobotoRegularTextView portalStatusText, LinearLayout tagsLayout, NestedScrollView scrollView, RobotoRegularTextView creditLimitText, LinearLayout bankLayout, ImageView bankIcon, LinearLayout statementLayout, LinearLayout reportingLayout, RobotoRegularTextView openingBalanceText, LinearLayout balanceLayout, CardView balanceCard, RobotoMediumTextView totalText, ImageView totalIcon, LinearLayout receivablesLayout, CardView payablesCard, RobotoRegularTextView payablesText, LinearLayout unusedLayout, RobotoRegularTextView unusedText, AmountFieldBinding2 addressBinding, ApprovalActionsBinding attachmentBinding, ImageView editIcon, LinearLayout editLayout, LinearLayout deleteLayout, Button deleteButton, TagsFlexboxBinding tagsBinding, LinearLayout moreLayout, ImageView moreIcon, LinearLayout shareLayout, LinearLayout printLayout, CardView printCard, ImageView printIcon, LinearLayout exportLayout, LinearLayout importLayout, ContactOtherDetailsInnerBinding sectionBinding, ProgressBarBinding2 listHeaderBinding, ContactOtherDetailsInnerBinding sectionTwoBinding, LinearLayout footerLayout, LineItemSummaryBinding2 notesBinding, LinearLayout historyLayout, AmountFieldBinding2 historyBinding, ImageView historyIcon, LinearLayout historyContainer) {
        // The 6 passed to the superclass is the number of local field observers. It must match the
        // observed fields that a subclass's onFieldChange handles.
        super((Object) _bindingComponent, _root, 6);
        this.nameText = nameText;
        this.emailText = emailText;
        this.headerBinding = headerBinding;
        this.summaryCard = summaryCard;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.phoneText = phoneText;
        this.addressLayout = addressLayout;
        this.billingLayout = billingLayout;
        this.shippingLayout = shippingLayout;
        this.notesLayout = notesLayout;
        this.taxText = taxText;
        this.currencyText = currencyText;
        this.paymentTermsText = paymentTermsText;
        this.websiteText = websiteText;
        this.contactPersonsLayout = contactPersonsLayout;
        this.contactPersonBinding = contactPersonBinding;
        this.remarksText = remarksText;
        this.portalLayout = portalLayout;
        this.portalStatusText = portalStatusText;
        this.tagsLayout = tagsLayout;
        this.scrollView = scrollView;
        this.creditLimitText = creditLimitText;
        this.bankLayout = bankLayout;
        this.bankIcon = bankIcon;
        this.statementLayout = statementLayout;
        this.reportingLayout = reportingLayout;
        this.openingBalanceText = openingBalanceText;
        this.balanceLayout = balanceLayout;
        this.balanceCard = balanceCard;
        this.totalText = totalText;
        this.totalIcon = totalIcon;
        this.receivablesLayout = receivablesLayout;
        this.payablesCard = payablesCard;
        this.payablesText = payablesText;
        this.unusedLayout = unusedLayout;
        this.unusedText = unusedText;
        this.addressBinding = addressBinding;
        this.attachmentBinding = attachmentBinding;
        this.editIcon = editIcon;
        this.editLayout = editLayout;
        this.deleteLayout = deleteLayout;
        this.deleteButton = deleteButton;
        this.tagsBinding = tagsBinding;
        this.moreLayout = moreLayout;
        this.moreIcon = moreIcon;
        this.shareLayout = shareLayout;
        this.printLayout = printLayout;
        this.printCard = printCard;
        this.printIcon = printIcon;
        this.exportLayout = exportLayout;
        this.importLayout = importLayout;
        this.sectionBinding = sectionBinding;
        this.listHeaderBinding = listHeaderBinding;
        this.sectionTwoBinding = sectionTwoBinding;
        this.footerLayout = footerLayout;
        this.notesBinding = notesBinding;
        this.historyLayout = historyLayout;
        this.historyBinding = historyBinding;
        this.historyIcon = historyIcon;
        this.historyContainer = historyContainer;
    }

    /**
     * Implemented by the generated subclass. It stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setContact(@Nullable ContactDetails contact);
}
