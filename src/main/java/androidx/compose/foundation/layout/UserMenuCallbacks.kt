/*
 * Gathers three callbacks over one shared target: an autocomplete results listener, a vertical
 * alignment function, and the toolbar menu handler for inviting or editing a user. Each entry
 * point casts the target to a different type, so only the interface matching the target's real
 * type works. The menu handler validates name, email and, when shown, the address and remarks. It
 * writes the values into the presenter's user and posts that user as JSON. Its other ids trigger
 * delete confirmation, activation changes, a plain request, a refresh or the super-admin dialog.
 */
package androidx.compose.foundation.layout

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.autocomplete.AutocompleteAdapter
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.common.barcodeScan.BarcodeMatcher
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.model.email.UserAdditionalDetails
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.modules.users.ui.MarkSuperAdminAction
import com.zoho.invoice.modules.users.ui.SuperAdminDialog
import com.zoho.invoice.modules.users.ui.UserActionDialogListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class UserMenuCallbacks(val target: Any) : (Int, LayoutDirection) -> Int, AutocompleteAdapter.OnResultsListener,
    Toolbar.OnMenuItemClickListener {

    /**
     * Selects the only result automatically when the query matches its SKU, UPC, ISBN, EAN, MPN,
     * serial number or batch number.
     */
    override fun onResults(query: String?, autocompleteObjects: ArrayList<AutocompleteObject>?) {
        val autocompleteField = target as AutocompleteField
        // Auto-selection needs exactly one result; with none or several, nothing is selected and
        // the user chooses.
        if (StringUtils.hasText(query) && StringUtils.isNotEmptyCollection(autocompleteObjects) && autocompleteObjects?.size == 1) {
            var autocompleteObject = autocompleteObjects?.get(0)
            // The repeated checks let the compiler treat both values as non-null for the matcher
            // call.
            if (autocompleteObject != null && !query.isNullOrBlank()) {
                // The query is compared against seven identifiers of the single result, and any
                // match selects it.
                if (BarcodeMatcher.matchesAny(query, autocompleteObject.getSku(), autocompleteObject.getUpc(),
                        autocompleteObject.getIsbn(), autocompleteObject.getEan(),
                        autocompleteObject.getMpn(), autocompleteObject.getSerial_number(),
                        autocompleteObject.getBatch_number())
                ) {
                    autocompleteField.onItemSelected(autocompleteObject)
                }
            }
        }
    }

    /**
     * Vertical alignment ignores layout direction; it places a zero-height item inside size, so
     * Top gives 0, CenterVertically with size 100 gives 50, and Bottom gives 100.
     */
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int =
        (target as Alignment.Vertical).align(0, size)

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val fragment = target as InviteUserFragment
        // A null item throws here. Ids 0 to 6 are handled and return true, and any other id
        // returns false.
        when (item!!.itemId) {
            0 -> {
                fragment.mActivity.hideKeyboard()
                // This flag is set to true only inside the user branch below, after every check
                // has passed. It alone decides whether the request is sent.
                var hasNoErrors = false
                // Invite mode reads the autocomplete fields, while edit mode reads the edit texts
                // in the details binding.
                val name = if (fragment.isInviteUser()) (fragment.nameAutocomplete?.getText()) else (fragment.userDetailsBinding()?.nameEdit?.text?.toString())
                // In edit mode a missing email field yields the text "null", and that text is what
                // isValidEmail receives.
                val email = if (fragment.isInviteUser()) (fragment.emailAutocomplete?.getText()) else (fragment.userDetailsBinding()?.emailEdit?.text.toString())
                // The checks run in order, so only the first failing one shows an error: blank
                // name, then invalid email, then a missing user.
                when {
                    name.isNullOrBlank() -> {
                        val errorMessage = fragment.getString(R.string.zohoinvoice_android_customer_errormsg_name)
                        if (fragment.isInviteUser()) fragment.nameAutocomplete?.showError(errorMessage) else {
                            fragment.userDetailsBinding()?.nameEdit?.let {
                                it.requestFocus()
                                it.error = errorMessage
                            }
                        }
                    }

                    !InvoiceUtil.isValidEmail(email) -> {
                        val errorMessage = fragment.getString(R.string.zohoinvoice_android_customer_errormsg_email)
                        if (fragment.isInviteUser()) fragment.emailAutocomplete?.showError(errorMessage) else {
                            fragment.userDetailsBinding()?.emailEdit?.requestFocus()
                            fragment.userDetailsBinding()?.emailEdit?.error = errorMessage
                        }
                    }

                    // When the presenter has no user, the empty else branch runs, so nothing is
                    // shown or sent.
                    fragment.mPresenter.user != null -> {
                        fragment.mPresenter.user?.apply {
                            // The values are read again from the inputs rather than reusing name
                            // and email. In edit mode a missing field becomes "null".
                            if (fragment.isInviteUser()) {
                                this.name = fragment.nameAutocomplete?.getText()
                                setEmail(fragment.emailAutocomplete?.getText())
                            } else {
                                this.name = fragment.userDetailsBinding()?.nameEdit?.text.toString()
                                setEmail(fragment.userDetailsBinding()?.emailEdit?.text.toString())
                            }
                            // The mobile number is set only when its field is visible.
                            // isPhoneNumberSet picks the formatted number over the autocomplete
                            // phone, and a hidden field stores null.
                            setMobile(
                                (if (fragment.mPresenter.isMobileVisible()) {
                                    (if (fragment.mPresenter.isPhoneNumberSet) fragment.userDetailsBinding()?.mobileInput?.getFormattedPhoneNumber() else (fragment.userDetailsBinding()?.mobileInput?.getFormattedAutocompletePhone()))
                                } else {
                                    null
                                })
                            )
                            // A visible spinner picks a role by position, with 0 used when the
                            // position is unavailable. getOrNull yields null past the end of the
                            // roles, for example position 3 with 3 roles. A hidden spinner keeps
                            // the role the user already has.
                            setRoleID(
                                if (fragment.userDetailsBinding()?.roleSpinner?.visibility == View.VISIBLE) {
                                    fragment.mPresenter.getRoles()?.getOrNull(fragment.userDetailsBinding()?.roleSpinner?.selectedItemPosition
                                        ?: 0)?.getRoleID()
                                } else {
                                    fragment.mPresenter.user?.getRoleID()
                                })

                            // The name, email, mobile and role written above stay on the user even
                            // if one of these length checks fails. For example, a 201-character
                            // address shows an error and leaves the flag false.
                            if (fragment.binding?.userDetails?.additionalDetailsLayout?.visibility == View.VISIBLE) {
                                val address = fragment.userDetailsBinding()?.addressEdit?.text?.toString()

                                if ((address?.length ?: 0) > 200) {
                                    fragment.binding?.userDetails?.addressEdit?.requestFocus()
                                    fragment.binding?.userDetails?.addressEdit?.error = fragment.getString(R.string.address_error)
                                } else {
                                    val remarks = fragment.userDetailsBinding()?.remarksEdit?.text?.toString()
                                    if ((remarks?.length ?: 0) > 255) {
                                        fragment.binding?.userDetails?.remarksEdit?.requestFocus()
                                        fragment.binding?.userDetails?.remarksEdit?.error = fragment.getString(R.string.remarks_error)
                                    } else {
                                        // additional_details is replaced only when the address
                                        // fits in 200 characters and the remarks in 255; a hidden
                                        // layout leaves it unchanged.
                                        this.additional_details = UserAdditionalDetails(address, remarks)
                                        hasNoErrors = true
                                    }
                                }
                            } else {
                                hasNoErrors = true
                            }
                        }
                    }

                    else -> {}
                }
                if (hasNoErrors) {
                    val presenter = fragment.mPresenter
                    val context = fragment.mActivity
                    presenter.user?.let { user ->
                        val map = HashMap<String, Any>()
                        // The request body holds a single "json" entry with the user's JSON
                        // string, built using the activity as context.
                        map["json"] = user.constructJSONString(context)
                        // The user is posted with request code 153 and the presenter's userId, and
                        // the progress bar then starts.
                        ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 153, presenter.userId, "&formatneeded=true", dataHash = map)
                        presenter.mView?.showProgressBar(true)
                    }
                }
            }

            1 -> {
                // Only a confirmation dialog is shown here; the request is left to the dialog
                // listener built for this fragment.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity, "", fragment.getString(R.string.zb_users_deletemsg),
                    R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, UserActionDialogListener(fragment),
                    null
                )
            }

            2 -> {
                // Ids 2 and 3 differ only in the flag passed to setActive.
                fragment.mPresenter.setActive(true)
            }

            3 -> {
                fragment.mPresenter.setActive(false)
            }

            4 -> {
                val presenter = fragment.mPresenter
                // This request sends only code 156 and the userId, with no body.
                ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 156, presenter.userId)
                presenter.mView?.showProgressBar(true)
            }

            5 -> {
                fragment.mPresenter.refreshUsers()
            }

            6 -> {
                // The dialog gets an empty name when the presenter has no user.
                val dialog = SuperAdminDialog(
                    MarkSuperAdminAction(fragment),
                    fragment.mPresenter.user?.name ?: "",
                )
                // The dialog is shown in the fragment's child manager under the tag
                // "markAsSuperAdmin".
                dialog.show(fragment.childFragmentManager, "markAsSuperAdmin")
            }

            else -> {
                // Unknown ids are left unhandled so the toolbar can pass the click on.
                return false
            }
        }
        return true
    }
}
