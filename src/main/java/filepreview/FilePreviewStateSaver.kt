/*
 * Saves every FilePreviewState as an empty string, keeping none of its fields.
 */
package filepreview

import androidx.compose.runtime.saveable.SaverScope

class FilePreviewStateSaver() :
    Function2<SaverScope, FilePreviewState, Any> {

    override fun invoke(p1: SaverScope, p2: FilePreviewState): Any {
        return ""
    }
}
