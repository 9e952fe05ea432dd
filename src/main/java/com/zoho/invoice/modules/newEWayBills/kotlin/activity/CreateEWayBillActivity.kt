/*
 * Hosts the screen for creating or editing an e-way bill and drives it through two steps, part A
 * and part B. onCreate reads the "source", "entity_type", "entity_id" and "ewaybillID" intent
 * extras. When an entity id is present, it preselects a spinner option and asks the view model to
 * load details. It then binds each bottom-sheet result key to a listener that holds this activity.
 * The composable helpers draw the title bar, step indicator and bottom buttons from
 * EWayBillUiState, switching on whether currentStep is 1. validateAndSave reads and updates the
 * view model's state flow, either moving to step 2 or raising a validation flag.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getActivityThemeRes
import com.zoho.zsm.R
import app.databinding.AutoscanSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import entityutils.EntityUtil
import ewaybillevents.MiscUtil
import kotlinx.coroutines.flow.update
import resultlisteners.CommonSpinnerResultListener
import resultlisteners.LocationDetailsResultListener
import resultlisteners.TransporterResultListener
import themecolors.brandColor
import com.zoho.finance.core.ui.components.fontSizeResource

@AndroidEntryPoint
class CreateEWayBillActivity : Hilt_CreateEWayBillActivity() {

    private lateinit var navController: NavHostController
    /**
     * Set from the "source" extra in onCreate and null when that extra is absent; it chooses the
     * analytics event and the title here, and EWayBillUiStateCollector reads it to decide whether
     * to seed the transporter document date.
     */
    var sourceScreen: String? = ""
    private var binding: AutoscanSheetBinding? = null
    /**
     * The viewModels delegate scopes this instance to the activity and keeps it across
     * configuration changes; validateAndSave and the state collector both work on its state.
     */
    val viewModel: EWayBillViewModel by viewModels()

    /**
     * Both listeners are built when the activity object is constructed and keep a reference to it;
     * onCreate registers them for their result keys.
     */
    private val transactionTypeListener = TransactionTypeResultListener(this)
    private val addressListener = EWayBillResultAndMenuListener(this, 0)
    override fun onCreate(savedInstanceState: Bundle?){
        // The theme must be set before super.onCreate so the window and the inflated views pick it
        // up.
        setTheme(getActivityThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = AutoscanSheetBinding.inflate(layoutInflater, null)
        setContentView(binding?.root)

        sourceScreen = intent?.extras?.getString("source")
        // Compose content lives inside a view-binding container, so setContentView has to run
        // first for that container to be attached to the window.
        binding?.segCtrlFragmentContainer?.setContent {
            TransactionTypeContent(this)
        }
        val transactionType = intent?.extras?.getString("entity_type")
        val contactId = intent?.extras?.getString("entity_id")
        val ewayBillId = intent?.extras?.getString("ewaybillID")
        // Prefilling happens only when an entity id arrives: the first option of the spinner for
        // this transaction type is selected before details are fetched, and the [0] lookup needs
        // that option list to be non-empty.
        if (StringUtils.hasValue(contactId)) {
            viewModel.onEvent(
                MiscUtil.SpinnerSelected(
                    transactionType ?: "",
                    EntityUtil.getSpinnerOptions(this, EntityUtil.getSpinnerType(this, transactionType))[0].id
                ),
                false
            )
            // The transaction type and e-way bill id are passed on exactly as read from the extras
            // and may be null.
            viewModel.fetchEWayBillDetails(contactId, transactionType, ewayBillId)
        }
        // Registering with this activity as lifecycle owner means each listener gets results only
        // while the activity is at least started, and the registration is dropped when it is
        // destroyed.
        supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            this,
            CommonSpinnerResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "transaction_type_result",
            this,
            transactionTypeListener
        )

        supportFragmentManager.setFragmentResultListener(
            "address_result",
            this,
            addressListener
        )
        supportFragmentManager.setFragmentResultListener(
            "auto_complete_results",
            this,
            EntityResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "state_result",
            this,
            resultlisteners.StateResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "transporter_results",
            this,
            TransporterResultListener(this, 2)
        )
        supportFragmentManager.setFragmentResultListener(
            "location_details",
            this,
            LocationDetailsResultListener(this)
        )
        // Only the exact source "edit_e_Way_bill" is tracked as an edit; every other value,
        // including null and "edit_e_Way_bill_details", is tracked as a create.
        AnalyticsTracker.trackEvent(
            if (sourceScreen == "edit_e_Way_bill") "edit_e_way_bill" else "create_e_way_bill",
            "ewaybill"
        )
    }

    @Composable
    fun renderStepItem(
        step: Int,
        currentStep: Int,
        isReadOnly: Boolean,
        onClick: () -> Any?,
        @DrawableRes iconDrawable: Int,
        label: String,
        alignment: Alignment.Horizontal,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical
    ) {
        // The interaction source is remembered so it survives recomposition, and passing it with a
        // null indication means the row shows no ripple when tapped.
        val interactionSource = remember { MutableInteractionSource() }
        // The click action is rebuilt only when one of its four keys changes, so the row keeps a
        // stable callback across recompositions but never acts on an outdated step or read-only
        // flag.
        val onItemClick = remember(currentStep, step, isReadOnly, onClick) {
            ConditionalClickAction(isReadOnly, onClick, currentStep, step)
        }
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onItemClick
                )
                .wrapContentWidth(align = alignment),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            IconComponents.DrawableIcon(
                im = iconDrawable,
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_28dp))
            )

            TextComponents.LabelText(
                text = label,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.zb_dimen_10dp)
                )
            )
        }
    }

    @Composable
    fun renderTopBar(
        isReadOnly: Boolean,
        uiState: EWayBillUiState,
        modifier: Modifier
    ) {
        // Step 1 shows a close icon and any later step a back icon; the click action gets the same
        // state and read-only flag to decide what a tap does.
        IconComponents.ClickableIcon(
            onIconClick = TopBarIconClickAction(this, uiState, isReadOnly),
            modifier = modifier,
            iconDrawable = if (uiState.currentStep == 1) R.drawable.ic_zb_red_close_icon else R.drawable.ic_zb_back_btn,
            iconPadding = dimensionResource(R.dimen.zf_size_5dp)
        )
    }

    @Composable
    fun renderContent(uiState: EWayBillUiState, isReadOnly: Boolean) {
        val context = LocalContext.current
        // The title depends on sourceScreen: "edit_e_Way_bill_details" has its own title,
        // "create_e_way_bill" puts the add action into the shared e-way bill title, and any other
        // value, null included, puts the edit action there.
        val string = when (sourceScreen) {
            "edit_e_Way_bill_details" ->
                context.getString(R.string.zb_edit_e_way_bill_details_title)

            else -> {
                val action = context.getString(
                    if (sourceScreen == "create_e_way_bill") R.string.zb_add_action
                    else R.string.edit_action
                )
                context.getString(R.string.zb_e_way_bill_title, action)
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FinanceComposables.FinanceTopBar(
                title = string,
                isApproved = false,
                containerColor = colorResource(R.color.zb_e_way_bill_title_bar_color),
                titleContent = {
                    renderTopBar(
                        isReadOnly = isReadOnly,
                        uiState = uiState,
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_12dp))
                    )
                }
            )
            // The step indicator and its divider are drawn only when editable, so isReadOnly is
            // always false for the step items below; the row is padded by the horizontal
            // navigation-bar and display-cutout insets so it stays clear of them in landscape.
            if (!isReadOnly){
                // Step indicator for part A and part B
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(
                            WindowInsets.navigationBars
                                .union(WindowInsets.displayCutout)
                                .only(WindowInsetsSides.Horizontal)
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.zf_size_30dp),
                            vertical = dimensionResource(R.dimen.zb_dimen_20dp)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The part A item switches to its completed icon as soon as currentStep leaves
                    // 1, for example when validateAndSave sets it to 2.
                    renderStepItem(
                        step = 2,
                        currentStep = uiState.currentStep,
                        isReadOnly = isReadOnly,
                        onClick = androidx.compose.animation.core.EWayBillFirstStepAction(this@CreateEWayBillActivity, 4),
                        iconDrawable = if (uiState.currentStep == 1) R.drawable.ic_zb_step_one else R.drawable.ic_zb_step_one_completed,
                        label = stringResource(R.string.part_a_label),
                        alignment = Alignment.Start,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically

                    )

                    IconComponents.DrawableIcon(
                        im = R.drawable.ic_zb_stepper_divider,
                        modifier = Modifier.size(
                            width = dimensionResource(R.dimen.zf_size_100dp),
                            height = dimensionResource(R.dimen.zb_dimen_10dp)
                        )
                    )

                    // Part B swaps its uncompleted icon for the active one under the same
                    // currentStep rule, so both step icons change together.
                    renderStepItem(
                        step = 1,
                        currentStep = uiState.currentStep,
                        isReadOnly = isReadOnly,
                        onClick = EWayBillActionClick(this@CreateEWayBillActivity, 5),
                        iconDrawable = if (uiState.currentStep == 1) R.drawable.ic_zb_stepper_two_uncompleted else R.drawable.ic_zb_step_two,
                        label = stringResource(R.string.part_b_label),
                        alignment = Alignment.End,
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    )
                }

                Divider(
                    modifier = Modifier,
                    thickness = dimensionResource(R.dimen.zf_size_2dp),
                    color = colorResource(id = R.color.zb_card_spot_shadow)
                )
            }
        }
    }


    @Composable
    fun renderBottomBar(uiState: EWayBillUiState, isReadOnly: Boolean) {
        // imePadding lifts the bottom bar above the soft keyboard while a field is being edited.
        Column(
            modifier = Modifier
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!isReadOnly) {
                Divider(
                    modifier = Modifier,
                    thickness = dimensionResource(R.dimen.zf_size_3dp),
                    color = colorResource(id = R.color.zb_card_spot_shadow)
                )
                BottomAppBar(
                    containerColor = Color.White,
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.zb_dimen_20dp)
                    )
                ) {
                    // Step 1 shows a single full-width Next button; any other step shows Save and
                    // Save and Generate side by side, each with weight 0.5 so they split the row
                    // evenly.
                    if (uiState.currentStep == 1) {
                        renderActionButton(
                            modifier = Modifier
                                .fillMaxWidth(),
                            containerColor = MaterialTheme.colorScheme.brandColor(),
                            buttonText = stringResource(R.string.zohoinvoice_android_common_next),
                            contentColor = Color.White,
                            onClick = EWayBillActionClick(this@CreateEWayBillActivity, 3)
                        )
                    } else {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            renderActionButton(
                                modifier = Modifier
                                    .weight(0.5f),
                                containerColor = colorResource(R.color.zb_save_blue_color),
                                buttonText = stringResource(R.string.save),
                                contentColor = MaterialTheme.colorScheme.brandColor(),
                                onClick = EWayBillActionClick(this@CreateEWayBillActivity, 1)
                            )

                            VerticalSpacer(dimensionResource(R.dimen.zb_dimen_5dp))

                            renderActionButton(
                                modifier = Modifier
                                    .weight(0.5f),
                                containerColor = MaterialTheme.colorScheme.brandColor(),
                                buttonText = stringResource(R.string.save_generate),
                                contentColor = Color.White,
                                onClick = androidx.compose.animation.core.SaveAndGenerateAction(this@CreateEWayBillActivity, 2)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun renderActionButton(
        modifier: Modifier,
        containerColor: Color,
        buttonText: String,
        contentColor: Color,
        onClick: () -> Any?
    ) {
        // Clip comes before background and clickable in the modifier chain, so the colour fill and
        // the pressed ripple both follow the rounded corners; the whole box takes the tap, not
        // just the text.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                .background(color = containerColor)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            TextComponents.ColoredText(
                text = buttonText,
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_15dp)),
                color = contentColor,
                fontSize = fontSizeResource(R.dimen.zf_size_16sp)
            )
        }
    }

    // Validates part A and moves to part B when the required details are present
    fun validateAndSave() {
        // Each check reads the latest value of the view model's state flow, and update applies its
        // copy atomically, so a change the view model makes in between is not overwritten.
        val uiStateFlow = viewModel.uiStateFlow
        // First rule: a sub-supply type of "others" needs a description; if the description is
        // blank, validateShippingAddress is raised and no other check runs. A null supplyInfo has
        // a null type, so this rule is skipped.
        if (uiStateFlow.value.supplyInfo?.subSupplyDescription.isNullOrBlank() &&
            uiStateFlow.value.supplyInfo?.subSupplyType == "others"
        ) {
            uiStateFlow.update {
                it.copy(
                    supplyInfo = it.supplyInfo?.copy(validateShippingAddress = true)
                )
            }
            return
        }

        // Next, the customer name and entity number decide the outcome: both non-blank moves to
        // step 2; a name with a blank number, such as "A" and "", raises validateAddress; a blank
        // or missing name sets the customer-name error text.
        val customerName = uiStateFlow.value.detailObj?.ewaybill?.customerName
        if (!customerName.isNullOrBlank()) {
            val entityNumber = uiStateFlow.value.detailObj?.ewaybill?.entityNumber
            if (!entityNumber.isNullOrBlank()) {
                viewModel.setCurrentStep(2)
                return
            }
            // Because copy is reached through supplyInfo?., a null supplyInfo stays null and no
            // flag or error is recorded.
            uiStateFlow.update {
                it.copy(
                    supplyInfo = it.supplyInfo?.copy(validateAddress = true)
                )
            }
        } else {
            uiStateFlow.update {
                it.copy(
                    supplyInfo = it.supplyInfo?.copy(
                        customerNameErrorResource = R.string.ewaybill_customer_name_empty
                    )
                )
            }
        }
    }

}
