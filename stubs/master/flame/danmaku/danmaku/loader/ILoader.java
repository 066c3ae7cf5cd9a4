/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.loader.ILoader); the library
 * is not served here. Reads danmaku data from a stream into a data source for a parser.
 */
package master.flame.danmaku.danmaku.loader;

import master.flame.danmaku.danmaku.parser.IDataSource;

import java.io.InputStream;

public interface ILoader {

    void load(InputStream in) throws IllegalDataException;

    IDataSource<?> getDataSource();
}
