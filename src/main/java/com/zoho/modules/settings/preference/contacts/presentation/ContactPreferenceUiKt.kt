/*
 * Builds a two-tab contact settings screen in Jetpack Compose: tab 0 holds general preferences and
 * tab 1 holds custom field management. The route composable collects the view model's UI state,
 * screen events, API state and toast message, and owns the selected tab and the placeholder
 * bottom-sheet state. It turns every user action into a view model call and passes only values and
 * callbacks down. The screen composable lays out a lazy list with a tab row and the content of the
 * selected tab, and loads that tab's data when the tab becomes selected. A params map of module
 * flags (customer, vendor, credit limit, sales order) decides which general sections appear and
 * which labels they use. The address format fields open a placeholder bottom sheet, and the chosen
 * placeholder is passed to an updater together with the label state.
 */
@file:JvmName("ContactPreferenceUiKt")

package com.zoho.modules.settings.preference.contacts.presentation

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.DescriptionText
import com.zoho.invoice.compose.components.DividerLine
import com.zoho.invoice.compose.components.LabeledRadioButton
import com.zoho.invoice.compose.components.OutlinedCardContainer
import com.zoho.invoice.compose.components.TextComponents.TitleText
import com.zoho.invoice.compose.components.labeledCheckbox
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.modules.settings.preference.core.presentation.HeaderTextFieldCard
import com.zoho.modules.settings.preference.core.presentation.PlaceholderBottomSheet
import com.zoho.zsm.R
import uistate.DataState
import placeholdermodel.PlaceholderItem
import preferencemodel.ContactPreferenceData
import textresource.textUnitResource

/**
 * Stateful entry point of the screen. In this file it is the only composable that reads the view
 * model; every composable below it gets plain values and lambdas, so they can be previewed or
 * reused without the view model.
 */
