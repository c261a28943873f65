package app.util

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.obvezo.salesdialer.R

/**
 * The dashboard chart's marker. It keeps the dialed-call counts per day, index for index with the
 * chart's x values, to show next to the highlighted answered-calls value.
 */
class ChartMarkerView(context: Context, val dialedCalls: ArrayList<Number?>) :
    MarkerView(context, R.layout.view_chart_marker)
