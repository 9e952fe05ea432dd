package app.chart.marker

import org.junit.Assert.assertEquals
import org.junit.Test

/** The charts' axis and marker labels: millions with two places below ten, thousands, and small values as they are. */
class CompactValueFormatterTest {

    @Test
    fun valuesAreShortenedByTheirSize() {
        val formatter = CompactValueFormatter()
        assertEquals("2.35M", formatter.getFormattedValue(2_345_678f))
        assertEquals("13M", formatter.getFormattedValue(12_600_000f))
        assertEquals("2.5K", formatter.getFormattedValue(2_500f))
        assertEquals("25K", formatter.getFormattedValue(25_400f))
        assertEquals("999", formatter.getFormattedValue(999f))
    }
}
