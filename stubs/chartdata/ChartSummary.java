// Stand-in for MPAndroidChart's ChartData bounds (renamed internal): the highest and lowest y over all data sets.
package chartdata;

public class ChartSummary {
    /** The largest y of any entry. */
    public float positiveSum;
    /** The smallest y of any entry. */
    public float negativeSum;
}
