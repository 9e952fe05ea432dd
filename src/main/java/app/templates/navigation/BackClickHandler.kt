package app.templates.navigation

/**
 * Back action of the template customize screen: (isSave, isCreated), the onBackPress that
 * templatesNavHost hands TemplateCustomizeRoute (refresh the previous screen, and whether the
 * gallery entry goes too).
 */
typealias BackClickHandler = (Boolean, Boolean) -> Unit
