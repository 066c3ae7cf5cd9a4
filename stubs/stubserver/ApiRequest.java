package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the local stand-in for the app's backend: one request as a route sees it. Its
 * parameters come from the query and from a urlencoded or multipart body (file parts in files);
 * the current user is the account whose userid and token the request carries.
 */
public class ApiRequest {

    /** msgCode: the request's token was replaced by a newer sign-in of its account. */
    public static final String OTHER_LOGIN = "101";
    /** msgCode: the request's token belongs to a session that has ended. */
    public static final String TOKEN_OUT = "102";

    /** A file part of a multipart body. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    private final HttpExchange exchange;
    private final Accounts accounts;

    ApiRequest(HttpExchange exchange, Accounts accounts) throws IOException {
        this.exchange = exchange;
        this.accounts = accounts;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The parameter, null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int intParam(String name, int otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
    }

    /** The parameter; a request without it fails with "缺少参数 name". */
    public String need(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Fail("缺少参数 " + name);
        }
        return value;
    }

    /**
     * The account whose userid and token this request carries, null when it carries none. A token
     * that is no longer its account's fails: msgCode {@link #OTHER_LOGIN} when the account has
     * signed in again since (elsewhere), {@link #TOKEN_OUT} when its session has ended (logged
     * out, password reset, deactivated).
     */
    public Account user() {
        String userid = param("userid");
        String token = param("token");
        Account user = accounts.session(userid, token);
        if (user == null && token != null && !token.isEmpty() && userid != null && userid.matches("\\d+")) {
            Account account = accounts.byId(Integer.parseInt(userid));
            if (account != null) {
                if (account.token != null) {
                    throw new Fail(OTHER_LOGIN, "您的账号已在其他设备登录");
                }
                throw new Fail(TOKEN_OUT, "登录已失效，请重新登录");
            }
        }
        return user;
    }

    /** As user(); a request without a logged-in user fails with "请先登录". */
    public Account needUser() {
        Account user = user();
        if (user == null) {
            throw new Fail("请先登录");
        }
        return user;
    }

    /** The page of all that pageNum (from 1, default 1) and pageSize (default 10) ask for. */
    public <T> List<T> page(List<T> all) {
        int size = intParam("pageSize", 10);
        int from = (intParam("pageNum", 1) - 1) * size;
        if (from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private void readForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } else if (!pair.isEmpty()) {
                params.put(URLDecoder.decode(pair, "UTF-8"), "");
            }
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                files.put(name, new Upload(filename, type.find() ? type.group(1) : null, content));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
