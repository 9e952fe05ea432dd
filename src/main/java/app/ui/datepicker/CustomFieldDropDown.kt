/*
 * Renders a custom-field dropdown as a tappable input field whose text is the selected option's
 * display name. Everything comes from a CustomFieldDropDownState. When colour codes are supported,
 * the option style adds a coloured bullet or a coloured background as leading content. Once an
 * option is selected, a clear button and a divider appear as trailing content. Taps on the field
 * and on the clear button go to the state's onDropdownClick and onOptionSelected callbacks, so the
 * caller owns the selection.
 */
package app.ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.customfield.model.DropDownOption
import com.zoho.finance.core.custommodules.util.ColorUtils2
import com.zoho.finance.core.custommodules.util.OptionStyle
import com.zoho.finance.core.ui.components.FinanceComposables.SquareSpacer
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

object CustomFieldDropDown {
    @Composable
    fun Content(customFieldDropDownState: CustomFieldDropDownState) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val isColorCodeSupported = customFieldDropDownState.isColorCodeSupported
        // The style is looked up only when support is exactly true; false or null gives no style,
        // so no coloured leading content is drawn.
        val optionStyle = if (isColorCodeSupported == true) {
            OptionStyle.fromValue(customFieldDropDownState.optionStyle)
        } else {
            null
        }
        val selectedOption = customFieldDropDownState.selectedOption

        // Keyed on the colour code, so parsing runs again only when the selected option's colour
        // changes, not on every recomposition.
        val decodedColor = remember(
            selectedOption?.colorCode
        ) {
            ColorUtils2.parseColor(selectedOption?.colorCode)
        }

        // Leading content needs a selection, a matching style and a colour that parsed to
        // non-null; if any is missing, the field shows plain text. For example, BULLET with an
        // unparseable code falls through to the else branch and gives null.
        var leadingLabelContent = if (optionStyle == OptionStyle.BULLET &&
            selectedOption != null && decodedColor != null
        ) {
            // Bullet style draws a 16dp rounded square filled with the colour, a 5dp gap, then the
            // option name.
            @Composable {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_size_16dp))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_5dp)))
                            .background(decodedColor)
                    )
                    SquareSpacer(R.dimen.zf_core_5dp)
                    TextComposables.Label(selectedOption.displayName ?: "")
                }
            }
        } else if (optionStyle == OptionStyle.BACKGROUND &&
            selectedOption != null && decodedColor != null
        ) {
            // Background style draws the name in white on a rounded box filled with the option's
            // colour, padded 8dp horizontally and 6dp vertically.
            @Composable {
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
                        .background(decodedColor)
                        .padding(dimensionResource(R.dimen.zf_core_8dp), dimensionResource(R.dimen.zf_core_6dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextComposables.Label(
                        color = colorResource(R.color.zf_core_white),
                        text = selectedOption.displayName ?: ""
                    )
                }
            }
        } else {
            null
        }

        // This lambda is always passed, but it draws nothing while no option is selected, so the
        // clear button appears only after a choice is made.
        val trailingLabelContent = @Composable {
            if (customFieldDropDownState.selectedOption != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconImage.Icon(
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                        drawable = R.drawable.ic_zf_red_close_icon,
                        padding = PaddingValues(dimensionResource(R.dimen.zf_core_2dp)),
                        // Clears the selected option
                        onClick = {
                            customFieldDropDownState.onOptionSelected(DropDownOption(COLUMN_ID_AND_KEY_NONE, NONE))
                        }
                    )
                    SquareSpacer()
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.zf_core_1dp), dimensionResource(R.dimen.zf_core_20dp))
                            .background(colorResource(R.color.zf_core_checkbox_border))
                    )
                    SquareSpacer()
                }
            }
        }

        // The error message is passed only while hasError is true; otherwise null is passed and no
        // error text appears.
        val errorDescription = customFieldDropDownState.errorMessage.takeIf {
            customFieldDropDownState.hasError
        }

        // The value falls back to an empty string when nothing is selected or the name is null.
        // Tapping hides the soft keyboard and clears focus before calling onDropdownClick, so no
        // text field keeps input while the options open. The state's own trailingLabelContent is
        // passed separately from the clear-button content.
        TextComposables.InputField(
            label = customFieldDropDownState.label,
            mandatory = customFieldDropDownState.isMandatory,
            value = selectedOption?.displayName ?: "",
            placeholder = customFieldDropDownState.placeholder,
            corner = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp)),
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                customFieldDropDownState.onDropdownClick()
            },
            errorDescription = errorDescription,
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.zf_core_3dp),
                top = dimensionResource(R.dimen.zf_core_12dp),
                end = dimensionResource(R.dimen.zf_core_12dp),
                bottom = dimensionResource(R.dimen.zf_core_12dp)
            ),
            trailingContent = trailingLabelContent,
            leadingContent = leadingLabelContent,
            trailingLabelContent = customFieldDropDownState.trailingLabelContent
        )
    }
}
