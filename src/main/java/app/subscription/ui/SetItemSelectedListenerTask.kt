package app.subscription.ui

import app.databinding.EditFormBinding

class SetItemSelectedListenerTask ( val dialogBinding: EditFormBinding , val itemSelectedListener : SubscriptionEditFragment.SpinnerSelectionHandler ) : Runnable {
    override fun run() {
        // Setting the listener inside a posted task means it is attached only when this runs, not
        // during setup.
        dialogBinding.currencySpinner.onItemSelectedListener = itemSelectedListener
    }
}