@Composable
fun ContactPreferenceRoute(viewModel: ContactsPreferenceViewModel = hiltViewModel(), onBackPressed: () -> Unit) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new UI state recomposes the route and everything that reads uiState.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The state object itself is kept, not its value, so the LaunchedEffect further down can key
    // on toastMessage.value and run again each time a different message arrives.
    val toastMessage = viewModel.toastMessage
    val lazyListState = rememberLazyListState()
    // 0 selects the general tab and 1 the field customization tab. Plain remember is used, so the
    // choice resets to 0 when the activity is recreated.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // A remembered lambda rather than a Boolean: the scroll position is read only where the
    // toolbar invokes it, so scrolling does not recompose this route. With the tab row as item 0,
    // it returns false while any part of the tab row is visible and true once item 1 or later is
    // first.
    val isListScrolled = remember { { lazyListState.firstVisibleItemIndex > 0 } }
    // The order here must match tabLoaders in ContactPreferenceScreen and the 0/1 checks in this
    // file: index 0 is general and index 1 is field customization.
    val tabTitles = listOf(
        stringResource(R.string.zb_preferences_general),
        stringResource(R.string.zb_field_customization)
    )

    // Set together with bottomSheetLabelState through onBottomSheetStateChange, so the two only
    // change as a pair.
    val isBottomSheetDisplayed = remember { mutableStateOf(false) }
    // Names the address field that opened the placeholder sheet: the billing or the shipping sheet
    // label string, or null while the sheet is closed.
    val bottomSheetLabelState = remember {
        mutableStateOf<String?>(null)
    }
    // Reading .value here recomposes the route on each new screen event; the effect below reacts
    // to it.
    val screenEvent = viewModel.screenEvent.collectAsStateWithLifecycle().value
    // Back from a custom field's form (the field added, edited or deleted there), the field customization tab is read again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { if (selectedTabIndex.intValue == 1) viewModel.loadFieldCustomization() }
    // Keyed on the event, so it runs again only when a new, unequal event arrives; a null event
    // does nothing.
    LaunchedEffect(screenEvent) {
        screenEvent?.let { event -> viewModel.onScreenEvent(event, context) }
    }

    // Rebuilt on every recomposition from module settings and organization preferences. The values
    // are typed Any?, so every consumer compares with == true, and a missing or null entry counts
    // as false.
    val params = hashMapOf<String, Any?>(
        "customer" to viewModel.moduleSettings.isCustomerEnabled(),
        "vendor" to viewModel.moduleSettings.isVendorEnabled(),
        "can_enable_credit_limit" to viewModel.organizationPreferences.canEnableCreditLimit(),
        "sales_order" to viewModel.moduleSettings.isSalesOrderEnabled()
    )
    // Remembered without keys, so the title is chosen once from the vendor flag at first
    // composition. Example: vendor true gives the combined customers-and-vendors title, and it
    // stays even if the flag later changes while the route is composed.
    val titleRes = remember {
        if (params["vendor"] == true) R.string.zb_customers_and_vendors else R.string.contacts_filter_customers
    }
    // The bottom bar's save action depends on the tab: SaveContactPreferenceAction for tab 0 and
    // savePreferences(1) for tab 1. The FAB adds a custom field. Insets combine system bars and
    // display cutout. A placeholder item with a null placeholder is ignored. Field customization
    // counts as editable only when data is present and isEditable is true.
    Scaffold(
        topBar = {
            ToolbarComponent(
                title = stringResource(titleRes),
                isScrolled = isListScrolled,
                tabTitles = tabTitles,
                selectedTabIndex = selectedTabIndex.intValue,
                onTabSelected = { selectedTabIndex.intValue = it },
                onBackPressed = onBackPressed
            )
        },
        bottomBar = {
            SavePreferenceBar(
                selectedTab = selectedTabIndex.intValue,
                uiState = uiState,
                onSave = if (selectedTabIndex.intValue == 0) SaveContactPreferenceAction(viewModel) else ({ viewModel.savePreferences(1) })
            )
        },
        floatingActionButton = {
            AddCustomFieldButton(
                selectedTab = selectedTabIndex.intValue,
                uiState = uiState,
                onClick = { viewModel.addCustomField(context) }
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    ) { paddingValues ->
        ContactPreferenceScreen(
            values = paddingValues,
            uiState = uiState,
            params = params,
            isBottomSheetDisplayed = isBottomSheetDisplayed.value,
            bottomSheetLabel = bottomSheetLabelState.value,
            lazyListState = lazyListState,
            tabTitles = tabTitles,
            selectedTab = selectedTabIndex.intValue,
            onTabSelected = { selectedTabIndex.intValue = it },
            onLoadGeneralPreferences = { viewModel.loadGeneralPreferences() },
            onLoadFieldCustomization = { viewModel.loadFieldCustomization() },
            onCustomFieldClick = { viewModel.openCustomField(context, it) },
            defaultCustomerTypeChanged = { viewModel.updateCustomerType(it) },
            allowDuplicatesChanged = { viewModel.updateAllowDuplicates(it) },
            enableCreditLimitChanged = { viewModel.updateCreditLimit(it) },
            creditLimitExceededOptionClick = { viewModel.updateCreditLimitExceededOption(it) },
            salesOrderLimitChecked = { viewModel.updateSalesOrderInCreditLimit(it) },
            onCustomFieldReorder = { from, to -> viewModel.reorderCustomField(from, to) },
            onCustomFieldVisibilityChange = { index, isVisible -> viewModel.updateCustomFieldVisibility(index, isVisible) },
            onCustomFieldDelete = { viewModel.deleteCustomField(it) },
            onBottomSheetStateChange = { isDisplayed, label ->
                isBottomSheetDisplayed.value = isDisplayed
                bottomSheetLabelState.value = label
            },
            onPlaceholderSelected = { item -> item.placeholder?.let(PlaceholderValueUpdater(viewModel, bottomSheetLabelState)) },
            onBillingAddressFormatChanged = { viewModel.updateBillingAddressFormat(it) },
            onShippingAddressFormatChange = { viewModel.updateShippingAddressFormat(it) },
            isFieldCustomizationEditable = uiState.data?.isEditable == true
        )
    }
    // The API state is collected separately from uiState; each new value is handed to
    // handleErrorState along with the context and view model.
    val apiState = viewModel.apiState.collectAsStateWithLifecycle().value
    // Keyed on apiState, so error handling runs once per distinct state and not on every
    // recomposition.
    LaunchedEffect(apiState) { handleErrorState(apiState, context, viewModel) }
    // Shows a short toast each time the message changes to a non-null value. The same text posted
    // twice in a row without a change in between does not show again.
    LaunchedEffect(toastMessage.value) {
        toastMessage.value?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Stateless layout of the screen: a lazy list whose first item is the tab row, followed by one
 * content item for the selected tab. All state changes go out through the callbacks.
 */
@Composable
fun ContactPreferenceScreen(
    values: PaddingValues,
    uiState: DataState<ContactsPreferenceData>,
    params: HashMap<String, Any?>,
    isBottomSheetDisplayed: Boolean,
    bottomSheetLabel: String?,
    lazyListState: LazyListState,
    tabTitles: List<String>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    onLoadGeneralPreferences: () -> Unit,
    onLoadFieldCustomization: () -> Unit,
    onCustomFieldClick: (Int) -> Unit,
    defaultCustomerTypeChanged: (String) -> Unit,
    allowDuplicatesChanged: (Boolean) -> Unit,
    enableCreditLimitChanged: (Boolean) -> Unit,
    creditLimitExceededOptionClick: (Boolean) -> Unit,
    salesOrderLimitChecked: (Boolean) -> Unit,
    onCustomFieldReorder: (Int, Int) -> Unit,
    onCustomFieldVisibilityChange: (Int, Boolean) -> Unit,
    onCustomFieldDelete: (Int) -> Unit,
    onBottomSheetStateChange: (Boolean, String?) -> Unit,
    onPlaceholderSelected: (PlaceholderItem) -> Unit,
    onBillingAddressFormatChanged: (TextFieldValue) -> Unit,
    onShippingAddressFormatChange: (TextFieldValue) -> Unit,
    isFieldCustomizationEditable: Boolean,
){
    // Indexed by selectedTab, so selectedTab must be 0 or 1; any other index throws
    // IndexOutOfBoundsException inside the effect.
    val tabLoaders = listOf(onLoadGeneralPreferences, onLoadFieldCustomization)
    // Both flags use rememberSaveable, so they survive activity recreation, while the route's
    // selected tab does not survive it.
    val isInitialLoad = rememberSaveable { mutableStateOf(true) }
    // -1 means no tab has been loaded yet.
    val lastLoadedTab = rememberSaveable { mutableStateOf(-1) }
    // Loads the content of a tab when it gets selected
    LaunchedEffect(selectedTab) {
        // The first run always loads. After that, a tab loads only if it differs from the last one
        // loaded. Example: after recreation, isInitialLoad is false; if lastLoadedTab is 0 and the
        // tab has reset to 0, nothing reloads, but if lastLoadedTab was 1, tab 0 loads.
        if (isInitialLoad.value || lastLoadedTab.value != selectedTab) {
            // Calls loadGeneralPreferences or loadFieldCustomization in the view model.
            tabLoaders[selectedTab].invoke()
            // The flags are updated only after the loader is called, so they record the tab whose
            // load was requested.
            isInitialLoad.value = false
            lastLoadedTab.value = selectedTab
        }
    }
    // Needed to turn the scaffold's start and end padding into left and right for the current
    // direction, so right-to-left layouts get the correct insets.
    val layoutDirection = LocalLayoutDirection.current
    WindowInsets.navigationBars
    // The scaffold's top and bottom padding goes on the list itself. Start and end padding go on
    // each content item through contentModifier, so the tab row stays full width. On tab 1 the
    // bottom padding is added again as content padding, giving the last field extra scroll room;
    // tab 0 adds none.
    LazyColumn(
        modifier = Modifier
            .padding(
                top = values.calculateTopPadding(),
                bottom = values.calculateBottomPadding()
            )
            .fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = if (selectedTab == 1) values.calculateBottomPadding() else dimensionResource(
                R.dimen.zb_dimen_0dp
            )
        )
    ) {
        // The tab row is a list item, so it scrolls away with the content; that is what
        // isListScrolled in the route checks.
        item {
            PreferenceTabRow(
                tabTitles = tabTitles,
                selectedTabIndex = selectedTab,
                onTabSelected = onTabSelected
            )
        }
        // Horizontal insets, such as a display cutout in landscape, are applied to each content
        // item and not to the tab row.
        val contentModifier = Modifier.padding(
            start = values.calculateStartPadding(layoutDirection),
            end = values.calculateEndPadding(layoutDirection)
        )
        // Each tab renders exactly one list item, so switching tabs replaces the whole content
        // below the tab row.
        if (selectedTab == 0) {
            // The item stays empty until uiState holds data with a non-null generalPreference, so
            // nothing is drawn while that data is absent.
            item {
                uiState.data?.generalPreference?.let { preference ->
                    ContactPreferenceContent(
                        modifier = contentModifier,
                        data = preference,
                        params = params,
                        isBottomSheetDisplayed = isBottomSheetDisplayed,
                        bottomSheetLabel = bottomSheetLabel,
                        defaultCustomerTypeChanged = defaultCustomerTypeChanged,
                        allowDuplicatesChanged = allowDuplicatesChanged,
                        enableCreditLimitChanged = enableCreditLimitChanged,
                        creditLimitExceededOptionClick = creditLimitExceededOptionClick,
                        salesOrderLimitChecked = salesOrderLimitChecked,
                        onBottomSheetStateChange = onBottomSheetStateChange,
                        onPlaceholderSelected = onPlaceholderSelected,
                        onBillingAddressFormatChanged = onBillingAddressFormatChanged,
                        onShippingAddressFormatChange = onShippingAddressFormatChange,
                    )
                }
            }
        } else {
            // Gets the whole uiState instead of unwrapped data, plus the editable flag the route
            // derived from it.
            item {
                FieldCustomizationContent(
                    modifier = contentModifier,
                    uiState = uiState,
                    isEditable = isFieldCustomizationEditable,
                    onFieldClick = onCustomFieldClick,
                    onFieldReorder = onCustomFieldReorder,
                    onFieldVisibilityChange = onCustomFieldVisibilityChange,
                    onFieldDelete = onCustomFieldDelete
                )
            }
        }
    }

}


/**
 * A full-width labeled checkbox followed by a thick section divider. A null isChecked is shown as
 * unchecked, and the new checked value is passed to the callback as it is.
 */
@Composable
fun ToggleRow(
    modifier: Modifier,
    label: String,
    isChecked: Boolean?,
    onCheckedChange: (Boolean) -> Unit
) {
    // Resolves a sp dimension resource into a text size for the label.
    val textFontSize = textUnitResource(R.dimen.zf_size_17sp)
    labeledCheckbox(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_3),
                top = dimensionResource(R.dimen.zb_dimen_15dp),
                end = dimensionResource(R.dimen.zb_dimen_15dp),
                bottom = dimensionResource(R.dimen.zb_dimen_15dp),
            ),
        checked = isChecked == true,
        label = label,
        fontSize = textFontSize,
        onCheckedChange = { onCheckedChange(it) }
    )
    // Draws the thick divider that separates this row from the next section.
    Divider()
}

