package com.zoho.finance.module.custommodule.details.ui

/** The items of the record details' "more" menu. */
interface MenuClickListener {
    fun onCustomButtonClick(buttonId: String)

    fun onDownloadPdfClick()

    fun onPrintClick()

    fun onEditClick()

    fun onCloneClick()

    fun onDeleteClick()
}
