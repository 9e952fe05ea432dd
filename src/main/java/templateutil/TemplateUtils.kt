package templateutil

/**
 * Template helpers of the template customisation screen. eventNames maps a template type to the
 * analytics event logged when that template is saved; the types' event names are not known here,
 * so it holds none yet.
 */
object TemplateUtils {
    val eventNames: Map<String?, String> = emptyMap()
}
