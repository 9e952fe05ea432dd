package com.zoho.invoice.modules.common.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.mainNavigation.MainNavigationActionListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TrialDialogs
import com.zoho.zsm.R
import modules.gettingstarted.ZSMSettingsActivity

/** The list's state for the assistant; the list keeps one per activity. */
class AIContextViewModel : ViewModel()

fun ListFragment.getAIContextVM(): AIContextViewModel = ViewModelProvider(requireActivity())[AIContextViewModel::class.java]

/** The list's helper slot (listHelper); the list sets none yet. */
class ListFragmentHelper

/** Preference keys the list screens read. */
object SharedPreferencesConstants {
    /** When (ms) the expenses' unreimbursed filter was last undone. */
    const val EXPENSE_UNREIMBURSED_UNDONE_TIMESTAMP = "expense_unreimbursed_undone_timestamp"
}

/** The screens the list's banners lead to. */
object DashboardUtil {
    /** The plan upgrade (the billing offer's "upgrade" button). */
    @JvmStatic
    fun startBillingActivity(context: Context) = TrialDialogs.openUpgradePage(context, "list_offer")

    /**
     * The offer drawer's texts. Plans are not sold in the app (billing stand-in), so there is no
     * seasonal offer: the drawer says so and points to the web app.
     */
    @JvmStatic
    fun getSeasonalOfferText(context: Context): String = context.getString(R.string.zf_plan_not_available)

    @JvmStatic
    fun getActualOfferText(context: Context): String = context.getString(R.string.info_upgrade_message)

    /** The settings screen, opened on [entity] (such as "organization_preferences"). */
    @JvmStatic
    fun startSettingsActivity(context: Context, entity: String) {
        context.startActivity(Intent(context, ZSMSettingsActivity::class.java).putExtra("entity", entity))
    }
}

/** The offer drawer's text field is a search view: its text is its query. */
var SearchView.text: CharSequence
    get() = query
    set(value) = setQuery(value, false)

/** A list's module, named by its entity ("expenses" ...). */
class Module private constructor(val entity: String) {
    companion object {
        fun having(entity: String): Module = Module(entity)
    }
}

/**
 * Whether the organization has turned custom views on for [module]: the flag
 * "<entity>_custom_view_enabled" of the organization's preferences (off when absent).
 */
fun PreferenceUtil.isModuleCustomViewEnabled(module: Module): Boolean {
    val context = BaseAppDelegate.instance ?: return false
    return getPreferences(context).getBoolean("${module.entity}_custom_view_enabled", false)
}

/** Whether the button is shown. */
val ExtendedFloatingActionButton.visibleOrInvisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * A module's own list (a record entity) on the main screen gets the drawer button; other lists
 * get their back arrow from the caller.
 */
fun ListFragment.setupToolbarNavigation(toolbar: Toolbar, isRecordEntity: Boolean) {
    val host = activity as? MainNavigationActivity
    if (isRecordEntity && host != null) {
        toolbar.setNavigationIcon(R.drawable.ic_home_drawer_menu)
        toolbar.setNavigationOnClickListener(MainNavigationActionListener(host, 0))
    }
}

/** The empty list's button: a new record of the list's module. */
fun ListFragment.onActionButtonClick() = openCreateForEntity(mListPresenter.entity)

/** An approval action ("submit" or "approve") of the bulk action bar: it runs on the selected rows. */
fun ListFragment.onApprovalActionClicked(action: String) {
    multiSelectViewModel.performApprovalAction(action)
}

/** The list's columns were customized: the rows are bound again with the saved columns. */
fun ListFragment.setupPrefSelectedColumns(bundle: Bundle) {
    setCursorAdapter()
}

/** Leaves the search: a searched list is fetched again without the search text. */
fun ListFragment.closeSearchView() {
    if (mListPresenter.mSearchParam.isNotEmpty()) {
        mListPresenter.mSearchParam = ""
        mListPresenter.refreshList()
    }
}

/** Keeps the list's voice banner in step with the voice feature's state while the view lives. */
suspend fun setupVoiceCommandPromoBanner(fragment: ListFragment) {
    fragment.voiceFeatureManager.uiState.collect { ListFragment.updateVoiceBanner(fragment, it) }
}

/**
 * The invoice list's promo banner for voice commands: a sample command to tap ([onTranscriptClick]),
 * a close button, and a one-time tooltip.
 */
@Composable
fun ShowVoiceCommandPromoBanner(
    isMuted: Boolean,
    isBannerVisible: Boolean,
    onDismiss: () -> Unit,
    onTranscriptClick: () -> Unit,
    onTooltipDismiss: () -> Unit,
    isTooltipVisible: Boolean,
    onClick: () -> Unit,
) {
    if (!isBannerVisible) return
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp).clickable { onClick() }) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(stringResource(R.string.zb_voice_command_promo_title))
            Text(
                stringResource(R.string.zb_voice_command_promo_sample),
                modifier = Modifier.padding(top = 4.dp).clickable { onTranscriptClick() },
            )
            if (!isMuted) Text(stringResource(R.string.zb_voice_command_promo_model_pending), modifier = Modifier.padding(top = 4.dp))
            if (isTooltipVisible) {
                Row {
                    Text(stringResource(R.string.zb_voice_command_promo_tooltip), modifier = Modifier.weight(1f))
                    TextButton(onClick = onTooltipDismiss) { Text(stringResource(R.string.zohoinvoice_android_common_ok)) }
                }
            }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dismiss_action)) }
        }
    }
}

/** A new adapter may come with restored selections: the voice input button follows them. */
fun ListFragment.onListAdapterSet() = updateVoiceInputButton()
