package com.zoho.invoice.modules.states.java.viewmodel

import model.StateItem

/** What the state picker shows: the states matching the search (null before the first search). */
data class StatesViewState(val states: List<StateItem>? = null)
