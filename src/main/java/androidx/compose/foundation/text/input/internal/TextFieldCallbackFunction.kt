/*
 * Dispatches a one-argument callback by switchIndex, casting host and the argument to the types
 * its branch expects, then either forwarding to another call or writing into state. A host or
 * argument of the wrong type throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context

import androidx.compose.runtime.MutableState

import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel

import taskcreation.TaskCreationEvent

// Shared function object; switchIndex selects which body runs.
class TextFieldCallbackFunction(val host: Any?, val switchIndex: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        // Any index above 2 falls to the else branch, which treats host as a MutableState<String>
        // and stores the argument in it.
        return when (switchIndex) {
            0 -> TextFieldDecoratorModifierNode.u(this.host as TextFieldDecoratorModifierNode, obj as Boolean?)
            1 -> PlacesClientProxy.b(this.host as Context, obj as Context)
            2 -> {
                (this.host as TaskCreateViewModel).onTaskCreationEvent(TaskCreationEvent.UpdateReminder(obj as String))
                Unit
            }
            else -> {
                (this.host as MutableState<String>).value = (obj as String)
                Unit
            }
        }
    }
}