/**
 * General preferences tab. In order, it shows: customer type (customer module only),
 * duplicate-name toggle (always), credit limit (customer module with credit limit allowed),
 * billing format and shipping format. It also shows the placeholder sheet when one of the address
 * fields opened it.
 */
@Composable
fun ContactPreferenceContent(
    modifier: Modifier,
    data: ContactPreferenceData,
    params: HashMap<String, Any?>,
    isBottomSheetDisplayed: Boolean,
    bottomSheetLabel: String?,
    defaultCustomerTypeChanged: (String) -> Unit,
    allowDuplicatesChanged: (Boolean) -> Unit,
    enableCreditLimitChanged: (Boolean) -> Unit,
    creditLimitExceededOptionClick: (Boolean) -> Unit,
    salesOrderLimitChecked: (Boolean) -> Unit,
    onBottomSheetStateChange: (Boolean, String?) -> Unit,
    onPlaceholderSelected: (PlaceholderItem) -> Unit,
    onBillingAddressFormatChanged: (TextFieldValue) -> Unit,
    onShippingAddressFormatChange: (TextFieldValue) -> Unit,
){
    // This Column pads only top and bottom and does not use the passed modifier; that modifier
    // goes to each section instead, so every section gets the horizontal insets.
    Column(
        modifier = Modifier.padding(
            start = 0.dp,
            top = dimensionResource(R.dimen.zb_dimen_10dp),
            end = 0.dp,
            bottom = dimensionResource(R.dimen.zb_dimen_20dp)
        )
    ) {
        // Default Customer Type
        if (params["customer"] == true) {
            // The default customer type applies only when the customer module is enabled, so the
            // selector is hidden otherwise.
            CustomerTypeSelector(
                modifier = modifier,
                selectedType = data.customerType,
                onCustomerTypeSelected = defaultCustomerTypeChanged
            )
        }

        // Allow Duplicates Toggle
        val toggleLabel = when {
            // Label choice: vendor and customer both on gives the generic label; vendor only gives
            // the vendor label; no vendor gives the customer label, even when the customer flag is
            // off too.
            params["vendor"] == true ->
                if (params["customer"] == true)
                    stringResource(R.string.contact_allow_duplicate_name)
                else
                    stringResource(R.string.contact_allow_duplicate_name_vendor)
            else -> stringResource(R.string.contact_allow_duplicate_name_customer)
        }

        // The duplicate-name toggle is the one general section shown in every flag combination.
        ToggleRow(
            modifier = modifier,
            label = toggleLabel,
            isChecked = data.allowDuplicates,
            onCheckedChange = allowDuplicatesChanged
        )

        // Credit Limit Section
        if (params["customer"] == true && params["can_enable_credit_limit"] == true) {
            // Both flags must be exactly true; a missing credit limit entry hides the whole
            // section.
            CreditLimitSection(
                modifier = modifier,
                isSalesOrderEnabled = params["sales_order"] == true,
                enableCreditLimit = data.enableCreditLimit,
                creditLimitExceededOption = data.creditLimitExceeded,
                salesOrderLimit = data.salesOrderLimit,
                onCreditLimitExceededOptionClick = creditLimitExceededOptionClick,
                onSalesOrderLimitChecked = salesOrderLimitChecked,
                onCreditLimitClick = enableCreditLimitChanged
            )
        }

        // Billing Address Field
        val billingLabel = stringResource(
            when {
                // Example: customer true and vendor false picks the customer billing label;
                // customer false picks the vendor label whatever the vendor flag is.
                params["customer"] == true ->
                    if (params["vendor"] == true)
                        R.string.zb_customer_and_vendor_billing_address_format
                    else
                        R.string.zb_customer_billing_address_format

                else -> R.string.zb_vendor_billing_address_format
            }
        )
        // The label string sent here must equal the one checked in the bottom-sheet condition
        // below, or the sheet will not show.
        BillingAddressField(
            modifier = modifier,
            label = billingLabel,
            fieldValue = data.billingAddress,
            showInsertPlaceholderDialog = {
                onBottomSheetStateChange(true, "billing_address_placeholder_bottom_sheet")
            },
            onFormatSectionValuesChanged = onBillingAddressFormatChanged
        )

        // Shipping Address Field
        val shippingLabel = stringResource(
            when {
                // Same choice as the billing label, using the shipping strings.
                params["customer"] == true ->
                    if (params["vendor"] == true)
                        R.string.zb_customer_and_vendor_shipping_address_format
                    else
                        R.string.zb_customer_shipping_address_format

                else -> R.string.zb_vendor_shipping_address_format
            }
        )
        // The last section of the column, so unlike the billing field it has no divider after it.
        ShippingAddressField(
            modifier = modifier,
            label = shippingLabel,
            fieldValue = data.shippingAddress,
            showInsertPlaceholderDialog = {
                onBottomSheetStateChange(true, "shipping_address_placeholder_bottom_sheet")
            },
            onFormatSectionValuesChanged = onShippingAddressFormatChange
        )
    }

    // Address placeholder bottom sheet
    if (isBottomSheetDisplayed && (
            bottomSheetLabel == "billing_address_placeholder_bottom_sheet" ||
                bottomSheetLabel == "shipping_address_placeholder_bottom_sheet"
            )
    ) {
        // A null placeholder list leaves the map empty, and the sheet is still shown.
        val placeholderGroups = data.addressPlaceholders
        // Keyed by group key; if two groups share a key, the later group replaces the earlier one.
        val placeholders = HashMap<String, ArrayList<PlaceholderItem>>()
        if (placeholderGroups != null) {
            for (group in placeholderGroups) {
                placeholders[group.key] = group.placeholders as ArrayList<PlaceholderItem>
            }
        }
        // The first lambda dismisses without a selection and clears the label to null; the second
        // reports a selection and then closes.
        PlaceholderBottomSheet(
            placeholders,
            { onBottomSheetStateChange(false, null) },
            { placeholder ->
                onPlaceholderSelected(placeholder)
                // Selection is reported before closing, because closing clears the label to null
                // and the placeholder updater reads the label to pick the target field.
                onBottomSheetStateChange(false, null)
            }
        )
    }
}

