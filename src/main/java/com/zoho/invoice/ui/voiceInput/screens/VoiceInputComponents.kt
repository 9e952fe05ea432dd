/*
 * Draws the voice input screens from the values passed in and reports every tap back through
 * callbacks, so the caller owns the session state and recomposes these parts when it changes. The
 * only state kept here is the portal name typed into the authenticator dialog. Sound levels reach
 * the bars as a float that is divided by ten and clamped. The draft body reads a
 * MatchedInvoiceDraft, prefers matched names over heard ones, and passes each line's position in
 * draft.items back with its events.
 */
package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.zsm.R

/*
 * The parts of the voice input screen (VoiceInputScreen): the bottom bars, the idle, listening,
 * processing and draft bodies, and the feedback and portal sheets.
 */

/** Bottom bar while the microphone is open: the sound level, Cancel and Done. */
@Composable
fun VoiceBottomBar(
    listening: Boolean,
    onPress: () -> Unit,
    onRelease: () -> Unit,
    soundLevel: Float,
    onCancel: () -> Unit,
    onDone: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (listening) {
            // The level is divided by 10 and clamped to 0..1, so a level of 5 fills half the bar,
            // 12 or more fills all of it, and a negative level shows an empty bar.
            LinearProgressIndicator(progress = { (soundLevel / 10f).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Cancel and Done show whether or not listening is true; only the bar depends on it.
            TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
            Button(onClick = onDone) { Text(stringResource(R.string.done)) }
        }
    }
}

/**
 * Bottom bar with the microphone: a press starts a recording, a release ends it; with [hasText] the
 * text is shown and a tap on it goes on ([onTextClick]). [allowChatInput] lets the text be typed.
 */
@Composable
fun MicBottomBar(
    hasText: Boolean,
    text: String,
    onTextChange: (String) -> Unit,
    onMicPress: () -> Unit,
    onMicRelease: () -> Unit,
    soundLevel: Float,
    onTextClick: () -> Unit = {},
    onCancel: () -> Unit,
    onDone: () -> Unit,
    allowChatInput: Boolean = true,
) {
    // The microphone counts as open whenever the level is above zero, so a caller that wants the
    // closed layout must pass 0f. For example, 0.3f already swaps Proceed for Cancel and Done and
    // turns the mic button into stop.
    val micOpen = soundLevel > 0f
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // With chat input allowed, the editable field replaces the tappable text, so hasText then
        // only decides whether Proceed shows.
        if (allowChatInput) {
            OutlinedTextField(value = text, onValueChange = onTextChange, modifier = Modifier.fillMaxWidth())
        } else if (hasText) {
            // Shown only when typing is off and there is text; tapping it calls the same
            // onTextClick as Proceed.
            Text(text, modifier = Modifier.fillMaxWidth().clickable(onClick = onTextClick))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (micOpen) {
                TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
                Button(onClick = onDone) { Text(stringResource(R.string.done)) }
            } else if (hasText) {
                Button(onClick = onTextClick) { Text(stringResource(R.string.zf_voice_proceed)) }
            }
            // One button both starts and stops. It calls onMicPress while the mic is closed and
            // onMicRelease while it is open, and its label follows the same test.
            OutlinedButton(onClick = if (micOpen) onMicRelease else onMicPress) {
                Text(stringResource(if (micOpen) R.string.zf_voice_mic_stop else R.string.zf_voice_mic_start))
            }
        }
    }
}

/** Body when nothing is heard yet or the last attempt failed: try again, give feedback or enter the portal. */
@Composable
fun VoiceIdleContent(onSendDraft: () -> Unit, onGiveFeedback: () -> Unit, onEnterCredentials: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The first action uses the mic-start label but calls onSendDraft.
        Button(onClick = onSendDraft) { Text(stringResource(R.string.zf_voice_mic_start)) }
        TextButton(onClick = onGiveFeedback) { Text(stringResource(R.string.zf_voice_feedback_title)) }
        TextButton(onClick = onEnterCredentials) { Text(stringResource(R.string.zf_voice_authenticator_title)) }
    }
}

/** Asks whether the voice draft was right; Yes submits true, No submits false. */
@Composable
fun VoiceInputFeedback(
    feedbackTitle: String,
    feedbackQuestion: String,
    imageId: Int,
    onSubmit: (Any?) -> Unit,
    onClose: () -> Unit,
) {
    // Tapping outside or pressing back calls onClose and submits nothing; only Yes or No call
    // onSubmit, passing a Boolean in the Any? slot.
    AlertDialog(
        onDismissRequest = onClose,
        icon = { Image(painterResource(imageId), contentDescription = null, modifier = Modifier.size(48.dp)) },
        title = { Text(feedbackTitle) },
        text = { Text(feedbackQuestion) },
        confirmButton = { TextButton(onClick = { onSubmit(true) }) { Text(stringResource(R.string.zf_voice_yes)) } },
        dismissButton = { TextButton(onClick = { onSubmit(false) }) { Text(stringResource(R.string.zf_voice_no)) } },
    )
}

