// Stand-in for MPAndroidChart's LineData: the line data sets a chart shows, kept as given.
package com.github.mikephil.charting.data;

import chartdata.ChartSummary;

import java.util.Arrays;
import java.util.List;

public class LineData extends ChartSummary {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
        // The bounds over every set; with no entries at all both stay 0.
        boolean any = false;
        for (LineDataSet set : dataSets) {
            if (set.getEntries().isEmpty()) {
                continue;
            }
            positiveSum = any ? Math.max(positiveSum, set.start) : set.start;
            negativeSum = any ? Math.min(negativeSum, set.end) : set.end;
            any = true;
        }
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
