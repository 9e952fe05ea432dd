/*
 * Shared Compose building blocks for finance screens: spacers sized from dimension resources, a
 * search input and a top app bar. SearchField keeps no text state of its own. It shows the
 * searchQuery it is given and sends every edit, including the clear button's empty string, back
 * through onSearchQueryChanged, so the caller must store the new value. AppTopBar chooses a
 * centered or standard Material 3 bar, and supplies a back button that calls onBackClick when no
 * navigation icon is passed.
 */
package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction
import com.zoho.zsm.R

/**
 * Both sides take the dimension resource when width is null, so the default call gives a square.
 */
@Composable
fun SquareSpacer(@DimenRes dimen: Int = R.dimen.zf_core_8dp, width: Int? = null) {
    // With a width (in dp) the spacer is that wide and the dimension high.
    val size = dimensionResource(dimen)
    Spacer(modifier = if (width == null) Modifier.size(size) else Modifier.size(width.dp, size))
}

@Composable
fun HorizontalSpacer(@DimenRes dimen: Int) {
    // Only the width is set, so the spacer adds horizontal room and no height of its own.
    Spacer(modifier = Modifier.width(dimensionResource(dimen)))
}

/**
 * The caller owns the query state: if onSearchQueryChanged does not feed the new value back into
 * searchQuery, typed text and clears never appear.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    hint: String?,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onClose: (() -> Unit)? = {},
    contentPadding: PaddingValues?,
    showProgress: Boolean = false,
    focusRequester: FocusRequester? = null,
    containerColor: Color = MaterialTheme.colorScheme.onSecondary
) {
    // The controller is read during composition because the search action runs later, outside it;
    // it can be null, hence the safe call when hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(modifier = modifier) {
        // Focused and unfocused states get the same container and indicator colors, so focus does
        // not change the field's look.
        val colors = customEditTextColors().copy(
            focusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
            unfocusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
            focusedIndicatorColor = colorResource(R.color.white),
            unfocusedIndicatorColor = colorResource(R.color.white)
        )
        // Shows a progress indicator while loading, otherwise a button that clears the query.
        val trailingIcon: @Composable (() -> Unit)? =
            if (searchQuery.isNullOrBlank().not() || showProgress) {
                {
                    // Progress wins over the clear button: with query "abc" and showProgress true,
                    // the spinner shows. A blank query such as "  " with no progress yields a null
                    // icon, so no trailing slot is drawn.
                    if (showProgress) {
                        Surface(
                            modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                            color = Color.Transparent
                        ) {
                            // The transparent Surface limits the indicator to the zf_core_20dp
                            // dimension so it fits the trailing slot.
                            CircularProgressIndicator()
                        }
                    } else {
                        IconButton(
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.zf_core_45dp))
                                .padding(dimensionResource(R.dimen.zf_size_4dp)),
                            icon = R.drawable.ic_zf_core_close_white_encircled
                        ) {
                            // Clearing goes through the same callback as typing, so the caller
                            // sees "" like any other edit, and onClose is not called.
                            onSearchQueryChanged("")
                        }
                    }
                }
            } else null

        // The search key hides the keyboard and then calls onClose. A null onClose just skips that
        // call, and the default empty lambda does nothing.
        CustomEditText(
            modifier = Modifier.fillMaxWidth(),
            placeholder = hint,
            maxLines = 1,
            containerColor = containerColor,
            colors = colors,
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            trailingIcon = trailingIcon,
            value = searchQuery,
            contentPadding = contentPadding,
            imeAction = ImeAction.Search,
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onClose?.invoke()
                }
            ),
            focusRequester = focusRequester,
            onValueChange = onSearchQueryChanged
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("AppTopBar")
fun AppTopBar(
    modifier: Modifier = Modifier,
    containerColor: Color,
    title: String?,
    centered: Boolean = true,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    actions: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)?,
    onBackClick: () -> Unit = {}
) {

    // A caller-supplied icon replaces the default entirely, so onBackClick is only used when
    // navigationIcon is null.
    val navigationIcon: @Composable () -> Unit = navigationIcon ?: {
        AppBarDefaultNavigation {
            onBackClick()
        }
    }

    // Only the container and title colors are overridden, and all other colors keep the Material
    // defaults.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors().copy(
        containerColor = containerColor,
        titleContentColor = colorResource(R.color.zf_primary_title_color)
    )

    // Both branches pass the same title, modifier, navigation and colors. The same modifier goes
    // to both the bar and AnimatedColumnContent, and a null actions leaves the actions slot empty.
    if (centered)
        CenterAlignedTopAppBar(
            title = {
                AnimatedColumnContent(modifier, horizontalAlignment, title)()
            },
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = { actions?.invoke() },
            colors = topAppBarColors
        )
    else
        TopAppBar(
            title = {
                AnimatedColumnContent(modifier, horizontalAlignment, title)()
            },
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = { actions?.invoke() },
            colors = topAppBarColors
        )
}
