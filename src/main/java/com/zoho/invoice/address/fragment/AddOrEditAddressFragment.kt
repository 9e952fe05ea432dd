/*
 * Shows a form for adding or editing one address inside a Fragment whose layout holds a single
 * ComposeView, and draws the form in Compose from the AddressViewModel's uiState. The fragment
 * arguments set the mode, the address id and the address type before the content is set. In edit
 * mode the view model is then asked to load that address. Each editable field sends its edits to
 * updateAddressCache tagged with its own InputFields value, and the shown text is read back from
 * uiState.addressCache. Save and delete also go through the view model, and every new state is
 * passed to handleAddressUiState, which may return a result and finish the activity or show an
 * error dialog.
 */
package com.zoho.invoice.address.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewbinding.ViewBindings
import com.zoho.invoice.address.viewmodel.AddressUiState
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.compose.components.AmountTextKt
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ContentUpdateScope
import errorview.ErrorText
import theme.primaryActionColor

/**
 * Hilt entry point, so the viewModels() delegate below can obtain an injected AddressViewModel.
 */
@AndroidEntryPoint
class AddOrEditAddressFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created only the first time viewModel is read.
     */
    private val viewModelLazy: Lazy<AddressViewModel> = viewModels()

    val viewModel: AddressViewModel
        get() = viewModelLazy.value

    /**
     * Holds the root layout and its ComposeView between onCreateView and onDestroyView; outside
     * that window it is null, which is why every read goes through ?.
     */
    var binding: ContentUpdateScope? = null
    /**
     * True when creating a new address. False means edit mode, which loads selectedAddress at
     * start and shows the delete button in the bottom bar.
     */
    var isAddAddress = false
    /**
     * Id of the address being edited; it is used both to load the details and as the id passed for
     * deletion.
     */
    var selectedAddress: String? = null
    var defaultAddressId: String? = null
    /**
     * Compared against "dispatcher_type" and "ship_to_type"; it picks the toolbar title, decides
     * whether the attention field is shown and is sent back in the activity result.
     */
    var addressType: String? = null

    /**
     * Inflates the XML layout and builds the binding by hand. The root must be a LinearLayout
     * because of the cast, and a missing compose_view child throws a NullPointerException that
     * names the id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.add_or_edit_address_layout, container, false)
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(rootView, R.id.compose_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${rootView.resources.getResourceName(R.id.compose_view)}"
                )
        val binding = ContentUpdateScope(rootView as LinearLayout, composeView)
        this.binding = binding
        return binding.rootView
    }

    /**
     * Clears the binding once the view is gone, because the fragment can outlive its view and
     * would otherwise keep the old view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The arguments are read before setContent, so the first composition already sees the right
     * mode and address type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments at all, the fields keep their defaults: add mode, with a null id and
        // type.
        arguments?.run {
            isAddAddress = getBoolean("is_add_address")
            // A missing string argument becomes "" rather than null, so later reads such as
            // orEmpty() never see null once arguments exist.
            selectedAddress = getString("selected_address") ?: ""
            defaultAddressId = getString("default_address_id") ?: ""
            addressType = getString("address_type") ?: ""
        }
        // Registered on childFragmentManager because the state bottom sheet is shown there, and
        // tied to viewLifecycleOwner so the listener is removed along with the view. The listener
        // receives this fragment.
        childFragmentManager.setFragmentResultListener(
            "state_result",
            viewLifecycleOwner,
            AddressStateResultListener(this@AddOrEditAddressFragment)
        )
        // The whole form recomposes from one collected uiState; collection pauses while the
        // lifecycle is below STARTED.
        binding?.composeView?.setContent {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // Read on every composition; it decides whether the bottom bar with its buttons is
            // drawn.
            val isKeyboardVisible = mActivity.isKeyboardVisible()

            // The system back button leads to the same confirmation dialog as the toolbar arrow.
            BackHandler { onBackPressed() }

            // Keyed on the state value, so it runs again for each distinct state and cancels the
            // previous run. The State holder is passed, not a snapshot, so the handler reads the
            // latest value when it runs.
            LaunchedEffect(uiState.value) {
                handleAddressUiState(uiState = uiState, fragment = this@AddOrEditAddressFragment)
            }

            Scaffold(
                topBar = { TopBar(onBackPress = this@AddOrEditAddressFragment::onBackPressed) },
                bottomBar = { BottomBar(isKeyboardVisible) }
            ) { padding ->
                Box(
                    modifier =
                        Modifier.padding(padding).padding(16.dp).fillMaxSize()
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        AddressLine1Field(
                            uiState = uiState.value,
                            activity = mActivity,
                        )

                        VerticalSpacer(value = dimensionResource(id = R.dimen.zf_size_10dp))

                        AddressLine2Field(
                            uiState = uiState.value,
                            activity = mActivity,
                        )

                        VerticalSpacer(value = dimensionResource(id = R.dimen.zb_dimen_20dp))

                        // The country field is display only; see CountryField.
                        CountryField(uiState = uiState.value, activity = mActivity, modifier = Modifier)

                        VerticalSpacer(value = dimensionResource(id = R.dimen.zf_size_10dp))

                        // Captured here because the onClick lambda runs outside composition, where
                        // LocalContext cannot be read.
                        val context = LocalContext.current
                        // errorLabel is passed as null, so the state box always uses the normal
                        // border colour and never shows error text.
                        StateField(
                            stateValue = uiState.value.addressCache?.state,
                            errorLabel = null,
                            modifier = Modifier,
                            onClick = {
                                uiState.value.addressCache?.let { addressCache ->
                                    if (!StringUtils.isNotEmpty(addressCache.country)) {
                                        // With no country chosen the tap does nothing, because the
                                        // state list is looked up by country. A null addressCache
                                        // also skips the whole block.
                                        return@StateField
                                    }
                                    // A null state list also ends the tap without opening the
                                    // picker.
                                    val stateList =
                                        viewModel.repoHelper.getStateListFromCache(
                                            addressCache.country
                                        )
                                            ?: return@StateField
                                    // openStateSelection is an extension on Context declared in
                                    // this fragment, so it is called with the captured context as
                                    // receiver.
                                    context.openStateSelection(stateList)
                                }
                            },
                            hint = stringResource(id = R.string.zb_state_field_hint)
                        )

                        VerticalSpacer(value = dimensionResource(id = R.dimen.zf_size_10dp))

                        // City and Zip row
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // City and zip both have weight 1f, so they split the row width
                            // equally after the 16dp gap.
                            CityField(uiState = uiState.value, modifier = Modifier.weight(1f))

                            // Zip is the only field here that receives uiState.fieldError, so a
                            // field error from the view model appears under this field.
                            ZipField(uiState = uiState.value, modifier = Modifier.weight(1f))
                        }

                        // Modifier.weight is resolved in the enclosing RowScope. Phone and fax
                        // split the row width, like city and zip above.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            PhoneField(uiState = uiState.value, modifier = Modifier.weight(1f))

                            FaxField(uiState = uiState.value, modifier = Modifier.weight(1f))
                        }

                        // Attention is shown only for ship-to addresses; for any other type it
                        // cannot be edited on this screen.
                        if (addressType == "ship_to_type") {
                            AttentionField(uiState = uiState.value)
                        }
                    }
                }
            }
        }

        // Runs after setContent in edit mode only. Add mode starts from whatever state the view
        // model already holds.
        if (!isAddAddress) {
            // orEmpty covers the case where there were no arguments and selectedAddress is still
            // null.
            viewModel.loadAddressDetails(selectedAddress.orEmpty())
        }
    }

    // Asks for confirmation before leaving the screen
    private fun onBackPressed() {
        // Nothing is finished here. The dialog's listener, built with this fragment, handles the
        // confirmed exit.
        mActivity.showExitConfirmationDialog(FinishActivityOnClickListener(this))
    }

    /** Opens the state picker; its pick comes back as this fragment's "state_result". */
    fun Context.openStateSelection(states: List<*>) {
        // Skips showing when a sheet with this tag is already attached to the child manager, so
        // tapping the field again does not stack a second sheet.
        if (childFragmentManager.findFragmentByTag("state_list_bottomsheet") == null) {
            StateListBottomSheet().show(childFragmentManager, "state_list_bottomsheet")
        }
    }

    /**
     * The title is a format string chosen by addressType, with "new" or "edit" filled in as its
     * argument; any other type falls back to the dispatcher title. For example, isAddAddress true
     * with "ship_to_type" formats zb_ship_to_address_new with the zb_new string.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(onBackPress: () -> Unit) {
        val colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(R.color.zb_e_way_bill_title_bar_color),
            )
        TopAppBar(
            title = {
                val screenTitle =
                    when (addressType) {
                        "dispatcher_type" -> R.string.zb_dispatcher_address_new
                        "ship_to_type" -> R.string.zb_ship_to_address_new
                        else -> R.string.zb_dispatcher_address_new
                    }
                val action =
                    mActivity.getString(
                        if (isAddAddress) R.string.zb_new
                        else R.string.edit_action
                    )
                TextComponents.AppText(
                    text = stringResource(id = screenTitle, action),
                    fontSize = dimensionResource(R.dimen.zf_size_20sp).value.sp
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackPress,
                    modifier = Modifier.clip(CircleShape),
                    content = CurrencySelectionHandler.backIcon
                )
            },
            colors = colors
        )
    }

    /**
     * Like the other text field composables below, it shows one property of addressCache and sends
     * each edit to updateAddressCache. The edit is tagged with its InputFields constant and passed
     * together with the addressCache from this composition.
     */
    @Composable
    fun AttentionField(uiState: AddressUiState) {
        return LabeledTextField(
            label = R.string.zohoinvoice_android_common_customer_Attention,
            value = uiState.addressCache?.attention,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.ATTENTION,
                    value = it
                )
            }
        )
    }

    /**
     * Edits are tagged InputFields.PHONE; the modifier carries the row weight from the caller.
     */
    @Composable
    fun PhoneField(uiState: AddressUiState, modifier: Modifier) {
        return LabeledTextField(
            label = R.string.zohoinvoice_android_common_customer_phone,
            value = uiState.addressCache?.phone,
            modifier = modifier,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.PHONE,
                    value = it
                )
            }
        )
    }

    /**
     * Edits are tagged InputFields.FAX and shown from addressCache.fax.
     */
    @Composable
    fun FaxField(uiState: AddressUiState, modifier: Modifier) {
        return LabeledTextField(
            label = R.string.zb_fax_number,
            value = uiState.addressCache?.fax,
            modifier = modifier,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.FAX,
                    value = it
                )
            }
        )
    }

    /**
     * Edits are tagged InputFields.TEMP_ZIP while the value shown is addressCache.zip. A non-null
     * fieldError both marks the input as an error and adds the message row below it.
     */
    @Composable
    fun ZipField(uiState: AddressUiState, modifier: Modifier) {
        return LabeledTextField(
            label = R.string.zohoinvoice_android_common_customer_zipcode,
            value = uiState.addressCache?.zip,
            errorLabel = uiState.fieldError?.messageResId,
            modifier = modifier,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.TEMP_ZIP,
                    value = it
                )
            }
        )
    }

    /**
     * Edits are tagged InputFields.CITY; this field never shows an error.
     */
    @Composable
    fun CityField(uiState: AddressUiState, modifier: Modifier) {
        return LabeledTextField(
            label = R.string.zohoinvoice_android_common_customer_city,
            value = uiState.addressCache?.city,
            modifier = modifier,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.CITY,
                    value = it
                )
            }
        )
    }

    /**
     * Drawn as a clickable box rather than a text input, so the state can only be set through
     * onClick. It shows stateValue when it is non-empty, otherwise the hint in the hint colour,
     * with a down arrow at the end.
     */
    @Composable
    fun StateField(
        stateValue: String?,
        errorLabel: Int?,
        modifier: Modifier,
        hint: String,
        onClick: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextComponents.FieldLabelText(
                text = stringResource(id = R.string.zohoinvoice_android_common_customer_state),
                fontSize = dimensionResource(id = R.dimen.zf_size_14sp).value.sp
            )

            VerticalSpacer(value = dimensionResource(id = R.dimen.zf_size_5dp))

            // Clip comes before clickable, so the ripple stays inside the rounded outline. Padding
            // comes after clickable, so the padded area is also part of the tap target. The border
            // switches to the error colour when errorLabel is set.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_12dp)))
                        .border(
                            width = dimensionResource(id = R.dimen.zb_size_1dp),
                            color =
                                if (errorLabel != null) colorResource(R.color.zb_error_field_color)
                                else colorResource(R.color.zb_edit_text_box_color),
                            shape =
                                RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_12dp))
                        )
                        .clickable { onClick() }
                        .padding(
                            start = dimensionResource(id = R.dimen.zf_size_5dp),
                            top = dimensionResource(id = R.dimen.zf_size_10dp),
                            end = dimensionResource(id = R.dimen.zf_size_10dp),
                            bottom = dimensionResource(id = R.dimen.zf_size_8dp)
                        ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // An empty spacer whose size comes only from its padding: twice the horizontal
                    // dimen wide and twice the vertical dimen tall. It indents the text and keeps
                    // a minimum row height.
                    Spacer(
                        modifier =
                            Modifier.padding(
                                horizontal = dimensionResource(id = R.dimen.zf_size_5dp),
                                vertical = dimensionResource(id = R.dimen.zf_size_15dp)
                            )
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // When isNotEmpty rejects the value (for example no state picked yet), the
                        // hint branch is drawn instead.
                        if (StringUtils.isNotEmpty(stateValue)) {
                            TextComponents.PlainText(
                                text = stateValue.orEmpty(),
                                fontSize = dimensionResource(id = R.dimen.zf_size_15sp).value.sp
                            )
                        } else {
                            // Weighted so the hint takes the width left over by the unweighted
                            // arrow icon, which keeps the arrow at the end.
                            TextComponents.AlignedText(
                                text = hint,
                                color = colorResource(R.color.zb_hint_text),
                                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.weight(2.5f).align(Alignment.CenterVertically)
                            )
                        }

                        IconComponents.ResourceIcon(
                            resId = R.drawable.ic_new_down_arrow,
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                    }
                }
            }

            // The error row appears below the box only when a message resource is given.
            errorLabel?.let {
                VerticalSpacer(value = dimensionResource(id = R.dimen.zf_size_5dp))
                ErrorText(mActivity.getString(it))
            }
        }
    }

    /**
     * Shows the cached country when isNotEmpty accepts it, otherwise the zb_india_label string.
     * The input is disabled and its onValueChange ignores input, so the country cannot be changed
     * from this screen.
     */
    @Composable
    fun CountryField(uiState: AddressUiState, activity: Activity, modifier: Modifier) {
        val country =
            if (StringUtils.isNotEmpty(uiState.addressCache?.country))
                uiState.addressCache?.country
                    ?: activity.getString(R.string.zb_india_label)
            else activity.getString(R.string.zb_india_label)

        return LabeledTextField(
            label = R.string.zb_country_or_region,
            value = country,
            modifier = modifier,
            trailingIcon = CurrencySelectionHandler.trailingIcon,
            onValueChange = {},
            enabled = false
        )
    }

    /**
     * The street_1 string is passed as supportingText, which LabeledTextField shows as the input's
     * suffix. The input is multiline, and its edits are tagged InputFields.STREET_1.
     */
    @Composable
    fun AddressLine1Field(
        uiState: AddressUiState,
        activity: Activity
    ) {
        return LabeledTextField(
            label = R.string.zohoinvoice_android_common_customers_address,
            value = uiState.addressCache?.address,
            supportingText = activity.getString(R.string.street_1),
            errorLabel = null,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.STREET_1,
                    value = it
                )
            },
            singleLine = false,
            addBottomSpacing = false
        )
    }

    @Composable
    fun AddressLine2Field(
        uiState: AddressUiState,
        activity: Activity
    ) {
        return LabeledTextField(
            label = null,
            value = uiState.addressCache?.street2,
            supportingText = activity.getString(R.string.street_2),
            errorLabel = null,
            onValueChange = {
                viewModel.updateAddressCache(
                    selectedAddress = uiState.addressCache,
                    fieldType = InputFields.STREET_2,
                    value = it
                )
            },
            imeAction = ImeAction.Done,
            singleLine = false
        )
    }

    /**
     * While the keyboard is visible only a small spacer is drawn, so the delete and save buttons
     * never sit above the keyboard. imePadding keeps whatever is drawn clear of the IME.
     */
    @Composable
    fun BottomBar(isKeyboardVisible: Boolean) {
        Column(
            modifier = Modifier.imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (!isKeyboardVisible) {
                // Shadowed line
                Divider(
                    thickness = dimensionResource(id = R.dimen.zf_size_3dp),
                    color = colorResource(id = R.color.zb_card_spot_shadow),
                )
                // Bottom bar
                BottomAppBar(
                    containerColor = Color.White,
                    contentPadding =
                        PaddingValues(
                            horizontal = dimensionResource(id = R.dimen.zb_dimen_20dp),
                            vertical = 0.dp
                        ),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Delete exists only in edit mode, because add mode has no stored address
                        // to remove.
                        if (!isAddAddress) {
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier =
                                    Modifier.weight(0.1f)
                                        .height(43.dp)
                                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)))
                                        .background(colorResource(id = R.color.zb_grey_25))
                                        .clickable {
                                            // The delete action. handleAddressUiState reacts when
                                            // the state carries the "address_deleted" action.
                                            viewModel.toggleAddressVisibility(
                                                id = selectedAddress.orEmpty(),
                                                shouldDelete = true
                                            )
                                        }
                            ) {
                                IconComponents.ResourceIcon(
                                    resId = R.drawable.ic_zb_delete_icon,
                                    modifier =
                                        Modifier.size(dimensionResource(R.dimen.zf_size_20dp))
                                            .padding(),
                                )
                            }

                            VerticalSpacer(value = dimensionResource(id = R.dimen.zb_dimen_5dp))
                        }

                        // Weighted 0.8 against the delete box's 0.1, so in edit mode save takes
                        // eight ninths of the width the spacers leave; in add mode it is the only
                        // weighted child and takes all of it.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier =
                                Modifier.weight(0.8f)
                                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)))
                                    .background(MaterialTheme.colorScheme.primaryActionColor())
                                    .clickable {
                                        // Any outcome comes back through uiState.
                                        // handleAddressUiState finishes the screen on
                                        // "address_added_or_updated".
                                        viewModel.saveAddressToCache()
                                    }
                        ) {
                            TextComponents.AppText(
                                text = stringResource(R.string.zb_save_and_select),
                                color = Color.White,
                                modifier =
                                    Modifier.padding(
                                        vertical = dimensionResource(id = R.dimen.zf_size_15dp)
                                    ),
                                fontSize = dimensionResource(id = R.dimen.zf_size_16sp).value.sp
                            )
                        }

                        VerticalSpacer(value = dimensionResource(id = R.dimen.zb_dimen_5dp))
                    }
                }
            } else {
                // Keeps a small gap above the keyboard in place of the hidden bar.
                VerticalSpacer(value = dimensionResource(id = R.dimen.zf_size_8dp))
            }
        }
    }

    /**
     * Shared layout for the inputs: an optional label, the input, an error row when errorLabel is
     * set, and then a bottom spacer unless addBottomSpacing is false. A non-null errorLabel both
     * sets isError on the input and adds the icon and message below it.
     */
    @Composable
    fun LabeledTextField(
        label: Int? = null,
        value: String?,
        supportingText: String? = null,
        errorLabel: Int? = null,
        modifier: Modifier = Modifier,
        trailingIcon: (@Composable () -> Unit)? = null,
        onValueChange: (String) -> Unit,
        enabled: Boolean = true,
        imeAction: ImeAction = ImeAction.Next,
        singleLine: Boolean = true,
        addBottomSpacing: Boolean = true
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            label?.let {
                TextComponents.FieldLabelText(
                    text = stringResource(it),
                    fontSize = dimensionResource(R.dimen.zf_size_14sp).value.sp
                )
                VerticalSpacer(value = dimensionResource(R.dimen.zf_size_5dp))
            }
            // A null value becomes "", so a missing addressCache shows empty inputs.
            // supportingText is rendered as the suffix, and an absent one becomes an empty suffix.
            AmountTextKt.InputTextField(
                value = value.orEmpty(),
                suffix = supportingText.orEmpty(),
                suffixTextStyle = MaterialTheme.typography.labelMedium.copy(
                    fontSize = MaterialTheme.typography.labelMedium.fontSize,
                    letterSpacing = TextUnit.Unspecified
                ),
                isError = errorLabel != null,
                trailingIcon = trailingIcon,
                imeAction = imeAction,
                isEnabled = enabled,
                singleLine = singleLine,
                onValueChange = onValueChange,
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = colorResource(R.color.zb_edit_text_box_color),
                ),
            )
            // The icon and message line up on one row under the input, separated from it by a
            // small vertical spacer.
            errorLabel?.let {
                Spacer(
                    modifier =
                        Modifier.padding(
                            horizontal = 0.dp,
                            vertical = dimensionResource(id = R.dimen.zf_size_2dp)
                        )
                )

                Row(modifier = Modifier.align(Alignment.Start)) {
                    IconComponents.ResourceIcon(
                        resId = R.drawable.ic_zb_error,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Spacer(
                        modifier =
                            Modifier.padding(
                                horizontal = dimensionResource(R.dimen.zf_size_2dp)
                            )
                    )
                    TextComponents.PlainText(
                        text = stringResource(it),
                        fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
                    )
                }
            }

            if (addBottomSpacing) {
                VerticalSpacer(value = dimensionResource(R.dimen.zf_size_16dp))
            }
        }
    }
}
