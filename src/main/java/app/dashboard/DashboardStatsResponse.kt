package app.dashboard

import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The dashboard stats reply (chart_datav8_mobile) as the chart reads it: one label and two counts
 * per day of "chart_data", in the reply's order, and the user's name from "user_name".
 */
class DashboardStatsResponse(json: JSONObject) {
    private val dateRange = ArrayList<String?>()
    private val countCalls = ArrayList<Number?>()
    private val countConnectedCalls = ArrayList<Number?>()
    private val userName: String = json.optString("user_name", "")

    init {
        val chartData = json.optJSONArray("chart_data")
        if (chartData != null) {
            // Dates come as yyyy-MM-dd and are labelled dd-MMM-yyyy; missing counts are 0.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            for (index in 0 until chartData.length()) {
                val entry = chartData.getJSONObject(index)
                val date = entry.optString("date", "")
                val label = try {
                    inputFormat.parse(date)?.let { outputFormat.format(it) } ?: date
                } catch (e: ParseException) {
                    date
                }
                dateRange.add(label)
                countCalls.add(entry.optInt("dialed_calls", 0))
                countConnectedCalls.add(entry.optInt("ans_calls", 0))
            }
        }
    }

    fun getDateRange(): ArrayList<String?> = dateRange

    fun getCountCalls(): ArrayList<Number?> = countCalls

    fun getCountConnectedCalls(): ArrayList<Number?> = countConnectedCalls

    fun getUserName(): String = userName
}
