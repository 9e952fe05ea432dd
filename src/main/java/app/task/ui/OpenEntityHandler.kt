/*
 * Opens an entity's detail screen by starting an explicit intent, addressed by class name inside
 * the app's own package, from the held context. A "project" module gets its own activity; every
 * other module goes to a shared details activity.
 */
package app.task.ui

import android.content.Context
import android.content.Intent

import app.entity.EntityNames

class OpenEntityHandler(
    private val context: Context
) : (String?, String?) -> Unit {

    override fun invoke(id: String?, module: String?) {
        if (module == "project") {
            val intent = Intent().apply {
                setClassName(context.packageName, "com.zoho.invoice.ui.ProjectDetailsActivity")
                putExtra("project_id", id)
            }
            context.startActivity(intent)
        } else {
            val intent = Intent().apply {
                setClassName(context.packageName, "com.zoho.invoice.modules.common.details.DetailsActivity")
                // The module is lowercased before the map lookup, so a module missing from the
                // map, or a null one, gives a null "entity" extra.
                putExtra("entity", EntityNames.singularToPlural[module?.lowercase()])
                putExtra("entity_id", id)
            }
            context.startActivity(intent)
        }
    }
}
