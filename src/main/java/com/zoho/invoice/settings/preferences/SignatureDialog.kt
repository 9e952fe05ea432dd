/*
 * Composes a signature pad inside a dialog. SignatureDialog owns all drawing state (pen color,
 * brush width, the set of used colors, the list of finished strokes, the live path) and passes it
 * to SignatureCanvas. SignatureCanvas hands the same objects to DrawTouchListener for touch input
 * and to SignatureCanvasDraw for each draw pass. The pad's bounds in root coordinates are recorded
 * on each layout and, with the host view, given to CaptureViewBitmapAction for Save. Clear swaps
 * in a new live path, which also resets the move state keyed to it.
 */
package com.zoho.invoice.settings.preferences

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.fields.ui.ActivityResultHandler
import com.zoho.zsm.R

/** A finished stroke of the signature, drawn at its own width. */
data class ColoredStrokePath(val path: Path, val color: Color, val strokeWidth: Float)

/**
 * The drawing area: touches extend the live path (DrawTouchListener) and each pass draws it and
 * the finished strokes (SignatureCanvasDraw).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignatureCanvas(
    drawColor: MutableState<Color>,
    drawBrush: MutableFloatState,
    usedColors: MutableState<MutableSet<Color>>,
    paths: List<ColoredStrokePath>,
    currentPath: Path = remember { Path() },
    movePath: MutableState<Offset?> = remember { mutableStateOf(null) },
) {
    // pointerInteropFilter delivers raw MotionEvents and needs the experimental opt-in above;
    // movePath is the state that both the touch listener and the draw lambda receive.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .pointerInteropFilter(onTouchEvent = DrawTouchListener(currentPath, usedColors, drawColor, movePath)),
        onDraw = SignatureCanvasDraw(movePath, paths, currentPath, drawColor, drawBrush)
    )
}

/**
 * The signature pad: the user signs in the white area; Save hands the drawn area as a bitmap to
 * onSaveClick, Clear starts afresh, Cancel closes.
 */
@Composable
fun SignatureDialog(onCancelClick: () -> Any?, onSaveClick: ActivityResultHandler) {
    val drawColor = remember { mutableStateOf(Color.Black) }
    // Starting brush width of 6, held as float state for the draw pass.
    val drawBrush = remember { mutableFloatStateOf(6f) }
    val usedColors = remember { mutableStateOf(mutableSetOf<Color>()) }
    // A plain list, not snapshot state, so changing it alone does not redraw; a redraw needs a
    // change to some state the canvas reads.
    val paths = remember { mutableListOf<ColoredStrokePath>() }
    // A new path (and canvas) for each clear.
    val strokes = remember { mutableStateOf(Path()) }
    // Null until the Box is first laid out; the onGloballyPositioned callback below rewrites it on
    // every layout, so Save sees the current position.
    val bounds = remember { mutableStateOf<Rect?>(null) }
    val image = remember { mutableStateOf<Bitmap?>(null) }
    val view = LocalView.current
    // Dismissing by back press or outside tap runs the same callback as Cancel.
    Dialog(onDismissRequest = { onCancelClick() }) {
        Column(modifier = Modifier.background(Color.White).padding(16.dp)) {
            Text(text = stringResource(R.string.zb_create_signature))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .padding(top = 12.dp)
                    .background(Color(0xFFF5F5F5))
                    .onGloballyPositioned { bounds.value = it.boundsInRoot() }
            ) {
                val currentPath = strokes.value
                // Keying the move state to currentPath gives a fresh null state whenever Clear
                // installs a new Path, so a pending move from the old path does not carry over.
                SignatureCanvas(drawColor, drawBrush, usedColors, paths, currentPath, remember(currentPath) { mutableStateOf(null) })
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
                // The strokes write comes last and is the state change that recomposes the pad,
                // which then reads the already emptied list and set.
                TextButton(onClick = {
                    paths.clear()
                    usedColors.value.clear()
                    strokes.value = Path()
                }) { Text(text = stringResource(R.string.signature_clear)) }
                TextButton(onClick = { onCancelClick() }) { Text(text = stringResource(R.string.zohoinvoice_android_common_cancel)) }
                TextButton(onClick = CaptureViewBitmapAction(bounds, image, onSaveClick, view)) {
                    Text(text = stringResource(R.string.zohoinvoice_android_common_save))
                }
            }
        }
    }
}
