/*
 * Renders a template settings screen in Compose. TemplateContent picks one of two layouts by
 * orientationType and passes each the same state and callbacks. TemplateScreen wraps its content
 * in a Scaffold and shows either a progress indicator or a header above TemplateDetails. The
 * header shows a title, the template name derived from status, and ColorPicker. All values are
 * read from TemplateUiState, and user actions go back up through the callbacks.
 */
package modules.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import coil3.request.g
import uistate.TemplateUiState
import util.TemplateUtils

@Composable
fun ColorPicker(templateUiState: TemplateUiState, onColorClick: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        val colors = TemplateUtils.colorOptions()
        // The picker is disabled only when status is 4 or 5. For example, status 4 makes
        // isColorPickerEnabled false, so every swatch and the selected border draw at 0.2 alpha
        // and taps are ignored.
        val supportedStatuses = setOf(4, 5)
        val isColorPickerEnabled = templateUiState.status !in supportedStatuses
        Row(
            modifier = Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Exactly four swatches are drawn, indexed 0 to 3. colorOptions() must return at least
            // four entries, or colors[index] throws IndexOutOfBoundsException, and any entries
            // past the fourth are never shown.
            repeat(4) { index ->
                val borderColor = if (templateUiState.selectedColor.id == colors[index].id) {
                    if (isColorPickerEnabled) Color(0xFF161A20) else Color(0xFF161A20).copy(alpha = 0.2f)
                } else {
                    Color(0xFFE2E4F3)
                }
                val backgroundColor = if (isColorPickerEnabled) {
                    Color(colors[index].color)
                } else {
                    Color(colors[index].color).copy(alpha = 0.2f)
                }
                // Modifier order sets the layout: the border wraps the full 30dp box, and the 4dp
                // padding insets the fill, leaving a gap inside the border. Because clickable
                // comes after the padding, only the inner 22dp area responds to taps.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .border(width = 0.5.dp, color = borderColor, shape = RoundedCornerShape(5.dp))
                        .padding(4.dp)
                        .background(color = backgroundColor, shape = RoundedCornerShape(5.dp))
                        .clickable(enabled = isColorPickerEnabled) {
                            // The callback gets the swatch position (0 to 3), not the color id, so
                            // the caller has to map it back through the same option list.
                            onColorClick(index)
                        }
                )
            }
        }
    }
}

@Composable
fun TemplateNameHeader(templateUiState: TemplateUiState, onColorClick: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            TextComponents.TitleText(text = stringResource(R.string.zohoinvoice_android_template))
            TextComponents.BodyText(
                text = TemplateUtils.templateName(templateUiState.status),
                modifier = Modifier.padding(top = 10.dp),
                textAlign = TextAlign.Center
            )
        }
        ColorPicker(templateUiState, onColorClick)
    }
}

@Composable
fun TemplateContent(
    orientationType: OrientationType,
    templateUiState: TemplateUiState,
    onColorClick: (Int) -> Unit,
    onTemplateClick: g,
    onSaveClick: () -> Unit,
    onBackPress: NewTaskAction,
    modifier: Modifier
) {
    // Only BillingAddressChanged selects TemplateScreen, and every other value goes to
    // ScreenContent. Both calls list onBackPress before onSaveClick, the reverse of this
    // function's parameter order.
    if (orientationType == OrientationType.BillingAddressChanged) {
        // onTemplateClick is passed in as TemplateScreen's updateTemplateName.
        TemplateScreen(
            templateUiState, onColorClick, onTemplateClick, onBackPress, onSaveClick, modifier
        )
    } else {
        TemplateScreens.ScreenContent(
            templateUiState, onColorClick, onTemplateClick, onBackPress, onSaveClick, modifier
        )
    }
}

@Composable
fun TemplateScreen(
    templateUiState: TemplateUiState,
    onColorClick: (Int) -> Unit,
    updateTemplateName: g,
    onBackPress: NewTaskAction,
    onSaveClick: () -> Unit,
    modifier: Modifier
) {
    // The top and bottom bars are composed in both the loading and loaded states, and only the
    // content slot switches on isLoading.
    Scaffold(modifier = modifier, topBar = {
        ListItemClickCallback(onBackPress)
    }, content = {
        if (templateUiState.isLoading) {
            Box(
                modifier = modifier
                    .padding(it)
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = Color(0xFF2F81B7))
                    TextComponents.BodyText(text = stringResource(R.string.zi_just_a_moment))
                }
            }
        } else {
            Column(
                modifier = modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TemplateNameHeader(templateUiState, onColorClick)
                VerticalSpacer(height = 10.dp)
                // The same modifier given to the Scaffold is passed on to TemplateDetails here.
                TemplateDetails(templateUiState, updateTemplateName, modifier)
            }
        }
    }, bottomBar = {
        AddressSlot(templateUiState, onSaveClick)
    })
}
