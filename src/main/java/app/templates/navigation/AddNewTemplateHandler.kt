package app.templates.navigation

/**
 * Opens the template gallery for a module name, its template types and their names (the
 * onAddNewTemplate that templatesNavHost hands TemplateViewerRoute).
 */
typealias AddNewTemplateHandler = (String, String, String) -> Unit
