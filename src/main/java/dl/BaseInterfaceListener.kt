package dl

/** The create screens' listener under the other name some of them import. */
typealias BaseInterfaceListener = listeners.BaseInterfaceListener
