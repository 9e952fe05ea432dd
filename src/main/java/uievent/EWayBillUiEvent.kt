package uievent

/** A change made on part B of the e-way bill form that the view model applies. */
sealed class EWayBillUiEvent {
    /** The distance is to be calculated by the server ([isEnabled]) or entered. */
    class DistanceAutoCalcToggled : EWayBillUiEvent() {
        var isEnabled: Boolean = false
    }
}
