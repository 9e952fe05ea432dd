package app.lookup

/**
 * The second button of a custom module form's bottom bar, beside save: save and submit the record
 * for approval, save and approve it, or none.
 */
sealed class SubmitAction {
    object Submit : SubmitAction()
    object Approve : SubmitAction()
    object None : SubmitAction()
}
