package analytics

/** Analytics names of the app's modules. */
object ModuleAnalytics {

    /** The event group of a module's events: the module's own name ("" for none). */
    fun getEventGroup(module: String?): String = module.orEmpty()
}