/**
 * Shows a title, a description and one radio button per customer type. A button is selected when
 * the stored type equals its localized display string, so a null or differently worded value
 * leaves both buttons unselected.
 */
@Composable
fun CustomerTypeSelector(
    modifier: Modifier,
    selectedType: String?,
    onCustomerTypeSelected: (String) -> Unit,
) {
    // The caller's inset modifier comes first, and this inner padding is added after it.
    Column(
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.zb_dimen_10dp),
            end = dimensionResource(R.dimen.zb_dimen_15dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The title uses the same 17sp size as the other section titles in this file.
        val textFontSize = textUnitResource(R.dimen.zf_size_17sp)
        TitleText(
            text = stringResource(R.string.zb_default_customer_type),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.zb_dimen_5dp),
                top = dimensionResource(R.dimen.zb_dimen_10dp),
                bottom = dimensionResource(R.dimen.dimens_7dp)
            ),
            fontSize = textFontSize
        )
        DescriptionText(
            text = stringResource(R.string.default_customer_type_description),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.zb_dimen_5dp),
                top = dimensionResource(R.dimen.dimens_7dp)
            ),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.zb_tertiary_text),
            fontSize = textUnitResource(R.dimen.zf_size_15sp),
            lineHeight = textUnitResource(R.dimen.zf_size_20sp)
        )
        // The array order sets the button order: business first, then individual.
        val customerTypes = arrayOf(
            stringResource(R.string.customer_type_business),
            stringResource(R.string.customer_type_individual)
        )
        Row(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.zb_dimen_15dp),
                bottom = dimensionResource(R.dimen.zb_dimen_20dp)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            for (customerType in customerTypes) {
                // A click sends the displayed string itself, which is also the value compared for
                // selection, so the round trip stays consistent in one locale.
                LabeledRadioButton(
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.zb_dimen_5dp),
                        end = dimensionResource(R.dimen.zb_dimen_20dp)
                    ),
                    selected = selectedType == customerType,
                    label = customerType,
                    onClick = { onCustomerTypeSelected(customerType) }
                )
            }
        }
    }
    // The thick divider closes the customer type section.
    Divider()
}

