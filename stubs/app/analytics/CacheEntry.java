// Stand-in for a Flurry SDK stored record (renamed internal): a flag, two byte arrays and a count, as AnalyticsAdapter kind 7 streams them.
package app.analytics;

public final class CacheEntry {
    public boolean flag;
    public byte[] first;
    public byte[] second;
    public int count;

    // The second array comes first, the order AnalyticsAdapter.readFrom passes them in.
    public CacheEntry(byte[] second, byte[] first, boolean flag, int count) {
        this.second = second;
        this.first = first;
        this.flag = flag;
        this.count = count;
    }
}
