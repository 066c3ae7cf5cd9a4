/*
 * Plain stand-in for DanmakuFlameMaster
 * (master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory); the library is not served
 * here. create(TAG_BILI) gives a loader whose data source is the stream it was given (the
 * Bilibili XML, for a parser to read); any other tag gives null.
 */
package master.flame.danmaku.danmaku.loader.android;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

import java.io.IOException;
import java.io.InputStream;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            return new StreamLoader();
        }
        // This includes "acfun", for which the library gives its AcFun loader.
        return null;
    }

    private static class StreamLoader implements ILoader {
        private IDataSource<InputStream> dataSource;

        @Override
        public void load(final InputStream in) throws IllegalDataException {
            if (in == null) {
                throw new IllegalDataException("no danmaku stream");
            }
            dataSource = new IDataSource<InputStream>() {
                @Override
                public InputStream data() {
                    return in;
                }

                @Override
                public void release() {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        @Override
        public IDataSource<?> getDataSource() {
            return dataSource;
        }
    }
}
