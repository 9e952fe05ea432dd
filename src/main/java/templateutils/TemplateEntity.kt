package templateutils

/**
 * The template entity of a module, as the templates' static preview URLs name it: the module name
 * in the singular ("invoices" gives "invoice"); customer payments are payment receipts. Null for no
 * module.
 */
fun getTemplateEntity(moduleName: String?): String? = when (moduleName) {
    null -> null
    "customerpayments" -> "paymentreceipt"
    else -> moduleName.removeSuffix("s")
}