/**
 * A titled, editable rich-text card for the billing address format. Its insert-placeholder button
 * calls showInsertPlaceholderDialog, and each edit is reported as a full TextFieldValue.
 */
@Composable
fun BillingAddressField(
    modifier: Modifier,
    label: String,
    fieldValue: TextFieldValue,
    showInsertPlaceholderDialog: () -> Unit,
    onFormatSectionValuesChanged: (TextFieldValue) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Uses the default SectionTitle modifier, because the Column already carries the insets.
        SectionTitle(label)
        // isReadOnly is false, so the card accepts typing as well as inserted placeholders.
        HeaderTextFieldCard(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                vertical = dimensionResource(R.dimen.zb_dimen_10dp),
            ),
            richTextState = fieldValue,
            isReadOnly = false,
            onShowInsertPlaceHolderDialog = showInsertPlaceholderDialog,
            onFormatSectionValuesChanged = onFormatSectionValuesChanged
        )
    }
    // The divider sits outside the Column so it spans the full width between the billing and
    // shipping sections.
    Divider()
}

/**
 * The same layout as BillingAddressField but without the trailing divider, since it is the last
 * section of the general tab.
 */
@Composable
fun ShippingAddressField(
    modifier: Modifier,
    label: String,
    fieldValue: TextFieldValue,
    showInsertPlaceholderDialog: () -> Unit,
    onFormatSectionValuesChanged: (TextFieldValue) -> Unit,
) {
    // The caller's modifier supplies the horizontal insets for the title and card.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Shipping title, with the label chosen by the module flags in ContactPreferenceContent.
        SectionTitle(label)
        // Edits and placeholder requests go to the shipping callbacks.
        HeaderTextFieldCard(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                vertical = dimensionResource(R.dimen.zb_dimen_10dp),
            ),
            richTextState = fieldValue,
            isReadOnly = false,
            onShowInsertPlaceHolderDialog = showInsertPlaceholderDialog,
            onFormatSectionValuesChanged = onFormatSectionValuesChanged
        )
    }
}

