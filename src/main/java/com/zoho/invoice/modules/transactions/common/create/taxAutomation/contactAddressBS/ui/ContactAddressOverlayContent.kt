/*
 * Renders a tooltip-style overlay inside a dialog window. A full-screen tap area with no ripple
 * calls onDismiss. It holds a column placed at the offset state, made of a small black triangle
 * above a black rounded box that shows the label in white. The column writes its measured size
 * into the size state. The offset state is read at placement, so whoever holds both states can
 * measure the bubble and move it without recomposing this content.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.view.WindowManager
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.DialogWindowProvider
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

class ContactAddressOverlayContent(
    val onDismiss: () -> Unit,
    val offset: State<IntOffset>,
    val size: MutableState<IntSize>,
    val label: String
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        val window = (LocalView.current.parent as? DialogWindowProvider)?.window

        SideEffect {
            // window is null when the view's parent is not a DialogWindowProvider, and then
            // nothing changes. Otherwise a dim amount of 0 leaves the screen behind undimmed.
            // Clearing FLAG_NOT_TOUCH_MODAL makes the dialog take pointer events outside its
            // bounds as well, so outside taps reach this content and not the windows behind it.
            // SideEffect runs this again after every successful recomposition.
            window?.let {
                it.setDimAmount(0f)
                it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    indication = null,
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    onClick = { onDismiss() }
                )
        )
        {
            // The column has no click handler of its own, so a tap on the bubble also reaches the
            // outer clickable and dismisses the overlay.
            Column(
                modifier = Modifier
                    .onSizeChanged { intSize -> size.value = intSize }
                    .offset { offset.value }
            ) {
                Canvas(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .size(dimensionResource(id = R.dimen.zf_size_12dp)),
                    onDraw = {
                        val path = Path().apply {
                            // Inside onDraw, size is the canvas's DrawScope size, not the class's
                            // size property. The path runs from (0,0) to (width/2, height) to
                            // (width, 0). For a 12-pixel canvas that is (0,0), (6,12) and (12,0):
                            // a wedge with its flat edge on top and its point touching the box
                            // below.
                            moveTo(0f, 0f)
                            lineTo(x = size.width / 2, y = size.height)
                            lineTo(size.width, 0f)
                            close()
                        }

                        drawPath(
                            path = path,
                            color = Black
                        )
                    }
                )

                Box(
                    modifier = Modifier
                        .background(color = Black, shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)))
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.zf_size_12dp),
                            vertical = dimensionResource(id = R.dimen.zf_size_8dp)
                        )
                ) {
                    TextComponents.LabelText(text = label, textColor = Color.White)
                }
            }
        }
    }

    // The Compose compiler turns the composable lambda into a (Composer, Int) function.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
