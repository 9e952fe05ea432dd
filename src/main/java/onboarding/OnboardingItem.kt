package onboarding

/**
 * One task of the getting-started list: its key (which the task's completion preference and click
 * action go by), the title, the icon and the colour of the icon's background.
 */
class OnboardingItem {
    var key: String = ""
    var titleRes: Int = 0
    var iconRes: Int = 0
    var colorRes: Int = 0
}
