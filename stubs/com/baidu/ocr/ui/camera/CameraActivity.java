/*
 * Plain stand-in for the Baidu OCR UI camera (com.baidu.ocr.ui.camera.CameraActivity); the
 * library is not served here and there is no camera. Instead of showing a camera preview it
 * writes a placeholder picture (a plain grey card-sized JPEG) to the file named by the extra
 * KEY_OUTPUT_FILE_PATH and returns RESULT_OK at once (RESULT_CANCELED if it cannot write it).
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Bitmap picture = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        int result = RESULT_CANCELED;
        if (outputPath != null) {
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
                result = RESULT_OK;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        picture.recycle();
        // Sets no result data; Baidu's camera also returns the content type under
        // KEY_CONTENT_TYPE.
        setResult(result);
        finish();
    }
}
