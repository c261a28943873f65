// Stand-in for Crashlytics' CrashlyticsReport (renamed Report): a crash report, kept as its JSON fields.
package report;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Report {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** The report's fields by JSON name: strings, numbers, booleans, nested maps and lists. */
    public final Map<String, Object> fields;

    public Report(Map<String, Object> fields) {
        this.fields = new LinkedHashMap<>(fields);
    }
}
