package com.zoho.modules.settings.preference.contacts.presentation

import android.os.Bundle
import app.dialogs.ContactsPreferencePresenter
import app.dialogs.CustomRecordDetailsFragment
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

/**
 * Variant 0 forwards a Boolean to the view model as the credit-limit option; any other variant
 * expects a CustomRecordDetailsFragment receiver and a Bundle argument.
 */
class ContactsPreferenceCallback(
    private val receiver: Any?,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val viewModel = receiver as ContactsPreferenceViewModel
                val isChecked = p1 as Boolean
                viewModel.onEvent(ContactPreferenceEvent.CreditLimitExceededOptionClick(isChecked))
            }
            // Applies the new arguments to the fragment and reloads it
            else -> {
                val fragment = receiver as CustomRecordDetailsFragment
                val bundle = p1 as Bundle?
                if (bundle != null) {
                    fragment.arguments = bundle
                    val presenter: ContactsPreferencePresenter = fragment.mPresenter
                    // Arguments are handled before loadData so the load uses the new bundle, and
                    // the view is refreshed last.
                    presenter.handleArguments(bundle, null)
                    fragment.mPresenter.loadData()
                    fragment.updateView()
                }
            }
        }
    }
}
