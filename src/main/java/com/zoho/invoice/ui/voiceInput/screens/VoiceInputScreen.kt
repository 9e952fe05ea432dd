/*
 * Shows the voice-input flow in Compose. It collects uiState and soundLevel from
 * VoiceInputViewModel, starts the microphone once on entry, and chooses both the bottom bar and
 * the body from uiState.phase. Microphone permission goes through an activity-result launcher,
 * which the view model can trigger through the requestPermission lambda it is handed. A lifecycle
 * observer stops listening on pause and runs cleanup on stop, and disposal may report a cancelled
 * feedback or authentication step. Customer and item navigation goes out through the caller's
 * callbacks, while line-item edits, feedback and listening control go straight to the view model.
 */
package com.zoho.invoice.ui.voiceInput.screens

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.TextComposables.Text
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.zsm.R

/**
 * Shows the message centred in the voice error colour, inside a full-width column padded 24dp
 * sideways and 32dp vertically.
 */
@Composable
fun ErrorStatusText(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_24dp),
                vertical = dimensionResource(R.dimen.zf_core_32dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = colorResource(R.color.zf_voice_status_error),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun CloseBar(onClose: () -> Unit) {
    // The insets combine the full status bar with only the horizontal parts of the cutout and
    // navigation bar, so the icon clears a side cutout in landscape. Because height comes after
    // the insets padding, the 60dp is measured inside them, and the bar grows by the status bar
    // height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                WindowInsets.statusBars.union(
                    WindowInsets.displayCutout
                        .union(WindowInsets.navigationBars)
                        .only(WindowInsetsSides.Horizontal)
                )
            )
            .height(dimensionResource(R.dimen.zf_size_60dp))
            .background(colorResource(R.color.transparent))
    ) {
        // Draws the close icon with a 1dp circular border; tapping it calls onClose directly.
        IconImage(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.zf_size_14dp),
                    top = dimensionResource(R.dimen.zf_size_14dp)
                )
                .border(
                    dimensionResource(R.dimen.dp1),
                    colorResource(R.color.zf_core_icon_border_color),
                    CircleShape
                ),
            resourceId = R.drawable.ic_zf_close_icon,
            tint = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
            onClick = onClose
        )
    }
}

/**
 * enabled only sets whether the matched draft is editable; every other callback is wired per phase
 * below.
 */
