package com.valsato.handball.moudule.work.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;

import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The in-app camera PublishDiscussionActivity opens for a result. A plain stand-in for the
 * device's camera: "拍照" writes a picture (a plain grey frame) to a new file from
 * ImageUtils.getMediaFile and returns RESULT_OK with "url" (the file's path), "type" 1 (a
 * picture) and its "width" and "height"; it records no video, so the caller's "cameraType" makes
 * no difference here. "取消" returns without a result.
 */
public class CameraActivity extends BaseEmptyActivity {

    /**
     * Used for both the bitmap and the "width"/"height" extras, so the reported size always
     * matches the file. 640 × 480 in ARGB_8888 takes 1,228,800 bytes until recycled.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    @BindView(R.id.tv_activityCamera_cancel)
    TextView tvActivityCameraCancel;
    @BindView(R.id.tv_activityCamera_take)
    TextView tvActivityCameraTake;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindListener() {
        tvActivityCameraCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult hands the caller RESULT_CANCELED.
                finish();
            }
        });
        tvActivityCameraTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    private void takePicture() {
        File file = ImageUtils.getMediaFile();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        // try-with-resources closes the stream before the path is returned, so the caller never
        // gets a half-written file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the JPEG scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // No result is set and the screen stays open, so the user can try again or cancel.
            ToastUtils.showShort(this, "拍照失败");
            return;
        } finally {
            // Runs on success and on failure; the bitmap is not touched after this point.
            bitmap.recycle();
        }
        Intent data = new Intent();
        data.putExtra("url", file.getAbsolutePath());
        data.putExtra("type", 1);
        data.putExtra("width", WIDTH);
        data.putExtra("height", HEIGHT);
        setResult(RESULT_OK, data);
        finish();
    }
}
