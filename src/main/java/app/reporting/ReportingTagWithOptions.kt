/*
 * Room relation result: one reporting tag row plus every option row whose tag_id equals that tag's
 * tag_id.
 */
package app.reporting

import androidx.room.Embedded
import androidx.room.Relation
import reporting.tag.db.ReportingTagEntity
import reporting.tag.db.ReportingTagOptionEntity

data class ReportingTagWithOptions(
    @Embedded val tag: ReportingTagEntity,
    @Relation(
        parentColumn = "tag_id",
        entityColumn = "tag_id"
    )
    val options: List<ReportingTagOptionEntity>
)
