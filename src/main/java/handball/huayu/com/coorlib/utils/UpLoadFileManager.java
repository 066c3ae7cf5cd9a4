/*
 * Uploads images and videos to Qiniu storage and reports progress, errors and the stored object
 * key through a QiNiuUpLoadInterface callback. Images are first compressed by Luban and then
 * passed to uploadFile, while videos go straight to uploadVideoFile. Both upload paths do the same
 * things in turn. They build a resumable-upload Configuration, reuse an upload token cached in
 * SharedPreferences for up to one hour or sign a new one with getToken, and name the object from
 * the user id and the current time. The callback lives in a static field shared by all calls, so
 * each upload copies it into a local before starting.
 */
package handball.huayu.com.coorlib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import handball.huayu.com.coorlib.constants.ConstantUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpLoadFileManager {
    private static Context mContext;
    /**
     * Callback for the next upload. Each public entry point sets it, and it is read once per
     * upload when the completion and progress handlers are created.
     */
    public static QiNiuUpLoadInterface mQiNiuUpLoadInterface;
    private static boolean isCancelled;
    /**
     * Key from the most recent successful upload, overwritten on every success.
     */
    private static String uploadImagUrl = "";
    /**
     * Algorithm name used both for the key spec and for the Mac instance in HmacSHA1Encrypt.
     */
    private static final String MAC_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";

    /**
     * Compresses the image with Luban and uploads the compressed file through uploadFile. If
     * compression fails, the exception text goes to the given callback's onError and nothing is
     * uploaded.
     */
    public static void upLoadFile(Context context, File file, QiNiuUpLoadInterface mQiNiuUpLoadInterfacesss) {
        mQiNiuUpLoadInterface = mQiNiuUpLoadInterfacesss;

        Luban.with(context).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Set again because another upLoadFile call may have replaced the shared field
                // while compression ran. This makes uploadFile pick up the callback that belongs
                // to this file.
                mQiNiuUpLoadInterface = mQiNiuUpLoadInterfacesss;
                uploadFile(context, file);
            }

            @Override
            public void onError(Throwable e) {
                // Reported straight to the argument rather than the shared field, so a later call
                // cannot redirect this error.
                mQiNiuUpLoadInterfacesss.onError(e.toString());
            }
        }).launch();
    }

    /**
     * Same flow as the File overload, but Luban loads the image from a path string.
     */
    public static void upLoadFile(Context context, String file, QiNiuUpLoadInterface mQiNiuUpLoadInterfacesss) {
        mQiNiuUpLoadInterface = mQiNiuUpLoadInterfacesss;
        Luban.with(context)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        mQiNiuUpLoadInterface = mQiNiuUpLoadInterfacesss;
                        uploadFile(context, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mQiNiuUpLoadInterfacesss.onError(e.toString());
                    }
                }).launch();
    }

    //视频专用
    public static void upLoadVideoFile(Context context, File file, QiNiuUpLoadInterface mQiNiuUpLoadInterfacesss) {
        // Videos are not compressed. The callback is stored first so that uploadVideoFile can
        // capture it.
        mQiNiuUpLoadInterface = mQiNiuUpLoadInterfacesss;
        uploadVideoFile(context, file);
    }

    private static void uploadVideoFile(final Context context, File file) {
        mContext = context;
        try {
            // The temp file is only used to find the system temporary directory. The FileRecorder
            // keeps chunk records there, which lets an interrupted upload of the same file
            // continue.
            File tempFile = File.createTempFile("qiniu_xxxx", ".tmp");
            Log.d("qiniu", tempFile.getAbsolutePath().toString());
            final String dirPath = tempFile.getParent();
            FileRecorder recorder = new FileRecorder(dirPath);

            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    // The record name is the key, a separator and the file's absolute path
                    // reversed. For example, key a.mp4 with path /s/v.mp4 gives a.mp4_._4pm.v/s/.
                    // The matching record file is only logged line by line. A missing file, as on
                    // a first attempt, is printed and the name is still returned.
                    String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                    Log.d("qiniu", path);
                    File f = new File(dirPath, UrlSafeBase64.encodeToString(path));
                    try {
                        BufferedReader reader = new BufferedReader(new FileReader(f));
                        try {
                            String tempString = null;
                            int line = 1;
                            try {
                                while ((tempString = reader.readLine()) != null) {
                                    Log.d("qiniu", "line " + line + ": " + tempString);
                                    line++;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } finally {
                            try {
                                reader.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    return path;
                }
            };
            //初始化配置文件
            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024)  //分块上传时，每块的大小，256K
                    .putThreshhold(512 * 1024)  //启用分片上传阀值，512K
                    .connectTimeout(10) //链接超时，10秒
                    .responseTimeout(60) //服务器响应超时，60秒
                    .zone(Zone.zone1)
                    .recorder(recorder, keyGen)  // 记录上传分片信息
                    .build();
            //从sp获取token
            long qiniu_toke_time = (long) SharedPreferencesUtils.get(mContext, ConstantUtils.QINIU_TOKE_TIME, 0L);
            String uptoken;
            // A new token is signed when none was ever cached (time 0), when the cached one is
            // older than one hour (3,600,000 ms), or when the stored token is empty. For example,
            // cached at 1,000,000 ms with now at 4,700,000 gives 3,700,000, which is over the
            // limit, so getToken runs and refreshes both cached values.
            if (qiniu_toke_time == 0 || System.currentTimeMillis() - qiniu_toke_time > 1 * 60 * 60 * 1000 || TextUtils.isEmpty((String) SharedPreferencesUtils.get(mContext, ConstantUtils.QINIU_TOKE, ""))) {
                uptoken = getToken();
            } else {
                uptoken = (String) SharedPreferencesUtils.get(mContext, ConstantUtils.QINIU_TOKE, "");
            }
            Log.e("tagtime", "" + (System.currentTimeMillis() - qiniu_toke_time));
            Map<String, String> params = new HashMap<String, String>();
            //取文件扩展名
            String fileWholName = file.getName();
            // The extension keeps its dot, so clip.mp4 gives .mp4. For a name with no dot,
            // lastIndexOf returns -1 and substring throws; the outer catch then prints the
            // exception and no callback fires.
            int index = fileWholName.lastIndexOf(".");
            String extension = fileWholName.substring(index);
            UploadManager uploadManager = new UploadManager(config);
            //创建上传数据
            final QiNiuUpLoadInterface listener = mQiNiuUpLoadInterface;
            // The key is handBallMp4/android_ followed by the user id and the current
            // milliseconds, with no separator, then the extension. For example, uid 42 at 5000 ms
            // gives handBallMp4/android_425000.mp4.
            uploadManager.put(file, "handBallMp4/" + "android_" + UserPropertyUtils.getUid() + System.currentTimeMillis() + extension, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // On success, the response's key and hash go to toGetUrl, with the key
                            // passed as both url and key. A JSON read failure is only printed, so
                            // the caller hears neither success nor error.
                            if (info.isOK()) {
                                try {
                                    uploadImagUrl = (String) response.get("key");
                                    if (listener != null) {
                                        listener.toGetUrl(uploadImagUrl, (String) response.get("key"), response.getString("hash"));
                                    }
                                    Log.e("tag", "头像上传成功" + uploadImagUrl + response.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (listener != null) {
                                    // Passes the SDK's error text from the ResponseInfo.
                                    listener.onError(info.error);
                                }
                            }
                        }
                    }
                    , new UploadOptions(params, null, false,
                            new UpProgressHandler() {
                                public void progress(String key, double percent) {
                                    Log.e("tagpercent", percent + "");
                                    if (listener != null) {
                                        listener.filePercent(percent);
                                    }
                                }
                            }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // Read from the shared static flag by the SDK's cancellation signal.
                            return isCancelled;
                        }
                    }));
        } catch (Exception e) {
            // Any setup failure, such as temp file creation or extension parsing, is only printed
            // and never reaches the callback.
            e.printStackTrace();
        }
    }

    /**
     * Same steps as uploadVideoFile, except keys go under HandBallPic/, the uid comes from
     * UserPropertyUtils.getUid(context), and .webp is renamed to .jpg.
     */
    private static void uploadFile(final Context context, File file) {
        mContext = context;
        try {
            File tempFile = File.createTempFile("qiniu_xxxx", ".tmp");
            Log.d("qiniu", tempFile.getAbsolutePath().toString());
            final String dirPath = tempFile.getParent();
            FileRecorder recorder = new FileRecorder(dirPath);

            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                    Log.d("qiniu", path);
                    File f = new File(dirPath, UrlSafeBase64.encodeToString(path));
                    try {
                        BufferedReader reader = new BufferedReader(new FileReader(f));
                        try {
                            String tempString = null;
                            int line = 1;
                            try {
                                while ((tempString = reader.readLine()) != null) {
                                    Log.d("qiniu", "line " + line + ": " + tempString);
                                    line++;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } finally {
                            try {
                                reader.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    return path;
                }
            };
            //初始化配置文件
            Configuration config = new Configuration.Builder()
                    .chunkSize(256 * 1024)  //分块上传时，每块的大小，256K
                    .putThreshhold(512 * 1024)  //启用分片上传阀值，512K
                    .connectTimeout(10) //链接超时，10秒
                    .responseTimeout(60) //服务器响应超时，60秒
                    .zone(Zone.zone1)
                    .recorder(recorder, keyGen)  // 记录上传分片信息
                    .build();
            //从sp获取token
            long qiniu_toke_time = (long) SharedPreferencesUtils.get(mContext, ConstantUtils.QINIU_TOKE_TIME, 0L);
            String uptoken;
            if (qiniu_toke_time == 0 || System.currentTimeMillis() - qiniu_toke_time > 1 * 60 * 60 * 1000 || TextUtils.isEmpty((String) SharedPreferencesUtils.get(mContext, ConstantUtils.QINIU_TOKE, ""))) {
                uptoken = getToken();
            } else {
                uptoken = (String) SharedPreferencesUtils.get(mContext, ConstantUtils.QINIU_TOKE, "");
            }
            Log.e("tagtime", "" + (System.currentTimeMillis() - qiniu_toke_time));
            Map<String, String> params = new HashMap<String, String>();
            //取文件扩展名，webp格式的图片按jpg上传
            String fileWholName = file.getName();
            int index = fileWholName.lastIndexOf(".");
            String extension = fileWholName.substring(index);
            // Only the extension in the object key changes; the file's bytes are uploaded as they
            // are.
            if (extension.equals(".webp")) {
                extension = ".jpg";
            }
            UploadManager uploadManager = new UploadManager(config);
            //创建上传数据
            final QiNiuUpLoadInterface listener = mQiNiuUpLoadInterface;
            uploadManager.put(file, "HandBallPic/" + "android_" + UserPropertyUtils.getUid(context) + System.currentTimeMillis() + extension, uptoken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                try {
                                    uploadImagUrl = (String) response.get("key");
                                    if (listener != null) {
                                        listener.toGetUrl(uploadImagUrl, (String) response.get("key"), response.getString("hash"));
                                    }
                                    Log.e("tag", "头像上传成功" + uploadImagUrl + response.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(info.error);
                                }
                            }
                        }
                    }
                    , new UploadOptions(params, null, false,
                            new UpProgressHandler() {
                                public void progress(String key, double percent) {
                                    Log.e("tagpercent", percent + "");
                                    if (listener != null) {
                                        listener.filePercent(percent);
                                    }
                                }
                            }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return isCancelled;
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the upload token on the device. A put policy holding the bucket scope and a deadline
     * is URL-safe Base64 encoded, signed with HMAC-SHA1 under the secret key, and joined as
     * accessKey:sign:policy. The token and its creation time are cached for the one-hour check in
     * the upload methods. If an exception occurs before the token is assembled, null is returned.
     */
    private static String getToken() {
        String uptoken = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The deadline is in Unix seconds, one hour ahead: now at 5,000,000 ms gives 5,000 +
            // 3,600 = 8,600.
            jsonObject.put("deadline", (System.currentTimeMillis() / 1000) + 3600);
            jsonObject.put("scope", "handballres");
            String enodePutPolicy = UrlSafeBase64.encodeToString(jsonObject.toString().getBytes());
            String sign = UrlSafeBase64.encodeToString(HmacSHA1Encrypt(enodePutPolicy, ConstantUtils.SECRETKEY));
            uptoken = ConstantUtils.ACCESSKEY + ":" + sign + ":" + enodePutPolicy;
            long l = System.currentTimeMillis();
            // Uses mContext, so it depends on the calling upload method having assigned it first.
            SharedPreferencesUtils.put(mContext, ConstantUtils.QINIU_TOKE, uptoken);
            SharedPreferencesUtils.put(mContext, ConstantUtils.QINIU_TOKE_TIME, l);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uptoken;
    }

    /**
     * Returns the raw 20-byte HMAC-SHA1 of the text, with both key and text encoded as UTF-8.
     * Callers Base64-encode the result. It throws if the algorithm or encoding is unavailable or
     * the key is rejected.
     */
    public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        byte[] data = encryptKey.getBytes(ENCODING);
        SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);
        return mac.doFinal(text);
    }

    /**
     * filePercent reports progress, onError receives either the compression exception text or the
     * SDK error, and toGetUrl receives the stored key and hash.
     */
    public interface QiNiuUpLoadInterface {
        void filePercent(double percent);

        void onError(String info);

        void toGetUrl(String url, String key, String hash);
    }
}
