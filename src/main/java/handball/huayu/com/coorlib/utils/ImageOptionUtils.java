package handball.huayu.com.coorlib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Getting a photo from the user: a bottom sheet offers the camera or the album, and the picked
 * photo comes back to the activity's onActivityResult under the request code given. For the
 * head image it can then be cropped (result under {@link #REQUEST_CROP}).
 */
public class ImageOptionUtils {

    /** Request code under which the cropped image comes back. */
    public static final int REQUEST_CROP = 3021;

    /**
     * Only one sheet at a time. It is held until dismiss clears it.
     */
    private static Dialog chooser;
    /** Where the camera writes the photo being taken. */
    private static File cameraFile;
    /** Where the crop writes its result. */
    private static File cropFile;

    public static void takeOrChoosePhoto(Context context, int requestCode) {
        takeOrChoosePhoto(context, requestCode, null);
    }

    /**
     * As {@link #takeOrChoosePhoto(Context, int)}, but a tap on "拍照" runs the listener instead
     * of the camera (e.g. an ID card camera); the listener calls {@link #dismiss()}.
     */
    public static void takeOrChoosePhoto(Context context, final int requestCode, View.OnClickListener takeListener) {
        // The context must be an Activity (the cast throws otherwise), since results come to its
        // onActivityResult.
        final Activity activity = (Activity) context;
        // Closes any sheet still up, so two never show at once.
        dismiss();
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        TextView take = item(activity, sheet, "拍照");
        TextView album = item(activity, sheet, "从相册选择");
        TextView cancel = item(activity, sheet, "取消");
        // With a listener given, the sheet stays open until the listener dismisses it.
        take.setOnClickListener(takeListener != null ? takeListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                takePhoto(activity, requestCode);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The pick comes back as a content Uri in the result's data, which
                // getPhotoFromResult copies.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, requestCode);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A bottom sheet: transparent window, full width, height wrapping the three rows.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Stored before showing, so dismiss can reach it.
        chooser = dialog;
        dialog.show();
    }

    private static TextView item(Context context, LinearLayout sheet, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.DKGRAY);
        item.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT: each row is full width and 50 dp high.
        sheet.addView(item, new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(context, 50)));
        return item;
    }

    /** Closes the camera/album sheet. */
    public static void dismiss() {
        if (chooser != null && chooser.isShowing()) {
            chooser.dismiss();
        }
        // Cleared even when not showing, so no dialog of a gone activity stays referenced.
        chooser = null;
    }

    private static void takePhoto(Activity activity, int requestCode) {
        // The camera writes into this file through EXTRA_OUTPUT, so its result intent carries no
        // data Uri.
        cameraFile = ImageUtils.getMediaFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(activity, cameraFile, intent));
        activity.startActivityForResult(intent, requestCode);
    }

    /** A file as a Uri another app may use: through the app's FileProvider from Android 7 on. */
    private static Uri shareUri(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Read and write are both granted: the camera writes its output and the crop reads its
            // input through the same helper.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The photo of a camera or album result as a file: the album's pick is copied into a file of
     * the app's; a camera result (no data) is the file the camera wrote. Null when there is none.
     */
    public static File getPhotoFromResult(Context context, Intent data) {
        // A result without a data Uri returns cameraFile as it stands. That is null if no photo
        // was ever requested, or the file of the latest take.
        if (data == null || data.getData() == null) {
            return cameraFile;
        }
        // The album's Uri may not be a readable path, so its bytes are copied into a new file of
        // the app's.
        File file = ImageUtils.getMediaFile();
        try {
            InputStream in = context.getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            // A failed copy leaves no partial file behind.
            file.delete();
            return null;
        }
    }

    /** Opens the system crop (square, 300x300 px) on the photo; the result comes under {@link #REQUEST_CROP}. */
    public static void doCropPhoto(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if ("file".equals(uri.getScheme())) {
            uri = shareUri(activity, new File(uri.getPath()), intent);
        }
        cropFile = ImageUtils.getMediaFile();
        intent.setDataAndType(uri, "image/*");
        // These extras are read by the system crop: 1:1 aspect, 300x300 px output, saved as JPEG
        // into cropFile rather than returned in the intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(activity, cropFile, intent));
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The image the last crop wrote, or null. */
    public static Bitmap getCroppedImage() {
        // decodeFile gives null when the crop wrote nothing readable.
        return cropFile == null ? null : BitmapFactory.decodeFile(cropFile.getAbsolutePath());
    }

    /** Writes the bitmap to the path as a JPEG. */
    public static void outPutBitmaoToFile(Bitmap bitmap, String path) {
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                // JPEG quality 90 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // A failure is only logged; the caller gets no sign of it.
            LogUtils.e("ImageOptionUtils", "cannot write " + path + ": " + e);
        }
    }

    /** The image at the path, halved as often as it stays at least 480x800 px. */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For 2000x3500 the sample grows to 4 (500x875). At 8 the width of 250 falls below 480. An
        // unreadable file keeps 1 and decodes to null.
        while (options.outWidth / (sampleSize * 2) >= 480 && options.outHeight / (sampleSize * 2) >= 800) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
