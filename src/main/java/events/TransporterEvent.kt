package events

/** What the transporter add/edit screen asks its view model to do. */
sealed interface TransporterEvent {
    data class NameChanged(val name: String) : TransporterEvent
}
