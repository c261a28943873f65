// Stand-in for Crashlytics' JSON ObjectParser (renamed JsonObjectParser): reads one value from a JSON stream.
package app.net.parse;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonObjectParser {
    Object deserialize(JsonReader json) throws IOException;
}
