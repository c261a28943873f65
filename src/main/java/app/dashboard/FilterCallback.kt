package app.dashboard

import java.util.Calendar

/** Receives the dashboard filter chosen in the filter dialog: a date range and a campaign token. */
interface FilterCallback {
    fun onApply(date: Pair<Calendar?, Calendar?>?, campaign: String?)
}
