package com.zoho.invoice.modules.settings.templates.screens

/**
 * The content type of each row of the template list: LazyListScope.itemsIndexed's contentType
 * lambda with its default ({ _, _ -> null }) inlined, so every template row has the same (null)
 * content type.
 */
internal class TemplateListKeyLambda(private val templateList: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        templateList[index]
        return null
    }
}
