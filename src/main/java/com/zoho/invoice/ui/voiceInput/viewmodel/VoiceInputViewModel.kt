package com.zoho.invoice.ui.voiceInput.viewmodel

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.match.ItemAction
import com.zoho.invoice.ui.voiceInput.match.LineItemMatcher
import com.zoho.invoice.ui.voiceInput.match.MatchConfidence
import com.zoho.invoice.ui.voiceInput.match.MatchedInvoiceDraft
import com.zoho.invoice.ui.voiceInput.match.MatchedLineItem
import com.zoho.invoice.ui.voiceInput.match.ParsedInvoiceIntent
import com.zoho.invoice.ui.voiceInput.match.ParsedItem
import com.zoho.invoice.ui.voiceInput.match.VoiceInvoiceMatcher
import com.zoho.zsm.R
import dagger.hilt.android.lifecycle.HiltViewModel
import genai.GenAiResult
import genai.GenAiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import speech.DraftSession
import speech.SpeechEvent
import java.util.Optional
import javax.inject.Inject

@HiltViewModel
class VoiceInputViewModel @Inject constructor(
    val speechManager: DraftSession,
    private val matcher: VoiceInvoiceMatcher,
    promptAPIServiceOptional: Optional<GenAiService>
) : ViewModel() {

    /**
     * An empty Optional means no generative model on this device. The null is handled in
     * parseEntities.
     */
    private val promptApiService: GenAiService? = promptAPIServiceOptional.orElse(null)

    val mutableUiState = MutableStateFlow(VoiceInputUiState())
    val uiState: StateFlow<VoiceInputUiState> = mutableUiState.asStateFlow()

    private val mutableSoundLevel = MutableStateFlow(0f)
    val soundLevel: StateFlow<Float> = mutableSoundLevel.asStateFlow()

    /**
     * Which voice surface opened this session. In line-items-only modes the
     * parse prompt leaves out the customer name and [proceedDraft] skips the
     * customer lookup.
     */
    var launchMode: VoiceInputLaunchMode = VoiceInputLaunchMode.CREATE_INVOICE

    // SpeechEvent dispatch lives in an `init` block so the audio-level /
    // partial-transcript collectors attach as soon as the ViewModel is constructed.
    init {
        // Best-effort prewarm so the first real parse doesn't pay the cold-start cost.
        viewModelScope.launch {
            // Failures are ignored. The warm-up only shortens the first real lookup.
            runCatching { matcher.entityRepository.warmUp() }
        }

        viewModelScope.launch {
            speechManager.events.collect { event ->
                when (event) {
                    is SpeechEvent.TranscriptUpdate ->
                        mutableUiState.update { it.copy(transcript = event.text) }
                    is SpeechEvent.FinalTranscript ->
                        // Replace the live partial with the settled transcript.
                        mutableUiState.update { it.copy(transcript = event.text) }
                    is SpeechEvent.AudioLevel -> mutableSoundLevel.value = event.level
                    // In the processing and draft phases a restart must not put the phase back to
                    // Listening, or the Processing or DraftReady result would be hidden.
                    SpeechEvent.SpeechStarted -> {
                        // While a draft is shown or still being processed, a restart
                        // only clears the error and keeps the current phase.
                        mutableUiState.update { current ->
                            val next = when (current.phase) {
                                is VoiceInputState.Extracting,
                                is VoiceInputState.Processing,
                                is VoiceInputState.DraftReady,
                                -> current.copy(error = null)
                                else -> current.copy(isListening = true, error = null, phase = VoiceInputState.Listening)
                            }
                            next
                        }
                    }
                    // Stop and idle leave isListening unchanged. Only an error clears it here.
                    SpeechEvent.SpeechStopped, SpeechEvent.SpeechIdle -> Unit
                    is SpeechEvent.SpeechError ->
                        mutableUiState.update { it.copy(isListening = false, error = event.message) }
                }
            }
        }
    }

    /**
     * Whether [draft] has enough to proceed: any item in line-items-only
     * mode; otherwise an item, a matched contact or a non-blank customer name.
     */
    fun isDraftReady(draft: MatchedInvoiceDraft): Boolean {
        return if (launchMode.isLineItemsOnly) {
            draft.items.isNotEmpty()
        } else {
            // In full-invoice mode a draft with only a customer name counts as ready, and
            // proceedDraft will try to resolve that name.
            draft.items.isNotEmpty() || draft.contact != null ||
                draft.parsed.name.orEmpty().isNotBlank()
        }
    }

    fun onTranscriptFinalized(text: String) {
        if (text.isBlank()) return
        viewModelScope.launch {
            // Captured at launch so mid-flight state changes don't shift the merge.
            val state = mutableUiState.value
            val mode = state.inputMode
            val commands = state.commands
            val priorDraft: MatchedInvoiceDraft? =
                state.editPriorDraft ?: (state.phase as? VoiceInputState.DraftReady)?.draft
            // AddMore merges into the draft shown when recording began. EditMerged merges into the
            // draft from before the last command, so the re-spoken command replaces that command's
            // effect instead of stacking on top of it.
            val mergeWithPrior: MatchedInvoiceDraft? = when (mode) {
                CommandInputMode.AddMore -> priorDraft
                CommandInputMode.EditMerged -> state.draftBeforeLastCommand
                CommandInputMode.NewFirst -> null
            }

            when (mode) {
                // Fresh start: keep the latest command as the whole transcript.
                CommandInputMode.NewFirst -> mutableUiState.update {
                    it.copy(transcript = text, phase = VoiceInputState.Processing, commands = listOf(text))
                }
                // Append after previous commands.
                CommandInputMode.AddMore -> {
                    val appendedCommands = commands + text
                    mutableUiState.update {
                        it.copy(
                            transcript = appendedCommands.joinWithAnd(),
                            phase = VoiceInputState.Processing,
                            commands = appendedCommands,
                        )
                    }
                }
                // Swap only the most recent command in-place; older commands keep their original positions.
                CommandInputMode.EditMerged -> {
                    // With no earlier commands, an edit acts as the first command.
                    val mergedCommands = if (commands.isEmpty()) {
                        listOf(text)
                    } else {
                        // Example: commands ["add 2 laptops", "add a mouse"] edited with "add a
                        // keyboard" become ["add 2 laptops", "add a keyboard"].
                        commands.dropLast(1) + text
                    }
                    mutableUiState.update {
                        it.copy(
                            transcript = mergedCommands.joinWithAnd(),
                            phase = VoiceInputState.Processing,
                            commands = mergedCommands,
                        )
                    }
                }
            }

            // Parse failed → show the error, or restore the prior draft.
            val intent = parseEntities(text) ?: run {
                showErrorState(priorDraft, R.string.zf_voice_error_not_understood)
                return@launch
            }
            mutableUiState.update { it.copy(parsedIntent = intent) }

            // A thrown exception from matching is treated as a network error, the same as a null
            // result.
            val matched = runCatching { matcher.match(intent) }.getOrNull() ?: run {
                showErrorState(priorDraft, R.string.zf_voice_error_network)
                return@launch
            }

            // NewFirst: the matched draft replaces everything.
            // AddMore / EditMerged: merge into the anchor draft and keep that anchor for one-deep recovery.
            when (mode) {
                CommandInputMode.NewFirst -> {
                    mutableUiState.update {
                        it.copy(
                            phase = VoiceInputState.DraftReady(withMinimumQuantities(matched)),
                            editPriorDraft = null,
                            draftBeforeLastCommand = null,
                            inputMode = CommandInputMode.NewFirst,
                        )
                    }
                }
                CommandInputMode.AddMore, CommandInputMode.EditMerged -> {
                    // With no anchor, as in AddMore when no draft was showing, this takes the
                    // NewFirst path but still goes through the merge-mode state update below.
                    val merged = if (mergeWithPrior == null) {
                        withMinimumQuantities(matched)
                    } else {
                        val priorIntent = mergeWithPrior.parsed
                        val matchedIntent = matched.parsed

                        // A blank name in the new command keeps the prior customer, while any
                        // spoken name replaces name, contact and confidence together, so the three
                        // always come from the same draft.
                        val customerName = if (matchedIntent.name.isNullOrBlank()) {
                            priorIntent.name
                        } else {
                            matchedIntent.name
                        }
                        val customerContact = if (matchedIntent.name.isNullOrBlank()) {
                            mergeWithPrior.contact
                        } else {
                            matched.contact
                        }
                        val customerConfidence = if (matchedIntent.name.isNullOrBlank()) {
                            mergeWithPrior.contactConfidence
                        } else {
                            matched.contactConfidence
                        }

                        val priorItems = mergeWithPrior.items.toMutableList()
                        val appendedItems = mutableListOf<MatchedLineItem>()

                        matched.items.forEach { matchedLineItem ->
                            when (matchedLineItem.action) {
                                ItemAction.UPDATE_QUANTITY -> {
                                    // Try the shared matcher first; fall back to a substring
                                    // scan so "change beans to 3" still finds an earlier
                                    // "coffee beans" row. The fallback takes the most recent
                                    // matching row.
                                    val direct = LineItemMatcher.match(priorItems, matchedLineItem)
                                    // Fallback example: a query of "beans" against prior rows
                                    // "coffee beans" and "green beans" picks "green beans", the
                                    // later row. The containment test runs both ways, so "coffee
                                    // beans" also finds a prior "beans" row.
                                    val index = direct ?: run {
                                        val query = matchedLineItem.parsedName.trim().lowercase()
                                        // A blank query would be contained in every name, so it is
                                        // treated as no match rather than hitting the last row.
                                        if (query.isBlank()) null
                                        else priorItems.indexOfLast {
                                            val candidate = it.parsedName.trim().lowercase()
                                            // Blank candidates are skipped for the same reason: an
                                            // empty name is contained in any query.
                                            candidate.isNotBlank() &&
                                                (candidate.contains(query) || query.contains(candidate))
                                        }.takeIf { it >= 0 }
                                    }
                                    if (index != null) {
                                        priorItems[index] = priorItems[index].copy(quantity = matchedLineItem.quantity)
                                    } else {
                                        // Nothing to update — append as a fresh row.
                                        appendedItems += matchedLineItem.copy(action = ItemAction.ADD, targetName = null)
                                    }
                                }
                                ItemAction.REPLACE_ITEM -> {
                                    // A blank or missing target yields a null index, so the
                                    // command falls through to appending the new item.
                                    val target = matchedLineItem.targetName?.trim()?.lowercase()?.ifBlank { null }
                                    // Replace is "swap name, keep qty". When the command states
                                    // no quantity (<= 0), keep the old row's quantity.
                                    fun resolvedQuantity(oldQuantity: Int) =
                                        if (matchedLineItem.quantity > 0) matchedLineItem.quantity else oldQuantity
                                    val index = target?.let {
                                        // Exact match on the snapshot name, then on the row's matched
                                        // name, then a substring match on either. End-anchored so swaps
                                        // target the latest mention.
                                        val snapshotIndex = priorItems.indexOfLast {
                                            it.parsedName.trim().lowercase() == target
                                        }
                                        snapshotIndex.takeIf { si -> si >= 0 } ?: priorItems.indexOfLast {
                                            it.match?.name?.trim()?.lowercase() == target
                                        }.takeIf { it >= 0 } ?: priorItems.indexOfLast {
                                            val snapshotName = it.parsedName.trim().lowercase()
                                            val matchName = it.match?.name?.trim()?.lowercase().orEmpty()
                                            (snapshotName.isNotBlank() &&
                                                (snapshotName.contains(target) || target.contains(snapshotName))) ||
                                                (matchName.isNotBlank() &&
                                                    (matchName.contains(target) || target.contains(matchName)))
                                        }.takeIf { it >= 0 }
                                    }
                                    if (index != null) {
                                        // The replacing row takes the new item's data and keeps
                                        // only the old quantity, and only when no quantity was
                                        // stated. Example: a prior row "laptop" with quantity 4
                                        // and "change laptop with books" (q=0) gives "books" with
                                        // quantity 4.
                                        priorItems[index] = matchedLineItem.copy(
                                            action = ItemAction.ADD,
                                            quantity = resolvedQuantity(priorItems[index].quantity),
                                            targetName = null,
                                        )
                                    } else {
                                        appendedItems += matchedLineItem.copy(
                                            action = ItemAction.ADD,
                                            quantity = resolvedQuantity(1),
                                            targetName = null,
                                        )
                                    }
                                }
                                ItemAction.ADD -> {
                                    // If a prior row matches, bump its quantity instead of
                                    // appending a duplicate; otherwise append a fresh row.
                                    val index = LineItemMatcher.match(priorItems, matchedLineItem)
                                    if (index != null) {
                                        val existing = priorItems[index]
                                        // Quantities add up. Example: a prior "laptop" with 2 plus
                                        // "add 3 laptops" gives 5.
                                        priorItems[index] = existing.copy(
                                            quantity = existing.quantity + matchedLineItem.quantity,
                                        )
                                    } else {
                                        appendedItems += matchedLineItem
                                    }
                                }
                            }
                        }

                        // Updated and replaced rows keep their original positions, and new rows go
                        // at the end in the order they were spoken.
                        val finalItems = priorItems + appendedItems

                        // Rebuild `parsed` so it reflects the merged items.
                        val rebuiltIntent = ParsedInvoiceIntent(
                            customerName,
                            finalItems.map {
                                ParsedItem(
                                    it.parsedName,
                                    it.quantity,
                                    it.action,
                                    it.targetName,
                                )
                            },
                        )

                        MatchedInvoiceDraft(
                            parsed = rebuiltIntent,
                            contact = customerContact,
                            contactConfidence = customerConfidence,
                            items = finalItems,
                        )
                    }
                    mutableUiState.update {
                        it.copy(
                            phase = VoiceInputState.DraftReady(merged),
                            editPriorDraft = null,
                            draftBeforeLastCommand = mergeWithPrior,
                            inputMode = CommandInputMode.NewFirst,
                        )
                    }
                }
            }
        }
    }

    /**
     * Begin listening for the user's next command. The new recording lands
     * as [CommandInputMode.AddMore] when a draft is already on screen,
     * otherwise as [CommandInputMode.NewFirst], then engine setup is
     * delegated to [DraftSession.beginRecording].
     */
    fun startRecording() {
        val state = mutableUiState
        // A draft on screen makes the next command an append. Capturing it in editPriorDraft lets
        // a failed append restore it in showErrorState.
        val priorDraft = (state.value.phase as? VoiceInputState.DraftReady)?.draft

        val mode = if (priorDraft != null) CommandInputMode.AddMore else CommandInputMode.NewFirst

        // The engine starts every recording from a blank transcript.
        speechManager.transcript = ""

        // The phase leaves DraftReady here, so onTranscriptFinalized depends on editPriorDraft,
        // not the phase, to find the prior draft.
        state.update {
            it.copy(
                transcript = "",
                isListening = true,
                error = null,
                isGenerating = false,
                phase = VoiceInputState.Listening,
                parsedIntent = null,
                editPriorDraft = priorDraft,
                inputMode = mode,
            )
        }

        // This call runs after the state reset so that events from the new session never see the
        // previous transcript or phase.
        speechManager.beginRecording()
    }

    /**
     * Applies [transform] to the current [VoiceInputState.DraftReady]
     * draft so edits via the bottom sheet round-trip back into the
     * view-model. No-op when the state isn't `DraftReady`.
     */
    fun updateDraft(transform: (MatchedInvoiceDraft) -> MatchedInvoiceDraft) {
        val state = mutableUiState
        val current = (state.value.phase as? VoiceInputState.DraftReady)?.draft ?: return
        val updated = transform(current)
        state.update { it.copy(phase = VoiceInputState.DraftReady(updated)) }
    }

    /** Whether the microphone is open, as the screen's bottom bar shows it. */
    val isListening = mutableStateOf(false)

    /** Set once the user confirmed their portal in the authentication sheet. */
    val allowAuthentication = mutableStateOf(false)

    /** Starts a recording, or asks for the microphone permission through [requestPermission] first. */
    fun onMicPressed(requestPermission: () -> Unit) {
        if (!speechManager.hasRecordPermission()) {
            requestPermission()
            return
        }
        isListening.value = true
        startRecording()
    }

    /** Releasing the microphone ends the recording and goes on with what was heard. */
    fun onMicReleased() = finishListening()

    /** Stops the recognizer; what was heard so far stays in the transcript. */
    fun stopListening() {
        speechManager.stopListening()
        isListening.value = false
        mutableUiState.update { it.copy(isListening = false) }
    }

    /**
     * Ends the recording and proceeds on what was heard; with nothing heard the screen goes back to
     * the draft it showed before, or to idle.
     */
    fun finishListening() {
        stopListening()
        val text = mutableUiState.value.transcript.trim()
        if (text.isEmpty()) {
            restorePriorPhase()
        } else {
            mutableUiState.update { it.copy(transcript = text) }
            onTranscriptFinalized(text)
        }
    }

    /** Drops what was heard in this recording and goes back to the prior draft, or to idle. */
    fun cancelListening() {
        stopListening()
        speechManager.transcript = ""
        restorePriorPhase()
    }

    private fun restorePriorPhase() {
        val prior = mutableUiState.value.editPriorDraft
        mutableUiState.update {
            it.copy(
                transcript = joinWithAnd(it.commands),
                phase = if (prior != null) VoiceInputState.DraftReady(prior) else VoiceInputState.Idle,
                editPriorDraft = null,
                inputMode = CommandInputMode.NewFirst,
            )
        }
    }

    /** The screen went to the background: the recording stops, the draft stays. */
    fun cleanup() {
        stopListening()
        mutableSoundLevel.value = 0f
    }

    /** Tries the last transcript again after an error. */
    fun fetchDraft() {
        val text = mutableUiState.value.transcript.trim()
        if (text.isEmpty()) restorePriorPhase() else onTranscriptFinalized(text)
    }

    /** Removes line [index] of the draft; an index outside the lines changes nothing. */
    fun deleteLineItem(index: Int) = updateDraft { draft ->
        if (index !in draft.items.indices) draft
        else draft.copy(items = draft.items.filterIndexed { i, _ -> i != index })
    }

    /** Sets the quantity of line [index]; a missing quantity leaves the line as it is. */
    fun updateLineItemQuantity(index: Int, quantity: Int?) = updateDraft { draft ->
        if (quantity == null || index !in draft.items.indices) draft
        else draft.copy(items = draft.items.toMutableList().also { it[index] = it[index].copy(quantity = quantity) })
    }

    /**
     * Puts the last command back into the text field to be said or typed again; the draft before it
     * is kept so the new command replaces what the old one did.
     */
    fun onEditRequested() {
        if (mutableUiState.value.isListening) speechManager.stopListening()
        isListening.value = false
        mutableUiState.update { state ->
            val draft = (state.phase as? VoiceInputState.DraftReady)?.draft
            state.copy(
                isListening = false,
                isManualMode = true,
                manualText = state.commands.lastOrNull()?.takeIf { it.isNotBlank() } ?: state.transcript,
                error = null,
                phase = VoiceInputState.Idle,
                inputMode = CommandInputMode.EditMerged,
                editPriorDraft = draft,
            )
        }
    }

    fun onFeedbackOrAuthenticationDisplayed() {
        AnalyticsTracker.trackEvent("voice_feedback_or_auth_shown", "voice_input")
    }

    fun onFeedbackOrAuthenticationCancelled() {
        AnalyticsTracker.trackEvent("voice_feedback_or_auth_cancelled", "voice_input")
    }

    /** Reports the feedback given on the draft (true for a positive rating) or the portal entered. */
    fun onFeedbackCategorySubmitted(zoslRequestDTO: Any?) {
        AnalyticsTracker.trackEvent("voice_feedback_submitted", "voice_input",
            hashMapOf("feedback" to zoslRequestDTO?.toString()))
    }

    fun onNegativeFeedbackSubCategorySelected(subCategory: String, customText: String) {
        AnalyticsTracker.trackEvent("voice_negative_feedback", "voice_input",
            hashMapOf("sub_category" to subCategory, "text" to customText))
    }

    /**
     * Starts a fresh session: any recording stops and the draft, transcript and commands are
     * cleared.
     */
    fun resetSession() {
        speechManager.stopListening()
        speechManager.transcript = ""
        mutableUiState.value = VoiceInputUiState()
        mutableSoundLevel.value = 0f
    }

    override fun onCleared() {
        super.onCleared()
        // The flag is cleared before the release is queued, so work still pending on the session
        // can see that it is inactive.
        speechManager.isActive = false
        // The release is posted instead of called directly, so it runs on the session's own thread
        // after work already queued there.
        speechManager.post { speechManager.release() }
    }

    /**
     * Resolves the unknown-customer branch for the OK click by looking
     * up the spoken name. On failure, falls through with no contact.
     * Returns the (possibly enriched) draft.
     */
    suspend fun proceedDraft(): MatchedInvoiceDraft? {
        val state = mutableUiState
        // This returns null when no draft is shown or the draft is not ready, so the caller can
        // block proceeding.
        val initial = (state.value.phase as? VoiceInputState.DraftReady)?.draft ?: return null
        if (!isDraftReady(initial)) return null

        // Line-items-only surfaces leave the customer to the caller's picker.
        if (launchMode.isLineItemsOnly) return initial

        val rawName = initial.parsed.name.orEmpty()
        val displayName = rawName.trim()
        // An already matched contact or an empty name needs no lookup.
        if (initial.contact != null || displayName.isBlank()) return initial

        state.update { it.copy(isProceeding = true) }
        try {
            // A failed lookup is swallowed, and the draft continues without a contact.
            val resolved = runCatching { matcher.entityRepository.resolveContact(displayName) }.getOrNull()
            if (resolved != null) {
                // This goes through updateDraft, so if the phase changed during the lookup, the
                // result is dropped and not written into the new state.
                updateDraft {
                    it.copy(contact = resolved, contactConfidence = MatchConfidence.HIGH)
                }
            }
        } finally {
            // The flag is always cleared, even when the coroutine is cancelled during the lookup.
            state.update { it.copy(isProceeding = false) }
        }
        // This re-reads the state rather than returning initial, so the resolved contact is
        // included.
        return (state.value.phase as? VoiceInputState.DraftReady)?.draft
    }

    private fun showErrorState(priorDraft: MatchedInvoiceDraft?, @StringRes messageRes: Int) {
        val state = mutableUiState
        // First-command failure → show the error. Append/Edit failure → restore priorDraft
        // and rebuild the transcript from the recorded commands.
        if (priorDraft == null) {
            // The transcript and commands are left as they are, so the failed text stays visible
            // next to the error.
            state.update { it.copy(phase = VoiceInputState.Error(messageRes)) }
        } else {
            state.update {
                it.copy(
                    transcript = it.commands.joinWithAnd(),
                    phase = VoiceInputState.DraftReady(priorDraft),
                    editPriorDraft = null,
                    inputMode = CommandInputMode.NewFirst,
                )
            }
        }
    }

    /**
     * Builds the parse prompt for [transcript] and runs it through the
     * prompt-API service. Returns `null` when no service is available,
     * the transcript is blank or nothing was parsed.
     */
    private suspend fun parseEntities(transcript: String): ParsedInvoiceIntent? {
        // With no prompt service installed, every parse returns null, so each command ends in the
        // "not understood" error.
        val service = promptApiService ?: return null
        val lineItemsOnly = launchMode.isLineItemsOnly
        val currentItems = ArrayList<ParsedItem>()
        val currentName: String? = null
        val roundCount = 0

        // A blank transcript skips the model call.
        val normalizedTranscript = transcript.trim()

        if (normalizedTranscript.isNotBlank()) {
            // `.trimIndent()` strips the common leading whitespace so the model sees clean rule text.
            val prompt = if (lineItemsOnly) {
                """
                            Parse one invoice line item command into JSON. Extract verbatim — no paraphrase, translate, lowercase, or shorten.
                
                            Fields:
                            - name: always null.
                            - items: array; [] if none. Each item is {"n","q"} — n=item name, q=quantity. Add "a" ONLY when the action is not a plain add; add "t" ONLY for replace_item. A missing "a" means add; a missing "t" means null.
                
                            a (action) — OMIT for plain adds; include only for the two cases below:
                            - update_quantity: restating qty of an existing item with a NUMBER. Verbs + number: change/update/set/make/modify/correct/fix.
                            - replace_item: swap one item for a DIFFERENT item. "change/replace/swap/switch X with/for/to Y" → n=Y, t=X.
                            - add (DEFAULT): first mention, enumerations ("two laptops and a mouse"), "add more X". Do NOT emit "a".
                            - Ambiguous "change": followed by number → update_quantity; by item name → replace_item; else add (omit "a").
                
                            q (quantity):
                            - add / update_quantity: stated number, else 1.
                            - replace_item: stated number for NEW item, else 0 (sentinel = keep old row's qty).
                
                            t (target_name): existing item being removed; include ONLY for replace_item, otherwise omit it.
                
                            Output: ONE strict JSON object on one line. Quoted keys and string values. Use null (not "null", not "") for missing. No markdown, fences, or extra text.
                
                            Examples:
                            "two laptops and a mouse" → {"name":null,"items":[{"n":"laptop","q":2},{"n":"mouse","q":1}]}
                            "change the laptop quantity to 5" → {"name":null,"items":[{"n":"laptop","q":5,"a":"update_quantity"}]}
                            "change laptop with books" → {"name":null,"items":[{"n":"books","q":0,"a":"replace_item","t":"laptop"}]}
                            "replace monitor with 3 keyboards" → {"name":null,"items":[{"n":"keyboards","q":3,"a":"replace_item","t":"monitor"}]}
                
                            Parse:
                            Input: "$normalizedTranscript"
                            Output:
                        """.trimIndent()
            } else {
                """
                            Parse one invoice command into JSON. Extract verbatim — no paraphrase, translate, lowercase, or shorten.
                
                            Fields:
                            - name: customer/person/company name verbatim, or null. Also extract from "change/update/set/replace customer to X" — value is X only (drop the verb and the word "customer").
                            - items: array; [] if none. Each item is {"n","q"} — n=item name, q=quantity. Add "a" ONLY when the action is not a plain add; add "t" ONLY for replace_item. A missing "a" means add; a missing "t" means null.
                
                            a (action) — OMIT for plain adds; include only for the two cases below:
                            - update_quantity: restating qty of an existing item with a NUMBER. Verbs + number: change/update/set/make/modify/correct/fix.
                            - replace_item: swap one item for a DIFFERENT item. "change/replace/swap/switch X with/for/to Y" → n=Y, t=X.
                            - add (DEFAULT): first mention, enumerations ("two laptops and a mouse"), "add more X". Do NOT emit "a".
                            - Ambiguous "change": followed by number → update_quantity; by item name → replace_item; else add (omit "a").
                
                            q (quantity):
                            - add / update_quantity: stated number, else 1.
                            - replace_item: stated number for NEW item, else 0 (sentinel = keep old row's qty).
                
                            t (target_name): existing item being removed; include ONLY for replace_item, otherwise omit it.
                
                            Output: ONE strict JSON object on one line. Quoted keys and string values. Use null (not "null", not "") for missing. No markdown, fences, or extra text.
                
                            Examples:
                            "Charles Stone" → {"name":"Charles Stone","items":[]}
                            "Bill John Doe two laptops and a mouse" → {"name":"John Doe","items":[{"n":"laptop","q":2},{"n":"mouse","q":1}]}
                            "change the laptop quantity to 5" → {"name":null,"items":[{"n":"laptop","q":5,"a":"update_quantity"}]}
                            "change laptop with books" → {"name":null,"items":[{"n":"books","q":0,"a":"replace_item","t":"laptop"}]}
                            "change laptop with 3 books" → {"name":null,"items":[{"n":"books","q":3,"a":"replace_item","t":"laptop"}]}
                            "change customer name to Ram and add 2 laptops" → {"name":"Ram","items":[{"n":"laptop","q":2}]}
                
                            Parse:
                            Input: "$normalizedTranscript"
                            Output:
                        """.trimIndent()
            }

            when (val result = service.generate(prompt)) {
                is GenAiResult.Failure -> {
                    BaseAppDelegate.log("AI Error", result.message)
                    // The generating flag is cleared on both outcomes.
                    mutableUiState.update { it.copy(isGenerating = false) }
                    if (roundCount == 0) return null
                }
                is GenAiResult.Success -> {
                    mutableUiState.update { it.copy(isGenerating = false) }
                    if (roundCount == 0) return null
                }
            }
        }

        if (currentItems.isNotEmpty() || currentName != null) {
            if (roundCount > 0) {
                AnalyticsTracker.trackEvent(
                    "voice_large_input_processed",
                    "voice_input",
                    hashMapOf(
                        "mode" to if (lineItemsOnly) "line_items" else "full_invoice",
                        "round_count" to (roundCount + 1).toString(),
                        "item_count" to currentItems.size.toString(),
                    ),
                )
            }
            // In line-items-only mode, the customer name is always dropped even if the model
            // returns one.
            val intent = ParsedInvoiceIntent(if (lineItemsOnly) null else currentName, currentItems)
            // An intent with only a name is accepted in full-invoice mode. In line-items-only mode
            // it needs at least one item.
            if (!lineItemsOnly || intent.items.isNotEmpty()) {
                return intent
            }
        }
        return null
    }

    /**
     * Raises every row's quantity to at least 1.
     */
    private fun withMinimumQuantities(draft: MatchedInvoiceDraft): MatchedInvoiceDraft {
        val assignedRows = draft.items.map {
            // Replace rows that carry the 0 marker, and any row below 1, become 1.
            if (it.quantity < 1) it.copy(quantity = 1) else it
        }
        return draft.copy(items = assignedRows)
    }

    /**
     * Joins the spoken commands into one transcript, separated by a line break and "and".
     */
    private fun List<String>.joinWithAnd(): String {
        // Example: ["add 2 laptops", "add a mouse"] becomes "add 2 laptops\nand add a mouse".
        return this.joinToString(separator = "\nand ")
    }

    companion object {
        /** The spoken commands joined as the transcript shows them, as [joinWithAnd] does. */
        fun joinWithAnd(commands: List<String>): String = commands.joinToString(separator = "\nand ")
    }
}
