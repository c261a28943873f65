// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (renamed ReportJson): a report to and from JSON.
package app.net.parse;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import report.Report;

/**
 * Unlike CrashlyticsReportJsonTransform, which reads named keys into typed report builders and
 * skips unknown ones, this stub keeps every key, turning objects, arrays and scalars into plain
 * maps, lists and boxed values.
 */
public final class ReportJson {
    public static final Encoder ENCODER = new Encoder();

    private ReportJson() {
    }

    public static final class Encoder {
        public String encode(Report report) {
            return new JSONObject(report.fields).toString();
        }
    }

    /** Reads one JSON object as a report. */
    @SuppressWarnings("unchecked")
    public static Report parse(JsonReader json) throws IOException {
        return new Report((Map<String, Object>) read(json));
    }

    private static Object read(JsonReader json) throws IOException {
        JsonToken token = json.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                json.beginObject();
                while (json.hasNext()) {
                    map.put(json.nextName(), read(json));
                }
                json.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                json.beginArray();
                while (json.hasNext()) {
                    list.add(read(json));
                }
                json.endArray();
                return list;
            }
            case NUMBER: {
                String number = json.nextString();
                return number.contains(".") ? (Object) Double.parseDouble(number) : (Object) Long.parseLong(number);
            }
            case BOOLEAN:
                return json.nextBoolean();
            case NULL:
                json.nextNull();
                return null;
            default:
                return json.nextString();
        }
    }
}
