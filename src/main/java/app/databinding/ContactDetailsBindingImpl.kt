/*
 * Binds a contact-details screen. It maps the inflated view tree into typed fields, turns a
 * ContactDetails object and a display name into text, visibility and enabled states, and passes
 * values on to the included label/value row bindings. Each setter records a dirty bit under the
 * object's lock and asks for a rebind. executeBindings then takes a copy of both masks and clears
 * them, derives every contact-based value when the contact bit or the full-invalidate bit is set,
 * writes the views, and finally runs each included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each walk the same list of children, and a companion object holds the tables
 * used to map views plus a helper that binds the form W9 section.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.EInvoiceDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

/**
 * The primary constructor takes the array filled by view mapping and passes its slots, cast in
 * order, to the superclass constructor. Each slot index must therefore match the type at that
 * parameter position, or a ClassCastException is thrown while the binding is being created. Slots
 * 27, 28 and 29 are wrapped by their own bind calls and become null when the slot is empty. Slot
 * 30 goes through bindTagsFlexbox, which also returns null for an empty slot. Slots not passed on
 * here are read into the fields below in the init block.
 */
class ContactDetailsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ContactDetailsBinding(component, view,
    os[88] as RobotoRegularTextView,
    os[75] as RobotoRegularTextView,
    os[33] as ContactHeaderBinding,

    os[81] as CardView,
    os[84] as ImageView,
    os[82] as LinearLayout,
    os[86] as RobotoRegularTextView,
    os[85] as LinearLayout,
    os[87] as LinearLayout,
    os[22] as LinearLayout,

    os[80] as LinearLayout,
    os[6] as RobotoRegularTextView,
    os[5] as RobotoRegularTextView,
    os[4] as RobotoRegularTextView,
    os[9] as RobotoRegularTextView,
    os[8] as LinearLayout,
    os[57] as AddressBlockBinding,

    os[67] as RobotoLightTextView,
    os[66] as LinearLayout,
    os[68] as RobotoRegularTextView,
    os[0] as LinearLayout,
    os[58] as NestedScrollView,
    os[25] as RobotoRegularTextView,

    os[74] as LinearLayout,
    os[72] as ImageView,
    os[71] as LinearLayout,
    os[73] as LinearLayout,

    os[11] as RobotoRegularTextView,
    os[10] as LinearLayout,
    os[26] as CardView,
    os[24] as RobotoMediumTextView,
    os[79] as ImageView,
    os[77] as LinearLayout,

    os[76] as CardView,
    os[3] as RobotoRegularTextView,
    os[70] as LinearLayout,
    os[89] as RobotoRegularTextView,
    os[56] as AmountFieldBinding2,
    os[32] as ApprovalActionsBinding,
    os[17] as ImageView,
    os[63] as LinearLayout,

    os[62] as LinearLayout,
    os[90] as Button,
    bindTagsFlexbox(os[30] as View?),
    os[23] as LinearLayout,
    os[13] as ImageView,

    os[60] as LinearLayout,
    os[59] as LinearLayout,
    os[19] as CardView,
    os[65] as ImageView,

    os[64] as LinearLayout,
    os[20] as LinearLayout,
    (os[29] as View?)?.let { ContactOtherDetailsInnerBinding.bind(it) },
    (os[27] as View?)?.let { ProgressLayoutBinding.bind(it) },

    (os[28] as View?)?.let { ContactOtherDetailsInnerBinding.bind(it) },
    os[69] as LinearLayout,
    os[31] as RequestedDetailsBannerBindingBase,
    os[21] as LinearLayout,
    os[43] as AmountFieldBinding2,
    os[15] as ImageView,
    os[61] as LinearLayout
) {
    // The three primaryDetailsText views get no text from this binding. executeBindings only sets
    // whether they are enabled: text 1 follows the primary number, text 2 the secondary number and
    // text 3 the email, and each is enabled when that value is non-empty.
    @JvmField
    val primaryDetailsText2: RobotoRegularTextView
    @JvmField
    val primaryDetailsText1: RobotoRegularTextView
    // Shown only when the contact is added in the portal and its invitation-accepted detail is not
    // the exact string true. It is hidden in every other case, including a null contact.
    @JvmField
    val invitationStatusText: RobotoRegularTextView
    // Receives the contact person name as text. A null contact writes null into it, which clears
    // it.
    @JvmField
    val contactPersonNameText: RobotoMediumTextView
    // The label/value rows are nullable because they come from array slots, but every use below
    // dereferences them with !!. Each row must therefore be present in the inflated layout, or
    // binding, invalidation, pending checks and lifecycle propagation throw.
    @JvmField
    val ownerRow: AmountFieldBinding2?
    @JvmField
    val paymentTermsRow: AmountFieldBinding2?
    @JvmField
    val primaryDetailsText3: RobotoRegularTextView
    // Several rows share derived values. vatTreatmentRow reuses taxTreatmentRow's visibility and
    // text, and vatRfcRow shows the tax registration number with that number's visibility.
    // ownerRow is shown by the contact-number check, not by whether an owner name exists.
    @JvmField
    val priceListRow: AmountFieldBinding2?
    @JvmField
    val buyerIdRow: AmountFieldBinding2?
    @JvmField
    val websiteRow: AmountFieldBinding2?
    @JvmField
    val companyIdRow: AmountFieldBinding2?
    @JvmField
    val creditLimitRow: AmountFieldBinding2?
    @JvmField
    val taxRuleRow: AmountFieldBinding2?
    @JvmField
    val buyerReferenceRow: AmountFieldBinding2?
    @JvmField
    val abnRow: AmountFieldBinding2?
    @JvmField
    val exemptionReasonRow: AmountFieldBinding2?
    @JvmField
    val cylaRelRow: AmountFieldBinding2?
    @JvmField
    val salesTaxRow: AmountFieldBinding2?
    @JvmField
    val taxTreatmentRow: AmountFieldBinding2?
    @JvmField
    val taxRegRow: AmountFieldBinding2?
    @JvmField
    val memberStateRow: AmountFieldBinding2?
    @JvmField
    val vatTreatmentRow: AmountFieldBinding2?
    @JvmField
    val vatRfcRow: AmountFieldBinding2?
    @JvmField
    val legalNameRow: AmountFieldBinding2?
    @JvmField
    val taxRegimeRow: AmountFieldBinding2?
    @JvmField
    val businessTypeRow: AmountFieldBinding2?
    @JvmField
    val tagsFlexLayout: FlexboxLayout

    // Bit mask of changes not yet bound. 0x40 marks a new contact, 0x80 a new display name and
    // 0x100 a full invalidation, while bits 0x1 to 0x20 come from onFieldChange. All bits are set
    // until the init block's invalidateAll replaces the value, and the mask is only read and
    // cleared under the object's lock.
    @JvmField
    var dirtyFlags: Long = -1L
    // Second mask kept alongside dirtyFlags. invalidateAll clears it, hasPendingBindings treats
    // any set bit as pending work, and executeBindings copies and clears it together with
    // dirtyFlags.
    @JvmField
    var dirtyFlagsExtra: Long = -1L

    // Mapping walks the inflated tree into a 91-slot array using includedLayouts and viewIndexes.
    // The count must agree with the IncludedLayouts size and with the highest slot index used,
    // which is 90.
    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 91, includedLayouts, viewIndexes))

    // Runs after the superclass constructor. It registers each include with setContainedBinding,
    // resets the tag of each bound view, fills the fields below from their slots and ties the
    // binding to the root. It calls invalidateAll last, so the first pass binds every value.
    init {
        // Linking an include makes it a child of this binding. That is why the same includes
        // reappear in executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner,
        // and an include added to the layout needs an entry in each of them.
        setContainedBinding(headerLayout)
        // Each bound view's tag is reset to null once mapping has placed the view in its slot.
        taxTreatmentDetailsLayout.tag = null
        departmentText.tag = null
        designationText.tag = null
        emailText.tag = null
        primaryNumberText.tag = null
        primaryNumberLayout.tag = null
        setContainedBinding(contactPersonBinding)
        rootLayout.tag = null
        contactPersonsSummaryText.tag = null
        secondaryNumberText.tag = null
        secondaryNumberLayout.tag = null
        portalBannerCard.tag = null
        contactPersonsHeaderText.tag = null
        currencyCodeText.tag = null
        setContainedBinding(addressBinding)
        setContainedBinding(attachmentBinding)
        emailIcon.tag = null
        (os[1] as LinearLayout).tag = null
        // Fields declared in this class are taken from slots the superclass constructor did not
        // receive. They get the same tag reset as the views above.
        invitationStatusText = os[12] as RobotoRegularTextView
        invitationStatusText.tag = null
        primaryDetailsText1 = os[14] as RobotoRegularTextView
        primaryDetailsText1.tag = null
        primaryDetailsText2 = os[16] as RobotoRegularTextView
        primaryDetailsText2.tag = null
        primaryDetailsText3 = os[18] as RobotoRegularTextView
        primaryDetailsText3.tag = null
        contactPersonNameText = os[2] as RobotoMediumTextView
        contactPersonNameText.tag = null
        // Each row is stored and then registered as a contained binding, so that it takes part in
        // this binding's rebinds.
        websiteRow = os[34] as AmountFieldBinding2?
        setContainedBinding(websiteRow)
        paymentTermsRow = os[35] as AmountFieldBinding2?
        setContainedBinding(paymentTermsRow)
        creditLimitRow = os[36] as AmountFieldBinding2?
        setContainedBinding(creditLimitRow)
        priceListRow = os[37] as AmountFieldBinding2?
        setContainedBinding(priceListRow)
        ownerRow = os[38] as AmountFieldBinding2?
        setContainedBinding(ownerRow)
        buyerIdRow = os[39] as AmountFieldBinding2?
        setContainedBinding(buyerIdRow)
        companyIdRow = os[40] as AmountFieldBinding2?
        setContainedBinding(companyIdRow)
        buyerReferenceRow = os[41] as AmountFieldBinding2?
        setContainedBinding(buyerReferenceRow)
        taxRuleRow = os[55] as AmountFieldBinding2?
        setContainedBinding(taxRuleRow)
        abnRow = os[42] as AmountFieldBinding2?
        setContainedBinding(abnRow)
        exemptionReasonRow = os[44] as AmountFieldBinding2?
        setContainedBinding(exemptionReasonRow)
        cylaRelRow = os[45] as AmountFieldBinding2?
        setContainedBinding(cylaRelRow)
        salesTaxRow = os[46] as AmountFieldBinding2?
        setContainedBinding(salesTaxRow)
        taxTreatmentRow = os[47] as AmountFieldBinding2?
        setContainedBinding(taxTreatmentRow)
        taxRegRow = os[48] as AmountFieldBinding2?
        setContainedBinding(taxRegRow)
        memberStateRow = os[49] as AmountFieldBinding2?
        setContainedBinding(memberStateRow)
        vatTreatmentRow = os[50] as AmountFieldBinding2?
        setContainedBinding(vatTreatmentRow)
        vatRfcRow = os[51] as AmountFieldBinding2?
        setContainedBinding(vatRfcRow)
        legalNameRow = os[52] as AmountFieldBinding2?
        setContainedBinding(legalNameRow)
        taxRegimeRow = os[53] as AmountFieldBinding2?
        setContainedBinding(taxRegimeRow)
        businessTypeRow = os[54] as AmountFieldBinding2?
        setContainedBinding(businessTypeRow)
        // Its visibility follows the phone numbers: executeBindings hides it only when both the
        // primary and the secondary number are empty.
        tagsFlexLayout = os[7] as FlexboxLayout
        tagsFlexLayout.tag = null
        vatDetailsLayout.tag = null
        primaryNumberIcon.tag = null
        otherDetailsCard.tag = null
        otherDetailsRowsLayout.tag = null
        setContainedBinding(addTaxView)
        belreRaDetailsLayout.tag = null
        setContainedBinding(amountFormat)
        secondaryNumberIcon.tag = null
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(view)

        // Sets the full-invalidation bit and cascades to every child, so the first executeBindings
        // fills in text, visibilities and the resource labels of the rows.
        invalidateAll()
    }

    // Stores the contact before setting 0x40 under the lock, so a pass that sees the bit also
    // reads the new value. Property id 9 matches the id setVariable routes here. Several calls
    // before a pass collapse into one bit, and that pass reads whichever contact was stored last.
    override fun setContactDetails(contactDetails: ContactDetails?) {
        this.contactDetails = contactDetails
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    // Stores the display name and sets 0x80. executeBindings checks that bit only to pass the name
    // to attachmentBinding, so this does not rerun the contact derivation. Property id 36 matches
    // the one setVariable routes here.
    override fun setSecondaryText(displayName: String?) {
        this.displayName = displayName
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    // Each pass copies and clears both masks, then derives all contact-based values when the
    // contact bit or the full-invalidate bit is set. It writes those values to views and rows,
    // binds the fixed row labels on a full invalidation, passes on the display name, and finally
    // executes each included binding. Values are computed into locals first, so all view writes
    // happen together in one gated block.
    override fun executeBindings() {
        // Local copies of the masks. The many ORs below change only these copies, recording which
        // way each condition went within this pass so that later steps can test it.
        var dirtyFlagsExtra = 0L
        var dirtyFlags = 0L
        // Reading and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit. That bit survives for the next pass instead of being cleared along with this
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            dirtyFlagsExtra = this.dirtyFlagsExtra
            this.dirtyFlagsExtra = 0L
        }
        // Read after the masks are cleared, so these are the latest stored values.
        val contactDetails = this.contactDetails
        val displayName = this.displayName
        // 0x140 combines the new-contact bit 0x40 with the full-invalidate bit 0x100. Example:
        // after only setSecondaryText the mask is 0x80, so this result is 0 and the whole contact
        // derivation is skipped.
        val contactDirty = dirtyFlags and 0x140L
        // Header title used when this pass does not derive contact values.
        val emptyTitle: String? = null
        // Holds the ABN visibility first, then whether there are several contact persons
        var flagValue = 0
        // Every one of these is assigned in both the contact branch and the default branch below,
        // so later reads always see a value set during this pass.
        var abnQuoted: Boolean
        var taxRegNoEmpty: Boolean
        var hasContactPersons: Int
        var taxRuleNameEmpty: Boolean
        var taxNameEmpty: Boolean
        var primaryNumberEmpty: Boolean
        var secondaryNumberEmpty: Boolean
        var countryCodeFormatted: String?
        var taxRegimeFormatted: String?
        var otherDetailsVisibility: Int
        var taxExemptionCode: String?
        var buyerReferenceNumber: String?
        var legalNameVisibility: Int
        var pricebookName: String?
        var legalName: String?
        var cylaRelName: String?
        var buyerReferenceVisibility: Int
        var ownerName: String?
        var companyId: String?
        var websiteVisibility: Int
        var businessTypeVisibility: Int
        var contactBusinessTypeFormatted: String?
        var taxRegimeVisibility: Int
        var reviewPendingVisibility: Int
        var cylaRelVisibility: Int
        var companyIdVisibility: Int
        var taxRegNoVisibility: Int
        var taxRuleVisibility: Int
        var buyerIdText: String?
        var exemptionCodeVisibility: Int
        var pricebookVisibility: Int
        var belreRaText: String?
        var paymentTermsVisibility: Int
        var companyIdLabel: String?
        var email: String?
        var contactNumberVisibility: Int
        var contactPersonName: String?
        var designationVisibility: Int
        var creditLimitValueFormatted: String?
        var creditLimitVisibility: Int
        var website: String?
        var primaryNumber: String?
        var primaryNumberVisibility: Int
        var secondaryNumber: String?
        var emailVisibility: Int
        var addedInPortal: Boolean
        var buyerIdVisibility: Int
        var taxRuleName: String?
        var paymentTermsLabel: String?
        var department: String?
        var memberStateVisibility: Int
        var contactPersons: ArrayList<ContactPerson>?
        var departmentVisibility: Int
        var taxRegLabel: String?
        var vatRegNo: String?
        var salesTaxText: String?
        var designation: String?
        var einvoiceDetails: EInvoiceDetails?
        var ediAttachmentPreferenceFormatted: String?
        var currencyCode: String?
        var portalBannerVisibility: Int
        var secondaryNumberVisibility: Int
        var hasEmail: Boolean
        var hasPrimaryNumber: Boolean
        var hasSecondaryNumber: Boolean
        var taxTreatmentVisibility: Int
        var taxTreatmentFormatted: String?
        var taxRegNo: String?
        if (contactDirty != 0L) {
            // Keys passed to getPrimaryDetails for the two phone numbers. Email, designation,
            // department and portal state use the same lookup with other keys.
            val primaryNumberKey = "phone"
            val secondaryNumberKey = "mobile"
            val departmentValue: String?
            val taxName: String?
            val canShowContactPortalBanner: Boolean
            val canShowContactNumberDetails: Boolean
            val taxTreatment: String?
            val buyerIdValue: String?
            val buyerIdLabel: String?
            val shouldShowOtherDetails: Boolean
            val addedInPortalValue: String?
            val portalStatus: String?
            val taxPercentage: String?
            val designationValue: String?
            val isTaxable: Boolean
            val canShowCreditLimitValueInContactDetails: Boolean
            // With a contact, every value is read from it once up front. Designation and
            // department are each read twice under two names, one copy for display and one for the
            // emptiness test.
            if (contactDetails != null) {
                // The company ID label and three of the can-show checks take the root view's
                // context.
                companyIdLabel = contactDetails.getCompanyIdLabel(root.context)
                taxRegLabel = contactDetails.getTaxRegLabel()
                contactPersonName = contactDetails.getContactPersonName()
                taxName = contactDetails.getTax_name()
                countryCodeFormatted = contactDetails.getCountryCodeFormatted()
                email = contactDetails.getPrimaryDetails("email")
                taxRegNo = contactDetails.getTax_reg_no()
                contactPersons = contactDetails.getContact_persons()
                taxRuleName = contactDetails.getTax_rule_name()
                creditLimitValueFormatted = contactDetails.getCreditLimitValueFormatted()
                ediAttachmentPreferenceFormatted = contactDetails.getEDIAttachmentPreferenceFormatted()
                vatRegNo = contactDetails.getVat_reg_no()
                taxRegimeFormatted = contactDetails.getTax_regime_formatted()
                taxPercentage = contactDetails.getTax_percentage()
                canShowContactNumberDetails = contactDetails.canShowContactNumberDetails(root.context)
                canShowContactPortalBanner = contactDetails.canShowContactPortalBanner()
                canShowCreditLimitValueInContactDetails = contactDetails.canShowCreditLimitValueInContactDetails(root.context)
                portalStatus = contactDetails.getPortalStatus()
                shouldShowOtherDetails = contactDetails.shouldShowOtherDetails()
                taxExemptionCode = contactDetails.getTax_exemption_code()
                website = contactDetails.getWebsite()
                buyerReferenceNumber = contactDetails.getBuyerReferenceNumber()
                buyerIdLabel = contactDetails.getBuyer_id_label()
                pricebookName = contactDetails.getPricebook_name()
                abnQuoted = contactDetails.isABNQuoted()
                legalName = contactDetails.getLegal_name()
                cylaRelName = contactDetails.getTax_authority_name()
                currencyCode = contactDetails.getCurrency_code()
                buyerIdValue = contactDetails.getBuyer_id_value()
                ownerName = contactDetails.getOwnerName()
                companyId = contactDetails.getCompanyID()
                taxTreatment = contactDetails.getTax_treatment()
                isTaxable = contactDetails.is_taxable()
                einvoiceDetails = contactDetails.getEinvoice_details()
                paymentTermsLabel = contactDetails.getPayment_terms_label()
                designationValue = contactDetails.getPrimaryDetails("designation")
                addedInPortalValue = contactDetails.getPrimaryDetails("is_added_in_portal")
                designation = contactDetails.getPrimaryDetails("designation")
                contactBusinessTypeFormatted = contactDetails.getContact_business_type_formatted()
                taxTreatmentFormatted = contactDetails.getTax_treatment_formatted()
                department = contactDetails.getPrimaryDetails("department")
                departmentValue = contactDetails.getPrimaryDetails("department")
                primaryNumber = contactDetails.getPrimaryDetails(primaryNumberKey)
                secondaryNumber = contactDetails.getPrimaryDetails(secondaryNumberKey)
            } else {
                // A null contact yields null text and false for every check. As a result every
                // conditional row below resolves to hidden, the numbers layout is hidden, the
                // contact persons summary stays visible and amountFormat shows the tax-exempt
                // string.
                taxName = null
                portalStatus = null
                addedInPortalValue = null
                taxTreatment = null
                primaryNumber = null
                secondaryNumber = null
                companyIdLabel = null
                email = null
                taxRegNo = null
                taxRegLabel = null
                contactPersonName = null
                designationValue = null
                countryCodeFormatted = null
                contactPersons = null
                taxRuleName = null
                creditLimitValueFormatted = null
                ediAttachmentPreferenceFormatted = null
                vatRegNo = null
                taxRegimeFormatted = null
                taxPercentage = null
                departmentValue = null
                taxExemptionCode = null
                website = null
                buyerReferenceNumber = null
                buyerIdLabel = null
                pricebookName = null
                legalName = null
                cylaRelName = null
                currencyCode = null
                buyerIdValue = null
                ownerName = null
                companyId = null
                einvoiceDetails = null
                paymentTermsLabel = null
                contactBusinessTypeFormatted = null
                taxTreatmentFormatted = null
                designation = null
                department = null
                canShowContactNumberDetails = false
                canShowContactPortalBanner = false
                shouldShowOtherDetails = false
                abnQuoted = false
                canShowCreditLimitValueInContactDetails = false
                isTaxable = false
            }
            if (contactDirty != 0L) {
                // Records the outcome of the contact-number check in the local mask. Each later
                // condition is recorded the same way with one marker per outcome, and some of
                // these markers gate values computed after this block.
                dirtyFlags = dirtyFlags or (if (canShowContactNumberDetails) 274877906944L else 137438953472L)
            }
            val portalFlagsDirty = dirtyFlags and 0x140L
            if (portalFlagsDirty != 0L) {
                dirtyFlagsExtra = dirtyFlagsExtra or (if (canShowContactPortalBanner) 64L else 32L)
            }
            if (portalFlagsDirty != 0L) {
                if (canShowCreditLimitValueInContactDetails) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x100L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x80L
                }
            }
            if (portalFlagsDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (shouldShowOtherDetails) 1152921504606846976L else 576460752303423488L)
            }
            val abnFlagsDirty = dirtyFlags and 0x140L
            if (abnFlagsDirty != 0L) {
                if (abnQuoted) {
                    // A quoted ABN sets extra bit 0x4000000. That bit later gates the check on the
                    // VAT registration number that decides the ABN row's visibility.
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x4000000L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x2000000L
                }
            }
            if (abnFlagsDirty != 0L) {
                if (isTaxable) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x400000L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x200000L
                }
            }
            // First part of the sales tax text. With a null tax name this reads null (, but the
            // row is then hidden because the name counts as empty.
            val taxNamePrefix = concat(taxName, " (")
            taxNameEmpty = TextUtils.isEmpty(taxName)
            val emailEmpty = TextUtils.isEmpty(email)
            taxRegNoEmpty = TextUtils.isEmpty(taxRegNo)
            // Only null counts as having no contact persons here. An empty list still counts as
            // having them, and the count below then decides whether there are several.
            if (contactPersons != null) {
                hasContactPersons = 1
            } else {
                hasContactPersons = 0
            }
            taxRuleNameEmpty = TextUtils.isEmpty(taxRuleName)
            val taxRegimeEmpty = TextUtils.isEmpty(taxRegimeFormatted)
            // The formatted percentage becomes the number inside the parentheses. For example, a
            // tax name GST with a formatted percentage of 5 yields GST (5%).
            val formattedTaxPercentage = StringUtils.formatPercentage(taxPercentage)
            // View.VISIBLE is 0 and View.GONE is 8. A false check therefore removes the view from
            // layout instead of leaving a blank gap.
            contactNumberVisibility = if (canShowContactNumberDetails) View.VISIBLE else View.GONE
            portalBannerVisibility = if (canShowContactPortalBanner) View.VISIBLE else View.GONE
            creditLimitVisibility = if (canShowCreditLimitValueInContactDetails) View.VISIBLE else View.GONE
            otherDetailsVisibility = if (shouldShowOtherDetails) View.VISIBLE else View.GONE
            val exemptionCodeEmpty = TextUtils.isEmpty(taxExemptionCode)
            val websiteEmpty = TextUtils.isEmpty(website)
            val buyerReferenceEmpty = TextUtils.isEmpty(buyerReferenceNumber)
            val buyerIdLabelEmpty = TextUtils.isEmpty(buyerIdLabel)
            val buyerIdPrefix = concat(buyerIdLabel, " ")
            val pricebookEmpty = TextUtils.isEmpty(pricebookName)
            val legalNameEmpty = TextUtils.isEmpty(legalName)
            val cylaRelEmpty = TextUtils.isEmpty(cylaRelName)
            val buyerIdValueEmpty = TextUtils.isEmpty(buyerIdValue)
            val companyIdEmpty = TextUtils.isEmpty(companyId)
            // The app edition is read from preferences on every pass, and only Version.oman can
            // show the member state row.
            val context = root.context
            val version = PreferenceUtil.getVersion(context)
            val isGccTreatment: Int
            when (version) {
                Version.oman -> {
                    // Member state shows only for the two GCC VAT treatments on Version.oman.
                    // Example: treatment gcc_vat_registered on Version.oman gives 1, while the
                    // same treatment on any other version gives 0.
                    if (taxTreatment != "gcc_vat_registered" && taxTreatment != "gcc_vat_not_registered") {
                        isGccTreatment = 0
                    } else {
                        isGccTreatment = 1
                    }
                }
                else -> isGccTreatment = 0
            }
            // amountFormat's value is the taxable string when is_taxable is true and the
            // tax-exempt string otherwise, which is also what a null contact shows.
            belreRaText = root.resources
                .getString(if (isTaxable) R.string.taxable else R.string.tax_exempt)
            val paymentTermsEmpty = TextUtils.isEmpty(paymentTermsLabel)
            val designationEmpty = TextUtils.isEmpty(designationValue)
            val businessTypeEmpty = TextUtils.isEmpty(contactBusinessTypeFormatted)
            val taxTreatmentEmpty = TextUtils.isEmpty(taxTreatmentFormatted)
            val departmentEmpty = TextUtils.isEmpty(departmentValue)
            // These two emptiness results are declared outside the block because they are reused
            // after it to decide the numbers layout.
            primaryNumberEmpty = TextUtils.isEmpty(primaryNumber)
            secondaryNumberEmpty = TextUtils.isEmpty(secondaryNumber)
            if (abnFlagsDirty != 0L) {
                if (taxNameEmpty) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 4L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 2L
                }
            }
            if (abnFlagsDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (emailEmpty) 288230376151728128L else 144115188075864064L)
            }
            val taxRegFlagsDirty = dirtyFlags and 0x140L
            if (taxRegFlagsDirty != 0L) {
                dirtyFlagsExtra = dirtyFlagsExtra or (if (taxRegNoEmpty) 1048592L else 524296L)
            }
            // Non-null contact persons set bit 0x10000000, which gates the counting of persons
            // after this block.
            if (taxRegFlagsDirty != 0L) {
                if (hasContactPersons != 0) {
                    dirtyFlags = dirtyFlags or 0x10000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000000L
                }
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (taxRuleNameEmpty) 1125899906842624L else 562949953421312L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (taxRegimeEmpty) 68719476736L else 34359738368L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (exemptionCodeEmpty) 1073741824L else 536870912L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                if (websiteEmpty) {
                    dirtyFlags = dirtyFlags or 0x1000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800000L
                }
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                if (buyerReferenceEmpty) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (pricebookEmpty) 18014398509481984L else 9007199254740992L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                if (legalNameEmpty) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 1L
                } else {
                    dirtyFlags = dirtyFlags or Long.MIN_VALUE
                }
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (cylaRelEmpty) 4503599627370496L else 2251799813685248L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (companyIdEmpty) 1099511627776L else 549755813888L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isGccTreatment != 0) 1048576L else 524288L)
            }
            val paymentTermsFlagsDirty = dirtyFlags and 0x140L
            if (paymentTermsFlagsDirty != 0L) {
                if (paymentTermsEmpty) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x40000L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x20000L
                }
            }
            if (paymentTermsFlagsDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (designationEmpty) 4611686018427387904L else 2305843009213693952L)
            }
            val businessTypeFlagsDirty = dirtyFlags and 0x140L
            if (businessTypeFlagsDirty != 0L) {
                dirtyFlagsExtra = dirtyFlagsExtra or (if (businessTypeEmpty) 16384L else 8192L)
            }
            if (businessTypeFlagsDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (taxTreatmentEmpty) 4294967296L else 2147483648L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (departmentEmpty) 72057594037927936L else 36028797018963968L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (primaryNumberEmpty) 299067162820608L else 149533581410304L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                if (secondaryNumberEmpty) {
                    dirtyFlags = dirtyFlags or 0x400000000L
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x10000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000000L
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x8000000L
                }
            }
            // The pending flag is true when the portal status matches the compared string,
            // ignoring letter case, and a null status counts as not matching. This flag alone
            // decides whether addTaxView's root is shown.
            val reviewPending: Boolean
            if (portalStatus != null) {
                reviewPending = portalStatus.equals("review_pending", ignoreCase = true)
            } else {
                reviewPending = false
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (reviewPending) 1024L else 512L)
            }
            // Portal membership needs the exact lowercase string true, so any other value,
            // including TRUE or null, gives false. A true result sets extra bit 0x1000000, which
            // later gates reading the invitation-accepted detail.
            if (addedInPortalValue != null) {
                addedInPortal = addedInPortalValue == "true"
            } else {
                addedInPortal = false
            }
            val portalAddedFlagsDirty = dirtyFlags and 0x140L
            if (portalAddedFlagsDirty != 0L) {
                if (addedInPortal) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x1000000L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x800000L
                }
            }
            // hasEmail is the inverse of the email emptiness test. It drives the email icon and
            // the third primary details text.
            emailVisibility = if (emailEmpty) View.GONE else View.VISIBLE
            hasEmail = !emailEmpty
            taxRegNoVisibility = if (taxRegNoEmpty) View.GONE else View.VISIBLE
            taxRuleVisibility = if (taxRuleNameEmpty) View.GONE else View.VISIBLE
            taxRegimeVisibility = if (taxRegimeEmpty) View.GONE else View.VISIBLE
            val taxNameWithPercentage = concat(taxNamePrefix, formattedTaxPercentage)
            exemptionCodeVisibility = if (exemptionCodeEmpty) View.GONE else View.VISIBLE
            websiteVisibility = if (websiteEmpty) View.GONE else View.VISIBLE
            buyerReferenceVisibility = if (buyerReferenceEmpty) View.GONE else View.VISIBLE
            // The buyer ID text joins the label and the value with a space. For example, label TIN
            // and value 123 give TIN 123.
            buyerIdText = concat(buyerIdPrefix, buyerIdValue)
            pricebookVisibility = if (pricebookEmpty) View.GONE else View.VISIBLE
            legalNameVisibility = if (legalNameEmpty) View.GONE else View.VISIBLE
            cylaRelVisibility = if (cylaRelEmpty) View.GONE else View.VISIBLE
            // The buyer ID row is hidden only when both the label and the value are empty. With
            // just one present it still shows, and the missing part is printed through concat.
            val buyerIdEmpty = buyerIdLabelEmpty and buyerIdValueEmpty
            companyIdVisibility = if (companyIdEmpty) View.GONE else View.VISIBLE
            // Member state is the only visibility here set from a version check rather than from a
            // value's emptiness.
            memberStateVisibility = if (isGccTreatment != 0) View.VISIBLE else View.GONE
            paymentTermsVisibility = if (paymentTermsEmpty) View.GONE else View.VISIBLE
            designationVisibility = if (designationEmpty) View.GONE else View.VISIBLE
            businessTypeVisibility = if (businessTypeEmpty) View.GONE else View.VISIBLE
            taxTreatmentVisibility = if (taxTreatmentEmpty) View.GONE else View.VISIBLE
            departmentVisibility = if (departmentEmpty) View.GONE else View.VISIBLE
            primaryNumberVisibility = if (primaryNumberEmpty) View.GONE else View.VISIBLE
            hasPrimaryNumber = !primaryNumberEmpty
            hasSecondaryNumber = !secondaryNumberEmpty
            secondaryNumberVisibility = if (secondaryNumberEmpty) View.GONE else View.VISIBLE
            // Unlike most rows, this one is visible when its condition holds, not when a value is
            // present.
            reviewPendingVisibility = if (reviewPending) View.VISIBLE else View.GONE
            if (portalAddedFlagsDirty != 0L) {
                if (buyerIdEmpty) {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x1000L
                } else {
                    dirtyFlagsExtra = dirtyFlagsExtra or 0x800L
                }
            }
            // Closes the sales tax text. Together with the prefix and the percentage it yields
            // name (percent%).
            salesTaxText = concat(taxNameWithPercentage, "%)")
            buyerIdVisibility = if (buyerIdEmpty) View.GONE else View.VISIBLE
        } else {
            designation = null
            email = null
            ediAttachmentPreferenceFormatted = null
            currencyCode = null
            einvoiceDetails = null
            primaryNumber = null
            secondaryNumber = null
            department = null
            belreRaText = null
            taxRegLabel = null
            taxRegNo = null
            contactPersons = null
            salesTaxText = null
            taxRuleName = null
            vatRegNo = null
            companyIdLabel = null
            buyerIdText = null
            pricebookName = null
            creditLimitValueFormatted = null
            paymentTermsLabel = null
            website = null
            contactPersonName = null
            countryCodeFormatted = null
            taxRegimeFormatted = null
            taxExemptionCode = null
            buyerReferenceNumber = null
            legalName = null
            cylaRelName = null
            ownerName = null
            companyId = null
            contactBusinessTypeFormatted = null
            taxTreatmentFormatted = null
            departmentVisibility = 0
            designationVisibility = 0
            emailVisibility = 0
            primaryNumberVisibility = 0
            portalBannerVisibility = 0
            secondaryNumberVisibility = 0
            addedInPortal = false
            memberStateVisibility = 0
            exemptionCodeVisibility = 0
            buyerIdVisibility = 0
            contactNumberVisibility = 0
            pricebookVisibility = 0
            abnQuoted = false
            creditLimitVisibility = 0
            paymentTermsVisibility = 0
            websiteVisibility = 0
            hasPrimaryNumber = false
            hasEmail = false
            taxRegNoEmpty = false
            hasContactPersons = 0
            taxRuleNameEmpty = false
            taxNameEmpty = false
            primaryNumberEmpty = false
            secondaryNumberEmpty = false
            otherDetailsVisibility = 0
            legalNameVisibility = 0
            buyerReferenceVisibility = 0
            businessTypeVisibility = 0
            taxRegimeVisibility = 0
            reviewPendingVisibility = 0
            cylaRelVisibility = 0
            companyIdVisibility = 0
            taxTreatmentVisibility = 0
            hasSecondaryNumber = false
            taxRegNoVisibility = 0
            taxRuleVisibility = 0
        }
        // hasMultiplePersons is later cleared when contact persons are null. It then reaches the
        // header title through flagValue.
        var hasMultiplePersons: Int
        val contactPersonCount: Int
        // Persons are counted only when non-null contact persons set bit 0x10000000 in this pass.
        // Otherwise the count and the flag stay 0.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            if (contactPersons != null) {
                contactPersonCount = contactPersons.size
            } else {
                contactPersonCount = 0
            }
            // Several persons means more than one. For example, 2 persons give 1, while 0 or 1
            // give 0.
            if (contactPersonCount > 1) {
                hasMultiplePersons = 1
            } else {
                hasMultiplePersons = 0
            }
        } else {
            hasMultiplePersons = 0
            contactPersonCount = 0
        }
        val numbersFlagsDirty = dirtyFlags and 0x140L
        val numbersLayoutVisibility: Int
        if (numbersFlagsDirty != 0L) {
            // A present primary number forces the secondary emptiness to false, so the numbers
            // layout hides only when both numbers are empty. Example: an empty primary with a
            // present secondary keeps it visible, and both empty give GONE.
            if (!primaryNumberEmpty) {
                secondaryNumberEmpty = false
            }
            if (numbersFlagsDirty != 0L) {
                if (secondaryNumberEmpty) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }
            }
            numbersLayoutVisibility = if (secondaryNumberEmpty) View.GONE else View.VISIBLE
        } else {
            // 0 is View.VISIBLE, but like the other defaults it is never applied, because the
            // view-writing block shares the same gate.
            numbersLayoutVisibility = 0
        }
        // The registration label is tested only when extra bit 8 is set, and otherwise counts as
        // not empty. A later step forces it to count as empty whenever the registration number is
        // empty.
        var taxRegLabelEmpty = if ((dirtyFlagsExtra and 8L) != 0L) TextUtils.isEmpty(taxRegLabel) else false
        var portalInvitationPending: Boolean
        // The invitation state is read only when the contact is added in the portal, which is
        // marked by extra bit 0x1000000 above.
        if ((dirtyFlagsExtra and 0x1000000L) != 0L) {
            val invitationAccepted: String?
            if (contactDetails != null) {
                invitationAccepted = contactDetails.getPrimaryDetails("is_portal_invitation_accepted")
            } else {
                invitationAccepted = null
            }
            // Pending means the invitation-accepted detail is not exactly true, so a missing
            // detail also counts as pending.
            portalInvitationPending = !(if (invitationAccepted != null) invitationAccepted == "true" else false)
        } else {
            portalInvitationPending = false
        }
        var showAbn: Boolean
        // The ABN shows only when it is quoted (extra bit 0x4000000) and the VAT registration
        // number is non-empty.
        if ((dirtyFlagsExtra and 0x4000000L) != 0L) {
            showAbn = !TextUtils.isEmpty(vatRegNo)
        } else {
            showAbn = false
        }
        var hideSalesTax: Boolean
        // Extra bit 2 marks a non-empty tax name, and in that case the sales tax row hides
        // whenever a tax rule name is present. Traced: tax name GST with no rule shows the row,
        // GST with a rule hides it, and an empty name hides it in every case.
        if ((dirtyFlagsExtra and 2L) != 0L) {
            hideSalesTax = !taxRuleNameEmpty
        } else {
            hideSalesTax = false
        }
        val personsFlagsDirty = dirtyFlags and 0x140L
        val salesTaxVisibility: Int
        val contactPersonsSummaryVisibility: Int
        val taxRegVisibility: Int
        val abnVisibility: Int
        val invitationVisibility: Int
        // These overrides combine each precomputed flag with its guarding condition. They must run
        // before the visibilities below are derived from the flags.
        if (personsFlagsDirty != 0L) {
            // Null contact persons cancel the several-persons flag whatever the count was.
            if (hasContactPersons == 0) {
                hasMultiplePersons = 0
            }
            if (taxNameEmpty) {
                hideSalesTax = true
            }
            if (taxRegNoEmpty) {
                taxRegLabelEmpty = true
            }
            if (!addedInPortal) {
                portalInvitationPending = false
            }
            if (!abnQuoted) {
                showAbn = false
            }
            if (personsFlagsDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (hasMultiplePersons != 0) 4398113619968L else 2199056809984L)
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                if (hideSalesTax) {
                    dirtyFlags = dirtyFlags or 0x400000L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000L
                }
            }
            if ((dirtyFlags and 0x140L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showAbn) 70368744177664L else 35184372088832L)
            }
            // The summary text is hidden when there are several persons and shown otherwise,
            // including when there are none.
            contactPersonsSummaryVisibility = if (hasMultiplePersons != 0) View.GONE else View.VISIBLE
            salesTaxVisibility = if (hideSalesTax) View.GONE else View.VISIBLE
            taxRegVisibility = if (taxRegLabelEmpty) View.GONE else View.VISIBLE
            // The invitation text shows only for portal contacts whose invitation is still
            // pending.
            invitationVisibility = if (portalInvitationPending) View.VISIBLE else View.GONE
            // flagValue starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) when the ABN is not
            // shown. Its value is then used directly as the ABN row's visibility.
            if (!showAbn) {
                flagValue = 8
            }
            abnVisibility = flagValue
            // flagValue is then reused to carry the several-persons flag into the choice of header
            // title.
            flagValue = hasMultiplePersons
        } else {
            invitationVisibility = 0
            contactPersonsSummaryVisibility = 0
            salesTaxVisibility = 0
            abnVisibility = 0
            taxRegVisibility = 0
        }
        val contactPersonsCountTitle: String?
        if ((dirtyFlags and 0x4000000L) != 0L) {
            // The count shown leaves out one person. For example, 3 contact persons give the
            // contact persons string followed by (2).
            val personCount = if (contactPersons != null) contactPersons.size else contactPersonCount
            contactPersonsCountTitle = concat(contactPersonsHeaderText.resources.getString(R.string.contact_persons) + " ("
                    + (personCount - 1), ")")
        } else {
            contactPersonsCountTitle = null
        }
        val bindingDirty = dirtyFlags and 0x140L
        // With several persons the header uses the counted title, and otherwise the plain contact
        // persons string. Without a contact change the title is null, but it is not written in
        // that case.
        val contactPersonsTitle = if (bindingDirty != 0L) (if (flagValue == 0) contactPersonsHeaderText.resources.getString(R.string.contact_persons) else contactPersonsCountTitle) else emptyTitle
        // Every contact-derived view and row is written here together, and only when the contact
        // bit or the full-invalidate bit was set.
        if (bindingDirty != 0L) {
            departmentText.visibility = departmentVisibility
            TextViewBindingAdapter.setText(departmentText, department)
            designationText.visibility = designationVisibility
            TextViewBindingAdapter.setText(designationText, designation)
            emailText.visibility = emailVisibility
            TextViewBindingAdapter.setText(emailText, email)
            TextViewBindingAdapter.setText(primaryNumberText, primaryNumber)
            primaryNumberLayout.visibility = primaryNumberVisibility
            // The whole contact is also passed to contactPersonBinding, which works out its own
            // values when it is executed at the end of the pass.
            contactPersonBinding.setContactDetails(contactDetails)
            contactPersonsSummaryText.visibility = contactPersonsSummaryVisibility
            TextViewBindingAdapter.setText(secondaryNumberText, secondaryNumber)
            secondaryNumberLayout.visibility = secondaryNumberVisibility
            portalBannerCard.visibility = portalBannerVisibility
            TextViewBindingAdapter.setText(contactPersonsHeaderText, contactPersonsTitle)
            TextViewBindingAdapter.setText(currencyCodeText, currencyCode)
            // addressBinding receives the EDI attachment preference text and attachmentBinding the
            // e-invoice details. Their labels are set in the full-invalidation block.
            addressBinding.setValue(ediAttachmentPreferenceFormatted)
            attachmentBinding.setEinvoiceDetails(einvoiceDetails)
            // Enabled states follow the same emptiness tests as the related visibilities, so the
            // icon for a missing value is disabled rather than hidden.
            emailIcon.isEnabled = hasEmail
            invitationStatusText.visibility = invitationVisibility
            primaryDetailsText1.isEnabled = hasPrimaryNumber
            primaryDetailsText2.isEnabled = hasSecondaryNumber
            primaryDetailsText3.isEnabled = hasEmail
            TextViewBindingAdapter.setText(contactPersonNameText, contactPersonName)
            // Each row gets its visibility on its root view and its value through setValue, and
            // the !! makes an absent row throw here.
            websiteRow!!.root.visibility = websiteVisibility
            websiteRow.setValue(website)
            paymentTermsRow!!.root.visibility = paymentTermsVisibility
            paymentTermsRow.setValue(paymentTermsLabel)
            creditLimitRow!!.root.visibility = creditLimitVisibility
            creditLimitRow.setValue(creditLimitValueFormatted)
            priceListRow!!.root.visibility = pricebookVisibility
            priceListRow.setValue(pricebookName)
            // ownerRow's visibility comes from canShowContactNumberDetails, not from ownerName, so
            // the row can show with an empty value.
            ownerRow!!.root.visibility = contactNumberVisibility
            ownerRow.setValue(ownerName)
            buyerIdRow!!.root.visibility = buyerIdVisibility
            buyerIdRow.setValue(buyerIdText)
            companyIdRow!!.root.visibility = companyIdVisibility
            // Only companyIdRow and taxRegRow take their label from the contact. The other row
            // labels are bound from resources or from the version below.
            companyIdRow.setLabel(companyIdLabel)
            companyIdRow.setValue(companyId)
            buyerReferenceRow!!.root.visibility = buyerReferenceVisibility
            buyerReferenceRow.setValue(buyerReferenceNumber)
            taxRuleRow!!.root.visibility = taxRuleVisibility
            taxRuleRow.setValue(taxRuleName)
            // abnVisibility is already View.VISIBLE or View.GONE, taken from flagValue.
            abnRow!!.root.visibility = abnVisibility
            abnRow.setValue(vatRegNo)
            exemptionReasonRow!!.root.visibility = exemptionCodeVisibility
            exemptionReasonRow.setValue(taxExemptionCode)
            cylaRelRow!!.root.visibility = cylaRelVisibility
            cylaRelRow.setValue(cylaRelName)
            salesTaxRow!!.root.visibility = salesTaxVisibility
            salesTaxRow.setValue(salesTaxText)
            taxTreatmentRow!!.root.visibility = taxTreatmentVisibility
            taxTreatmentRow.setValue(taxTreatmentFormatted)
            taxRegRow!!.root.visibility = taxRegVisibility
            taxRegRow.setLabel(taxRegLabel)
            taxRegRow.setValue(taxRegNo)
            memberStateRow!!.root.visibility = memberStateVisibility
            memberStateRow.setValue(countryCodeFormatted)
            // Shares taxTreatmentRow's visibility and text, so both rows show or hide together.
            vatTreatmentRow!!.root.visibility = taxTreatmentVisibility
            vatTreatmentRow.setValue(taxTreatmentFormatted)
            vatRfcRow!!.root.visibility = taxRegNoVisibility
            vatRfcRow.setValue(taxRegNo)
            legalNameRow!!.root.visibility = legalNameVisibility
            legalNameRow.setValue(legalName)
            taxRegimeRow!!.root.visibility = taxRegimeVisibility
            taxRegimeRow.setValue(taxRegimeFormatted)
            businessTypeRow!!.root.visibility = businessTypeVisibility
            businessTypeRow.setValue(contactBusinessTypeFormatted)
            // Hidden only when both phone numbers are empty.
            tagsFlexLayout.visibility = numbersLayoutVisibility
            primaryNumberIcon.isEnabled = hasPrimaryNumber
            otherDetailsCard.visibility = otherDetailsVisibility
            // Shown only when the portal status matched the compared string.
            addTaxView.root.visibility = reviewPendingVisibility
            // amountFormat shows the taxable or tax-exempt string. Its label is bound in the
            // full-invalidation block.
            amountFormat.setValue(belreRaText)
            secondaryNumberIcon.isEnabled = hasSecondaryNumber
        }
        // The fixed row labels come from resources and are bound only on a full invalidation
        // (0x100), not on a contact change alone.
        if ((dirtyFlags and 0x100L) != 0L) {
            ResourceBinder.bindResourceString(this, R.string.zb_contact_attachment_format_preference, addressBinding)
            ResourceBinder.bindResourceString(this, R.string.zohoinvoice_android_createorg_website, websiteRow)
            ResourceBinder.bindResourceString(this, R.string.paymentterms, paymentTermsRow)
            ResourceBinder.bindResourceString(this, R.string.credit_limit_label, creditLimitRow)
            ResourceBinder.bindResourceString(this, R.string.price_list, priceListRow)
            ResourceBinder.bindResourceString(this, R.string.zohoinvoice_android_customer_owner_label, ownerRow)
            ResourceBinder.bindResourceString(this, R.string.zohoinvoice_android_buyer_id_label, buyerIdRow)
            ResourceBinder.bindResourceString(this, R.string.zohoinvoice_android_buyer_reference_number, buyerReferenceRow)
            ResourceBinder.bindResourceString(this, R.string.zohoinvoice_android_tax_rule_title, taxRuleRow)
            ResourceBinder.bindResourceString(this, R.string.zohoinvoice_abn_label, abnRow)
            ResourceBinder.bindResourceString(this, R.string.exemption_reason, exemptionReasonRow)
            ResourceBinder.bindResourceString(this, R.string.tax_authority, cylaRelRow)
            ResourceBinder.bindResourceString(this, R.string.sales_tax, salesTaxRow)
            val treatmentRow = taxTreatmentRow
            val context = root.context
            val version = PreferenceUtil.getVersion(context)
            // Only the Oman edition labels this row
            val taxTreatmentLabel: String
            when (version) {
                Version.oman -> taxTreatmentLabel = context.getString(R.string.tax_treatment)
                else -> taxTreatmentLabel = ""
            }
            // This label is set through setLabel directly rather than through ResourceBinder,
            // because it is chosen at run time from the version.
            treatmentRow!!.setLabel(taxTreatmentLabel)
            ResourceBinder.bindResourceString(this, R.string.zb_member_state, memberStateRow)
            ResourceBinder.bindResourceString(this, R.string.zb_vat_treatment, vatTreatmentRow)
            ResourceBinder.bindResourceString(this, R.string.zb_vat_rfc, vatRfcRow)
            ResourceBinder.bindResourceString(this, R.string.zb_business_legal_name, legalNameRow)
            ResourceBinder.bindResourceString(this, R.string.zb_tax_regime, taxRegimeRow)
            ResourceBinder.bindResourceString(this, R.string.zb_contact_business_type, businessTypeRow)
            ResourceBinder.bindResourceString(this, R.string.tax_preference, amountFormat)
        }
        // 0x180 combines the display-name bit 0x80 with the full-invalidate bit 0x100. The name is
        // therefore passed on after setSecondaryText or invalidateAll, but not after a contact
        // change alone.
        if ((dirtyFlags and 0x180L) != 0L) {
            attachmentBinding.setSecondaryText(displayName)
        }

        // Children run after this binding has pushed values into them, so a single pass also
        // updates the included rows. Each call does work only if that child has pending changes.
        ViewDataBinding.executeBindingsOn(addTaxView)
        ViewDataBinding.executeBindingsOn(attachmentBinding)
        ViewDataBinding.executeBindingsOn(headerLayout)
        ViewDataBinding.executeBindingsOn(websiteRow)
        ViewDataBinding.executeBindingsOn(paymentTermsRow)
        ViewDataBinding.executeBindingsOn(creditLimitRow)
        ViewDataBinding.executeBindingsOn(priceListRow)
        ViewDataBinding.executeBindingsOn(ownerRow)
        ViewDataBinding.executeBindingsOn(buyerIdRow)
        ViewDataBinding.executeBindingsOn(companyIdRow)
        ViewDataBinding.executeBindingsOn(buyerReferenceRow)
        ViewDataBinding.executeBindingsOn(abnRow)
        ViewDataBinding.executeBindingsOn(amountFormat)
        ViewDataBinding.executeBindingsOn(exemptionReasonRow)
        ViewDataBinding.executeBindingsOn(cylaRelRow)
        ViewDataBinding.executeBindingsOn(salesTaxRow)
        ViewDataBinding.executeBindingsOn(taxTreatmentRow)
        ViewDataBinding.executeBindingsOn(taxRegRow)
        ViewDataBinding.executeBindingsOn(memberStateRow)
        ViewDataBinding.executeBindingsOn(vatTreatmentRow)
        ViewDataBinding.executeBindingsOn(vatRfcRow)
        ViewDataBinding.executeBindingsOn(legalNameRow)
        ViewDataBinding.executeBindingsOn(taxRegimeRow)
        ViewDataBinding.executeBindingsOn(businessTypeRow)
        ViewDataBinding.executeBindingsOn(taxRuleRow)
        ViewDataBinding.executeBindingsOn(addressBinding)
        ViewDataBinding.executeBindingsOn(contactPersonBinding)
    }

    // Reports pending work when either of this binding's masks is non-zero or any included binding
    // has pending changes. The checks stop at the first true.
    override fun hasPendingBindings(): Boolean {
        // Only this binding's own masks are read under the lock; the children are asked outside
        // it.
        synchronized(this) {
            if (dirtyFlags != 0L || dirtyFlagsExtra != 0L) {
                return true
            }
        }
        if (addTaxView.hasPendingBindings()) {
            return true
        }
        if (attachmentBinding.hasPendingBindings()) {
            return true
        }
        if (headerLayout.hasPendingBindings()) {
            return true
        }
        if (websiteRow!!.hasPendingBindings()) {
            return true
        }
        if (paymentTermsRow!!.hasPendingBindings()) {
            return true
        }
        if (creditLimitRow!!.hasPendingBindings()) {
            return true
        }
        if (priceListRow!!.hasPendingBindings()) {
            return true
        }
        if (ownerRow!!.hasPendingBindings()) {
            return true
        }
        if (buyerIdRow!!.hasPendingBindings()) {
            return true
        }
        if (companyIdRow!!.hasPendingBindings()) {
            return true
        }
        if (buyerReferenceRow!!.hasPendingBindings()) {
            return true
        }
        if (abnRow!!.hasPendingBindings()) {
            return true
        }
        if (amountFormat.hasPendingBindings()) {
            return true
        }
        if (exemptionReasonRow!!.hasPendingBindings()) {
            return true
        }
        if (cylaRelRow!!.hasPendingBindings()) {
            return true
        }
        if (salesTaxRow!!.hasPendingBindings()) {
            return true
        }
        if (taxTreatmentRow!!.hasPendingBindings()) {
            return true
        }
        if (taxRegRow!!.hasPendingBindings()) {
            return true
        }
        if (memberStateRow!!.hasPendingBindings()) {
            return true
        }
        if (vatTreatmentRow!!.hasPendingBindings()) {
            return true
        }
        if (vatRfcRow!!.hasPendingBindings()) {
            return true
        }
        if (legalNameRow!!.hasPendingBindings()) {
            return true
        }
        if (taxRegimeRow!!.hasPendingBindings()) {
            return true
        }
        if (businessTypeRow!!.hasPendingBindings()) {
            return true
        }
        if (taxRuleRow!!.hasPendingBindings()) {
            return true
        }
        // The chain ends with addressBinding and then contactPersonBinding, whose own answer is
        // returned.
        return if (addressBinding.hasPendingBindings()) {
            true
        } else contactPersonBinding.hasPendingBindings()
    }

    // Marks a full rebind and cascades to every child before scheduling one. A row absent from the
    // layout makes its !! throw here.
    override fun invalidateAll() {
        synchronized(this) {
            // 0x100 alone is enough for a full rebind, because every gate in executeBindings
            // (0x140, 0x100 and 0x180) includes that bit. The extra mask starts empty and is
            // filled again from markers during the pass.
            dirtyFlags = 0x100L
            dirtyFlagsExtra = 0L
        }
        addTaxView.invalidateAll()
        attachmentBinding.invalidateAll()
        headerLayout.invalidateAll()
        websiteRow!!.invalidateAll()
        paymentTermsRow!!.invalidateAll()
        creditLimitRow!!.invalidateAll()
        priceListRow!!.invalidateAll()
        ownerRow!!.invalidateAll()
        buyerIdRow!!.invalidateAll()
        companyIdRow!!.invalidateAll()
        buyerReferenceRow!!.invalidateAll()
        abnRow!!.invalidateAll()
        amountFormat.invalidateAll()
        exemptionReasonRow!!.invalidateAll()
        cylaRelRow!!.invalidateAll()
        salesTaxRow!!.invalidateAll()
        taxTreatmentRow!!.invalidateAll()
        taxRegRow!!.invalidateAll()
        memberStateRow!!.invalidateAll()
        vatTreatmentRow!!.invalidateAll()
        vatRfcRow!!.invalidateAll()
        legalNameRow!!.invalidateAll()
        taxRegimeRow!!.invalidateAll()
        businessTypeRow!!.invalidateAll()
        taxRuleRow!!.invalidateAll()
        addressBinding.invalidateAll()
        contactPersonBinding.invalidateAll()
        // Schedules executeBindings after all children have been marked.
        requestRebind()
    }

    // Field ids 0 to 5 each map to one bit, from 0x1 for id 0 up to 0x20 for id 5, but only for a
    // change to the whole object, where localFieldId2 is 0. A change to a property inside the
    // observed object, or any other id, returns false.
    override fun onFieldChange(localFieldId: Int, localObserver: Any?, localFieldId2: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // A true result tells the base class this change needs a rebind.
                return if (localFieldId2 != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    true
                }
            }
            1 -> {
                return if (localFieldId2 != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    true
                }
            }
            2 -> {
                return if (localFieldId2 != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                }
            }
            3 -> {
                return if (localFieldId2 != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    true
                }
            }
            4 -> {
                return if (localFieldId2 != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    true
                }
            }
            5 -> {
                return if (localFieldId2 != 0) {
                    false
                } else {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    true
                }
            }
        }
        return false
    }

    // Sets the lifecycle owner on this binding first and then on each included binding in the same
    // order used elsewhere, so every child uses the same owner.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        addTaxView.setLifecycleOwner(lifecycleOwner)
        attachmentBinding.setLifecycleOwner(lifecycleOwner)
        headerLayout.setLifecycleOwner(lifecycleOwner)
        websiteRow!!.setLifecycleOwner(lifecycleOwner)
        paymentTermsRow!!.setLifecycleOwner(lifecycleOwner)
        creditLimitRow!!.setLifecycleOwner(lifecycleOwner)
        priceListRow!!.setLifecycleOwner(lifecycleOwner)
        ownerRow!!.setLifecycleOwner(lifecycleOwner)
        buyerIdRow!!.setLifecycleOwner(lifecycleOwner)
        companyIdRow!!.setLifecycleOwner(lifecycleOwner)
        buyerReferenceRow!!.setLifecycleOwner(lifecycleOwner)
        abnRow!!.setLifecycleOwner(lifecycleOwner)
        amountFormat.setLifecycleOwner(lifecycleOwner)
        exemptionReasonRow!!.setLifecycleOwner(lifecycleOwner)
        cylaRelRow!!.setLifecycleOwner(lifecycleOwner)
        salesTaxRow!!.setLifecycleOwner(lifecycleOwner)
        taxTreatmentRow!!.setLifecycleOwner(lifecycleOwner)
        taxRegRow!!.setLifecycleOwner(lifecycleOwner)
        memberStateRow!!.setLifecycleOwner(lifecycleOwner)
        vatTreatmentRow!!.setLifecycleOwner(lifecycleOwner)
        vatRfcRow!!.setLifecycleOwner(lifecycleOwner)
        legalNameRow!!.setLifecycleOwner(lifecycleOwner)
        taxRegimeRow!!.setLifecycleOwner(lifecycleOwner)
        businessTypeRow!!.setLifecycleOwner(lifecycleOwner)
        taxRuleRow!!.setLifecycleOwner(lifecycleOwner)
        addressBinding.setLifecycleOwner(lifecycleOwner)
        contactPersonBinding.setLifecycleOwner(lifecycleOwner)
    }

    // Ids 9 and 36 match the ids the setters pass to notifyPropertyChanged. A value of the wrong
    // type throws ClassCastException on the cast, and unknown ids return false.
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        when (variableId) {
            9 -> {
                setContactDetails(variableValue as ContactDetails?)
                return true
            }
            36 -> {
                setSecondaryText(variableValue as String?)
                return true
            }
        }
        return false
    }

    // Holds the tables used by view mapping and the helper that binds the tags flexbox section.
    // Both tables are built once, when the companion is initialized.
    companion object {
        // String concatenation as Java writes it: a null part reads "null".
        private fun concat(first: Any?, second: Any?): String = "$first$second"

        /**
         * The secondary constructor reads these two tables on every inflation.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts?
        private val viewIndexes: SparseIntArray?

        init {
            // Room for 91 slots, matching the count given to mapBindings.
            includedLayouts = ViewDataBinding.IncludedLayouts(91)
            // Includes inside the view in slot 1 go to slots 31, 32, 33 and 57, each given with
            // its layout name and layout resource in the same list order.
            includedLayouts.setIncludes(1,
                arrayOf("requested_details_banner", "transaction_einvoice_details_layout", "address_details_layout", "contact_notes_layout"),
                intArrayOf(31, 32, 33, 57),
                intArrayOf(R.layout.requested_details_banner, R.layout.transaction_einvoice_details_layout, R.layout.address_details_layout, R.layout.contact_notes_layout))
            // The view in slot 20 holds ten label/value includes that land in slots 34 to 41, 55
            // and 56. Slot 55 becomes taxRuleRow, while slot 56 goes to the superclass
            // constructor.
            includedLayouts.setIncludes(20,
                arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"),
                intArrayOf(34, 35, 36, 37, 38, 39, 40, 41, 55, 56),
                intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            // The view in slot 21 holds five rows in slots 42 to 46. Slot 42 becomes abnRow and 43
            // goes to the superclass, while 44 to 46 become exemptionReasonRow, cylaRelRow and
            // salesTaxRow.
            includedLayouts.setIncludes(21,
                arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"),
                intArrayOf(42, 43, 44, 45, 46),
                intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            // The view in slot 22 holds rows 47 to 49, which become taxTreatmentRow, taxRegRow and
            // memberStateRow.
            includedLayouts.setIncludes(22,
                arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"),
                intArrayOf(47, 48, 49),
                intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            // The view in slot 23 holds rows 50 to 54, which become vatTreatmentRow, vatRfcRow,
            // legalNameRow, taxRegimeRow and businessTypeRow.
            includedLayouts.setIncludes(23,
                arrayOf("vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view", "vertical_label_value_view"),
                intArrayOf(50, 51, 52, 53, 54),
                intArrayOf(R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view, R.layout.vertical_label_value_view))
            // When mapping meets a view with one of these ids, it places that view in the given
            // slot, which is one of 27 to 30 or 58 to 90.
            viewIndexes = SparseIntArray()
            viewIndexes!!.put(R.id.progress_bar, 27)
            viewIndexes!!.put(R.id.receivables, 28)
            viewIndexes!!.put(R.id.payables, 29)
            viewIndexes!!.put(R.id.form_w9_layout, 30)
            viewIndexes!!.put(R.id.contact_other_details_scroll_view, 58)
            viewIndexes!!.put(R.id.mobile_value_layout, 59)
            viewIndexes!!.put(R.id.mobile_layout, 60)
            viewIndexes!!.put(R.id.work_phone_layout, 61)
            viewIndexes!!.put(R.id.email_value_layout, 62)
            viewIndexes!!.put(R.id.email_layout, 63)
            viewIndexes!!.put(R.id.other_details_layout, 64)
            viewIndexes!!.put(R.id.other_details_drop_down_arrow, 65)
            viewIndexes!!.put(R.id.contact_number_layout, 66)
            viewIndexes!!.put(R.id.contact_number_label, 67)
            viewIndexes!!.put(R.id.contact_number_value, 68)
            viewIndexes!!.put(R.id.registration_details_layout, 69)
            viewIndexes!!.put(R.id.custom_fields, 70)
            viewIndexes!!.put(R.id.contact_persons_layout, 71)
            viewIndexes!!.put(R.id.contact_persons_drop_down_arrow, 72)
            viewIndexes!!.put(R.id.contact_persons_value, 73)
            viewIndexes!!.put(R.id.contact_persons, 74)
            viewIndexes!!.put(R.id.add_contact_persons, 75)
            viewIndexes!!.put(R.id.credit_card_view, 76)
            viewIndexes!!.put(R.id.credit_card_layout, 77)
            viewIndexes!!.put(R.id.credit_card_text, 78)
            viewIndexes!!.put(R.id.credit_card_drop_down_arrow, 79)
            viewIndexes!!.put(R.id.contact_cards, 80)
            viewIndexes!!.put(R.id.bank_account_card_view, 81)
            viewIndexes!!.put(R.id.bank_account_layout, 82)
            viewIndexes!!.put(R.id.bank_account_header, 83)
            viewIndexes!!.put(R.id.bank_account_drop_down_arrow, 84)
            viewIndexes!!.put(R.id.bank_account_value, 85)
            viewIndexes!!.put(R.id.bank_account_not_available_info, 86)
            viewIndexes!!.put(R.id.bank_accounts, 87)
            viewIndexes!!.put(R.id.add_bank_account, 88)
            viewIndexes!!.put(R.id.customer_portal_help_txt_tv, 89)
            viewIndexes!!.put(R.id.enable_portal, 90)
        }

        /**
         * Binds the included form W9 layout to a TagsFlexboxBinding by finding its required
         * children in a fixed order. An empty slot gives null, and the first missing child ends
         * the search with an exception.
         */
        private fun bindTagsFlexbox(root: View?): TagsFlexboxBinding? {
            // A null root means the slot was not filled, so the superclass receives null for this
            // section.
            if (root == null) {
                return null
            }
            // The cast assumes the included root is a LinearLayout and throws ClassCastException
            // otherwise.
            val rootLayout = root as LinearLayout
            // Tracks the id reported when a required child view is missing
            var missingId = R.id.delete_form_w9
            // Each successful lookup moves missingId to the next id before searching for it. When
            // a lookup fails, missingId therefore names exactly the view that could not be found.
            val deleteFormW9 = ViewBindings.findChildViewById<ImageButton>(root, R.id.delete_form_w9)
            if (deleteFormW9 != null) {
                missingId = R.id.download_form_w9
                val downloadFormW9 = ViewBindings.findChildViewById<ImageButton>(root, R.id.download_form_w9)
                if (downloadFormW9 != null) {
                    missingId = R.id.form_w9_details_flex_layout
                    val detailsFlexLayout = ViewBindings.findChildViewById<FlexboxLayout>(root, R.id.form_w9_details_flex_layout)
                    if (detailsFlexLayout != null) {
                        missingId = R.id.formw9_warning_layout
                        val warningLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.formw9_warning_layout)
                        if (warningLayout != null) {
                            missingId = R.id.request_form_w9_via_email
                            val requestViaEmail = ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.request_form_w9_via_email)
                            if (requestViaEmail != null) {
                                missingId = R.id.upload_form_w9_layout
                                val uploadLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.upload_form_w9_layout)
                                if (uploadLayout != null) {
                                    missingId = R.id.warning_message
                                    if (ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.warning_message) != null) {
                                        // Reached only when every lookup succeeds, including the
                                        // warning message lookup.
                                        return TagsFlexboxBinding(rootLayout, deleteFormW9, downloadFormW9, detailsFlexLayout,
                                            warningLayout, requestViaEmail, uploadLayout)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The resource name of the failing id goes into the message, so the exception says
            // which required child was absent.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
