package quickcreate

/** The quick-create customization sheet: every module it can offer, in menu order. */
data class DashboardUiState(val items: ArrayList<QuickCreateItem>)
