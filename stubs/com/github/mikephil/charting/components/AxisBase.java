// Stand-in for MPAndroidChart's AxisBase: the settings an axis is given, kept as given (not drawn).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int gridColor;
    private int axisLineColor;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawLabels = true;
    int labelCount;
    Float axisMinimum;
    private ValueFormatter valueFormatter;

    public float getGranularity() {
        return granularity;
    }

    /**
     * Unlike MPAndroidChart, which also switches granularity on when it is set, this stub leaves
     * granularityEnabled as it was.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    /**
     * Kept as given; MPAndroidChart clamps the label count to between 2 and 25.
     */
    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
