/*
 * Draws a bottom sheet over a full-screen scrim whose darkness follows how far the sheet has
 * risen, and a tap on the scrim calls state.close(). The sheet column is shifted down by offsetY,
 * treated as dp, and passes nested scroll events to the supplied connection, so whatever updates
 * offsetY moves the sheet and fades the scrim together. The state object decides whether a close
 * button and a drag handle appear and supplies the content lambda drawn inside the rounded
 * container.
 */
package components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import insets.WindowInsetsHelper

/**
 * Holds no state of its own; offsetY and fullHeight must use the same unit, because the scrim
 * alpha divides one by the other.
 */
class BottomSheetContent(
    private val state : BottomSheetState2,
    private val fullHeight : Float,
    private val nestedScrollConnection: NestedScrollConnection,
    private val offsetY : MutableFloatState,
    private val containerColor : Color,
) {

    /**
     * Because offsetY.floatValue is read during composition, each change to the offset recomposes
     * both the scrim alpha and the sheet position.
     */
    @Composable operator fun invoke(scope: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ){
            // Scrim alpha is (fullHeight - offsetY) / fullHeight * 0.5, so with fullHeight 800 an
            // offset of 0 gives 0.5, 400 gives 0.25 and 800 gives 0. With key Unit the tap handler
            // is installed once and keeps the state it was first given.
            Box(
                modifier = Modifier.fillMaxSize()
                    .pointerInput(key1 = Unit, block = TapGestureHandler(onTap = state))
                    .background(color = Color.Black.copy(alpha = (fullHeight - offsetY.floatValue) / fullHeight *0.5f))
            )
            val context = LocalContext.current

            // Phones get the full width, while tablets get a fraction of it. The later
            // fillMaxWidth fills only the width already chosen here.
            Column(
                modifier = (
                            if(!WindowInsetsHelper.isTablet(context)) Modifier.fillMaxWidth()
                            else Modifier.fillMaxWidth(
                                fraction = when {
                                    // Landscape is checked first, so a landscape tablet gets 0.75
                                    // even when its smallest width is 600dp or more.
                                    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> 0.75f
                                    // A portrait tablet with a smallest width below 600dp falls
                                    // through to the full width.
                                    context.resources.configuration.smallestScreenWidthDp >= 600 -> 0.94f
                                    else -> 1f
                                }
                            )).offset(y = offsetY.floatValue.dp)
                    .nestedScroll(nestedScrollConnection)
                    .fillMaxWidth()
                    .background(color = Color.Transparent)
                    .imePadding()
                    .statusBarsPadding()
                    .pointerInput(key1 = Unit) { detectTapGestures { } },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The close button sits above the rounded container, outside its background.
                if(state.showCloseButton.value){
                    Box(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .size(size = dimensionResource(id = R.dimen.zb_dimen_34dp))
                            .clip(shape = CircleShape)
                            .clickable(onClick = { state.close() }),
                        contentAlignment = Alignment.Center
                    ){
                        Image(
                            painter = painterResource(id = R.drawable.ic_zf_close_rounded),
                            contentDescription = null,
                            modifier = Modifier.size(size = dimensionResource(R.dimen.zf_size_50dp))
                        )
                    }
                    // Spacer that separates the close button from the top edge of the sheet.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_18dp)))
                }
                // Only the top corners are rounded, with the bottom corners set to zero, so the
                // container's lower edge meets the bottom of the screen squarely.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(ShapeDefaults.Large.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
                        .background(containerColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // The handle is a 36 by 4 dp light grey pill, padded 8dp above and 12dp below.
                    if(state.showDragHandle.value){
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    top = 8.dp,
                                    bottom = 12.dp,
                                ),
                            contentAlignment = Alignment.TopStart
                        ){
                            Box(
                                modifier = Modifier
                                    .width(width = 36.dp)
                                    .height(height = 4.dp)
                                    .clip(shape = CircleShape)
                                    .background(color = Color.LightGray)
                            )
                        }
                    }
                    // The content lambda is read from state on each composition, so replacing it
                    // in state swaps what the sheet shows.
                    state.content.value()
                }
            }
        }
    }
}
