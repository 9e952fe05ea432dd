package supportpanel

import androidx.room.Dao

/** Room access to support panel tickets (support_panel_tickets) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface SupportPanelTicketDao
