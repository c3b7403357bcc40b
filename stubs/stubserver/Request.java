// Stand-in for the gateway server, written for this project: one decoded HTTP request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app sends three kinds of body: a JSON object (Retrofit BaseRequest, xUtils MHttpUtils without
 * files, Drake Net), a multipart form whose "data" field holds that JSON next to "file" parts
 * (uploads of both clients), or URL-encoded form fields. Each is decoded into body(); the gateway
 * envelope (PostEntityBean: entity, pager, order, fbToken, ...) is read from it.
 */
public class Request {

    /** Path without the leading "/" and without a leading "gateway/", e.g. "rs/ucenter/user/login". */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form = new HashMap<>();
    /** The file parts of a multipart body: form field name -> the file name the client gave. */
    public final Map<String, String> files = new HashMap<>();
    /** http://host:port/ as the client addressed this server. */
    public final String baseUrl;
    private final HttpExchange exchange;
    private JSONObject body = new JSONObject();

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String rawPath = exchange.getRequestURI().getPath();
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        if (p.startsWith("gateway/")) {
            p = p.substring("gateway/".length());
        }
        this.path = p;
        this.query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        String host = exchange.getRequestHeaders().getFirst("Host");
        this.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        decodeBody(readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String cookie(String name) {
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders == null) {
            return null;
        }
        for (String cookieHeader : cookieHeaders) {
            for (String pair : cookieHeader.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The whole JSON body (for a form: its "data" field, or the fields themselves). */
    public JSONObject body() {
        return body;
    }

    /** The envelope's entity as an object; an absent entity gives an empty one. */
    public JSONObject entity() {
        Object entity = body.get("entity");
        return entity instanceof JSONObject ? (JSONObject) entity : new JSONObject();
    }

    /** Page number of the envelope's pager, or of the body itself (AppInfoBean); 1 when absent. */
    public int page() {
        JSONObject pager = body.getJSONObject("pager");
        Integer page = pager != null ? pager.getInteger("page") : body.getInteger("page");
        return page == null || page < 1 ? 1 : page;
    }

    /** Page size as page() finds it; 0 (meaning all records) when absent. */
    public int pageSize() {
        JSONObject pager = body.getJSONObject("pager");
        Integer pageSize = pager != null ? pager.getInteger("pageSize") : body.getInteger("pageSize");
        return pageSize == null || pageSize < 0 ? 0 : pageSize;
    }

    /** The envelope's order list (OrderByBean: orderName, orderSort), possibly empty. */
    public JSONArray order() {
        JSONArray order = body.getJSONArray("order");
        return order == null ? new JSONArray() : order;
    }

    private void decodeBody(byte[] raw, String contentType) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, boundaryOf(contentType));
            adoptForm();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseUrlEncoded(new String(raw, StandardCharsets.UTF_8)));
            adoptForm();
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = JSON.parseObject(text);
            }
        }
    }

    /** A form's "data" field carries the JSON envelope; without one, the fields are the body. */
    private void adoptForm() {
        String data = form.get("data");
        if (data != null && data.trim().startsWith("{")) {
            body = JSON.parseObject(data);
        } else {
            body = new JSONObject(new HashMap<String, Object>(form));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 1 < raw.length && raw[headerStart] == '-' && raw[headerStart + 1] == '-') {
                return;
            }
            headerStart += 2; // CRLF after the delimiter
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(raw, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(raw, contentStart, content, 0, content.length);
            String name = dispositionValue(headers, "name");
            // Of a file part only its name is kept: no route reads an upload's content.
            String filename = dispositionValue(headers, "filename");
            if (name != null && filename == null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null) {
                files.put(name, filename);
            }
            start = next;
        }
    }

    private static String dispositionValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(decode(key), decode(value));
        }
        return values;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
