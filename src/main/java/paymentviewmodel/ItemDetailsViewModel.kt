package paymentviewmodel

import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.invoice.handler.common.localDataStore.UiState

/**
 * Shared by a details screen and the tabs and sheets inside it: the record shown, the lists the tabs
 * show (by type), and the events the tabs send to the screen ("refresh_details", a row's action with
 * the row's id ...). A tab takes the screen's instance (its parent fragment's or the activity's).
 */
class ItemDetailsViewModel : ViewModel() {
    /** The record the screen shows. */
    val detailsLiveData = MutableLiveData<Any?>()

    /** [detailsLiveData] under the name the payment sub-details screen clears a handled event by. */
    val eventState: MutableLiveData<Any?> get() = detailsLiveData

    /** The last event sent; each is handled once ([Event.getContentIfNotHandled]). */
    val eventLiveData = MutableLiveData<Event<ViewEvent>>()

    /** Progress of the screen's loading of a tab's data. */
    val dataLiveData = MutableLiveData<UiState<Any?>>()

    /** The lists of the tabs, by type. */
    val items = HashMap<String, ArrayList<*>?>()

    /** A tab asks the details screen to load its record again (true). */
    val refreshEvent = MutableLiveData<Boolean>()

    /** The result of a screen that a tab opened, for the details screen to act on. */
    val result = MutableLiveData<ActivityResult?>()

    fun dispatch(type: String, data: Any?) {
        eventLiveData.value = Event(ViewEvent(type, data))
    }

    /** A tab asks the details screen to run [action] (push_to_irp, show_signature ...). */
    fun handleAction(action: String, data: Any?) = dispatch(action, data)

    /** A tab reports [name] (accept_e_invoice, reject_e_invoice ...) for the details screen to act on. */
    fun logEvent(name: String, data: Any?) = dispatch(name, data)

    /** Keeps the list of [type] and tells the tabs that show it. */
    fun updateList(type: String, list: ArrayList<*>?) {
        items[type] = list
        dispatch(type, list)
    }

    /** [updateList] under the name the payments screen calls it. */
    fun setSubModuleList(type: String, list: ArrayList<*>?) = updateList(type, list)

    /** [dispatch] under the names the payment tabs call it. */
    fun postEvent(type: String, data: Any?) = dispatch(type, data)

    fun sendEvent(type: String, data: Any?) = dispatch(type, data)

    /** A tab of the item details screen asks it to run [action] (update_tracking_details ...). */
    fun sendAction(action: String, data: Any?) = dispatch(action, data)

    /** A contact details tab asks the screen to run [action] (push_to_irp, delete_credit_card ...). */
    fun performAction(action: String, data: Any?) = dispatch(action, data)
}

/** An event of a details screen: its [type] (an action name or a list type) and its payload. */
data class ViewEvent(val type: String, val data: Any?)

/** A value delivered once to whichever observer takes it first, and readable by all. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