/**
 * Shows a title and description, then a bordered card holding the credit limit checkbox. The
 * exceeded-limit options and the sales order option appear only while the limit is enabled. A null
 * enableCreditLimit acts like false.
 */
@Composable
fun CreditLimitSection(
    modifier: Modifier,
    isSalesOrderEnabled: Boolean,
    enableCreditLimit: Boolean?,
    creditLimitExceededOption: Boolean?,
    salesOrderLimit: Boolean?,
    onCreditLimitExceededOptionClick: (Boolean) -> Unit,
    onSalesOrderLimitChecked: (Boolean) -> Unit,
    onCreditLimitClick: (Boolean) -> Unit
) {
    // The modifier passed here already carries the start and end insets; SectionTitle adds its own
    // padding after them.
    SectionTitle(stringResource(R.string.zb_customer_credit_limit), modifier)
    // The same inset modifier, with extra padding added after it.
    DescriptionText(
        text = stringResource(R.string.credit_limit_description),
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.zb_dimen_15dp),
            top = dimensionResource(R.dimen.dimens_7dp),
            end = dimensionResource(R.dimen.zb_dimen_15dp),
            bottom = 0.dp
        ),
        textAlign = TextAlign.Start,
        color = colorResource(R.color.zb_secondary_text),
        fontSize = textUnitResource(R.dimen.zf_size_15sp),
        lineHeight = textUnitResource(R.dimen.dimen_20dp)
    )

    // Full width, with margins around the card.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.zb_dimen_15dp),
                top = dimensionResource(R.dimen.zb_dimen_5dp),
                end = dimensionResource(R.dimen.zb_dimen_15dp),
                bottom = dimensionResource(R.dimen.zb_dimen_15dp)
            )
    ){
        // The outline is light grey only while the limit is enabled; otherwise it is drawn in
        // white.
        val border = BorderStroke(
            dimensionResource(R.dimen.dp1),
            colorResource(
                if (enableCreditLimit == true) R.color.zb_light_grey_border else R.color.zb_white
            )
        )
        // Zero elevation, so only the border outlines the card.
        OutlinedCardContainer(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_15dp)),
            elevation = dimensionResource(R.dimen.zb_dimen_0dp),
            border = border
        ) {
            Column {
                // A null value shows as unchecked; the new checked value goes straight to the view
                // model.
                labeledCheckbox(
                    modifier = Modifier.fillMaxWidth(),
                    checked = enableCreditLimit == true,
                    label = stringResource(R.string.zb_customer_credit_limit),
                    onCheckedChange = { onCreditLimitClick(it) }
                )
                // Checking the box reveals the options in place, and unchecking hides them again.
                if (enableCreditLimit == true) {
                    CreditLimitOptions(
                        isSalesOrderEnabled = isSalesOrderEnabled,
                        creditLimitExceededOption = creditLimitExceededOption,
                        salesOrderLimit = salesOrderLimit,
                        onCreditLimitExceededOptionClick = onCreditLimitExceededOptionClick,
                        onSalesOrderLimitChecked = onSalesOrderLimitChecked
                    )
                }
            }
        }
    }
    Divider()
}

