/*
 * Forwards the given index to the template click callback unchanged.
 */
package com.zoho.invoice.modules.settings.templates.screens

fun TemplateClickAction(onTemplateClick: (Int) -> Unit, index: Int) {
    onTemplateClick(index)
}
