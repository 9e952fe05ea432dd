package modules.dashboard.network.model

/**
 * The dashboard's project summary; the screen reads only whether it arrived.
 */
class ProjectSummaryResponse
