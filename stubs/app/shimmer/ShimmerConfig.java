// Stand-in for Shimmer's settings (com.facebook.shimmer.Shimmer keeps these fields package-private): the defaults of a new Shimmer.
package app.shimmer;

public final class ShimmerConfig {
    /** Four gradient stops: colors and their positions. */
    public final int[] colors = new int[4];
    public final float[] positions = new float[4];
    /** 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public int direction = 0;
    public int highlightColor = 0xFFFFFFFF;
    public int baseColor = 0x4CFFFFFF;
    /** 0 linear, 1 radial. */
    public int shape = 0;
    public int fixedWidth = 0;
    public int fixedHeight = 0;
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public float intensity = 0f;
    public float dropoff = 0.5f;
    public float tilt = 20f;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    /** -1 repeats forever. */
    public int repeatCount = -1;
    /** 1 restarts, 2 reverses. */
    public int repeatMode = 1;
    public long animationDuration = 1000L;
    public long repeatDelay = 0L;
}
