/*
 * Runs the screen for inviting a new user or editing an existing one, as the view half of
 * InviteUserPresenter. onViewCreated builds and attaches the presenter and restores any saved
 * state. It then either loads the user through getUserDetails or fills the form at once. The
 * presenter answers through the UserListView callbacks, and hideProgressBar copies mPresenter.user
 * into the name, e-mail, role and mobile controls before showing the content. When people search
 * is on for a new user, the fields become autocomplete fields whose picks reload the form for the
 * chosen person. setupMenu rebuilds the toolbar menu each time the loading state changes.
 */
package com.zoho.invoice.modules.users.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast

import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.email.User
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R

import database.DatabaseAccessor

import adapters.ColoredSpinnerAdapter
import dialog.BundleKeys
import app.databinding.InfoNoteBinding
import app.databinding.AddressBinding
import app.rendaro.callbacks.EmailUpdateDialogFragment
import app.dialogs2.EInvoiceUtils

class InviteUserFragment : BaseFragment(), UserListView {
    /**
     * Assigned only in onViewCreated, which makes a new presenter each time a view is created;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: InviteUserPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call and is skipped while no view exists.
     */
    var binding: AddressBinding? = null
    /**
     * These three are assigned only by the autocomplete setup in onViewCreated, which runs only
     * when isEditMode is true; otherwise they stay null.
     */
    var nameAutocomplete: AutocompleteField? = null
    var emailAutocomplete: AutocompleteField? = null
    var mobileAutocomplete: AutocompleteField? = null
    /**
     * The lazy reads binding once, on first access, and keeps that result, whereas
     * getDetailsBinding reads the current binding on every call.
     */
    val bindingLazy: Lazy<InfoNoteBinding?> = lazy { binding?.userDetails }


    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The menu is rebuilt after each switch because setupMenu adds items only while contentLayout
     * is visible, so a loading screen shows an empty toolbar menu.
     */
    override fun showProgressBar(value: Boolean) {
        if (value) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
        // Because of this call, every change of loading state also refreshes which actions the
        // toolbar offers for the current user.
        setupMenu()
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * Despite its name, this is where the loaded or restored user is copied into the form; the
     * final showProgressBar(false) reveals the content, and a null user is first replaced by an
     * empty User so the rest can read fields from it.
     */
    override fun hideProgressBar() {
        if (mPresenter.user == null) {
            mPresenter.user = User()
        }
        // isEditMode means people search is on for a new user, so the autocomplete fields are in
        // use; turning off their own state saving leaves restoration to the name, email and mobile
        // keys handled in onViewCreated.
        if (isEditMode()) {
            getNameView()?.isSaveEnabled = false
            getEmailView()?.isSaveEnabled = false
            getMobileView()?.isSaveEnabled = false
        } else {
            // Without people search, or when editing, the plain name label and e-mail field are
            // shown and all autocomplete and selection layouts are hidden.
            getDetailsBinding()?.let {
                it.userName.visibility = View.VISIBLE
                it.nameAutocompleteLayout.autocompleteLayout.visibility = View.GONE
                it.userNameInfo.visibility = View.GONE
                it.nameSelectionLayout.root.visibility = View.GONE
                it.emailField.visibility = View.VISIBLE
                it.emailAutocompleteLayout.autocompleteLayout.visibility = View.GONE
                it.emailSelectionLayout.root.visibility = View.GONE
                it.peopleSearchInfo.visibility = if (mPresenter.isPeopleSearchEnabled()) View.VISIBLE else View.GONE
            }
        }
        // The mobile spinner and both help texts start hidden; they are turned back on further
        // down only when the user's data calls for them.
        setMobileSpinnerVisible(false)
        getDetailsBinding()?.let {
            it.emailHelpText.visibility = View.GONE
            it.mobileHelpText.visibility = View.GONE
        }
        applyTextColors()
        // Only a user with an ID, picked through autocomplete, gets the name info note and an
        // enabled name field.
        if (!mPresenter.user?.userID.isNullOrBlank() && isEditMode()) {
            getDetailsBinding()?.userNameInfo?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.zb_user_name_info)
            }
            getDetailsBinding()?.nameAutocompleteLayout?.autoTitle?.isEnabled = true
        }
        // userID is non-null both for a user opened for editing and for a person picked in
        // autocomplete; a new blank User skips all of this.
        if (mPresenter.user?.userID != null) {
            // The e-mail may be set when invites are still allowed, when a pending invite went by
            // mobile, or when the user has no e-mail. Example: status "invited", type "mobile" and
            // an e-mail already present gives true through the second clause.
            val allowSetPersonEmail = isInviteAllowed() ||
                (mPresenter.user?.invitationStatus == "invited" &&
                    mPresenter.user?.invitationType == "mobile") ||
                mPresenter.user?.email.isNullOrBlank()
            if (isEditMode()) {
                getNameView()?.let {
                    it.isAutocompleteEnabled = false
                    it.setText(mPresenter.user?.name)
                    it.isAutocompleteEnabled = true
                }
                getEmailView()?.let {
                    it.isAutocompleteEnabled = false
                    it.setText(mPresenter.user?.email)
                    // In edit mode isEdit is false, so this reduces to allowSetPersonEmail; a
                    // field locked here is also greyed with the disabled text colour.
                    it.isEnabled = if (allowSetPersonEmail) !mPresenter.isEdit else false
                    if (!it.isEnabled) it.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_primary_text_disabled))
                    it.isAutocompleteEnabled = true
                }
            } else {
                getDetailsBinding()?.let {
                    it.userName.text = mPresenter.user?.name
                }
                getDetailsBinding()?.emailField?.let {
                    it.setText(mPresenter.user?.email)
                    it.isEnabled = !mPresenter.isEdit
                }
            }
            // The help text explains the locked e-mail only on the invite path; when editing, the
            // field is just disabled with no explanation.
            if (!allowSetPersonEmail) {
                if (!mPresenter.isEdit) {
                    getDetailsBinding()?.emailHelpText?.visibility = View.VISIBLE
                    // An invite already sent gets the invitation-sent text; any other status gets
                    // the account-association text, both naming the user.
                    val message = if (mPresenter.user?.invitationStatus != "invited") {
                        getString(R.string.zf_email_associated_with_zoho_account, mPresenter.user?.name)
                    } else {
                        getString(R.string.zf_email_invitation_sent, mPresenter.user?.name)
                    }
                    getDetailsBinding()?.emailHelpText?.setOnClickListener { showInfoDialog(message) }
                }
            }
            binding?.let {
                it.setUser(mPresenter.user)
                it.setModule("users")
            }
        }
        // A super admin's role cannot be picked: the spinner and description are hidden and the
        // formatted role is shown as text.
        if (mPresenter.user?.isSuperAdmin == true) {
            getDetailsBinding()?.roleSpinner?.visibility = View.GONE
            getDetailsBinding()?.superAdminRoleLayout?.visibility = View.VISIBLE
            getDetailsBinding()?.superAdminRole?.text = mPresenter.user?.userRoleFormatted
            getDetailsBinding()?.roleDescription?.visibility = View.GONE
        } else {
            // If getRoles returns null, the spinner keeps whatever adapter and visibility it
            // already had.
            val rolesList = mPresenter.getRoles()
            rolesList?.let {
                // The selected position is the role matching the user's roleID or, without a valid
                // roleID, the last role marked default. Example: roles A (default), B, C and no
                // roleID give 0; a roleID equal to C's gives 2.
                var defaultRolePosition = 0
                val roleList = arrayListOf<String>()
                it.forEachIndexed { index, role ->
                    if (StringUtils.isValid(mPresenter.user?.roleID)) {
                        if (role.roleID == mPresenter.user?.roleID) {
                            defaultRolePosition = index
                        }
                    } else if (role.isDefault) {
                        defaultRolePosition = index
                    }
                    roleList.add(role.roleName ?: "")
                }
                getDetailsBinding()?.roleSpinner?.visibility = View.VISIBLE
                getDetailsBinding()?.superAdminRoleLayout?.visibility = View.GONE
                val rolesSpinnerAdapter = ColoredSpinnerAdapter(mActivity, roleList, false)
                getDetailsBinding()?.roleSpinner?.adapter = rolesSpinnerAdapter
                getDetailsBinding()?.roleSpinner?.setSelection(defaultRolePosition)
                // Users cannot change their own role: the spinner is disabled when the loaded
                // user's zuID equals the signed-in zuID from preferences.
                getDetailsBinding()?.roleSpinner?.isEnabled =
                    mPresenter.user?.zuID != PreferenceUtil.getZuid(mPresenter.getMSharedPreference())
                // The listener is attached in a posted runnable, after the adapter and selection
                // above have been applied.
                getDetailsBinding()?.roleSpinner?.post {
                    getDetailsBinding()?.roleSpinner?.onItemSelectedListener = roleSelectedListener
                }
            }
        }
        // Mobile handling runs only for a user with a valid ID; a new blank user keeps the empty
        // phone field.
        if (StringUtils.isValid(mPresenter.user?.userID)) {
            // The user's own mobile is preferred; when it is not valid, the account contact mobile
            // is used, and an empty string when that is null.
            val mobileNumber = mPresenter.user?.mobile?.takeIf {
                StringUtils.isValid(it)
            } ?: (mPresenter.user?.iamContactMobile ?: "")

            // The mobile may be set when invites are allowed, when a pending invite went by
            // e-mail, when an accepted user has no account mobile, or when neither mobile is
            // present.
            val allowSetPersonMobile = isInviteAllowed() ||
                (mPresenter.user?.invitationStatus == "invited" && mPresenter.user?.invitationType == "email") ||
                (mPresenter.user?.invitationStatus == "accepted" && mPresenter.user?.iamContactMobile.isNullOrBlank()) ||
                (mPresenter.user?.mobile.isNullOrBlank() && mPresenter.user?.iamContactMobile.isNullOrBlank())
            // A choice of numbers is offered only when the account has both a contact e-mail and a
            // contact mobile and that mobile differs from the user's stored mobile.
            if (StringUtils.isValid(mPresenter.user?.iamContactEmail) &&
                StringUtils.isValid(mPresenter.user?.iamContactMobile) &&
                mPresenter.user?.iamContactMobile != mPresenter.user?.mobile
            ) {
                // With no user or an empty list from getMobileNumbers, the plain number layout is
                // shown instead of the spinner.
                val mobileList = mPresenter.user?.let { user -> mPresenter.getMobileNumbers(user) } ?: emptyList()
                if (mobileList.isNotEmpty()) {
                    setMobileSpinnerVisible(true)
                    getMobileNumberLayout()?.visibility = View.GONE
                    getDetailsBinding()?.userMobilenumberSpinner?.apply {
                        adapter = ColoredSpinnerAdapter(mActivity, ArrayList(mobileList), false)
                        setSelection(0)
                        // The first number is preselected and its help text shown at once, because
                        // the selection listener is only attached afterwards.
                        post { onItemSelectedListener = mobileNumberSelectedListener }
                    }
                    updateMobileHelpText(mobileList.first())
                } else {
                    setMobileSpinnerVisible(false)
                    getMobileNumberLayout()?.visibility = View.VISIBLE
                }
            } else {
                // Without a choice of numbers, the single phone field is shown, cleared of
                // autocomplete text and locked unless allowSetPersonMobile holds.
                getDetailsBinding()?.userMobilenumberSpinner?.visibility = View.GONE
                getMobileNumberLayout()?.apply {
                    visibility = View.VISIBLE
                    phoneValueView.visibility = View.VISIBLE
                    setMobileAutocompleteText("")
                    // The stored number is filled in only when it is valid; a field with no number
                    // keeps its default enabled state.
                    setAutocompleteFieldEnabled(allowSetPersonMobile)
                    if (StringUtils.isValid(mobileNumber)) {
                        setPhoneWithCountryCode(mobileNumber)
                        phoneValueView.isEnabled = allowSetPersonMobile
                        isEnabled = allowSetPersonMobile
                    }
                }
                // As with the e-mail, the explanation for a locked mobile is offered only on the
                // invite path, not when editing.
                if (!allowSetPersonMobile) {
                    if (!mPresenter.isEdit) {
                        getDetailsBinding()?.mobileHelpText?.apply {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                val isPhoneToBeAdded = StringUtils.isValid(mPresenter.user?.mobile)
                                // The first matching case wins. Example: status "inactive", not
                                // invited, gives the wait-until-accepted text; a mobile-type
                                // invite with no valid stored mobile gives an empty message, and
                                // no dialog opens.
                                val message = when {
                                    mPresenter.user?.invitationStatus != "invited" && mPresenter.user?.status != "active" ->
                                        getString(R.string.zb_mobile_number_can_be_updated_once_user_accepted)

                                    mPresenter.user?.isSharedContact == true ->
                                        getString(R.string.zb_mobile_number_can_be_updated_once_pick_a_different_one)

                                    mPresenter.user?.invitationType == "mobile" ->
                                        if (isPhoneToBeAdded) getString(R.string.zb_mobile_number_can_be_added_once_phone_associated) else ""

                                    else ->
                                        if (isPhoneToBeAdded) getString(R.string.zb_mobile_number_can_be_added_only).plus(" ")
                                            .plus(getString(R.string.zb_mobile_number_can_be_added_or_updated_once_phone_associated)) else ""
                                }
                                if (message.isNotBlank()) {
                                    showInfoDialog(message)
                                }
                            }
                        }
                    }
                }
            }
        }
        // A preference flag makes an account that signed up by mobile add an e-mail before
        // inviting; only the "mobile_signup" reason is handled, and any other reason does nothing.
        val isAlternateEmailRequired = mPresenter.getMSharedPreference().getBoolean("require_alternate_primary_email", false)
        if (isAlternateEmailRequired) {
            val reason = mPresenter.getMSharedPreference().getString("reason_for_alternate_primary_email", "")
            when (reason) {
                "mobile_signup" -> {
                    val alternateFragment = childFragmentManager.findFragmentByTag("alternate_email_address_fragment")
                    // The tag check keeps a second copy from stacking on the visible one. The
                    // dialog cannot be cancelled, and its result comes back through the
                    // emailAddressUpdateKey listener set in onViewCreated.
                    if (alternateFragment == null || alternateFragment.isVisible.not()) {
                        val emailAlternateMessage = getString(R.string.zb_add_email_address_to_invite_user)
                        val emailFragment = Bundle().apply { putString("warningMsg", emailAlternateMessage) }.let {
                            EmailUpdateDialogFragment().apply {
                                arguments = it
                                isCancelable = false
                            }
                        }
                        emailFragment.show(childFragmentManager, "alternate_email_address_fragment")
                    }
                }
            }
        }
        // The e-invoice section is set up last, just before the content is revealed, so it sees
        // the fully loaded user.
        setupKenyaEinvoiceBanner()
        showProgressBar(false)
    }

    /**
     * Shows the Kenya e-invoice parts only when that feature is on for the activity; otherwise the
     * banner and the form section keep their layout defaults.
     */
    private fun setupKenyaEinvoiceBanner() {
        if (EInvoiceUtils.isKenyaEtimsEnabled(mActivity)) {

            // The banner appears only when editing an existing user; the push controls inside it
            // also need canPushEInvoice to accept the user's e-invoice status.
            if (mPresenter.isEdit) {
                binding?.einvoiceBanner?.root?.visibility = View.VISIBLE

                if (EInvoiceUtils.canPushEInvoice(mActivity, mPresenter.user?.einvoice_details?.status)) {
                    binding?.einvoiceBanner?.pushInfo?.visibility = View.VISIBLE
                    binding?.einvoiceBanner?.pushButton?.visibility = View.VISIBLE
                    binding?.einvoiceBanner?.pushButton?.text = getString(R.string.push_to_etims)

                    binding?.einvoiceBanner?.pushButton?.setOnClickListener {
                        mPresenter.pushToEinvoice()
                    }

                    binding?.einvoiceBanner?.settingsLink?.setOnClickListener {
                        performAction(REDIRECTION_EINVOICE_SETTINGS)
                    }
                }
            }

            // The address and remarks rows show the user's stored values, or hints when these are
            // not valid.
            getDetailsBinding()?.einvoiceLayout?.visibility = View.VISIBLE
            // Both rows show text only; the edit button just moves focus to the address through
            // performAction.
            if (StringUtils.isValid(mPresenter.user?.additional_details?.address)) {
                getDetailsBinding()?.address?.text = mPresenter.user?.additional_details?.address
            } else {
                getDetailsBinding()?.address?.hint = getString(R.string.address_hint)
            }

            if (StringUtils.isValid(mPresenter.user?.additional_details?.remarks)) {
                getDetailsBinding()?.remarks?.text = mPresenter.user?.additional_details?.remarks
            } else {
                getDetailsBinding()?.remarks?.hint = getString(R.string.remarks_hint)
            }

            getDetailsBinding()?.addressEdit?.setOnClickListener {
                performAction(REDIRECTION_ADD_UPDATE_EINVOICE_ADDRESS)
            }

            getDetailsBinding()?.einvoiceSettings?.setOnClickListener {
                performAction(REDIRECTION_EINVOICE_SETTINGS)
            }
        }
    }

    /** The eTIMS banner's and form's links: the e-invoice settings are kept on the web; the address is edited in the form. */
    fun performAction(action: Int) {
        when (action) {
            REDIRECTION_EINVOICE_SETTINGS ->
                DialogUtils.showMessageDialog(mActivity, getString(R.string.etims_einvoice_settings_web))
            REDIRECTION_ADD_UPDATE_EINVOICE_ADDRESS -> getDetailsBinding()?.address?.requestFocus()
        }
    }

    /**
     * Fires when the user picks a different number; each pick rewrites the phone field and its
     * help text and logs an analytics event.
     */
    val mobileNumberSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The cast holds because both places that build this spinner's adapter pass a list
                // of strings.
                val lastItem = parent.getItemAtPosition(position) as String
                updateMobileHelpText(lastItem)
                AnalyticsTracker.trackEvent("mobile_number_selected", "users")
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    /**
     * Shows the description of the role at the selected position; a position outside the current
     * roles list, or a blank description, hides the text.
     */
    val roleSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The position is looked up again in getRoles, so it stays right only while that list
            // matches the order the spinner adapter was built from.
            val selectedItem = mPresenter.getRoles()?.getOrNull(position)?.roleDescription
            if (!StringUtils.isValid(selectedItem)) {
                getDetailsBinding()?.roleDescription?.visibility = View.GONE
            } else {
                getDetailsBinding()?.roleDescription?.text = selectedItem
                getDetailsBinding()?.roleDescription?.visibility = View.VISIBLE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    val inviteHelper = ExitScreenDialogListener(this)

    /**
     * Builds a tooltip balloon from a text, an arrow position and colour resources; a null text
     * becomes an empty string.
     */
    fun createBalloon(
        text: String?, arrowPosition: Float, @ColorRes textColor: Int,
        @ColorRes bgColor: Int, autoDismissDuration: Long?
    ): Balloon {
        val builder = Balloon.Builder(mActivity)
        builder.setArrowPosition(arrowPosition)
        // Int.MIN_VALUE is the Balloon library's wrap-content width, so the balloon sizes itself
        // to its text.
        builder.setWidth(Int.MIN_VALUE)
        builder.setText(text ?: "")
        builder.setPaddingResource(R.dimen.zf_size_4dp)
        builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
        builder.setTextSize(15f)
        builder.setArrowSizeResource(R.dimen.zf_size_4dp)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setTextColorResource(textColor)
        builder.setBackgroundColorResource(bgColor)
        builder.setTextGravity(Gravity.START)
        builder.setMarginResource(R.dimen.zf_size_5dp)
        // With no auto-dismiss duration, the builder keeps its default and the balloon stays until
        // dismissed.
        autoDismissDuration?.let { builder.setAutoDismissDuration(it) }
        return builder.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated unattached; the toolbar, menu and form are wired later in
        // onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.invite_user_layout, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here. getDetailsBinding reads the current binding, so it returns
        // null until the next view is created.
        binding = null
        // The detached presenter is not reused; the next onViewCreated builds and attaches a fresh
        // one.
        mPresenter.detachView()
    }

    /**
     * The toolbar's Send (a new user) or Save (an edit): the form's name, e-mail, role and mobile go to the server.
     * Mark as Super Admin (id 6) and delete (id 1) ask first, as UserMenuCallbacks' kinds 6 and 1 do; mark as active (2),
     * mark as inactive (3) and invite again (4) post users/{id}/active, inactive or invite; push (5) sends the user to eTIMS.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 6) { SuperAdminDialog(MarkSuperAdminAction(this), mPresenter.user?.name ?: "").show(childFragmentManager, "markAsSuperAdmin"); return true }
        if (item.itemId == 1) { DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zb_users_deletemsg), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, UserActionDialogListener(this), null); return true }
        // Menu items 2 to 4 map onto the action list by item id minus 2. Example: item 3 gives
        // index 1, so "inactive" is posted for mPresenter.entityID, and the progress bar stays up
        // until the presenter answers.
        if (item.itemId in 2..4) { mPresenter.mAPIRequestController.sendPOSTRequest(InviteUserPresenter.USER_ACTION, mPresenter.entityID, action = arrayOf("active", "inactive", "invite")[item.itemId - 2]); showProgressBar(true); return true }
        if (item.itemId == 5) { mPresenter.pushToEinvoice(); return true }
        // Item 0 is the Send or Save action added by setupMenu; any other unknown id goes to the
        // superclass.
        if (item.itemId != 0) return super.onOptionsItemSelected(item)
        mPresenter.handleSubmit()
        return true
    }

    /** The form's name, e-mail, role and mobile, as the presenter's submit sends them. */
    fun submitForm() {
        // Each value comes from the autocomplete view in edit mode and from the plain field
        // otherwise; a missing view gives null.
        val details = getDetailsBinding()
        val name = if (isEditMode()) getNameView()?.text else details?.userName?.text
        val email = if (isEditMode()) getEmailView()?.text else details?.emailField?.text
        val mobile = if (isEditMode()) getMobileView()?.text else getMobileNumberLayout()?.phoneValueView?.text
        // The role is taken from the spinner position. If there is no spinner, or its position is
        // -1 or outside getRoles, getOrNull yields null and the user's stored roleID is sent
        // instead.
        val roleId = details?.roleSpinner?.selectedItemPosition?.let { mPresenter.getRoles()?.getOrNull(it)?.roleID } ?: mPresenter.user?.roleID
        mPresenter.saveUser(name?.toString(), email?.toString(), roleId, mobile?.toString())
    }

    /**
     * True only for a new user while people search is on; an existing user (isEdit) always uses
     * the plain fields.
     */
    fun isEditMode(): Boolean {
        return mPresenter.isPeopleSearchEnabled() && !mPresenter.isEdit
    }

    /**
     * Invites are allowed for a user with no invitation status or a status of "not_invited" or
     * "yet_to_invite"; "invited" and "accepted" are not.
     */
    fun isInviteAllowed(): Boolean {
        val invitationStatus = mPresenter.user?.invitationStatus
        return invitationStatus.isNullOrBlank() ||
            invitationStatus == "not_invited" ||
            invitationStatus == "yet_to_invite"
    }

    /**
     * The user object is always saved; the name, e-mail and focused field only in edit mode, where
     * the autocomplete views have saving turned off.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("user", mPresenter.user)
        if (isEditMode()) {
            val name = getNameView()?.text?.toString()
            outState.putString("name", name)
            val email = getEmailView()?.text?.toString()
            outState.putString("email", email)

            val focused = when {
                getNameView()?.hasFocus() == true -> "name"
                getEmailView()?.hasFocus() == true -> "email"
                getMobileView()?.hasFocus() == true -> "mobile"
                else -> null
            }
            outState.putString("focused_field", focused)
        }

        // The mobile is read from whichever view this mode uses; onViewCreated restores it into
        // the matching view.
        val mobile = if (isEditMode()) {
            getMobileView()?.text?.toString()
        } else {
            getMobileNumberLayout()?.phoneValueView?.text?.toString()
        }
        // The country code is saved in both modes, but onViewCreated restores it only in edit
        // mode.
        outState.putString(BundleKeys.COUNTRY_CODE_KEY, getMobileNumberLayout()?.countryCode)
        outState.putString("mobile", mobile)
        super.onSaveInstanceState(outState)
    }

    /**
     * Picking a person makes their peopleId the entity and reloads the form through
     * getUserDetails; isEdit stays false, so the autocomplete layout remains.
     */
    fun onUserSelectedFromAutocomplete(item: AutocompleteObject) {
        binding?.root?.findViewById<RobotoRegularTextView>(R.id.clear_selection_text)?.apply {
            visibility = View.VISIBLE
            // Clearing the selection resets the entity to empty and reloads, which brings back a
            // blank new-user form.
            setOnClickListener {
                mPresenter.isEdit = false
                mPresenter.entityID = ""
                mPresenter.getUserDetails()
            }
        }
        AnalyticsTracker.trackEvent("user_selected_from_autocomplete", "users")
        mPresenter.entityID = item.peopleId
        mPresenter.getUserDetails()
    }

    /**
     * Runs when the phone field is tapped in edit mode; the spinner appears only when the user has
     * a mobile and an account mobile and the two differ.
     */
    fun setupMobileSpinner() {
        val shouldShow = mPresenter.user?.mobile.isNullOrBlank().not() &&
            mPresenter.user?.iamContactMobile.isNullOrBlank().not() &&
            mPresenter.user?.mobile != mPresenter.user?.iamContactMobile
        if (shouldShow) {
            mPresenter.user?.let { user ->
                val mobileList = mPresenter.getMobileNumbers(user)
                val adapter = ColoredSpinnerAdapter(mActivity, ArrayList(mobileList), false)
                getDetailsBinding()?.userMobilenumberSpinner?.apply {
                    setAdapter(adapter)
                    visibility = View.VISIBLE
                    onItemSelectedListener = mobileNumberSelectedListener
                    // performClick opens the spinner's dropdown right away, so the tap on the
                    // phone field leads straight to the number list.
                    performClick()
                }
            }
        }
    }

    /**
     * The spinner and its description line are always shown or hidden together.
     */
    fun setMobileSpinnerVisible(visible: Boolean) {
        getDetailsBinding()?.let {
            it.userMobilenumberSpinner.visibility = if (visible) View.VISIBLE else View.GONE
            it.userMobileDescription.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The chosen number goes into the phone field. The help text says the number is the account's
     * own when it matches iamContactMobile, and otherwise that it is used in another application.
     */
    fun updateMobileHelpText(selectedNumber: String) {
        getMobileNumberLayout()?.setPhoneWithCountryCode(selectedNumber)

        val helpText = if (selectedNumber == mPresenter.user?.iamContactMobile) {
            getString(R.string.zb_mobile_associated_with_zoho_account)
        } else {
            getString(R.string.zb_mobile_used_in_other_finance_application)
        }

        getDetailsBinding()?.userMobileDescription?.apply {
            visibility = View.VISIBLE
            text = helpText
        }
    }

    /**
     * The order matters: the presenter is wired and attached before anything asks it for data, and
     * saved state is restored before deciding whether to fetch the user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val accessor = DatabaseAccessor(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The presenter gets its network controller, preferences and database here; the controller
        // reports back to the presenter as its network callback.
        val presenter = InviteUserPresenter()
        presenter.setMAPIRequestController(controller)
        presenter.getMAPIRequestController().setNetworkCallback(presenter)
        presenter.setMSharedPreference(sharedPreferences)
        presenter.setMDataBaseAccessor(accessor)
        presenter.entityID = arguments?.getString("entity_id") ?: ""
        // A valid entity_id argument means an existing user is being edited; an absent or empty
        // one means a new invite.
        presenter.isEdit = StringUtils.isValid(presenter.entityID)
        mPresenter = presenter
        presenter.attachView(this)

        // Countries come from the local database; they are fetched from the server when missing
        val countries = mPresenter.getMDataBaseAccessor().getList("countries") as? ArrayList<Country>
        if (StringUtils.isValidList(countries)) {
            (mPresenter.getMView() as UserListView?)?.showCountries(countries)
        } else {
            val language = mPresenter.getMSharedPreference().getString("org_lang", "en")
            // The org language is sent with the request, "en" when none is stored.
            mPresenter.getMAPIRequestController().sendGETRequest(387, "", "&languagecode=$language")
        }

        binding?.toolbarLayout?.label?.text =
            getString(if (mPresenter.isEdit) R.string.zb_users_edituser else R.string.zb_users_inviteuser)
        // The back callback is tied to this fragment's lifecycle and finishes the activity instead
        // of popping a back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            mActivity.finish()
        }
        binding?.toolbarLayout?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            // Toolbar navigation goes through the dispatcher, so it reaches the same finishing
            // callback as the system back button.
            setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
            setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        }
        setupMenu()
        // The web-app info note is shown for every application ID except com.zoho.invoice, and its
        // help path depends on whether the ID is com.zoho.procurement.
        if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            // An empty domain from CompanyUtil is replaced by a fixed host, so the link is never
            // built from an empty string.
            val webUrl = CompanyUtil.getDomain().let { if (TextUtils.isEmpty(it)) "finance.example" else it }
            val appLink = getString(R.string.zb_web_app_link, webUrl)
            binding?.infoNote?.setInfoNote(
                getString(R.string.zb_user_invite_info_note, appLink), "users",
                if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") "settings/users-and-roles/users" else "settings/users.html"
            )
        }
        // A missing view during the autocomplete setup skips the rest of it, including the result listeners
        run setup@{
            if (isEditMode()) {
                // In edit mode, tapping the phone field may open the number spinner through
                // setupMobileSpinner.
                getMobileNumberLayout()?.phoneValueView?.setOnClickListener { setupMobileSpinner() }
                val nameLayout = getDetailsBinding()?.nameAutocompleteLayout?.autocompleteLayout ?: return@setup
                // All three autocomplete fields have loadMore turned off, so each search shows
                // only its first page of results.
                nameAutocomplete = createAutocomplete(nameLayout).apply { adapter?.loadMore = false }
                val emailLayout = getDetailsBinding()?.emailAutocompleteLayout?.autocompleteLayout ?: return@setup
                // Only the e-mail field gets a search-result callback, passed to AutocompleteField
                // as its filter callback.
                emailAutocomplete = createAutocomplete(
                    emailLayout, searchResultCallback = SearchResultCallback(this)
                ).apply {
                    // The e-mail field uses the e-mail input type so the keyboard suits addresses.
                    mAutoComplete.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    adapter?.loadMore = false
                }
                val mobileLayout = getMobileNumberLayout()?.rootView
                    ?.findViewById<View>(R.id.mobile_num_autocomplete_layout) ?: return@setup
                // A person picked from the mobile autocomplete has their mobile written into the
                // phone field with its country code.
                mobileAutocomplete = createAutocomplete(mobileLayout, onItemSelected = { searchResultObject ->
                    getMobileNumberLayout()?.setPhoneWithCountryCode(searchResultObject.mobile)
                }).apply { adapter?.loadMore = false }
                // Missing views are dropped by listOfNotNull, so the Next and Done chain covers
                // only the fields that exist.
                val editTexts = listOfNotNull<EditText>(
                    getDetailsBinding()?.nameAutocompleteLayout?.autoTitle,
                    getDetailsBinding()?.emailAutocompleteLayout?.autoTitle,
                    getMobileNumberLayout()?.rootView
                        ?.findViewById<View>(R.id.mobile_num_autocomplete_layout)
                        ?.findViewById<EditText>(R.id.auto_title)
                )
                editTexts.forEachIndexed { index, editText ->
                    editText.setSingleLine(true)
                    // With three fields, indexes 0 and 1 get Next and index 2 gets Done.
                    editText.imeOptions = if (index == editTexts.lastIndex) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                    // Next moves focus to the following field; Done on the last field clears
                    // focus. A key that does not fit the field's position returns false, so the
                    // default handling runs.
                    editText.setOnEditorActionListener { textView, actionId, _ ->
                        val actionDone = EditorInfo.IME_ACTION_DONE == actionId && index == editTexts.lastIndex
                        val actionNext = EditorInfo.IME_ACTION_NEXT == actionId && index != editTexts.lastIndex
                        if (actionDone || actionNext) {
                            when (actionId) {
                                EditorInfo.IME_ACTION_DONE -> {
                                    textView.clearFocus()
                                    true
                                }

                                else -> {
                                    editTexts[index + 1].requestFocus()
                                    true
                                }
                            }
                        } else false
                    }
                }
            }
            // Both listeners are bound to viewLifecycleOwner, so they are removed with the view
            // and added again on the next onViewCreated.
            childFragmentManager.setFragmentResultListener("emailAddressUpdateKey", viewLifecycleOwner) { _, bundle ->
                if (bundle.getBoolean("update_status")) {
                    mPresenter.getUserDetails()
                }
            }
            // This listener is registered on the activity's fragment manager and passes the
            // country-code result to the mobile layout.
            mActivity.supportFragmentManager.setFragmentResultListener(
                "common_spinner_bottomsheet", viewLifecycleOwner
            ) { _, bundle ->
                getMobileNumberLayout()?.onCountryCodeSelected(bundle)
            }
        }
        // Restoring puts the saved user on the presenter before the check below, which then fills
        // the form without a new request.
        if (savedInstanceState != null) {
            mPresenter.user = savedInstanceState.getSerializable("user") as? User
            if (isEditMode()) {
                savedInstanceState.getString("name")?.also { value ->
                    getNameView()?.apply {
                        // Autocomplete is paused while text is restored, so filling in a saved
                        // value does not start a search; the cursor is put at the end.
                        isAutocompleteEnabled = false
                        setText(value)
                        setSelection(value.length)
                        isAutocompleteEnabled = true
                    }
                }
                savedInstanceState.getString("email")?.also { value ->
                    getEmailView()?.apply {
                        isAutocompleteEnabled = false
                        setText(value)
                        setSelection(value.length)
                        isAutocompleteEnabled = true
                    }
                }
                savedInstanceState.getString("mobile")?.also { value ->
                    getMobileNumberLayout()?.setMobileAutocompleteText(value)
                    getMobileView()?.setSelection(value.length)
                }
                savedInstanceState.getString(BundleKeys.COUNTRY_CODE_KEY)?.also { value ->
                    getMobileNumberLayout()?.countryCode = value
                }
                when (savedInstanceState.getString("focused_field")) {
                    "name" -> getNameView()?.requestFocus()
                    "email" -> getEmailView()?.requestFocus()
                    "mobile" -> getMobileView()?.requestFocus()
                    else -> getNameView()?.clearFocus()
                }
            } else {
                savedInstanceState.getString("mobile")?.also {
                    getMobileNumberLayout()?.phoneValueView?.apply {
                        setText(it)
                        setSelection(it.length)
                    }
                }
            }
        }

        // A missing user (first open or none saved) is fetched; otherwise hideProgressBar fills
        // the form from the restored user straight away.
        if (mPresenter.user == null) {
            mPresenter.getUserDetails()
        } else {
            hideProgressBar()
        }
        // Apptics screen tracking
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("invite_user")
        }
    }

    /**
     * Reads the current binding on each call, so it returns null while no view exists.
     */
    fun getDetailsBinding(): InfoNoteBinding? {
        return binding?.userDetails
    }

    /**
     * The safe cast yields null when the layout's view is not a MobileNumWithCountryCodeLayout,
     * and every mobile helper then does nothing.
     */
    fun getMobileNumberLayout(): MobileNumWithCountryCodeLayout? =
        getDetailsBinding()?.mobileNumberLayout as? MobileNumWithCountryCodeLayout

    /**
     * The name and e-mail views are the auto_title child inside each autocomplete layout; both are
     * null while no view exists.
     */
    fun getEmailView(): ZFAutocompleteTextview? {
        return getDetailsBinding()?.emailAutocompleteLayout?.autocompleteLayout?.findViewById(R.id.auto_title)
    }

    fun getNameView(): ZFAutocompleteTextview? {
        return getDetailsBinding()?.nameAutocompleteLayout?.autocompleteLayout?.findViewById(R.id.auto_title)
    }

    fun getMobileView(): ZFAutocompleteTextview? {
        return getMobileNumberLayout()?.autocompleteTextView
    }

    /**
     * A null list does nothing. Otherwise the country list is handed to the mobile layout's picker
     * through a lambda, and the org country from preferences is passed to the layout.
     */
    override fun showCountries(countriesList: ArrayList<Country>?) {
        countriesList?.let {
            getMobileNumberLayout()?.setCountryCodeListener(
                parentFragmentManager, "phone_country_code", { countriesList }, isEditMode()
            )
            getMobileNumberLayout()?.f(PreferenceUtil.getOrgCountry(mPresenter.getMSharedPreference()))
        }
    }

    /**
     * The dialog can only be closed with its OK button, because it is not cancelable.
     */
    fun showInfoDialog(message: String) {
        AlertDialog.Builder(mActivity).apply {
            setTitle(getString(R.string.zohoinvoice_android_notify_modal_information_title))
            setMessage(message)
            setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            setCancelable(false)
        }.show()
    }

    /**
     * Used as the end signal: the activity finishes with RESULT_OK so whatever started it can act
     * on the result.
     */
    override fun showEmptyState() {
        // Apptics screen tracking
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            ZAnalyticsGraph.a().e("invite_user")
            DebugLogger.a(DebugLogger.a)
        }
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    /**
     * The title is the e-invoice push-failed text and the body is the presenter's error message.
     */
    override fun showWarning(errorMessage: String) {
        DialogUtils.showWarningDialog(mActivity, getString(R.string.etims_push_failed_reason), errorMessage)
    }

    /**
     * Rebuilds the menu from scratch; nothing is added while the content is hidden, so loading
     * screens show no actions.
     */
    fun setupMenu() {
        binding?.toolbarLayout?.toolbar?.let { toolbar ->
            with(toolbar.menu) {
                // Clearing first stops items from being duplicated, since this runs on every
                // loading change.
                clear()
                if (binding?.contentLayout?.visibility == View.VISIBLE) {
                    // Mark-as-Super-Admin appears only when both super-admin preferences are set
                    // and the user is a non-super-admin "admin" whose status is neither "inactive"
                    // nor "invited".
                    if ((mPresenter.getMSharedPreference().getBoolean("is_super_admin_present", false)
                            && mPresenter.getMSharedPreference().getBoolean("can_assign_super_admin", false)) && mPresenter.user?.userRole == "admin" && mPresenter.user?.isSuperAdmin == false &&
                        mPresenter.user?.status != "inactive" && mPresenter.user?.status != "invited"
                    ) {
                        add(0, 6, 0, getString(R.string.zb_common_markassuperadmin)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }
                    add(0, 0, 0, getString(if (mPresenter.isEdit) R.string.zohoinvoice_android_common_save else R.string.zohoinvoice_android_common_send)).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM
                    )
                    // Delete and status actions appear only when editing someone other than the
                    // signed-in user; delete is also hidden for a super admin.
                    if (mPresenter.isEdit && mPresenter.user?.zuID != PreferenceUtil.getZuid(mPresenter.getMSharedPreference())) {
                        if (mPresenter.user?.isSuperAdmin == false) {
                            add(0, 1, 0, getString(R.string.zohoinvoice_android_common_items_msg)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                        // Status decides the actions: active gives mark-inactive (not for a super
                        // admin) and possibly push; inactive gives mark-active; invited gives
                        // mark-inactive and invite-again.
                        when (mPresenter.user?.status) {
                            "active" -> {
                                if (mPresenter.user?.isSuperAdmin == false) {
                                    add(0, 3, 0, getString(R.string.zb_common_markasinactive)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                                }

                                if (EInvoiceUtils.canPushEInvoice(mActivity, mPresenter.user?.einvoice_details?.status)) {
                                    add(0, 5, 0, getString(R.string.push_to_etims)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                                }
                            }

                            "inactive" -> {
                                add(0, 2, 0, getString(R.string.zb_common_markasactive)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                            }

                            "invited" -> {
                                add(0, 3, 0, getString(R.string.zb_common_markasinactive)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                                add(
                                    0, 4, 0, getString(R.string.zb_users_inviteagain)
                                ).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The e-mail and mobile views get the value colour; hideProgressBar calls this before it may
     * grey out a locked e-mail field.
     */
    fun applyTextColors() {
        val textColor = ContextCompat.getColor(mActivity, R.color.common_value_color)

        // The binding check only guards the calls; both views are looked up through
        // getDetailsBinding anyway.
        getDetailsBinding()?.let {
            getEmailView()?.setTextColor(textColor)
            getMobileView()?.setTextColor(textColor)
        }
    }

    /**
     * The two redirection codes are the actions performAction handles.
     */
    companion object {
        const val REDIRECTION_EINVOICE_SETTINGS = 1
        const val REDIRECTION_ADD_UPDATE_EINVOICE_ADDRESS = 2

        /**
         * Builds a person autocomplete for the given layout, searching autocomplete/persons with
         * users excluded and five results per page. Picks go to a UserSelectionHandler, which is
         * given the optional onItemSelected callback.
         */
        @JvmStatic
        fun InviteUserFragment.createAutocomplete(
            view: View,
            onItemSelected: ((AutocompleteObject) -> Unit)? = null,
            searchResultCallback: SearchResultCallback? = null
        ): AutocompleteField = AutocompleteField(
            this, view,
            hashMapOf<String, Any?>(
                "autocomplete_url" to "autocomplete/persons",
                "autocomplete_param" to "&exclude_persona=user&per_page=5",
                "autocomplete_entity" to 15
            ), false, false, filterCallback = searchResultCallback
        ).also { autocompleteField ->
            autocompleteField.listener = UserSelectionHandler(this, onItemSelected)
        }
    }
}
