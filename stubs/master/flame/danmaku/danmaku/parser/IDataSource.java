/*
 * Plain stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.parser.IDataSource); the
 * library is not served here. The raw danmaku data a loader read (for the Bilibili loader, the
 * XML stream), handed to a parser.
 */
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {

    T data();

    void release();
}
