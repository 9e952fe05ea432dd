package adapter

import model.StateItem

/** Told which state was picked in the state list. */
interface StateSelectionListener {
    fun onStateSelected(state: StateItem?)
}
