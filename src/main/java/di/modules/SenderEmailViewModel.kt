package di.modules

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for Sender Email adding/editing
 *
 */
@HiltViewModel
class SenderEmailViewModel
@Inject
constructor(): ViewModel() {

    // Holds the last dispatched state; starts empty until an add or edit request arrives.
    private val mutableState = MutableStateFlow<SenderEmailState>(SenderEmailState.EmptyState)
    val state: StateFlow<SenderEmailState> = mutableState.asStateFlow()

    // Starts as SenderEmailNoAction; the screens reset it to that once they have handled a result.
    val senderEmailResult = MutableStateFlow<SenderEmailResult>(SenderEmailResult.SenderEmailNoAction)
    val result: StateFlow<SenderEmailResult> = senderEmailResult.asStateFlow()


    // Replaces the state outright; no earlier state is merged or kept.
    fun dispatch(action: SenderEmailState){
        mutableState.value = action
    }

    // An address chosen to send from: the navigation adds it as a sender e-mail.
    fun onSetSenderEmailClicked(email: String) {
        dispatch(SenderEmailState.AddSenderEmailPreference(contactName = "", email = email))
    }

}
