package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the backend takes them (yyyy-MM-dd) and as the screens show them (dd-MMM-yyyy). */
object DateUtils {
    private const val API_PATTERN = "yyyy-MM-dd"
    private const val DISPLAY_PATTERN = "dd-MMM-yyyy"

    /** The date of calendar, for display when display is true, else for a request. */
    @JvmStatic
    fun formatDate(calendar: Calendar, display: Boolean): String =
        SimpleDateFormat(if (display) DISPLAY_PATTERN else API_PATTERN, Locale.ENGLISH).format(calendar.time)

    @JvmStatic
    fun format(calendar: Calendar, display: Boolean): String = formatDate(calendar, display)

    /** A date the backend sent (yyyy-MM-dd) as shown on screen; text that is no such date stays as it is. */
    @JvmStatic
    fun formatDate(apiDate: String): String = try {
        val date = SimpleDateFormat(API_PATTERN, Locale.ENGLISH).parse(apiDate)
        if (date == null) apiDate else SimpleDateFormat(DISPLAY_PATTERN, Locale.ENGLISH).format(date)
    } catch (e: ParseException) {
        apiDate
    }
}
