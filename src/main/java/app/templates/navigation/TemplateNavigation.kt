/*
 * Builds a route string for the template screens from whichever optional arguments are set, then
 * navigates to it.
 */
package app.templates.navigation

import androidx.navigation.NavController

fun NavController.navigateToTemplate(
  id: String? = null,
  module: String,
  templateType: String? = null,
  galleryList: String? = null,
  templatesName: String? = null
) {

  val route = when {
    // A template type outranks the gallery arguments; for example, module "invoice" and type
    // "standard" without an id yield "template?template_module=invoice&template_type=standard".
    templateType != null -> {
      when {
        id != null -> {
          "template?template_module=$module&template_type=$templateType&template_id=$id"
        }

        else -> {
          "template?template_module=$module&template_type=$templateType"
        }
      }
    }

    // Both gallery arguments are required; if either is missing, control falls through to the
    // templates list.
    templatesName != null && galleryList != null -> {
      "template_gallery?template_module=$module&template_type_list=$galleryList&template_name=$templatesName"
    }

    else -> {
      "templates_list"
    }
  }

  navigate(route, null)
}
