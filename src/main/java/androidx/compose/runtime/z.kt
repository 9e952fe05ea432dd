/*
 * Runs one of seven no-argument actions on the captured b, chosen by a; any a above 5 flips a
 * Boolean MutableState, so kind 6 on true gives false.
 */
package androidx.compose.runtime

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.ui.voiceInput.viewmodel.CommandInputMode
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import events.ContactAddressEvent
import app.customfield.model.FieldSelectionEvent
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

// Shared no-argument lambda; [a] selects which body runs on [b].
class z(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : () -> Any? {
    /**
     * A function passed in gets kind 3, so invoking this object calls it with FieldSelected; the
     * cast fails unless the function is a FunctionReferenceImpl.
     */
    constructor(function: Function1<*, *>) : this(function as FunctionReferenceImpl, 3)

    override fun invoke(): Any? =
        when (a) {
            0 -> LinkComposer.b(b as LinkComposer)
            1 -> GooglePayPaymentMethodLauncherActivity.a0(b as GooglePayPaymentMethodLauncherActivity)
            2 -> DefaultFormHelper.Companion.d(b as BaseSheetViewModel)
            3 -> (b as Function1<FieldSelectionEvent, Unit>).invoke(
                FieldSelectionEvent.FieldSelected,
            )
            4 -> (b as ContactAddressBS).viewModel.onEvent(ContactAddressEvent.SaveClick)
            5 -> (b as VoiceInputViewModel).run {
                // The speech manager is stopped only when the state says it is listening; the
                // update below then sets isListening to false either way.
                if (mutableUiState.value.isListening) {
                    speechManager.stopListening()
                }
                // Only a DraftReady phase keeps its matched invoice draft as draftBeforeCommand;
                // any other phase gives null.
                mutableUiState.update { state ->
                    val draft = state.phase.takeIf { it is VoiceInputState.DraftReady }
                        ?.let { it as VoiceInputState.DraftReady }
                        ?.matchedInvoiceDraft

                    // manualText is the last command when it is not blank, and the transcript
                    // otherwise; commands ["a", " "] give the transcript.
                    state.copy(
                        isListening = false,
                        isManualMode = true,
                        manualText = state.commands.lastOrNull()?.takeIf { it.isNotBlank() }
                            ?: state.transcript,
                        error = null,
                        phase = VoiceInputState.Idle,
                        matchedInvoice = null,
                        commandMode = CommandInputMode.EditMerged,
                        draftBeforeCommand = draft,
                    )
                }
            }
            else -> (b as MutableState<Boolean>).run {
                value = !value
            }
        }
}
