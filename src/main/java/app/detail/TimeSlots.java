package app.detail;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.customfield.model.DropDownOption;

/**
 * Fixed half-hour choices for a whole day, from midnight up to half past eleven at night.
 */
public final class TimeSlots {
    /**
     * 48 entries, 24 hours times two slots each; the list ends at 23:30:00, so there is no
     * 24:00:00 entry. Each option carries the same text twice, in HH:mm:ss form with seconds
     * always 00, and no colour. The list is built once, when the
     * class loads, and is shared by every reader, so callers must not try to change it; adding a
     * slot means editing this call and keeping the entries in order.
     */
    @NotNull
    public static final List<DropDownOption> slots = CollectionsKt.listOf(new DropDownOption("00:00:00", "00:00:00", null), new DropDownOption("00:30:00", "00:30:00", null), new DropDownOption("01:00:00", "01:00:00", null), new DropDownOption("01:30:00", "01:30:00", null), new DropDownOption("02:00:00", "02:00:00", null), new DropDownOption("02:30:00", "02:30:00", null), new DropDownOption("03:00:00", "03:00:00", null), new DropDownOption("03:30:00", "03:30:00", null), new DropDownOption("04:00:00", "04:00:00", null), new DropDownOption("04:30:00", "04:30:00", null), new DropDownOption("05:00:00", "05:00:00", null), new DropDownOption("05:30:00", "05:30:00", null), new DropDownOption("06:00:00", "06:00:00", null), new DropDownOption("06:30:00", "06:30:00", null), new DropDownOption("07:00:00", "07:00:00", null), new DropDownOption("07:30:00", "07:30:00", null), new DropDownOption("08:00:00", "08:00:00", null), new DropDownOption("08:30:00", "08:30:00", null), new DropDownOption("09:00:00", "09:00:00", null), new DropDownOption("09:30:00", "09:30:00", null), new DropDownOption("10:00:00", "10:00:00", null), new DropDownOption("10:30:00", "10:30:00", null), new DropDownOption("11:00:00", "11:00:00", null), new DropDownOption("11:30:00", "11:30:00", null), new DropDownOption("12:00:00", "12:00:00", null), new DropDownOption("12:30:00", "12:30:00", null), new DropDownOption("13:00:00", "13:00:00", null), new DropDownOption("13:30:00", "13:30:00", null), new DropDownOption("14:00:00", "14:00:00", null), new DropDownOption("14:30:00", "14:30:00", null), new DropDownOption("15:00:00", "15:00:00", null), new DropDownOption("15:30:00", "15:30:00", null), new DropDownOption("16:00:00", "16:00:00", null), new DropDownOption("16:30:00", "16:30:00", null), new DropDownOption("17:00:00", "17:00:00", null), new DropDownOption("17:30:00", "17:30:00", null), new DropDownOption("18:00:00", "18:00:00", null), new DropDownOption("18:30:00", "18:30:00", null), new DropDownOption("19:00:00", "19:00:00", null), new DropDownOption("19:30:00", "19:30:00", null), new DropDownOption("20:00:00", "20:00:00", null), new DropDownOption("20:30:00", "20:30:00", null), new DropDownOption("21:00:00", "21:00:00", null), new DropDownOption("21:30:00", "21:30:00", null), new DropDownOption("22:00:00", "22:00:00", null), new DropDownOption("22:30:00", "22:30:00", null), new DropDownOption("23:00:00", "23:00:00", null), new DropDownOption("23:30:00", "23:30:00", null));
}
