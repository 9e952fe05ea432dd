/*
 * Hosts the in-app subscription flow. It keeps the title, back click and top-bar actions in
 * remembered state and passes those holders, with the controller and model, to
 * SubscriptionNavHostLambda inside the theme surface. A LaunchedEffect runs
 * InAppSubscribeNavHostEffect, which can replace the back click. While dialogState holds a value,
 * one dialog is drawn over the content, chosen by its status: a welcome dialog, a billing error
 * dialog built in AnalyticsUtil.ErrorDetails, or a one-button message. Closing any of them writes
 * null to dialogState, which removes the dialog on the next recomposition.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.finance.attachments.ui.NavigationActionLambda
import com.zoho.finance.module.task.detail.ui.TaskDetailCallback
import com.zoho.invoice.compose.components.ActionDialog
import com.zoho.invoice.compose.components.confirmationDialog
import com.zoho.invoice.compose.components.OneButtonDialog
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import kotlin.text.contains

import theme.ComposeTheme

@Composable
fun InAppSubscribeNavHost(navController: NavHostController, model: InAppSubscribeViewModel) {
    // The cast throws a ClassCastException unless this composable runs inside a
    // NewSubscriptionActivity; the activity is finished after a successful purchase.
    val activity = LocalContext.current as NewSubscriptionActivity
    // dialogState is also assigned directly below (value = null), so it is a writable state flow;
    // null means no dialog is shown.
    val dialogState by model.dialogState.collectAsState()
    val title = remember { mutableStateOf("") }
    // The top bar's back click starts as NavigationActionLambda with navController and 5 (it pops
    // the back stack) and its actions start empty, until the page shown sets them; the scaffold
    // reads the back click as a function and the actions as row content.
    val backAction = remember { mutableStateOf<() -> Unit>({ NavigationActionLambda(navController, 5)() }) }
    val actionsContent = remember { mutableStateOf<@Composable RowScope.() -> Unit>({}) }
    // Unlike dialogState, the UI state is collected with the lifecycle, so collection pauses while
    // the activity is below the started state.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Keyed on the flow instance, the effect starts once and restarts only if the model exposes a
    // different navigationEventFlow. navigationState is the value read when the effect starts, not
    // a live one. The backAction callback wraps each action it gets in a new lambda and stores it,
    // replacing the default back click.
    LaunchedEffect(model.navigationEventFlow) {
        InAppSubscribeNavHostEffect(
            model = model,
            activity = activity,
            backAction = { action -> backAction.value = { action() } },
            navigationState = state.value
        )
    }
    // The three holders passed here are the same objects remembered above, so a write into any of
    // them recomposes everything reading it.
    ComposeTheme.SurfaceComponent(false) {
        SubscriptionNavHostLambda(
            title,
            backAction,
            actionsContent,
            navController,
            model
        ).invoke(currentComposer, 0)
    }
    dialogState?.let {
        val uiState = state.value
        val dialogData = it.message
        uiState.isLoading = false
        when {
            // The plan name comes from a case-insensitive search for "premium" in the message:
            // "Premium Yearly" gives zb_premium, any text without that word gives zb_standard. The
            // button clears the dialog and finishes the activity.
            it.status == "success" -> {
                ActionDialog(
                    title = "${stringResource(R.string.zb_welcome_to_plan, stringResource(if (dialogData.contains("premium", true)) R.string.zb_premium else R.string.zb_standard))}",
                    message = "${stringResource(R.string.zb_welcome_to_plan_desc, stringResource(if (dialogData.contains("premium", true)) R.string.zb_premium else R.string.zb_standard))}",
                    actionButtonText = stringResource(R.string.zohoinvoice_android_signup_get_started),
                    actionButtonClicked = {
                        model.dialogState.value = null
                        activity.finish()
                    }
                )
            }
            // LocalContext is read here because the texts are fetched with getString rather than
            // stringResource.
            it.status == "failure" -> {
                val context = LocalContext.current
                val bmdr = dialogData
                val bresp = it.errorCode
                val error = it.isPreviousPurchase
                val purchaseState = AnalyticsUtil.ErrorDetails()
                // For a new purchase, each known code sets title, secondary text, confirm text and
                // a message ending in the code, e.g. code 4 gives "The selected plan is currently
                // unavailable.\n[BillingResponse - 4]".
                if (!error) {
                    // bresp is the billing response code of the purchase
                    when (bresp) {
                        0 -> {
                            purchaseState.setTitle(context.getString(R.string.purchase_problem_associating))
                            purchaseState.setSecondaryText(context.getString(R.string.restore_purchase))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_cancel))
                            purchaseState.setMessage("Invalid purchase response from Playstore\n[BillingResponse - $bresp]")
                        }
                        7 -> {
                            purchaseState.setTitle(context.getString(R.string.purchase_already_done))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("The user has already subscribed from Playstore.\n[BillingResponse - $bresp]")
                        }
                        1 -> {
                            purchaseState.setTitle(context.getString(R.string.user_cancelled_purchase))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("Purchase Cancelled By User\n[BillingResponse - $bresp]")
                        }
                        2 -> {
                            purchaseState.setTitle(context.getString(R.string.network_error_try_again))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("Service currently Unavailable.\n[BillingResponse - $bresp]")
                        }
                        // Code 12 gets exactly the same texts as code 2.
                        12 -> {
                            purchaseState.setTitle(context.getString(R.string.network_error_try_again))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("Service currently Unavailable.\n[BillingResponse - $bresp]")
                        }
                        4 -> {
                            purchaseState.setTitle(context.getString(R.string.purchase_problem))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("The selected plan is currently unavailable.\n[BillingResponse - $bresp]")
                        }
                        // Code 6 uses the raw message as the title and repeats it in the message.
                        6 -> {
                            purchaseState.setTitle(bmdr)
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("$bmdr\n[BillingResponse - $bresp]")
                        }
                        else ->  {
                            // For other codes an empty message falls back to fixed texts: code 3
                            // with an empty message gives the purchase_problem title and "Problem
                            // in subscribing through Google play. Upgrade through Web
                            // Application.\n[BillingResponse - 3]".
                            val title = if (StringUtils.isNotEmpty(bmdr)) bmdr else context.getString(R.string.purchase_problem)
                            purchaseState.setTitle(title)
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.setMessage("${if (!StringUtils.isNotEmpty(bmdr)) "Problem in subscribing through Google play. Upgrade through Web Application." else bmdr}\n[BillingResponse - $bresp]")
                        }
                    }
                } else {
                    // Previous-purchase failures set detailMessage, with three leading blank
                    // lines, instead of a message. Codes other than 2, 1, 0 and 3 set nothing, so
                    // the dialog shows whatever a fresh ErrorDetails holds.
                    when (bresp) {
                        2 -> {
                            purchaseState.setTitle(context.getString(R.string.purchase_already_done))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.detailMessage = "\n\n\nSubscribed in another organization."
                        }
                        1 -> {
                            purchaseState.setTitle(context.getString(R.string.purchase_alert))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.detailMessage = "\n\n\nMore than one subscription found for the user."
                        }
                        0 -> {
                            purchaseState.setTitle(context.getString(R.string.no_purchase_available))
                            purchaseState.setSecondaryText(context.getString(R.string.zohoinvoice_android_contact_us))
                            purchaseState.setConfirmText(context.getString(R.string.zohoinvoice_android_common_ok))
                            purchaseState.detailMessage = "\n\n\nNo purchase available for the user."
                        }
                        // Code 3 sets singlePurchase instead of a detail message and uses
                        // restore_purchase and zb_cancel as its button texts.
                        3 -> {
                            purchaseState.setTitle(context.getString(R.string.restore_purchase_request))
                            purchaseState.setSecondaryText(context.getString(R.string.restore_purchase))
                            purchaseState.setConfirmText(context.getString(R.string.zb_cancel))
                            purchaseState.singlePurchase = true
                        }
                    }
                }
                // Dismissing clears dialogState; the action button goes to TaskDetailCallback,
                // given the dialog value, 1, the filled purchaseState and the model.
                confirmationDialog(
                    purchaseState.titleText,
                    purchaseState.dismissButtonText,
                    { model.dialogState.value = null },
                    purchaseState.actionButtonText,
                    TaskDetailCallback(it, 1, purchaseState, model)
                )
            }
            // A status equal to dialog.BundleKeys.message shows the message with one OK button
            // that clears the dialog. A status matching no branch draws nothing but leaves
            // dialogState set.
            it.status == dialog.BundleKeys.message -> {
                OneButtonDialog(
                    it.message,
                    stringResource(R.string.button_ok),
                    false,
                    { model.dialogState.value = null }
                )
            }
        }
    }

}
