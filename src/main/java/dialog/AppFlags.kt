package dialog

/**
 * Process-wide flags that screens set and read while the app runs; they start over with each
 * process.
 */
object AppFlags {
    // Set when the organization error screen or dialog is shown, so it is shown once at a time.
    var isOrgErrorShown: Boolean = false
    var isBannerDialogShown: Boolean = false
    var isAnnouncementsLoaded: Boolean = false
    var isZohoServiceMode: Boolean = false
    var onboardingCompleted: Boolean = false
    var preferencesUpdated: Boolean = false
    var quickCreateEnabled: Boolean = false
    var demoOrgChecked: Boolean = false
}