@Composable
fun VoiceInputScreen(
    viewModel: VoiceInputViewModel,
    enabled: Boolean,
    onClose: () -> Unit,
    onChangeCustomer: () -> Unit,
    onChangeItem: (index: Int) -> Unit,
    onCreateCustomer: (customerParsedName: String) -> Unit,
    onCreateItem: (index: Int, typedName: String) -> Unit,
    onProceed: () -> Unit
) {
    // Each emission from either flow recomposes the screen; soundLevel feeds the listening
    // waveform and the mic bars.
    val uiState by viewModel.uiState.collectAsState()
    val soundLevel by viewModel.soundLevel.collectAsState()
    val context = LocalContext.current

    // On a grant, this retries onMicPressed with a no-op requester, so the retry cannot open the
    // permission dialog a second time.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) viewModel.onMicPressed(requestPermission = {})
    }

    // Keyed on Unit, this runs once when the screen enters composition, so listening starts
    // without a tap. The lambda lets the view model open the RECORD_AUDIO dialog if it asks for
    // permission.
    LaunchedEffect(Unit) {
        viewModel.onMicPressed(requestPermission = {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        })
    }

    // This is remembered so that onDispose, which runs after many recompositions, reads the same
    // state holder.
    var showedFeedbackAuth = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keying on lifecycleOwner re-registers the observer if the owner changes, and onDispose
    // removes it so the old lifecycle keeps no reference to this screen.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Pausing stops listening, so the microphone is not held while the screen is in
                // the background.
                Lifecycle.Event.ON_PAUSE -> viewModel.stopListening()
                // The activity step runs only when the context casts to VoiceInputActivity; in any
                // other host only viewModel.cleanup() runs.
                Lifecycle.Event.ON_STOP -> {
                    (context as? VoiceInputActivity)?.isMAPAuthenticatedForVoiceInputAndCleanup()
                    viewModel.cleanup()
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving without feedback or authentication having been shown counts as cancelled
            if (showedFeedbackAuth.value.not()) {
                viewModel.onFeedbackOrAuthenticationCancelled()
            }
        }
    }
    // The transparent modifier and container let whatever is behind the screen show through. The
    // bottom bar follows the phase. Listening shows VoiceBottomBar with no-op press and release
    // handlers. DraftReady shows the joined commands, and tapping them calls onProceed, while
    // releasing the mic calls onMicReleased. Every other phase shows an empty bar with chat input
    // off, where releasing the mic calls finishListening. Outside Listening the level passed down
    // is 0f unless isListening is true, which keeps the waveform flat.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.transparent)),
        topBar = {
            CloseBar(onClose = onClose)
        },
        bottomBar = {
            when (val state = uiState.phase) {
                is VoiceInputState.Listening -> VoiceBottomBar(
                    listening = true,
                    onPress = {},
                    onRelease = {},
                    soundLevel = soundLevel,
                    onCancel = { viewModel.cancelListening() },
                    onDone = { viewModel.finishListening() }
                )
                is VoiceInputState.DraftReady -> MicBottomBar(
                    hasText = viewModel.isDraftReady(state.draft),
                    text = VoiceInputViewModel.joinWithAnd(uiState.commands),
                    onTextChange = {},
                    onMicPress = { viewModel.onMicPressed(requestPermission = {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }) },
                    onMicRelease = { viewModel.onMicReleased() },
                    soundLevel = if (viewModel.isListening.value) soundLevel else 0f,
                    onTextClick = onProceed,
                    onCancel = { viewModel.cancelListening() },
                    onDone = { viewModel.finishListening() }
                )

                else -> MicBottomBar(
                    hasText = false,
                    text = "",
                    onTextChange = {},
                    onMicPress = {
                        viewModel.onMicPressed(requestPermission = {
                            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        })
                    },
                    onMicRelease = { viewModel.finishListening() },
                    soundLevel = if (viewModel.isListening.value) soundLevel else 0f,
                    onCancel = { viewModel.cancelListening() },
                    onDone = { viewModel.finishListening() },
                    allowChatInput = false
                )
            }

        },
        containerColor = colorResource(R.color.transparent)
    ) { innerPadding ->
        when (val state = uiState.phase) {
            // Idle and Error share one body; only onSendDraft tells them apart.
            VoiceInputState.Idle, is VoiceInputState.Error -> {

                // These flags are remembered inside this branch, so both reset once the phase
                // leaves Idle or Error and the branch drops out of composition.
                var showFeedback = remember { mutableStateOf(false) }
                var authenticateUser = remember { mutableStateOf(false) }
              // Opening either dialog also calls onFeedbackOrAuthenticationDisplayed, so the view
              // model knows a prompt is showing.
              VoiceIdleContent(
                  onSendDraft = {
                      viewModel.isListening.value = true
                      if (uiState.phase is VoiceInputState.Idle){
                          // In Idle, the microphone restarts with a no-op requester, so no
                          // permission dialog is launched from this path.
                          viewModel.onMicPressed(requestPermission = {})
                      }else{
                          // In Error, the call goes to fetchDraft instead of the microphone, but
                          // isListening was already set to true above.
                          viewModel.fetchDraft()
                      }
                  },
                  onGiveFeedback = {
                      showFeedback.value = true
                      viewModel.onFeedbackOrAuthenticationDisplayed()
                  },
                  onEnterCredentials = {
                      authenticateUser.value = true
                      viewModel.onFeedbackOrAuthenticationDisplayed()
                  }
              )
                // Submitting forwards the chosen category and then also calls
                // onFeedbackOrAuthenticationCancelled, the same call that closing makes; both
                // paths hide the dialog.
                if (showFeedback.value){
                    VoiceInputFeedback(
                    feedbackTitle = stringResource(R.string.zf_voice_feedback_title),
                    feedbackQuestion = stringResource(R.string.zf_voice_feedback_question),
                        imageId = R.drawable.ic_zf_feedback,
                        onSubmit = {
                            viewModel.onFeedbackCategorySubmitted(it)
                            viewModel.onFeedbackOrAuthenticationCancelled()
                            showFeedback.value = false
                        },
                        onClose = {
                            viewModel.onFeedbackOrAuthenticationCancelled()
                            showFeedback.value = false
                        })
                }

                // Unlike the feedback dialog, submit here does not call the cancelled handler. It
                // forwards the value to onFeedbackCategorySubmitted and sets allowAuthentication
                // to true, while closing reports cancellation.
                if (authenticateUser.value){
                    VoiceInputAuthenticator(
                        authenticatorTitle = stringResource(R.string.zf_voice_authenticator_title),
                        portalName = stringResource(R.string.voice_input_portal_name),
                        portalUrl = stringResource(R.string.voice_input_portal_url),
                        imageId = R.drawable.ic_voice_input_auth,
                        onSubmit = {
                            viewModel.onFeedbackCategorySubmitted(it)
                            viewModel.allowAuthentication.value = true
                            authenticateUser.value = false
                        },
                        onClose = {
                            viewModel.onFeedbackOrAuthenticationCancelled()
                            authenticateUser.value = false
                        }
                    )
                }
            }

            VoiceInputState.Listening -> {
                // Shows the live level while recording, padded clear of the scaffold bars.
                VoiceListeningContent(
                    modifier = Modifier.padding(innerPadding),
                    soundLevel = soundLevel
                )
            }

            // All three in-between phases share one processing view, so moving between them
            // changes nothing on screen.
            VoiceInputState.Processing, VoiceInputState.Extracting, VoiceInputState.CommandInput -> {
                VoiceProcessingContent(modifier = Modifier.padding(innerPadding))
            }

            is VoiceInputState.DraftReady -> {
                // The !! throws if a DraftReady phase carries a null draft. Customer and item
                // change or create requests go to the caller, while delete, quantity, feedback and
                // edit go straight to the view model. onFeedback submits with a null request
                // object.
                VoiceInputMatchedInvoice(
                    modifier = Modifier.padding(innerPadding),
                    matchedCommand = VoiceInputViewModel.joinWithAnd(uiState.commands),
                    isEditable = enabled,
                    draft = state.draft!!,
                    onChangeCustomer = { onChangeCustomer()
                    },
                    onChangeItem = { onChangeItem(it)
                    },
                    onCreateCustomer = { onCreateCustomer(it) },
                    onCreateItem = { index, newlyAddedValue -> onCreateItem(index, newlyAddedValue)},
                    onDeleteItem = { viewModel.deleteLineItem(it)
                    },
                    onQuantity = { index, newQuantity -> viewModel.updateLineItemQuantity(index, newQuantity)
                    },
                    onFeedback = {
                       viewModel.onFeedbackCategorySubmitted(zoslRequestDTO = null)
                    },
                    onNegativeFeedback = { subCategory, customText ->
                        viewModel.onNegativeFeedbackSubCategorySelected(subCategory, customText)
                    },
                    onEdit = { viewModel.onEditRequested() }
                )
            }
        }
    }
}

/**
 * Returns true only for Idle and Error, the two phases that share the idle body above; every other
 * phase, such as Listening or DraftReady, gives false.
 */
fun isFinalState(state: VoiceInputState): Boolean {
    return state is VoiceInputState.Idle || state is VoiceInputState.Error
}
