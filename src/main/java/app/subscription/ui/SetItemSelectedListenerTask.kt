/*
 * Attaches the given listener to the add-on spinner when run. As a Runnable, the attachment can be
 * posted to run later instead of being set at once.
 */
package app.subscription.ui

import app.databinding.EditFormBinding

class SetItemSelectedListenerTask ( val dialogBinding: EditFormBinding , val itemSelectedListener : android.widget.AdapterView.OnItemSelectedListener ) : Runnable {
    override fun run() {
        dialogBinding.addonSpinner.onItemSelectedListener = itemSelectedListener
    }
}
