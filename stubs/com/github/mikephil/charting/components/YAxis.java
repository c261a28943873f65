// Stand-in for MPAndroidChart's YAxis: where the y axis labels sit, kept as given (not drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    YAxisLabelPosition position;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
