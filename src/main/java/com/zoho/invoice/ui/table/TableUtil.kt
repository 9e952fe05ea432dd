package com.zoho.invoice.ui.table

/** The kinds of table [TableView] draws. */
object TableUtil {
    enum class TableType {
        /** The plans side by side: the price of each plan (the bundle's "priceslist"). */
        TABLE_SUBSCRIPTION_FEATURE,
    }
}
