/*
 * Runnable that copies the placeholder label from details into the chip's label view when run. A
 * null details clears the text.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import app.databinding.ChipLayoutBinding

class PlaceholderLabelRunnable(
    private val binding: ChipLayoutBinding,
    private val details: ViewTypePlaceHolderDetails?
) : Runnable {
    override fun run() {
        binding.label.text = details?.label
    }
}
