package com.valsato.handball.moudule.match;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Reads a Bilibili danmaku file, {@code <i><d p="time,mode,size,color,...">text</d>...</i>}: time in
 * seconds, mode 1-3 scrolling and 5 fixed at the top (other modes are skipped), size in pixels and
 * color as a decimal RGB value.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        // No source gives an empty list, not null.
        if (mDataSource == null) {
            return danmakus;
        }
        InputStream in = (InputStream) mDataSource.data();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // The p attribute is read before nextText, which moves past the start tag.
                if (event == XmlPullParser.START_TAG && "d".equals(parser.getName())) {
                    BaseDanmaku danmaku = createItem(parser.getAttributeValue(null, "p"));
                    // The text is consumed even for skipped items, so the loop resumes after the
                    // end tag.
                    String text = parser.nextText();
                    if (danmaku != null) {
                        danmaku.text = text;
                        danmakus.addItem(danmaku);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the items read so far are still returned.
            e.printStackTrace();
        } finally {
            // The source is released on every path.
            mDataSource.release();
        }
        return danmakus;
    }

    /**
     * Makes the item the p attribute describes, or null when it is missing, malformed or of a mode
     * the view cannot show.
     */
    private BaseDanmaku createItem(String p) {
        if (p == null) {
            return null;
        }
        String[] values = p.split(",");
        if (values.length < 4) {
            return null;
        }
        try {
            int mode = Integer.parseInt(values[1]);
            // Modes 1-3 all scroll right to left; other modes go to the factory as they are, and a
            // null from it skips the item.
            int type = mode >= 1 && mode <= 3 ? BaseDanmaku.TYPE_SCROLL_RL : mode;
            BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(type);
            if (danmaku == null) {
                return null;
            }
            // Seconds to milliseconds: "12.5" gives 12500.
            danmaku.setTime((long) (Float.parseFloat(values[0]) * 1000));
            danmaku.textSize = Float.parseFloat(values[2]);
            // Opaque ARGB: "16777215" gives 0xFFFFFFFF, white; "255" gives 0xFF0000FF, blue.
            danmaku.textColor = (int) (0xFF000000L | Long.parseLong(values[3]));
            return danmaku;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
