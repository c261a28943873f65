// Stand-in for the Flurry SDK's HTTP header map (renamed internal): each name with its values.
package headers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderMap {

    public final HashMap<String, List<String>> map = new HashMap<>();

    /** One entry per name and value. */
    public List entries() {
        ArrayList<Map.Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, List<String>> header : map.entrySet()) {
            for (String value : header.getValue()) {
                entries.add(new AbstractMap.SimpleEntry<>(header.getKey(), value));
            }
        }
        return entries;
    }
}
