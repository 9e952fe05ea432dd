/*
 * Builds the dashboard's quick-create area as a Compose content lambda: a header, a small spacer,
 * then one row whose contents depend on the build's application ID. Two known IDs get a fixed row
 * of tiles, each drawn by the handler's QuickCreateTile and wired to one of its QuickCreate
 * actions, filtered by module checks and feature flags. Any other ID gets an expandable tab plus
 * the handler's QuickCreateContent. The sheet-visibility and menu-expansion state objects are
 * passed through unchanged, so the tab, its panel and the content all read and write the same
 * objects.
 */
package modules.dashboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import components.ExpandableTab
import quickcreate.QuickCreateItem
import theme.quickActionsBackground
import util.FeatureAccess
import util.ModuleUtil

import java.util.ArrayList

class QuickActionsContent(
    val actions: QuickCreateHandler,
    val quickActionItems: ArrayList<*>,
    val menuItems: ArrayList<*>,
    val sheetVisible: MutableState<Boolean>,
    val recentItems: ArrayList<QuickCreateItem>,
    val menuExpanded: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_size_15dp))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is drawn with arguments 0 and null before anything else, so it always
            // sits above the tiles or the panel.
            actions.QuickCreateHeader(0, null)

            // This context serves the string lookups, the estimate label preference and the module
            // checks below.
            val context = actions.context
            VerticalSpacer.spacer(dimensionResource(id = R.dimen.zf_size_5dp))

            // Tiles appear in call order, so the order of the QuickCreateTile calls is their
            // left-to-right order on screen; each call receives this RowScope.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The quick-create tiles depend on the app flavour; other builds show the expandable panel instead.
                when (BuildConfig.APPLICATION_ID) {
                    "com.zoho.zsm" -> {
                        // In this branch the customer tile has no condition and is always first.
                        actions.QuickCreateTile(
                            this,
                            R.drawable.ic_dash_qc_customer,
                            context.getString(R.string.customer),
                            { actions.QuickCreateCustomer() })
                        // The invoice and subscription tiles each appear only when ModuleUtil
                        // reports that module enabled for this context.
                        if (ModuleUtil.isModuleEnabled(context, "invoices")) {
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_invoice,
                                context.getString(R.string.zb_common_Invoice),
                                { actions.QuickCreateInvoice() })
                        }

                        if (ModuleUtil.isModuleEnabled(context, "subscription")) {
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_subcription,
                                context.getString(R.string.zb_common_Subscription),
                                { actions.QuickCreateSubscription() })
                        }

                        // Exactly one of these two tiles is shown: with the estimates feature, the
                        // estimate tile takes its label from PreferenceUtil; otherwise a payment
                        // tile fills the slot. This branch therefore shows between two and four
                        // tiles.
                        if (FeatureAccess.hasFeature("estimates"))
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_estimate,
                                PreferenceUtil.getEstimateLabel(context),
                                { actions.QuickCreateEstimate() })
                        else
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_payment_received, context.getString(
                                    R.string.zohoinvoice_android_invoice_menu_payment_amount
                                ), { actions.QuickCreatePayment() })
                    }

                    "com.zoho.invoice" -> {
                        // Unlike the other branch, invoice comes first here and the customer tile
                        // is also gated by a module check.
                        if (ModuleUtil.isModuleEnabled(context, "invoices")) {
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_invoice,
                                context.getString(R.string.zb_common_Invoice),
                                { actions.QuickCreateInvoice() })
                        }

                        if (ModuleUtil.isModuleEnabled(context, "customers"))
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_customer,
                                context.getString(R.string.customer),
                                { actions.QuickCreateCustomer() })

                        // The expense tile depends on a feature flag rather than on a module
                        // check.
                        if (FeatureAccess.hasFeature("expenses")) {
                            actions.QuickCreateTile(
                                this,
                                R.drawable.ic_dash_qc_expense,
                                context.getString(R.string.zb_exp_title),
                                { actions.QuickCreateExpense() })
                        }

                        // The log-time tile has no condition and is always last, so this branch
                        // shows between one and four tiles.
                        actions.QuickCreateTile(
                            this,
                            R.drawable.ic_dash_qc_log_time, context.getString(
                                R.string.zohoinvoice_android_logTime_title_addLog
                            ), { actions.QuickCreateLogTime() })
                    }

                    else -> {
                        // The Box lets the tab row and the quick-create content overlap, both
                        // anchored at the top start.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            val baseCapacity = 225f
                            // The height starts at 225f and is remembered, so its value survives
                            // recomposition instead of resetting. It is handed to the panel
                            // content, which may change it.
                            val actualHeight = remember {
                                mutableStateOf(baseCapacity)
                            }

                            // The row is clipped to the theme's large shape before the background
                            // is drawn, so the background follows that shape. Arrangement.End
                            // places the tab at the right.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(MaterialTheme.shapes.large)
                                    .background(color = MaterialTheme.colorScheme.quickActionsBackground),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                // sheetVisible serves as both the panel's state and the tab's
                                // selected flag, so both reflect the same visibility.
                                ExpandableTab(
                                    content = QuickActionsPanelContent(actions, sheetVisible, actualHeight),
                                    icon = QuickActionsComposables.toggleContent,
                                    isSelected = sheetVisible,
                                    offsetY = -40,
                                    selectedColor = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                            // The measured panel height only shifts the content when more than four recent items exist.
                            val offsetYToShowQuickActions = if (recentItems.size > 4) actualHeight.value else 0f
                            // With five recent items the content is offset by actualHeight.value,
                            // which is 225f until the panel changes it. With four or fewer it gets
                            // 0f.
                            actions.QuickCreateContent(
                                quickActionItems, menuItems, sheetVisible, offsetYToShowQuickActions, menuExpanded
                            )
                        }
                    }
                }
            }
        }
    }
}