/** Asks for the portal ([portalName] at [portalUrl]) to sign in to; submits the name entered. */
@Composable
fun VoiceInputAuthenticator(
    authenticatorTitle: String,
    portalName: String,
    portalUrl: String,
    imageId: Int,
    onSubmit: (Any?) -> Unit,
    onClose: () -> Unit,
) {
    // The typed name survives recomposition but starts empty again each time the dialog enters
    // composition.
    val domain = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onClose,
        icon = { Image(painterResource(imageId), contentDescription = null, modifier = Modifier.size(48.dp)) },
        title = { Text(authenticatorTitle) },
        text = {
            Column {
                Text(portalUrl)
                // portalName serves as the field's label, and portalUrl is shown above the field
                // as plain text.
                OutlinedTextField(value = domain.value, onValueChange = { domain.value = it }, label = { Text(portalName) })
            }
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(domain.value.trim()) }, enabled = domain.value.isNotBlank()) {
                // Done stays disabled while the field is blank and submits the name trimmed, so "
                // demo " arrives as "demo".
                Text(stringResource(R.string.done))
            }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) } },
    )
}

/** Body while the microphone is open: the sound level. */
@Composable
fun VoiceListeningContent(modifier: Modifier, soundLevel: Float) {
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.zf_voice_listening))
        Spacer(Modifier.size(12.dp))
        // Same scaling as the bottom bar: the level divided by 10, clamped to 0..1.
        LinearProgressIndicator(progress = { (soundLevel / 10f).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
    }
}

/** Body while what was heard is turned into a draft. */
@Composable
fun VoiceProcessingContent(modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The indicator is indeterminate; no progress value is passed in.
        CircularProgressIndicator()
    }
}

/**
 * The matched draft: what was said, the customer and the lines. With [isEditable] the customer and
 * each line can be changed, created (when nothing matched) or removed, and a line's quantity set.
 */
@Composable
fun VoiceInputMatchedInvoice(
    modifier: Modifier,
    matchedCommand: String,
    isEditable: Boolean,
    draft: MatchedInvoiceDraft,
    onChangeCustomer: () -> Unit,
    onChangeItem: (Int) -> Unit,
    onCreateCustomer: (String) -> Unit,
    onCreateItem: (Int, String) -> Unit,
    onDeleteItem: (Int) -> Unit,
    onQuantity: (Int, Int?) -> Unit,
    onFeedback: () -> Unit,
    onNegativeFeedback: (String, String) -> Unit,
    onEdit: () -> Unit,
) {
    // The whole draft scrolls as one column, so a long list of lines stays reachable.
    Column(
        modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(matchedCommand, modifier = Modifier.weight(1f))
            // Edit calls onEdit with no argument; which command gets edited is left to the caller.
            TextButton(onClick = onEdit) { Text(stringResource(R.string.zf_voice_edit)) }
        }
        // With no heard name this is empty, which keeps the create action below hidden.
        val customerName = draft.parsed.name.orEmpty()
        // The customer block appears when a name was heard or a contact is set, even if matching
        // found nothing; an intent with only lines and no contact hides it.
        if (draft.parsed.name != null || draft.contact != null) {
            Text(stringResource(R.string.customer), style = MaterialTheme.typography.labelMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A matched contact's stored name is shown in place of the spoken one.
                Text(draft.contact?.name ?: customerName, modifier = Modifier.weight(1f))
                if (isEditable) {
                    TextButton(onClick = onChangeCustomer) { Text(stringResource(R.string.zf_voice_change)) }
                    // Create is offered only when matching found no contact and the heard name has
                    // text, and that heard name is what gets passed on.
                    if (draft.contact == null && customerName.isNotBlank()) {
                        TextButton(onClick = CreateCustomerAction(onCreateCustomer, customerName)) {
                            Text(stringResource(R.string.zf_voice_create))
                        }
                    }
                }
            }
        }
        Text(stringResource(R.string.line_items), style = MaterialTheme.typography.labelMedium)
        // The index handed to each callback is the line's position in draft.items. ItemPicked
        // ignores indices outside that range, so a stale index after a delete changes nothing
        // there.
        draft.items.forEachIndexed { index, item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.match?.name ?: item.parsedName, modifier = Modifier.weight(1f))
                // The field always shows item.quantity, and each edit sends toIntOrNull of the new
                // text: clearing it or typing "3a" sends null, while "12" sends 12. The shown
                // value changes only once the caller updates the draft.
                OutlinedTextField(
                    value = item.quantity.toString(),
                    onValueChange = { onQuantity(index, it.toIntOrNull()) },
                    enabled = isEditable,
                    modifier = Modifier.size(width = 72.dp, height = 56.dp),
                )
                if (isEditable) {
                    TextButton(onClick = ChangeItemAction(onChangeItem, index)) { Text(stringResource(R.string.zf_voice_change)) }
                    // Create appears only for lines with no matched item and passes on the spoken
                    // name.
                    if (item.match == null) {
                        TextButton(onClick = { onCreateItem(index, item.parsedName) }) { Text(stringResource(R.string.zf_voice_create)) }
                    }
                    // Delete sends only the index; removing the line is up to the caller.
                    TextButton(onClick = { onDeleteItem(index) }) { Text(stringResource(R.string.delete)) }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onFeedback) { Text(stringResource(R.string.zf_voice_yes)) }
            // No calls onNegativeFeedback with an empty first argument and the displayed command
            // as the second.
            TextButton(onClick = { onNegativeFeedback("", matchedCommand) }) {
                Text(stringResource(R.string.zf_voice_no))
            }
        }
    }
}
