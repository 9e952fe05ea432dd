package com.zoho.invoice.clientapi.expenses

/** How a mileage expense's distance is recorded: entered by hand. */
enum class MileageType {
    manual
}
