// Stand-in for MPAndroidChart's LineChart: a plain View that holds its data, axes and settings as given and draws nothing beyond its background.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private MarkerView marker;
    String noDataText;
    int noDataTextColor;
    boolean touchEnabled = true;
    boolean dragEnabled = true;
    boolean highlightPerTapEnabled = true;
    boolean highlightPerDragEnabled = true;
    boolean doubleTapToZoomEnabled = true;
    boolean scaleYEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    /** Nothing is drawn, so no value is ever highlighted and there is nothing to set or clear. */
    public void highlightValues(Object[] highlights) {
    }

    /** Nothing is drawn, so there is nothing to animate. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
    }

    public LineData getLineData() {
        return data;
    }

    /** The top of the y range shown: the data's highest y (0 with no data). */
    public float getYChartMax() {
        return data == null ? 0f : data.positiveSum;
    }

    /** The bottom of the y range shown: the data's lowest y (0 with no data). */
    public float getYChartMin() {
        return data == null ? 0f : data.negativeSum;
    }
}
