package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Part of the local stand-in for the app's backend: reads its content from data files under
 * stubs/data/&lt;module&gt;/ (the directory is the system property stubs.data, default stubs/data
 * relative to the project directory).
 */
public class DataFiles {

    public static File dir(String module) {
        return new File(System.getProperty("stubs.data", "stubs/data"), module);
    }

    public static String text(String module, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir(module), name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JSONObject object(String module, String name) {
        return (JSONObject) JSON.parse(text(module, name), Feature.OrderedField);
    }

    public static JSONArray array(String module, String name) {
        return (JSONArray) JSON.parse(text(module, name), Feature.OrderedField);
    }

    public static <T> List<T> list(String module, String name, Class<T> type) {
        return JSON.parseArray(text(module, name), type);
    }
}
