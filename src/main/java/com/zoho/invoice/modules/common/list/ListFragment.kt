package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FilterTabsBinding
import databinding.ListFragmentBinding
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import entity.EntityUtils
import tooltip.ToolTipHandler
import javax.inject.Inject

@AndroidEntryPoint
class ListFragment : ListFragmentBase(), ListScreenView, ListCursorAdapter.CursorAdapterListener, AttachmentHandler.UploaderListener, ListCursorAdapter.CursorAdapterSelectionListener, ListCursorAdapter.CursorAdapterClickListener, ToolTipHandler.ActionListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.CursorAdapterSortListener {

    lateinit var mListPresenter: ListPresenter

    @JvmField
    var adapter: ZiaResultViewModel? = null
    var cursorAdapter: ListCursorAdapter? = null

    var savedScrollPosition: Int? = null

    var isFilterLoaded: Boolean = false
    var lastEntity: String? = null

    var activityResultHandler: AttachmentHandler? = null

    var hasPendingRefresh = false
    var binding: ListFragmentBinding? = null
    var tooltipSnackbar: Snackbar? = null

    var snackbar: Snackbar? = null

    @JvmField
    var pdfHandler: AttachmentHelper? = null

    var taxAutomationHandler: InvalidEntitiesHandler? = null

    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager

    var composeView: ComposeView? = null
    val multiSelectViewModel: MultiSelectViewModel by viewModels()
    /**
     * The view model is fetched on first access rather than at construction.
     */
    val listFragmentVM by lazy { getAIContextVM() }

    var voiceInputState = VoiceInputState()
    val isSearchActive: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Result launchers must be registered while the fragment is being constructed. Registering
     * them after it is created throws, which is why they are initialised as fields.
     */
    val notesInput: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NotesInputResultCallback(this, 0))

    val currencySpinner: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CurrencySpinnerResultCallback(this, 0))

    override fun resetListState() {
        // The dialog has an empty title and shows only the inbox-empty message with an OK button.
        DialogUtils.showDialogWithPlaceholderDefaults(mActivity, "", resources.getString(R.string.inbox_empty_message), R.string.zohoinvoice_android_common_ok, null)
    }

    fun clearSelection() {
        dismissSnackbars()
        binding?.progressBar?.root?.visibility = View.GONE
        // The selection callback and adapter refresh run only when something was selected.
        // Clearing an empty selection only hides the progress bar and snackbars.
        if (mListPresenter.isSelectedIDsNotEmpty) {
            mListPresenter.clearSelectedIDs()
            onSelectionChanged()
            cursorAdapter?.notifyDataSetChanged()
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Thumbnails load only when scrolling stops, so a fling does not start loads for rows
            // that scroll past.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                EntityUtils.loadThumbnails(mListPresenter.entity, binding?.recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = binding?.recyclerView?.layoutManager?.childCount ?: 0
            val totalItemCount = binding?.recyclerView?.layoutManager?.itemCount ?: 0
            // The cast requires a LinearLayoutManager. A null binding or another manager type
            // throws here.
            savedScrollPosition =
                (binding?.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Any scroll movement dismisses open snackbars, even when the list is scrolled upward.
            dismissSnackbars()
            // Load the next page once the end of the list is reached while scrolling down
            if (dy > 0) {
                // isFilterLoaded stops later scroll events from starting another load until it is
                // reset elsewhere.
                if (!isFilterLoaded) {
                    // The end is reached once the first visible position plus the visible child
                    // count covers every item. For example, 10 visible from position 40 with 50
                    // items means 50 >= 50, so the next page loads.
                    if (visibleItemCount + (savedScrollPosition ?: 0) >= totalItemCount) {
                        // When online, the list is refreshed from the server and the local next
                        // page is skipped. Offline, only loadNextPage runs.
                        if (CompanyUtil.isNetworkConnected(mActivity)) {
                            isFilterLoaded = true
                            refreshList(false)
                            return
                        }
                        loadNextPage()
                    }
                }
            }
        }
    }
    val clickListener: ListClickListener = ListClickListener(0, this)

    val countryVersion: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangesResultCallback(this))
    val attachmentsFragment: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangesIntentResultCallback(this))
    val apiController: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCodeChangesCallback(this))
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListActivityResultCallback(this))


    companion object {
        @JvmStatic
        fun updateVoiceBanner(fragment: ListFragment, state: VoiceInputState) {
            // With voice input enabled, the banner shows only while the model is Downloadable or
            // Downloading, since Available fails the unavailable check. With it disabled, it shows
            // for any of the three statuses until the user dismisses it.
            val isUnavailableButEnabled =
                state.enabled && state.modelStatus != ModelStatus.Available
            // The dismissible banner only counts while voice input is disabled
            val isBannerDismissed =
                if (!state.enabled) fragment.voiceFeatureManager.isVoiceCommandBannerDismissed() else true
            // A status outside Available, Downloadable and Downloading always hides the banner,
            // whatever the other flags are.
            val shouldShowBanner =
                (state.modelStatus == ModelStatus.Available || state.modelStatus == ModelStatus.Downloadable
                        || state.modelStatus == ModelStatus.Downloading) &&
                        (isUnavailableButEnabled || !isBannerDismissed)

            fragment.binding?.currencySpinner?.container?.visibility =
                if (shouldShowBanner) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun FilterTabsBinding?.tabViewsAt(index: Int): Pair<TextView?, View?> = when (index) {
            1 -> this?.tab1Label to this?.tab1Count
            2 -> this?.tab2Label to this?.tab2Count
            3 -> this?.tab3Label to this?.tab3Count
            4 -> this?.tab4Label to this?.tab4Count
            else -> null to null
        }
    }
}
