package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    /**
     * [date] written in [fromFormat] (such as the organization's date format) rewritten in
     * [toFormat] (such as yyyy-MM-dd). A date that cannot be read in [fromFormat], or a missing
     * format, gives [date] back unchanged.
     */
    fun convertDateFormat(date: String?, fromFormat: String?, toFormat: String?): String {
        if (date.isNullOrEmpty() || fromFormat.isNullOrEmpty() || toFormat.isNullOrEmpty()) {
            return date.orEmpty()
        }
        return try {
            val parsed = SimpleDateFormat(fromFormat, Locale.getDefault()).parse(date) ?: return date
            SimpleDateFormat(toFormat, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        } catch (e: IllegalArgumentException) {
            date
        }
    }
}
