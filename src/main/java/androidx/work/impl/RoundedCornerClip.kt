@file:JvmName("RoundedCornerClip")

package androidx.work.impl

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

/** The app's rounded-corner clip, under the short name its callers import: corners of the given dimension resource. */
@Composable
fun Modifier.a(radius: Int): Modifier = this.clip(RoundedCornerShape(dimensionResource(id = radius)))
