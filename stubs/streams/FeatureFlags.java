// Stand-in for the Flurry SDK's stream helper (renamed internal).
package streams;

import java.io.Closeable;
import java.io.IOException;

public final class FeatureFlags {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing to do on close failure
        }
    }
}
