/*
 * Click callback that passes the template's id to onTemplateClick, or an empty string when that id
 * is null.
 */
package com.zoho.invoice.modules.settings.templates.screens

import com.zoho.invoice.model.templates.model.Template

class TemplateIdClickLambda(val onTemplateClick: (String) -> Unit, val template: Template) :
    () -> Unit {
    override fun invoke() {
        onTemplateClick(template.templateId ?: "")
    }
}
