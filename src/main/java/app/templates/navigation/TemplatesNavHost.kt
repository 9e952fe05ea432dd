package app.templates.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import android.content.Intent
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState
import com.zoho.invoice.modules.settings.templates.screens.TemplateCustomizeRoute
import com.zoho.invoice.modules.settings.templates.screens.TemplateViewerRoute
import com.zoho.invoice.modules.settings.templates.screens.TemplatesGalleryRoute

@Composable
fun TemplatesNavHost(
  module: String,
  templateId: String,
  transactionId: String,
  enabled: Boolean,
  navController: NavHostController,
  onBackPress: (Intent?) -> Unit
) {
  // "templates_list" is the start destination and must match a route registered in
  // templatesNavHost.
  NavHost(navController, "templates_list", Modifier) {
    templatesNavHost(module, templateId, transactionId, enabled, navController, onBackPress)
  }
}

fun NavGraphBuilder.templatesNavHost(
  module: String,
  templateId: String,
  transactionId: String,
  enabled: Boolean,
  navController: NavHostController,
  onBackPress: (Intent?) -> Unit
) {
  // Routes to the customize screen. "customerpayments" becomes "paymentreceipt"; other names lose
  // one trailing "s", so "invoices" becomes "invoice".
  val onCustomizeClick: (String, String, String) -> Unit = { moduleName, type, id ->
    // Template routes use the singular module name; customer payments map to payment receipts
    navController.navigateToTemplate(id = id, module = if (moduleName == "customerpayments") {
      "paymentreceipt"
    } else
      moduleName.removeSuffix("s"), templateType = type)
  }
  val onAddNewTemplate: (String, String, String) -> Unit = { moduleName, galleryList, templatesName ->
    navController.navigateToTemplate(module = moduleName, galleryList = galleryList, templatesName = templatesName)
  }
  // The module argument defaults to the value passed in, since the start route carries no query
  // string.
  composable("templates_list", arguments = listOf(navArgument("module") {
    type = NavType.StringType
    defaultValue = module
  })) {
    TemplateViewerRoute(onCustomizeClick, onAddNewTemplate, onBackPress, enabled, templateId, transactionId, navController)
  }
  // refresh asks the previous entry to reload; fromGallery decides whether the gallery entry is
  // also removed. Without refresh only one entry is popped.
  val onBackClick: (Boolean, Boolean) -> Unit = { refresh, fromGallery ->
    if (refresh) {
      // Tell the previous screen to reload its templates
      navController.previousBackStackEntry?.savedStateHandle?.set("refresh", true)
      if (fromGallery) {
        // Popping inclusively removes the gallery entry too, so the user returns to the screen
        // that opened the gallery instead of the gallery itself.
        navController.popBackStack("template_gallery?template_module={template_module}&template_type_list={template_type_list}&template_name={template_name}", true)
      } else {
        navController.popBackStack()
      }
    } else {
      navController.popBackStack()
    }
  }
  // Route without template_id, reached when a template type is known but no template is being
  // edited; the first argument to TemplateCustomizeRoute differs from the id-bearing route.
  composable("template?template_module={template_module}&template_type={template_type}", arguments = listOf(navArgument("template_type", StringNavArgument), navArgument("template_module", StringNavArgument))) {
    TemplateCustomizeRoute(true, navController, onBackClick)
  }
  // Same screen with a template_id. Both patterns must match the strings built in
  // navigateToTemplate or navigation to them fails.
  // The id is required here: a route without one (the gallery's new template) is the route above's.
  composable("template?template_module={template_module}&template_type={template_type}&template_id={template_id}", arguments = listOf(navArgument("template_id") { type = NavType.StringType }, navArgument("template_type", StringNavArgument), navArgument("template_module", StringNavArgument))) {
    TemplateCustomizeRoute(navController = navController, onBackPress = onBackClick)
  }
  val onGalleryBackClick: () -> Unit = {
    navController.popBackStack()
  }
  // "Use this" in the gallery customises the chosen template type as a new template of the module.
  val useThisClick: (TemplateGalleryUiState) -> Unit = { state ->
    val moduleName = state.moduleName.orEmpty()
    navController.navigateToTemplate(module = if (moduleName == "customerpayments") "paymentreceipt" else moduleName.removeSuffix("s"), templateType = state.templateType.orEmpty())
  }
  composable("template_gallery?template_module={template_module}&template_type_list={template_type_list}&template_name={template_name}", arguments = listOf(navArgument("template_module", StringNavArgument), navArgument("template_type_list", StringNavArgument), navArgument("template_name", StringNavArgument))) {
    TemplatesGalleryRoute(onGalleryBackClick, useThisClick)
  }
}

/** A navigation argument of a template route: a string that may be absent. */
private val StringNavArgument: NavArgumentBuilder.() -> Unit = {
  type = NavType.StringType
  nullable = true
}
