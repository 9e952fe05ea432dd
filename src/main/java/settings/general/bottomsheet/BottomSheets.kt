/*
 * Chooses and renders one of three general-settings bottom sheets from a string key: a
 * fragment-based demo signup sheet, a Compose preview of the organization address, or a list of
 * address placeholders to insert. showBottomSheet gets the GeneralPreferenceViewModel and the
 * hosting FragmentActivity, then routes to headerPreviewSheet, which wraps settingsContent, or to
 * insertPlaceholderSheet. Both Compose sheets close through one dismiss lambda that also sets
 * model.orgAddress to null, so the preview starts empty on its next opening.
 */
package settings.general.bottomsheet

import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import app.product.address.AddressDataModel
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.compose.components.BottomSheet
import com.zoho.invoice.compose.components.ComponentText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.preference.core.presentation.AddressFormatList
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import com.zoho.zsm.R
import demo.DemoSignupBottomSheet
import dimens.DimensionResolver
import placeholder.PlaceholderTextUtils
import java.util.HashMap

/**
 * Must run inside composition with a context that is a ContextWrapper inside a FragmentActivity;
 * the two casts below throw a ClassCastException otherwise.
 */
@Composable
fun showBottomSheet(bottomSheetType: String, closeBottomSheet: () -> Unit) {
    val model = hiltViewModel<GeneralPreferenceViewModel>()
    val context = LocalContext.current as ContextWrapper
    val activity = InvoiceUtil.findActivity(context) as FragmentActivity
    // The activity's fragment manager hosts the demo sheet, so the dialog is tied to the activity
    // rather than to a fragment.
    val childFragmentManager: FragmentManager = activity.supportFragmentManager

    // Closes the sheet and clears the address preview
    val dismiss: () -> Unit = {
        closeBottomSheet()
        model.orgAddress.value = null
    }

    // When the model's error flag is set, the sheet is closed directly in this composition, not
    // through dismiss, so orgAddress is kept; the when below still composes in the same pass.
    if(model.isAddressErrorCallback.value) {
        closeBottomSheet()
    }

    // Keys must match exactly; any other string composes nothing and leaves the sheet state as it
    // is.
    when (bottomSheetType) {
        "show_demo_signup_bottom_sheet" -> {
            // The demo signup sheet receives an empty argument bundle; show() runs once when
            // this branch enters the composition, not on each recomposition.
            LaunchedEffect(bottomSheetType) {
                val bundle = Bundle()
                val sheetFragment = DemoSignupBottomSheet()
                sheetFragment.arguments = bundle
                sheetFragment.show(childFragmentManager, "DemoSignupBottomSheet")
            }
        }

        "preview_bottom_sheet" -> {
            // The preview sheet's header title comes from a string resource.
            headerPreviewSheet(dismiss, model, stringResource(R.string.zb_common_preview))
        }

        "insert_placeholder_bottom_sheet" -> {
            insertPlaceholderSheet(dismiss, model)
        }
    }
}

@Composable
fun insertPlaceholderSheet(
    dismiss: () -> Unit,
    model: GeneralPreferenceViewModel
) {
    // If organizationAddressFormat is null the map stays empty and the list is shown with no
    // groups.
    val addressFormatItems =  model.placeHoldersAddressFormat.organizationAddressFormat
    val placeholders = HashMap<String, ArrayList<AddressDataModel>>()
    addressFormatItems?.forEach {
        // Each group title becomes a map key, so a repeated title replaces the earlier group's
        // placeholders; the cast needs the list to be an ArrayList at runtime.
        placeholders[it.title] = it.placeholders as ArrayList<AddressDataModel>
    }
    AddressFormatList(placeholders, dismiss) { clickedPlaceholder ->
        dismiss()
        AnalyticsTracker.trackEvent("placeholder_address_list_click", "organization_address_format")
        // The placeholder is inserted at the address field's cursor, and the whole
        // result is passed on so the text after insertion is kept with the new value.
        val result = PlaceholderTextUtils.insertPlaceholder(clickedPlaceholder, model.preferencesFlow.value.textFieldValue)
        model.updatePreferences(GeneralPreferenceEvent.OrgAddressPlaceholder(value = result.text, resultTextAfter = result))
    }
}

@Composable
fun headerPreviewSheet(
    dismiss: () -> Unit,
    model: GeneralPreferenceViewModel,
    headerText: String
) {
    BottomSheet(
        headerTitle = headerText,
        onCloseBottomSheet = dismiss,
        content = {
            settingsContent(model)
        }
    )
}

@Composable
fun settingsContent(model: GeneralPreferenceViewModel) {
    // The scroll state is remembered across recompositions; the modifier is applied last in the
    // chain below, so the background and paddings stay outside the scrolled content.
    val scrollModifier = Modifier.verticalScroll(rememberScrollState())
    val state = model.orgAddress
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier =
            Modifier
                .background(colorResource(R.color.zb_white))
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.zb_dimen_100dp))
                .navigationBarsPadding()
                .then(scrollModifier),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading the state here makes this Box recompose whenever the model's orgAddress
            // changes.
            val orgAddress = state.value
            if (orgAddress != null) {
                // The address text is rendered with start alignment and start, top and end
                // padding, using sizes resolved from dimension resources.
                ComponentText(
                    text = orgAddress, modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.zb_dimen_15dp),
                        top = dimensionResource(R.dimen.zb_dimen_20dp),
                        end = dimensionResource(R.dimen.zb_dimen_15dp)
                    ),
                    textAlign = TextAlign.Start,
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_16dp),
                    size = DimensionResolver.sp(R.dimen.zf_size_30sp),
                )
            } else {
                // Placeholder space while no preview is available
                VerticalSpacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.zb_dimen_100dp))
                    .graphicsLayer {
                        // Moves the spacer 30 pixels down when drawn only; its measured layout
                        // height stays 100dp.
                        translationY = 30f
                    })
            }
        }
    }
}
