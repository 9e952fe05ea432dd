/*
 * Reads the current preference state and UI flags, builds the callbacks the contacts preference
 * screen needs, and passes them with that state to ContactPreferenceScreen. Values are read from
 * the State and MutableState holders on each composition. User actions go back through the
 * callbacks, most of which are built around the view model. bottomSheetState is both read here as
 * the open sheet's key and given to PlaceholderValueUpdater, which uses the same key to choose the
 * address format to edit.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import uistate.DataState

class ContactsPreferenceContent(
    private val state: State<DataState<ContactsPreferenceData>>,
    private val clickedTimes: HashMap<String, Boolean>,
    private val showCreateUser: MutableState<Boolean>,
    private val bottomSheetState: MutableState<String?>,
    private val lazyState: LazyListState,
    private val sheetState: List<String>,
    private val scrollToItem: MutableIntState,
    private val viewModel: ContactsPreferenceViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Reading each .value here subscribes this composition to that state, so any change
        // recomposes and passes fresh values down.
        val currentState = state.value
        val showForm = showCreateUser.value
        // A null key is turned into an empty string, so the screen always receives a non-null
        // String.
        val bottomSheet = bottomSheetState.value ?: ""
        val targetIndex = scrollToItem.intValue
        // Only the values wrapped in remember keep one instance across recompositions. The other
        // callbacks are created again on every composition.
        val handleCreateUserClick = remember { com.stripe.hcaptcha.b_2(scrollToItem, 4) }
        val onEvent = ContactPreferenceViewHandlerCallback(viewModel)
        val viewHandlerCallback = com.stripe.android.stripe3ds2.views.g(viewModel, 3)
        val onInfoIconClick = androidx.window.core.a_2(viewModel, 2)
        val customerTypeSelector = CustomerTypeSelector(viewModel)
        val paymentOptionInfoCallback = com.stripe.android.stripe3ds2.views.i_2(viewModel, 3)
        val onDismissErrorDialog = com.stripe.android.stripe3ds2.views.b_2(viewModel, 5)
        // With variant 0, toggling the credit-limit option reaches the view model as
        // CreditLimitExceededOptionClick.
        val optionClick = ContactsPreferenceCallback(viewModel, 0)
        val onErrorDialogShow = com.stripe.android.stripe3ds2.views.d_2(viewModel, 2)
        val changeFormat = androidx.compose.foundation.draganddrop.b_2(viewModel, 2)
        val onFormatChange = com.stripe.android.stripe3ds2.views.e(viewModel, 2)
        val onHTMLFormatChange = com.stripe.android.stripe3ds2.views.f_2(viewModel, 3)
        val onEditFormat = remember { androidx.compose.foundation.lazy.layout.c_2(1, showCreateUser, bottomSheetState) }
        val onPlaceholderSelect = PlaceholderValueUpdater(viewModel, bottomSheetState)
        val showPlaceholder = com.stripe.android.view.n_2(viewModel, 3)
        val transactionNumberSetting = androidx.compose.foundation.lazy.layout.f_2(viewModel, 4)
        // The flag is the negation of the stored Boolean preference, so a true preference hides
        // the print setting.
        val isPrintSettingVisible = !PreferenceUtil.getBooleanPreference(context, true)
        // The arguments are positional, so their order must match ContactPreferenceScreen's
        // parameters. Swapping two callbacks of the same function type would still compile but
        // wire the wrong actions.
        ContactPreferenceScreen(
            innerPadding,
            currentState,
            clickedTimes,
            showForm,
            bottomSheet,
            lazyState,
            sheetState,
            targetIndex,
            handleCreateUserClick,
            onEvent,
            viewHandlerCallback,
            onInfoIconClick,
            customerTypeSelector,
            paymentOptionInfoCallback,
            onDismissErrorDialog,
            optionClick,
            onErrorDialogShow,
            changeFormat,
            onFormatChange,
            onHTMLFormatChange,
            onEditFormat,
            onPlaceholderSelect,
            showPlaceholder,
            transactionNumberSetting,
            isPrintSettingVisible
        )
    }
}
