/*
 * Supplies item content for a lazy list of conversion options: each index picks a Triple from
 * options, whose String chooses the card title and whose two Booleans pass through as the card's
 * flags. Every card gets a scroll action over the shared list state and coroutine scope, plus a
 * click handler bound to its option tag.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.zsm.R
import kotlinx.coroutines.CoroutineScope

/**
 * Renders each conversion option card and wires its scroll and click handlers.
 */
internal class ConversionListItem(
    val options: List<Triple<Boolean, String, Boolean>>,
    val fragment: ConvertToProgressInvFragment,
    val state: ProgressiveInvoiceState,
    val onEvent: (ProgressiveInvoiceAction) -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val coroutineScope: CoroutineScope,
    val listState: LazyListState,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val (isFirstFlag, optionTag, isSecondFlag) = options[index]
        // Tags outside the three listed give an empty title.
        val title = when (optionTag) {
            "zb_progress_inv_option_two" -> fragment.mActivity.getString(R.string.zb_progressive_inv_option_two)
            "zb_progress_inv_option_one" -> {
                // A null balance, or one that differs from the total, yields the remaining-balance
                // wording; balance 400 against total 1000 does, while 1000 against 1000 yields the
                // entire-estimate wording.
                val balance = if (fragment.balance == null || fragment.balance != fragment.total) {
                    fragment.mActivity.getString(R.string.zb_remaining_balance_amt)
                } else {
                    fragment.mActivity.getString(R.string.zb_entire_estimate_amt)
                }
                fragment.mActivity.getString(R.string.zb_progressive_inv_option_one, balance)
            }

            "zb_progress_inv_option_three" -> fragment.mActivity.getString(R.string.zb_progressive_inv_option_three)
            else -> ""
        }
        // Render the option card with the provided title
        fragment.OptionCard(
            isFirstFlag = isFirstFlag,
            title = title,
            isSecondFlag = isSecondFlag,
            state = state,
            onEvent = onEvent,
            onOptionChange = ConversionListScrollAction(coroutineScope, listState),
            onRadioButtonClick = remember(keyboardController, optionTag, onEvent) {
                // The remember keys rebuild the handler only when the keyboard controller, tag or
                // event sink change, so the card keeps one click handler across recompositions.
                ProgressInvOptionClickHandler(keyboardController, optionTag, onEvent)
            },
        )
    }
}
