package com.zoho.finance.module.custommodule.details.ui

/** The details' custom button callback that [ButtonClickAction] holds: it takes the button's id. */
typealias BaseDetailsFragment2 = (String) -> Unit
