// Stand-in for a Flurry SDK timer (renamed internal): marks points in time and carries a delegate.
package timing;

public final class Stopwatch {

    public final int kind;
    public final boolean started;
    public Object delegate;
    public long markNanos;

    public Stopwatch(int kind, boolean started) {
        this.kind = kind;
        this.started = started;
    }

    public void mark() {
        markNanos = System.nanoTime();
    }
}
