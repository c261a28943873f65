// Stand-in for MPAndroidChart's line data set bounds (renamed internal): the highest and lowest y of one data set.
package chartdata;

public class LineEntry {
    /** The largest y of the set's entries. */
    public float start;
    /** The smallest y of the set's entries. */
    public float end;
}
