/*
 * Builds the recipient part of a transaction's send screen inside an EmailToBinding and keeps the
 * BaseAssociatedContactPerson list in step with the rows on screen. The init block works out which
 * communication methods are on from org settings, shared preferences and the transaction type. It
 * fills the associations from primary contacts when none exist and clears WhatsApp and SMS flags
 * that the type does not support. With more than email enabled, each associated person is a
 * removable row with method icons, and a bottom sheet replaces the whole selection through a
 * fragment result. With only email, each person who has an email gets a checkbox row that adds or
 * removes them directly. The associations list, checkBoxes and checkedCount are shared state, and
 * refreshView has to run after each change so the empty text and the listeners stay current.
 */
package app.contact

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.contact.senderCommunication.ContactPersonsSelectorBottomSheet
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethodSelector
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.StringUtils.hasText
import com.zoho.zsm.R

import app.databinding.CommPrefItemBinding
import app.databinding.EmailToBinding

/**
 * All setup runs in init, so construct this only once the fragment's view exists.
 * fragmentContext.viewLifecycleOwner throws IllegalStateException before then.
 */
class ContactCommunicationSection(
    private val fragmentContext: BaseFragment,
    val transactionType: String?,
    val entityId: String?,
    internal val binding: EmailToBinding?,
    val contactPersons: ArrayList<ContactPerson>?,
    val associatedPersons: BaseAssociatedContactPerson?,
    val listener: CommunicationStateListener? = null,
    private val selectionListener: SingleRecipientListener? = null
) {
    /**
     * Invoked by refreshView only when email is the sole enabled method and the layout holds no
     * rows.
     */
    fun interface SingleRecipientListener {
        fun onSingleRecipient()
    }

    /**
     * onEnabledChanged receives whether the layout is empty in email-only mode.
     * onAllSelectedChanged receives whether checkedCount equals the number of contact persons.
     * setActionCallback is handed a function that toggles the checkbox matching an id.
     */
    interface CommunicationStateListener {
        fun onEnabledChanged(enabled: Boolean)
        fun onAllSelectedChanged(allSelected: Boolean)
        fun setActionCallback(callback: (String) -> Unit)
    }

    companion object {
        /**
         * Keeps only the parts that have text, so indexes shift. For name "Ann Lee", a blank email
         * and mobile "555" the result is ["Ann Lee", "555"], and index 1 then holds the mobile.
         */
        fun getDisplayLines(cp: ContactPerson): ArrayList<String> =
            arrayListOf(
                "${cp.first_name} ${cp.last_name}".takeIf { it.hasText() },
                cp.email.takeIf { it.hasText() },
                cp.mobile.takeIf { it.hasText() }
            ).filterNotNull() as ArrayList<String>

        /**
         * Writes each selector's isSelected into the person's preference under its method. It does
         * nothing when the person has no preference or selectors is null.
         */
        fun applySelections(cp: ContactPerson, selectors: List<CommunicationMethodSelector>?) {
            selectors?.forEach { selector ->
                cp.communication_preference?.setCommunicationVariable(
                    selector.communicationMethod,
                    selector.isSelected
                )
            }
        }

        /**
         * Rebuilds the icon strip from scratch, so calling it again with new selectors gives no
         * duplicates. Unselected methods are left out.
         */
        fun renderSelectedIcons(layout: LinearLayout, selectors: List<CommunicationMethodSelector>?) {
            layout.removeAllViews()
            selectors?.forEach { selector ->
                if (selector.isSelected) {
                    val context = layout.context ?: return@forEach
                    // Each icon sits in a 28dp white oval bubble with 3dp side margins.
                    val frame = FrameLayout(context).apply {
                        val bubbleSize = resources.getDimensionPixelSize(R.dimen.zb_dimen_28dp)
                        layoutParams = LinearLayout.LayoutParams(bubbleSize, bubbleSize).also { layoutParams ->
                            layoutParams.setMargins(
                                resources.getDimensionPixelSize(R.dimen.zf_size_3dp),
                                0,
                                resources.getDimensionPixelSize(R.dimen.zf_size_3dp),
                                0
                            )
                        }
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(ContextCompat.getColor(context, R.color.zb_white))
                            setSize(bubbleSize, bubbleSize)
                        }
                    }
                    // An 18dp icon is centred in the bubble and tinted black, whatever colours the
                    // method's drawable has.
                    val imageView = AppCompatImageView(frame.context).apply {
                        val iconSize = resources.getDimensionPixelSize(R.dimen.zf_size_18dp)
                        layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).also { layoutParams ->
                            layoutParams.setMargins(
                                resources.getDimensionPixelSize(R.dimen.zf_size_3dp),
                                0,
                                resources.getDimensionPixelSize(R.dimen.zf_size_3dp),
                                0
                            )
                            layoutParams.gravity = Gravity.CENTER
                        }
                        setImageResource(selector.communicationMethod.imgSrc)
                        imageTintList = ContextCompat.getColorStateList(context, R.color.zb_black_icon)
                    }
                    frame.addView(imageView)
                    layout.addView(frame)
                }
            }
        }
    }

    /**
     * Email is always available. init may append WHATSAPP and then SMS, and this order sets the
     * order of selectors and icons. A size above 1 switches the section to the row and bottom
     * sheet mode.
     */
    val enabledMethods = arrayListOf(CommunicationMethod.EMAIL)
    /**
     * Holds the email-only checkboxes so the action callback can find one by its seven-digit id.
     */
    val checkBoxes = arrayListOf<CheckBox>()
    val childFragmentManager = fragmentContext.childFragmentManager
    private val context = fragmentContext.context
    /**
     * Counts checked checkboxes plus persons who have no email, so it can reach
     * contactPersons.size when everything selectable is checked.
     */
    var checkedCount = 0

    /**
     * Transaction types for which WhatsApp can be offered. Any other type, or null, gives false.
     */
    val supportsWhatsapp: Boolean
        get() = transactionType in listOf(
            "invoices",
            "recurring_invoices",
            "estimates",
            "payments_received",
            "customer_advance",
            "credit_notes",
            "salesorder",
            "retainer_invoices",
            "sales_receipt",
            "retainer_payment",
            "purchase_order"
        )

    /**
     * A smaller set of types than supportsWhatsapp. Both are checked again on every access, since
     * they are getters.
     */
    val supportsSms: Boolean
        get() = transactionType in listOf(
            "invoices",
            "recurring_invoices",
            "estimates",
            "payments_received",
            "retainer_payment",
            "sales_receipt"
        )

    /**
     * True for every type except the two payment types, and also for a null type.
     */
    val supportsContactPersons: Boolean
        get() = transactionType !in listOf(
            "payments_received",
            "retainer_payment"
        )

    init {
        // Clears rows left from an earlier section that used the same binding.
        binding?.emailToLayout?.removeAllViews()
        // WhatsApp needs both the org setting and a supporting transaction type.
        if (context != null &&
            ActivityPrefsUtil.isWhatsappSupported(ActivityPrefsUtil.getOrgSettings(context)) &&
            supportsWhatsapp
        ) {
           enabledMethods.add(CommunicationMethod.WHATSAPP)
        }

        // SMS needs the migrated transaction level preference and either credits or an SMS integration
        if (context != null && context.getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            ).getBoolean(
                "is_txn_lvl_sms_pref_mig_initiated",
                false
            ) && context.getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            ).getBoolean(
                "txn_lvl_cp_sms_pref_enabled",
                false
            ) && (
                    context.getSharedPreferences(
                        "ServicePrefs",
                        Context.MODE_PRIVATE
                    ).getBoolean("is_sms_free_credits_availed", false) ||
                            context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                .getBoolean("is_purchased_credits_once", false) ||
                            context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                .getBoolean("is_sms_integration_enabled", false)
                    ) &&
                supportsSms
        ) {
           enabledMethods.add(CommunicationMethod.SMS)
        }

        // Primary contacts are only seeded when the list is null. An empty list that already
        // exists counts as a deliberate choice of no recipients and stays empty.
        if (associatedPersons?.contactPersonsAssociated == null) {
            associatedPersons?.contactPersonsAssociated = arrayListOf()
            contactPersons
                ?.filter { it.is_primary_contact }
                ?.forEach(::addAssociatedContact)
        }

        // Clears the flags of methods the type cannot use, so saved associations carry no WhatsApp
        // or SMS choice for them.
        associatedPersons
            ?.contactPersonsAssociated
            ?.forEach { cp ->
            if (supportsWhatsapp.not()) {
                cp.communication_preference?.isWhatsappEnabled = null
            }
            if (supportsSms.not()) {
                cp.communication_preference?.isSmsEnabled = null
            }
        }

        when {
            // More than one method: associated persons become rows. Associations with no matching
            // contact_person_id in contactPersons get no row.
            enabledMethods.size > 1 -> {
                associatedPersons
                    ?.contactPersonsAssociated
                    ?.forEach { associatedCp ->
                        contactPersons
                            ?.find { it.contact_person_id == associatedCp.contact_person_id }
                            ?.let { cp ->
                                addPersonRow(
                                    name = getDisplayLines(cp).getOrNull(0),
                                    id = cp.contact_person_id,
                                    selectors = buildSelectors(
                                        email = cp.email,
                                        mobile = cp.mobile,
                                        cpPref = cp.communication_preference,
                                        assocPref = associatedCp.communication_preference
                                    )
                                )
                            }
                    }
                // Shows or hides the empty text once the initial rows exist.
                refreshView()
                // Tapping the section opens the picker with every contact person. Each one is
                // marked as associated, with its current per-method choices, when a matching
                // association exists.
                binding?.root?.setOnClickListener {
                    ContactPersonsSelectorBottomSheet().apply {
                        arguments = bundleOf(
                            "contact_persons" to contactPersons?.map {
                                buildContactPersonSelector(
                                    cp = it,
                                    temp = associatedPersons?.contactPersonsAssociated?.find { assoc ->
                                        assoc.contact_person_id == it.contact_person_id
                                    }
                                )
                            }
                        )
                    }.show(childFragmentManager, "contact_persons_selector_bottomsheet")
                }

                // The request key is the same string as the bottom sheet tag. Tying the listener
                // to viewLifecycleOwner drops it when the view is destroyed.
                childFragmentManager.setFragmentResultListener(
                    "contact_persons_selector_bottomsheet",
                    fragmentContext.viewLifecycleOwner
                ) { _, result ->
                    associatedPersons?.contactPersonsAssociated?.clear()
                    binding?.emailToLayout?.removeAllViews()

                    // API 33 and later use the typed getParcelableArray. Older versions fall back
                    // to the untyped, deprecated overload.
                    val selected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelableArray(
                            "selected_items",
                            ContactPersonSelector::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        result.getParcelableArray("selected_items")
                    }

                    selected?.forEach { item ->
                        val selectors = (item as? ContactPersonSelector)?.communicationMethodSelector ?: arrayListOf()

                        contactPersons
                            ?.find { it.contact_person_id == (item as? ContactPersonSelector)?.contactPersonId }
                            ?.let { cp ->
                                val chosen = ContactPerson(cp).apply {
                                    communication_preference = CommunicationPreference(cp.communication_preference)
                                }
                                applySelections(
                                    cp = chosen,
                                    selectors = selectors
                                )
                                // addAssociatedContact applies its eligibility check to chosen
                                // before storing it, while the row below is added in any case.
                                addAssociatedContact(chosen)
                                addPersonRow(
                                    name = getDisplayLines(cp).getOrNull(0),
                                    id = cp.contact_person_id,
                                    selectors = selectors
                                )
                            }
                    }
                    refreshView()
                }
            }

            else -> {
                // Email-only mode: persons with an email get a checkbox, and those without one are
                // counted as checked at once. With 3 persons, one lacking an email, checking the
                // other two gives 1 + 2 = 3, so all selected is true.
                contactPersons
                    ?.forEach { cp ->
                        when {
                            cp.email.hasText() -> addCheckboxRow(name = cp.email, cp = cp)
                            else -> ++checkedCount
                        }
                    }
                // The picker dropdown is hidden here because checkboxes take its place.
                binding?.shareInvoiceDropdown?.visibility = View.GONE
                (binding?.noContactPersonsText?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(
                    RelativeLayout.CENTER_IN_PARENT
                )

                // Toggles the checkbox whose id equals the last seven characters of assocId. When
                // no checkbox matches, the assignment is skipped. That setter fires the checkbox
                // listener, which updates the count and the associations.
                listener?.setActionCallback { assocId ->
                    checkBoxes.find { it.id == assocId.takeLast(7).toInt() }?.isChecked =
                        checkBoxes.find {
                            it.id == assocId.takeLast(7).toInt()
                        }?.isChecked?.not() ?: false
                }
                listener?.onAllSelectedChanged(contactPersons?.size == checkedCount)

                // For the payment types with only email, the section loses its background and
                // padding.
                if (!supportsContactPersons && enabledMethods.size == 1) {
                    binding?.root?.background = null
                    binding?.emailToLayout?.setPadding(0, 0, 0, 0)
                }
            }
        }
        // Final refresh, so the listeners hear the starting state in both modes.
        refreshView()
    }

    /**
     * Adds a removable chip with method icons. The row id, like the checkbox ids, comes from the
     * last seven characters of the id, so ids must end in seven digits or toInt throws.
     */
    fun addPersonRow(
        name: String?,
        id: String?,
        selectors: List<CommunicationMethodSelector>?
    ) {
        binding?.emailToLayout?.let { flexbox ->
            val row = CommPrefItemBinding.bind(
                LayoutInflater.from(flexbox.context).inflate(
                    R.layout.email_communications_checkbox_layout,
                    flexbox,
                    false
                )
            ).also { flexbox.addView(it.root) }

            // Row views are identified by the last seven digits of the contact person id
            row.root.id = id?.takeLast(7)?.toInt() ?: 0
            // The checkbox stays hidden in this mode, since removal goes through the close icon.
            row.checkBox.visibility = View.GONE
            row.textView.text = name
            row.closeIcon.visibility = View.VISIBLE
            // Removing a chip removes its row and every association with that id, then refreshes
            // so the empty text can show again.
            row.closeIcon.setOnClickListener {
                checkBoxes.removeAll { it.id == id?.takeLast(7)?.toInt() }
                flexbox.removeView(row.root)
                associatedPersons?.contactPersonsAssociated?.removeAll { it.contact_person_id == id }
                refreshView()
            }
            renderSelectedIcons(
                layout = row.prefIcons,
                selectors = selectors
            )
        }
    }

    /**
     * Rows start checked when the person is already associated. The count is raised here because
     * the change listener is only set afterwards, so this first check is not counted twice.
     */
    fun addCheckboxRow(name: String?, cp: ContactPerson) {
        // Captured once, so later changes go to the list that existed when the row was built.
        val assocPersons = associatedPersons?.contactPersonsAssociated

        binding?.emailToLayout?.let { flexbox ->
            val row = CommPrefItemBinding.bind(
                LayoutInflater.from(flexbox.context).inflate(
                    R.layout.email_communications_checkbox_layout,
                    flexbox,
                    false
                )
            ).also { flexbox.addView(it.root) }

            row.apply {
                prefIcons.visibility = View.GONE
                textView.text = name
                if (assocPersons?.isNotEmpty() == true && assocPersons.any {
                        it.contact_person_id == cp.contact_person_id
                    }
                ) {
                    checkBox.isChecked = true
                    checkedCount += 1
                }
                checkBox.id =
                    cp.contact_person_id?.takeLast(7)
                        ?.toInt() ?: 0
                // Checking adds this cp itself to the associations, while unchecking removes every
                // entry with its id. Either way the all-selected state is sent again.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    when {
                        isChecked -> {
                            checkedCount += 1
                            assocPersons?.add(cp)
                        }

                        else -> {
                            checkedCount -= 1
                            assocPersons?.removeIf {
                                it.contact_person_id == cp.contact_person_id
                            }
                        }
                    }
                    listener?.onAllSelectedChanged(contactPersons?.size == checkedCount)
                }
                checkBoxes.add(checkBox)
            }
            // A tap anywhere on the row flips the checkbox and so runs the same listener.
            row.root.setOnClickListener {
                row.checkBox.isChecked = row.checkBox.isChecked.not()
            }
        }

        refreshView()
    }

    /**
     * Stores a new person only if at least one method is usable: WhatsApp or SMS flagged and
     * supported by the type, or email flagged with an address. For example, on "salesorder" a
     * person with only SMS enabled is skipped. A null preference is skipped as well.
     */
    fun addAssociatedContact(cp: ContactPerson) {
        val temp = ContactPerson(cp).apply {
            communication_preference = CommunicationPreference(cp.communication_preference)
        }
        val pref = temp.communication_preference
        val isEligible = pref?.let {
            (it.isWhatsappEnabled == true && supportsWhatsapp) ||
                    (it.isSmsEnabled == true && supportsSms) ||
                    (it.isEmailEnabled == true && temp.email.hasText())
        }

        if (isEligible == true) {
            associatedPersons?.contactPersonsAssociated?.add(temp)
        }
    }

    /**
     * Gives one selector per enabled method, in enabledMethods order, combining the contact's own
     * preference (inOrg) with the transaction association's (inTxn).
     */
    fun buildSelectors(
        email: String?,
        mobile: String?,
        cpPref: CommunicationPreference?,
        assocPref: CommunicationPreference?
    ): ArrayList<CommunicationMethodSelector> =
        arrayListOf<CommunicationMethodSelector>().apply {
            enabledMethods.forEach { method ->
                val inOrg = cpPref?.getCommunicationVariable(method) == true
                val inTxn = assocPref?.getCommunicationVariable(method) == true
                // Email checks the email address. WhatsApp and SMS both depend on the mobile. With
                // email "a@b" and no mobile, EMAIL is not missing while WHATSAPP is.
                val valueMissing = when (method) {
                    CommunicationMethod.EMAIL -> email.isNullOrBlank()
                    else -> mobile.isNullOrBlank()
                }
                val item = CommunicationMethodSelector(
                    method,
                    inOrg,
                    inTxn,
                    valueMissing
                ).apply {
                    // Selection is forced off whenever the selector reports
                    // isPreferenceLevelDisabled, whatever inTxn was.
                    if (isPreferenceLevelDisabled) isSelected = false
                }
                add(item)
            }
        }

    /**
     * temp is the matching association, if there is one. Its presence marks the person as
     * selected, and its preference feeds inTxn.
     */
    fun buildContactPersonSelector(
        cp: ContactPerson,
        temp: ContactPerson?
    ): ContactPersonSelector {
        val display = getDisplayLines(cp)
        return ContactPersonSelector(
            cp.contact_person_id,
            display.getOrNull(index = 0),
            display.getOrNull(index = 1),
            temp != null,
            cp.email.hasText() ||
                    cp.communication_preference?.isSmsEnabled == true ||
                    cp.communication_preference?.isWhatsappEnabled == true,
            buildSelectors(
                email = cp.email,
                mobile = cp.mobile,
                cpPref = cp.communication_preference,
                assocPref = temp?.communication_preference
            )
        )
    }

    /**
     * When binding is null, childCount is null, so isEmpty is false and the empty-state callbacks
     * do not fire.
     */
    fun refreshView() {
        val isEmpty = binding?.emailToLayout?.childCount == 0
        val size = enabledMethods.size
        binding?.noContactPersonsText?.apply {
            visibility = if (isEmpty) View.VISIBLE else View.GONE
            // The text is only replaced in multi-method mode. supportsContactPersons comes first,
            // and only otherwise does the presence of contact persons choose between the other two
            // strings.
            if (size > 1) {
                text = context.getString(
                    when {
                        supportsContactPersons -> R.string.zb_select_or_add_a_contact_person
                        !contactPersons.isNullOrEmpty() -> R.string.zb_select_contact_person
                        else -> R.string.zb_no_contact_persons_found
                    }
                )
            }
        }
        // In email-only mode listeners hear about every refresh, including each addCheckboxRow
        // call during init.
        if (size == 1) listener?.onEnabledChanged(isEmpty)

        if (size == 1 && isEmpty) {
            selectionListener?.onSingleRecipient()
        }
    }
}
