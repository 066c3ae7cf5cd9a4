/*
 * Stands in for Luban's top.zibin.luban.OnCompressListener, which no registry here serves in the
 * form the app calls (UpLoadFileManager implements onSuccess(File) and onError(Throwable)). A small
 * working replacement written for this project.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
