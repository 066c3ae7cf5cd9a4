/*
 * Opens a local file in another app with an ACTION_VIEW intent, or asks the package manager
 * whether any activity would accept one. Both go through viewIntent, so its Uri and type rules
 * apply to each.
 */
package handball.huayu.com.coorlib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Opening a downloaded file in another app, chosen by the file's type.
 */
public class FileUtils {

    public static void openFile(Context context, String path) {
        try {
            context.startActivity(viewIntent(context, path));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context, "没有可以打开此文件的应用");
        }
    }

    /** Whether an installed app can open the file. */
    public static boolean isIntentAvailable(Context context, String path) {
        return !context.getPackageManager().queryIntentActivities(viewIntent(context, path), 0).isEmpty();
    }

    private static Intent viewIntent(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a content Uri replaces the file Uri. getUriForFile needs a provider
            // declared under the package name plus ".FileProvider", and the read grant lets the
            // other app open the file.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mimeType(file.getName()));
        return intent;
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
