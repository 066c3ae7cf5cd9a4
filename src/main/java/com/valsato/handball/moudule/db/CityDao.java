/*
 * Loads the bundled province and city table into a static list on first construction and answers
 * queries by filtering on parent id. Provinces are the rows under parent 0, and a province's
 * cities are the rows under its id. Each query scans every row and returns a new list.
 */
package com.valsato.handball.moudule.db;

import android.app.Activity;

import com.valsato.handball.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the provinces and cities shipped with the app (res/raw/city.json, rows of id, pid and
 * name). The table is read once and kept for the process.
 */
public class CityDao {
    private static List<CityEntity> sRows;

    public CityDao(Activity activity) {
        // The lock makes concurrent first constructions read the file only once; later instances
        // reuse the list.
        synchronized (CityDao.class) {
            if (sRows == null) {
                sRows = read(activity);
            }
        }
    }

    /**
     * 所有省份
     */
    public List<CityEntity> getAllShen() {
        return getAllShi(0);
    }

    /**
     * 某省份下的所有城市
     */
    public List<CityEntity> getAllShi(int pid) {
        List<CityEntity> list = new ArrayList<>();
        for (CityEntity entity : sRows) {
            if (entity.getPid() == pid) {
                list.add(entity);
            }
        }
        return list;
    }

    private static List<CityEntity> read(Activity activity) {
        List<CityEntity> rows = new ArrayList<>();
        InputStream in = activity.getResources().openRawResource(R.raw.city);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The whole resource is buffered before parsing because JSONArray needs the complete
            // text.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                rows.add(new CityEntity(row.getInt("id"), row.getInt("pid"), row.getString("name")));
            }
        } catch (IOException | JSONException e) {
            // A read failure, bad JSON or a missing key aborts construction instead of leaving a
            // partial table. sRows stays null, so a later construction tries again.
            throw new IllegalStateException("city.json", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return rows;
    }
}
