package modules.dashboard.network.model

import java.io.Serializable

/**
 * One period of a chart's filter list: the label shown and the key sent as filter_by.
 */
data class ChartFilter(
    val filterName: String,
    val filterKey: String,
) : Serializable
