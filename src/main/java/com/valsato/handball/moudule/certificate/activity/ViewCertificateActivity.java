/*
 * Fetches one certificate record by id, downloads its image on a background thread, draws the
 * record onto the image and shows the result. A toolbar button saves that finished bitmap.
 * initData sends the id from the Intent, and onSuccess stores the record and its image URL and
 * starts the download. The worker thread decodes the image into bm and then sends a message to
 * MyHandler on the main thread. MyHandler passes bm and the record to ImageUtil.drawTextToCenter
 * and shows the returned bitmap. onDestroy removes any message still waiting in the handler's
 * queue.
 */
package com.valsato.handball.moudule.certificate.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.moudule.certificate.entity.CertificateEntity;
import com.valsato.handball.utils.ImageUtil;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class ViewCertificateActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    @BindView(R.id.toolbar)
    TopTitleBar toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    private String url;
    /**
     * Raw downloaded image, written by the worker thread and read by the handler; it stays null
     * until a download completes.
     */
    Bitmap bm = null;
    private BaseApiVersionPresenter mPresenter;
    private int imageId;
    private CertificateEntity certificateEntity;
    private float x;
    private float y;
    private float w;
    private float h;
    private float imgW;
    private String text;
    /**
     * The drawn image that is shown on screen and saved by the toolbar button; it is null until
     * the handler has run.
     */
    private Bitmap resultBitMap;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_certificate;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("查看证书");
        toolbar.setIsShowBac(true);
        toolbar.setRightText("下载");
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Saves whatever resultBitMap holds at the moment of the tap, and passes the
                 // image URL along with it.
                 ImageUtils.saveBitmap(resultBitMap,ViewCertificateActivity.this,url);
            }
        });

        // Set to -1 if the Intent has no id.
        imageId = getIntent().getIntExtra("id",-1);
        text = getIntent().getStringExtra("text");



    }

    @Override
    protected void initData() {
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(),this);

        Map<String, String> map = new HashMap<>();
        map.put("id",""+imageId);
        // The parsed CertificateEntity comes back in onSuccess and supplies the image URL.
        mPresenter.initData("http://api.handball.example/handball_api/certificate/selectCertificateImgById.do?", map, CertificateEntity.class,207,null);
       LodDialogClass.showCustomCircleProgressDialog(this);
    }
    public class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs only after the worker has set bm, because the message is sent after decoding.
            // BitmapFactory.decodeStream returns null for data it cannot decode, and that null is
            // passed on here as it is.
            resultBitMap = ImageUtil.drawTextToCenter(ViewCertificateActivity.this,bm,certificateEntity);
            ivImage.setImageBitmap(resultBitMap);
        }
    }
    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs on the main thread, where ivImage may be changed.
     */
    private MyHandler handler = new MyHandler();

    @Override
    protected void bindListener() {

    }



    @Override
    public void onSuccess(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
       certificateEntity =(com.valsato.handball.moudule.certificate.entity.CertificateEntity) responseBean.pullData();
       // The URL is kept in a field because both the worker thread and the toolbar button read it.
       url = certificateEntity.getUrl();
           // The download runs on its own thread, so the image arrives later through the handler,
           // and the value returned here is not used.
           getBitmap();

    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),responseBean.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(),R.string.network_error);
    }
    //下载图片到本地
    private Bitmap getBitmap() {


        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // 获取URL地址
                    URL url1 = new URL(url);
                    // 获取连接
                    URLConnection conn = url1.openConnection();
                    // 得到连接的长度
                    int length = ((HttpURLConnection) conn).getContentLength();
                    conn.connect();
                    InputStream is = conn.getInputStream();

                    // getContentLength returns -1 when the server gives no length, in which case
                    // the default buffer size is used.
                    BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                    bm = BitmapFactory.decodeStream(bis);

                    bis.close();
                    is.close();

                    // The handler does not check the value 1; any message starts the drawing. The
                    // message is sent only if no exception was thrown, so a failed download leaves
                    // the image empty.
                    handler.sendEmptyMessage(1);
                } catch (Exception   e) {
                    // Download errors are only printed; the user sees no toast.
                    e.printStackTrace();

                }


            }
        }.start();

         return bm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any message still queued from the worker, so it is not handled after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
