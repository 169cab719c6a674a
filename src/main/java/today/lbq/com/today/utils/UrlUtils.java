/*
 * Builds a query string from a map in the map's iteration order, which for a HashMap is not fixed.
 */
package today.lbq.com.today.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    /**
     * Joins the pairs as key=value with &, each value URL-encoded as UTF-8.
     */
    public static String urlencode(Map<String, ?> data) {
        StringBuilder sb = new StringBuilder();
        // An empty map gives an empty string.
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                // Keys are appended as given. Values go through String.valueOf, so 5 becomes 5 and
                // null becomes null, and form encoding then turns a b into a+b.
                sb.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8, so this branch is not reached.
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
