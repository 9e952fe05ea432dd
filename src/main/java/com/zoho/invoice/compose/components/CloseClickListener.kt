package com.zoho.invoice.compose.components

/** What a sheet's close or delete icon runs when tapped. */
typealias CloseClickListener = () -> Unit
