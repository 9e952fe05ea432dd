/*
 * Dispatches one value by caseIndex. Indexes 0 to 2 pass target and value to flow-layout, slider
 * and text-field helpers and return their results. Any other index starts a download of the file
 * that target, a FilePreviewState, describes and returns Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.zoho.finance.util.FileUtils
import filepreview.FilePreviewState

class g0_2(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                ContextualFlowRowOverflow.e(
                    target as Function3<*, *, *>,
                    value as FlowLayoutOverflowState,
                )
            }

            1 -> {
                SliderDefaults.p(target as Placeable, value as Placeable.PlacementScope)
            }

            2 -> {
                TextFieldImplKt.g(target as String, value as SemanticsPropertyReceiver)
            }

            else -> {
                // value is ignored here, and the context, file name and URL all come from target.
                FileUtils.downloadAttachment(
                    (target as FilePreviewState).context,
                    target.fileName,
                    target.fileUrl
                )
                Unit
            }
        }
    }
}
