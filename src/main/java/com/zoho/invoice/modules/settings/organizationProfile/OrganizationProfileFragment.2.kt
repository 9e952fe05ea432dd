package com.zoho.invoice.modules.settings.organizationProfile

import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import adapters.ColoredSpinnerAdapter
import attachments.AttachmentHandler
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.getActionColor
import com.zoho.invoice.util.getThemeColor
import com.zoho.invoice.util.getTitleColor
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import constants.Constants
import app.databinding.OrganizationProfileBinding
import kotlinx.coroutines.delay
import app.navigation.ModuleNavigator

class OrganizationProfileFragment : BaseFragment(), OrganizationProfileView, DatePickerHelper.DatePickerCallback, AttachmentHandler.AttachmentUploaderListener {

    /*
    This screen can be opened from two sources.
    1. From Settings Option.
    2. From User Onboarding.
     */

    var binding: OrganizationProfileBinding? = null

    lateinit var mPresenter: OrganizationProfilePresenter

    var attachmentHandler: AttachmentHandler? = null


    @Composable
    fun YoutubeVideoShortsPlayIcon() {
        val visible = remember {
            mutableStateOf(true)
        }
        // Keyed on Unit, so the label hides once, 2000 ms after first composition, and does not
        // reappear on recomposition.
        LaunchedEffect(Unit) {
            delay(2000)
            visible.value = false
        }

        Box(
            modifier = Modifier,
        ) {
            AnimatedVisibility(
                visible = visible.value,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(dimensionResource(id = R.dimen.dimen_20dp)),
                exit = slideOutHorizontally(
                    animationSpec = tween(durationMillis = 400),
                ) { it },
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.RS_XYouTube_Shorts).replace("X","2"),
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(id = R.color.bg_color))
                        .padding(dimensionResource(id = R.dimen.zb_dimen_8dp)),
                    color = colorResource(id = R.color.secondary_text_color),
                    fontSize = 12.sp,
                )
            }
            // The play icon sits outside AnimatedVisibility and stays clickable after the label is
            // gone.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(dimensionResource(id = R.dimen.zb_dimen_10dp))
                    .clickable { onYoutubeShortsIconClick() },
            ) {
                Image(
                    painter = painterResource(id = R.drawable.youtube_play_icon),
                    contentDescription = null,
                )
            }
        }

    }

    fun getInputText(): String? {
        // Returns null when the binding or any view in the chain is null, otherwise the trimmed
        // text, which may be empty.
        return binding?.inputLayout?.inputEditText?.text?.toString()?.trim()
    }

    override fun onInitialDataLoaded() {
        val fiscalYearAdapter = ColoredSpinnerAdapter(mActivity, resources.getStringArray(R.array.fiscal_year_list), false)
        binding?.profileDetails?.fiscalYearSpinner?.adapter = fiscalYearAdapter
        updateViews(null)
        // The locale-specific label list is followed by one extra localized label, so the spinner
        // always has at least that entry even when a constant list is empty.
        val companyIdLabels = (if (mPresenter.getVersion() == Version.saudiarabia) Constants.COMPANY_ID_LABELS_SAUDI_ARABIA else Constants.COMPANY_ID_LABELS) +
                getString(R.string.zb_company_id_with_colon)
        val companyIdAdapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, companyIdLabels)
        binding?.profileDetails?.companyIdLabelSpinner?.adapter = companyIdAdapter
        if (mPresenter.isTaxIdApplicable()) {
            binding?.profileDetails?.taxIdLayout?.visibility = View.VISIBLE
            // Only built when isTaxIdApplicable() is true; otherwise the tax ID layout keeps its
            // inflated visibility and the spinner gets no adapter.
            val taxIdLabels = (if (mPresenter.getVersion() == Version.us) Constants.TAX_ID_LABELS_US else Constants.TAX_ID_LABELS) +
                    getString(R.string.zb_tax_id_with_colon)
            val taxIdAdapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, taxIdLabels)
            binding?.profileDetails?.taxIdLabelSpinner?.adapter = taxIdAdapter
        }
        mPresenter.prepareData()
        // A null orgDetails after prepareData() gets an empty OrgDetails so later code can write
        // into it; only existing details are copied into the views.
        if (mPresenter.orgDetails == null) {
            mPresenter.orgDetails = OrgDetails()
        } else {
            populateOrgDetails()
        }
        // The progress bar is hidden only after the adapters are set and the data is filled in.
        showProgressBar(false)
    }

    fun initAttachmentHandler() {
        // Built once and then reused; later calls keep the first handler and its settings.
        if (attachmentHandler == null) {
            val handler = AttachmentHandler(this)
            attachmentHandler = handler
            handler.setListener(this)
            attachmentHandler?.setAttachmentSelectionType("only_pick_file")
            attachmentHandler?.setEntityName(getString(R.string.zf_attachment))
            attachmentHandler?.setFolderName(AttachmentHelper.getFolderName("organization_profile", 26, null, false))
            attachmentHandler?.setUCropToolbarColor(getThemeColor(mActivity))
            // The build with this application ID uses fixed resource colors; other builds take the
            // colors from the activity theme.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                attachmentHandler?.setTextColor(R.color.black)
                attachmentHandler?.setActionColor(R.color.action_text_color)
            } else {
                attachmentHandler?.setTextColor(getTitleColor(mActivity))
                attachmentHandler?.setActionColor(getActionColor(mActivity))
            }
        }
    }

    fun closeScreen() {
        // When opened from onboarding the activity is finished instead of navigating, so the user
        // returns to the onboarding flow rather than to settings.
        if (arguments?.get("source") == "user_onboarding") {
            mActivity.finish()
            return
        }
        ModuleNavigator.openModule(null, "settings", this)
    }

}
