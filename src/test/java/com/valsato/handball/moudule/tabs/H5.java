package com.valsato.handball.moudule.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test help for the bundled H5 pages (src/main/assets), which Robolectric's WebView does not run:
 * the request a page's script (html/js/h5.js) makes is made here as the script makes it, from the
 * API path and query names the page's body gives and the values in the page's URL, to the
 * script's API host (the local server answers it through the HTTP proxy).
 */
class H5 {

    private static final String ASSETS = "file:///android_asset/";

    /** What the page at this URL shows in the element with data-field="path". */
    static String field(String url, String path) throws IOException {
        // The URL must carry a '?' query, because the asset file is the text between the asset
        // prefix and that '?'.
        String page = read(new File("src/main/assets", url.substring(ASSETS.length(), url.indexOf('?'))).toPath());
        assertTrue(url + " shows no " + path, page.contains("data-field=\"" + path + "\""));
        String script = read(new File("src/main/assets/handball-app-1.0/html/js/h5.js").toPath());
        StringBuilder request = new StringBuilder(group(script, "var API_BASE = '([^']+)'"))
                .append(group(page, "data-api=\"([^\"]+)\"")).append('?');
        for (String name : group(page, "data-query=\"([^\"]+)\"").split(",")) {
            request.append(name).append('=').append(URLEncoder.encode(param(url, name), "UTF-8")).append('&');
        }
        JSONObject reply;
        try (InputStream in = new URL(request.toString()).openStream()) {
            reply = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        // A msgCode other than "0" fails with the server's msg as the message.
        assertEquals(reply.getString("msg"), "0", reply.getString("msgCode"));
        Object value = reply.get("data");
        for (String key : path.split("\\.")) {
            // Each dot-separated part of path steps one JSON object deeper, so every part but the
            // last must name an object; a missing key throws here, while a missing last key
            // returns "null".
            value = ((JSONObject) value).get(key);
        }
        return String.valueOf(value);
    }

    private static String param(String url, String name) throws IOException {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            // Matching on name plus '=' keeps "id" from taking "ids=…"; the first matching pair
            // wins.
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        // A query name the URL lacks is still sent, with an empty value.
        return "";
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Only the first match is used, so a page's first data-api and data-query decide the
        // request.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    private static String read(java.nio.file.Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
