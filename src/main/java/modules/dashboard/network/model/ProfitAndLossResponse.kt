package modules.dashboard.network.model

/**
 * The dashboard's profit and loss section; the screen reads only whether it arrived.
 */
class ProfitAndLossResponse