/**
 * Two radio buttons for what happens when a credit limit is exceeded, and, when sales orders are
 * enabled, a divider followed by the sales order option.
 */
@Composable
fun CreditLimitOptions(
    isSalesOrderEnabled: Boolean,
    creditLimitExceededOption: Boolean?,
    salesOrderLimit: Boolean?,
    onCreditLimitExceededOptionClick: (Boolean) -> Unit,
    onSalesOrderLimitChecked: (Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp))
        ) {
            // Limited to 85% of the available width, so long text wraps before reaching the card
            // edge.
            DescriptionText(
                text = stringResource(R.string.zb_credit_limit_exceeded_options),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.zb_dimen_5dp),
                        top = dimensionResource(R.dimen.zf_size_15dp)
                    )
                    .fillMaxWidth(0.85f),
                textAlign = TextAlign.Start,
                fontSize = textUnitResource(R.dimen.zf_size_17sp),
                lineHeight = textUnitResource(R.dimen.zf_size_24sp)
            )
            // A null option hides both buttons. true selects the first button and false the
            // second, so exactly one is selected whenever the buttons show.
            if (creditLimitExceededOption != null) {
                // Always sends true, even if this button is already selected.
                LabeledRadioButton(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_15dp)),
                    selected = creditLimitExceededOption,
                    label = stringResource(R.string.zb_credit_limit_option_one),
                    fontSize = textUnitResource(R.dimen.zf_size_15sp),
                    onClick = { onCreditLimitExceededOptionClick(true) },
                )
                // Always sends false; selected is the negation of the same Boolean.
                LabeledRadioButton(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_15dp)),
                    selected = !creditLimitExceededOption,
                    label = stringResource(R.string.zb_credit_limit_option_two),
                    fontSize = textUnitResource(R.dimen.zf_size_15sp),
                    onClick = { onCreditLimitExceededOptionClick(false) }
                )
            }
        }

        // The divider shows whenever sales orders are enabled, even if salesOrderLimit is null and
        // the option below is hidden.
        if (isSalesOrderEnabled) {
            DividerLine(color = colorResource(R.color.zb_light_grey_border))
            // Hidden while the value is null, so no checkbox appears with an undefined state.
            if (salesOrderLimit != null) {
                SalesOrderOption(
                    isChecked = salesOrderLimit,
                    onCheckedChange = onSalesOrderLimitChecked
                )
            }
        }
    }
}

