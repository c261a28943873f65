// Stand-in for MPAndroidChart's LineDataSet: a labelled list of entries with its line style, kept as given.
package com.github.mikephil.charting.data;

import chartdata.LineEntry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineDataSet extends LineEntry {
    public enum Mode { HORIZONTAL_BEZIER }

    private final String label;
    private final List<Entry> entries;
    Mode mode;
    int color;
    int fillColor;
    int fillAlpha;
    int valueTextColor;
    int highLightColor;
    float lineWidth;
    float valueTextSize;
    float highlightLineWidth;
    boolean drawFilled;
    boolean drawCircles;
    boolean drawValues;
    boolean highlightEnabled;
    boolean drawHorizontalHighlightIndicator;
    boolean drawVerticalHighlightIndicator;
    ValueFormatter valueFormatter;

    /**
     * A null list throws here, since its size is read, while MPAndroidChart's data set takes a
     * null list as an empty one.
     */
    public LineDataSet(String label, List<Entry> entries) {
        this.label = label;
        this.entries = entries;
        // The bounds of the entries' y values; with no entries both stay 0.
        for (int i = 0; i < entries.size(); i++) {
            float y = entries.get(i).getY();
            start = i == 0 ? y : Math.max(start, y);
            end = i == 0 ? y : Math.min(end, y);
        }
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /**
     * Kept as given; MPAndroidChart converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    /**
     * Kept as given; MPAndroidChart converts this width from dp to pixels.
     */
    public void setHighlightLineWidth(float width) {
        this.highlightLineWidth = width;
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        this.drawVerticalHighlightIndicator = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