/**
 * Sales order option: a checkbox, a description, and a tinted box with two bulleted notes.
 */
@Composable
fun SalesOrderOption(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The two padding calls add up: top and bottom first, then start and end.
    labeledCheckbox(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.zb_dimen_15dp),
                bottom = dimensionResource(R.dimen.dp_3)
            )
            .padding(
                start = dimensionResource(R.dimen.dp_3),
                end = dimensionResource(R.dimen.zb_dimen_15dp)
            ),
        checked = isChecked,
        label = stringResource(R.string.zb_include_sales_order_in_credit_limit),
        fontSize = textUnitResource(R.dimen.dimen_15sp),
        lineHeight = textUnitResource(R.dimen.dimen_20dp),
        onCheckedChange = { onCheckedChange(it) },
    )

    // The description sits under the checkbox, indented from the start.
    DescriptionText(
        text = stringResource(R.string.contact_preference_so_description),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.zf_size_18dp),
            top = dimensionResource(R.dimen.zb_dimen_15dp),
            end = dimensionResource(R.dimen.zf_size_15dp)
        ),
        textAlign = TextAlign.Start,
        color = colorResource(R.color.zb_secondary_text),
        fontSize = textUnitResource(R.dimen.dimen_15sp),
        lineHeight = textUnitResource(R.dimen.zb_dimen_20dp)
    )

    // Padding comes before background in the modifier chain, so the tinted rounded background is
    // drawn inside a 15dp margin and not up to the edges.
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                vertical = dimensionResource(R.dimen.zb_dimen_15dp)
            )
            .background(
                colorResource(R.color.description_yellow_bg),
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
            )
    ) {
        // The array order sets the bullet order.
        val descriptions = arrayOf(
            stringResource(R.string.credit_limit_description_one),
            stringResource(R.string.credit_limit_description_two)
        )
        Column(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp8))
        ) {
            for (description in descriptions) {
                // Each note is a row made of a small circular dot and its text. The dot's padding
                // comes before its background, so the padding acts as a margin and shifts the dot
                // down to line up with the first line of text.
                Row(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp)),
                    verticalAlignment = Alignment.Top
                ) {
                    // Bullet point
                    Box(
                        Modifier
                            .padding(
                                start = dimensionResource(R.dimen.zb_dimen_15dp),
                                top = dimensionResource(R.dimen.dp6),
                                end = dimensionResource(R.dimen.zb_dimen_10dp)
                            )
                            .background(colorResource(R.color.description_label_point), CircleShape)
                            .size(dimensionResource(R.dimen.zf_size_5dp))
                    )
                    // End padding keeps the wrapped text clear of the box's rounded edge.
                    DescriptionText(
                        text = description,
                        modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_15dp)),
                        textAlign = TextAlign.Start,
                        fontSize = textUnitResource(R.dimen.dimen_15sp),
                        lineHeight = textUnitResource(R.dimen.zf_size_20sp)
                    )
                }
            }
        }
    }
}

/**
 * Shared section heading. The caller's modifier comes first and this padding is added after it, so
 * callers can pass insets without losing the heading's own spacing.
 */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    val fontSize = textUnitResource(R.dimen.zf_size_17sp)
    TitleText(
        text = title,
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.zb_dimen_15dp),
            top = dimensionResource(R.dimen.dimen_20dp),
            bottom = dimensionResource(R.dimen.dimens_7dp)
        ),
        fontSize = fontSize,
        lineHeight = textUnitResource(R.dimen.zf_dimen_21sp)
    )
}

/**
 * A 5dp thick divider that separates sections. No other Divider is imported here, so the Divider()
 * calls in this file resolve to this function.
 */
@Composable
fun Divider() {
    val color = colorResource(R.color.thick_divider_color)
    DividerLine(
        thickness = dimensionResource(R.dimen.zb_dimen_5dp),
        color = color
    )
}
