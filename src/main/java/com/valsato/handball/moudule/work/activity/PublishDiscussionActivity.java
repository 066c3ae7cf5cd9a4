/*
 * Lets the user write and send one of three things: a new discussion post, a comment on a post, or
 * a reply to a comment, chosen by the "publishType" extra. initData reads the intent extras,
 * builds the presenter and the media grid, and bindListener then wires the grid, emoji panel and
 * focus handlers. Pressing the top-bar send button checks the input and shows a progress dialog.
 * It then either calls the presenter at once or first uploads the attached images or video,
 * chaining the upload callbacks until every URL is known. The presenter reports back through
 * publishSuccess, onError or onNetError, and each of them closes the dialog.
 */
package com.valsato.handball.moudule.work.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.PublishSuccessEvent;
import com.valsato.handball.moudule.work.adapter.PublishDiscussionClassAdapter;
import com.valsato.handball.moudule.work.mvp.contract.PublishDiscussionContract;
import com.valsato.handball.moudule.work.mvp.model.PublishDiscussionModel;
import com.valsato.handball.moudule.work.mvp.presenter.PublishDiscussionPresenter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.KeyBoardUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UpLoadFileManager;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.EmoticonTabAdapter;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布讨论、发布评论、回复评论
 * 都是用此类
 */


public class PublishDiscussionActivity extends BaseEmptyActivity implements PublishDiscussionContract.View {
    @BindView(R.id.topBar_activity_publishDiscussion)
    TopTitleBar topBarActivityPublishDiscussion;
    /**
     * Bar of add-picture, camera and emoji buttons; focus changes, deletions and video selection
     * show or hide it.
     */
    @BindView(R.id.ll_activity_publishDiscussion_addPicVideo)
    LinearLayout llActivityPublishDiscussionAddPicVideo;
    @BindView(R.id.rv_activity_publishDiscussion_showPicVideo)
    RecyclerView rvActivityPublishDiscussionShowPicVideo;
    @BindView(R.id.edtTxt_activity_publishDiscussion_content)
    EditText edtTxtActivityPublishDiscussionContent;
    @BindView(R.id.activity_publishDiscussion)
    RelativeLayout activityPublishDiscussion;
    @BindView(R.id.iv_activity_publishDiscussion_emoji)
    ImageView ivActivityPublishDiscussionEmoji;
    @BindView(R.id.iv_activity_publishDiscussion_addPic)
    ImageView ivActivityPublishDiscussionAddPic;
    @BindView(R.id.iv_activity_publishDiscussion_openCamera)
    ImageView ivActivityPublishDiscussionOpenCamera;
    @BindView(R.id.lin_publishDiscussion)
    LinearLayout linPublishDiscussion;
    /**
     * Holds the emoji panel built in initView; its visibility is driven through
     * mEmoticonTabAdapter rather than this view.
     */
    @BindView(R.id.emoticoncontainer)
    FrameLayout emoticoncontainer;
    @BindView(R.id.edtTxt_activity_publishDiscussion_title)
    EditText edtTxtActivityPublishDiscussionTitle;
    @BindView(R.id.pop_lin)
    View popLin;

    private PublishDiscussionPresenter mPresenter;
    /**
     * Captured, trimmed, each time send is pressed, then read by publishPost, publishComment and
     * publishReply.
     */
    private String mTitle;
    private String mContent;

    /**
     * Owns the emoji panel's visibility, which the emoji button, back key and content focus all
     * toggle.
     */
    private EmoticonTabAdapter mEmoticonTabAdapter;

    private static final int GET_ADD_PIC = 101;//添加图片
    private static final int GET_OPEN_CAMERA = 102;//拍照
    /**
     * Shares the mDataSelect list, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private PublishDiscussionClassAdapter mAdapterImages;//父评论加图时选择展示适配器
    /**
     * Current attachments: images, or one video as first item. Shared by the grid, the picker as
     * preselection, and the upload code.
     */
    private List<LocalMedia> mDataSelect;
    private List<String> mDataFileString;
    private EmojiTab mEmojiTab;
    private int publishType = 0;//0发布讨论，1发布评论，2回复评论，
    /**
     * Post the comment or reply belongs to, 0 if the extra is missing; mCommentId is sent only by
     * publishReply.
     */
    private int mPostId;
    private int mCommentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_discussion;
    }

    @Override
    protected void initView() {
        // Hides the default back arrow and puts a white "cancel" label in its place as the back
        // view.
        topBarActivityPublishDiscussion.setIsShowBac(false);
        TextView tv = new TextView(this);
        tv.setText(R.string.cancel);
        tv.setTextColor(getResources().getColor(R.color.white));
        topBarActivityPublishDiscussion.setBackView(tv);
        topBarActivityPublishDiscussion.setRightText(getString(R.string.fabiao));
        topBarActivityPublishDiscussion.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title is read in every mode but only checked and sent when publishType is 0.
                mTitle = edtTxtActivityPublishDiscussionTitle.getText().toString().trim();
                mContent = edtTxtActivityPublishDiscussionContent.getText().toString().trim();

                // Upload results are reset on every press, so a retry after a failed upload starts
                // with an empty URL list.
                fileString = "";
                videoUrl = "";
                fileUpload = new ArrayList<>();

                if (publishType == 0) {
                    if (TextUtils.isEmpty(mTitle)) {
                        ToastUtils.showShort(BaseApplication.getInstance(), "讨论标题不能为空");
                        return;
                    } else {
                        // Counts UTF-16 chars of the trimmed title, so 51 chars are refused and 50
                        // are allowed.
                        if (mTitle.length() > 50) {
                            ToastUtils.showShort(BaseApplication.getInstance(), "讨论标题不能多于50字符");
                            return;
                        }
                    }
                }

                // Text may be empty when media is attached; only empty text with no attachment is
                // refused.
                if (TextUtils.isEmpty(mContent) && mDataSelect.size() == 0) {
                    ToastUtils.showShort(BaseApplication.getInstance(), "内容不能为空");
                    return;
                } else {
                    // The 500-char limit also applies when media is attached; mContent is never
                    // null here because it comes from trim().
                    if (mContent.length() > 500) {
                        ToastUtils.showShort(BaseApplication.getInstance(), "内容字符不能多于500字符");
                        return;
                    }
                }
                // The dialog stays up across the whole upload-and-publish chain and is closed only
                // by the presenter callbacks or an upload onError.
                LodDialogClass.showCustomCircleProgressDialog(context);
                // Without attachments fileString stays "" and the publish call goes out at once;
                // with attachments, publishing waits for the upload callbacks.
                if (linkType == 0) {//无附件
                    switch (publishType) {
                        case 0:
                            publishPost();
                            break;
                        case 1:
                            publishComment();
                            break;
                        case 2:
                            publishReply();
                            break;
                    }
                } else if (linkType == 1) {//图片
                    uploadImages();
                } else {//视频
                    uploadImageVideo();
                }
            }
        });

        // Builds an emoji panel with one EmojiTab and starts it hidden; mEmojiTab is kept so
        // bindListener can attach its click listener.
        mEmoticonTabAdapter = new EmoticonTabAdapter();
        List<IEmoticonTab> tab = new ArrayList();
        mEmojiTab = new EmojiTab();
        tab.add(mEmojiTab);
        mEmoticonTabAdapter.initTabs(tab, "test");
        mEmoticonTabAdapter.bindView(emoticoncontainer);
        mEmoticonTabAdapter.setVisibility(View.GONE);
    }

    /**
     * 回复评论
     */
    private void publishReply() {
        // Sends the reply with both the comment id and post id, plus the JSON URL list or "".
        mPresenter.publishReply(UserPropertyUtils.getUid(), mContent, mCommentId, fileString, mPostId);
    }

    /**
     * 发布评论
     */
    private void publishComment() {
        // Unlike publishPost, no linkType, size or video URL is passed; only the JSON URL list in
        // fileString.
        mPresenter.publishComment(mContent, UserPropertyUtils.getUid(), fileString, mPostId);
    }

    /**
     * Set only by a finished video upload; reset to "" on each send press.
     */
    private String videoUrl;

    //视频：先上传视频，再上传首帧图片
    private void uploadImageVideo() {
        // Only the first selected item is uploaded, since a video selection is treated as a single
        // item.
        final LocalMedia media = mDataSelect.get(0);
        UpLoadFileManager.upLoadVideoFile(this, new File(media.getPath()), new UpLoadFileManager.QiNiuUpLoadInterface() {
            @Override
            public void toGetUrl(String url, String key, String hash) {
                // The video URL is kept apart; only the first-frame image URL goes into
                // fileUpload, so fileString becomes a one-element JSON array.
                videoUrl = url;
                String firstFrame = media.getFirstFrame();
                // Runs only after the video upload succeeds, so a failed video upload never
                // uploads the frame.
                UpLoadFileManager.upLoadFile(PublishDiscussionActivity.this, new File(firstFrame), new UpLoadFileManager.QiNiuUpLoadInterface() {
                    @Override
                    public void toGetUrl(String url, String key, String hash) {
                        fileUpload.add(url);
                        fileString = JSON.toJSONString(fileUpload);

                        switch (publishType) {
                            case 0:
                                publishPost();
                                break;
                            case 1:
                                publishComment();
                                break;
                            case 2:
                                publishReply();
                                break;
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtils.showShort(BaseApplication.getInstance(), "上传图片失败,请稍后发表");
                        LodDialogClass.closeCustomCircleProgressDialog();
                    }

                    @Override
                    public void filePercent(double percent) {

                    }
                });
            }

            @Override
            public void onError(String s) {
                // Either failure closes the dialog; the user must press send again, which restarts
                // both uploads.
                ToastUtils.showShort(BaseApplication.getInstance(), "上传图片失败,请稍后发表");
                LodDialogClass.closeCustomCircleProgressDialog();
            }

            @Override
            public void filePercent(double percent) {

            }
        });
    }

    /**
     * 发布图文
     */
    private void publishPost() {
        // width and height come only from a camera result and stay 0 for gallery picks; videoUrl
        // is "" unless a video was uploaded.
        mPresenter.publishDiscussion(mTitle, mContent, fileString, deptid, linkType, width, height, videoUrl);
    }

    //图片
    private void uploadImages() {
        // Uploads one image at a time; upLoadInterface calls this again for the next index until
        // all are done.
        UpLoadFileManager.upLoadFile(this, new File(mDataSelect.get(currentPosition).getPath()), upLoadInterface);
    }

    /**
     * Department id from the intent, 0 if missing; sent only with a new discussion.
     */
    private int deptid;

    /**
     * Must run before bindListener, which uses mAdapterImages built here, and before send, which
     * uses mPresenter and mDataSelect.
     */
    @Override
    protected void initData() {
        deptid = getIntent().getIntExtra("deptid", 0);
        // Missing extra means 0, a new discussion; any value other than 0 or 1 gets the reply
        // title.
        publishType = getIntent().getIntExtra("publishType", 0);

        if (publishType == 0) {
            topBarActivityPublishDiscussion.setTitle(R.string.publish);
        } else if (publishType == 1) {
            topBarActivityPublishDiscussion.setTitle(R.string.pingLun);
        } else {
            topBarActivityPublishDiscussion.setTitle(R.string.huiFu);
        }

        mPostId = getIntent().getIntExtra("postId", 0);
        mCommentId = getIntent().getIntExtra("commentId", 0);

        mPresenter = new PublishDiscussionPresenter(new PublishDiscussionModel(), this);

        mDataSelect = new ArrayList<>();
        mDataFileString = new ArrayList<>();

        // Three-column grid showing the selected media from mDataSelect.
        rvActivityPublishDiscussionShowPicVideo.setLayoutManager(new GridLayoutManager(this, 3));
        mDataFileString.add("");
        mAdapterImages = new PublishDiscussionClassAdapter(this, mDataSelect);
        rvActivityPublishDiscussionShowPicVideo.setAdapter(mAdapterImages);

        // The title field exists only for new discussions; comments and replies send content
        // alone.
        if (publishType == 0) {
            edtTxtActivityPublishDiscussionTitle.setVisibility(View.VISIBLE);
        } else {
            edtTxtActivityPublishDiscussionTitle.setVisibility(View.GONE);
        }
    }

    private int linkType = 0;//附件类型,0无附件，1图片，2视频

    /**
     * Relies on mAdapterImages from initData and mEmojiTab from initView, so it must run after
     * both.
     */
    @Override
    protected void bindListener() {
        mAdapterImages.setListener(new PublishDiscussionClassAdapter.OnPreviewDeleteListener() {
            @Override
            public void onPreview(int i) {
                LocalMedia media = mDataSelect.get(i);
                // A video is played by its path; an image opens the previewer at index i over the
                // whole selection.
                if (PictureMimeType.isVideo(media.getPictureType())) {
                    PictureSelector.create(PublishDiscussionActivity.this).externalPictureVideo(media.getPath());
                } else {
                    PictureSelector.create(PublishDiscussionActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(i, mDataSelect);
                }
            }

            @Override
            public void onDelete(int i) {
                // Removing the last item resets linkType to 0 so the next send skips uploading,
                // and shows the add bar again.
                mDataSelect.remove(i);
                mAdapterImages.notifyDataSetChanged();
                if (mDataSelect.size() == 0) {
                    linkType = 0;
                    llActivityPublishDiscussionAddPicVideo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void addPicOrVideo() {
                // The grid's add tile opens the same gallery picker as the add-picture button.
                onIvActivityPublishDiscussionAddPicClicked();
            }
        });

        mEmojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String s) {
                // Inserts at the cursor: with "abcd", cursor at 2 and s ":)", the text becomes
                // "ab:)cd" and the cursor moves to 4.
                int i = edtTxtActivityPublishDiscussionContent.getSelectionStart();
                String editContent = edtTxtActivityPublishDiscussionContent.getText().toString();
                String content = editContent.substring(0, i) + s + editContent.substring(i, editContent.length());
                edtTxtActivityPublishDiscussionContent.setText(content);
                edtTxtActivityPublishDiscussionContent.setSelection(i + s.length());
            }

            @Override
            public void onDeleteClick() {
                // A synthetic DEL key press lets the EditText delete one char before the cursor as
                // a hardware key would.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                edtTxtActivityPublishDiscussionContent.dispatchKeyEvent(event);
            }
        });

        edtTxtActivityPublishDiscussionTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus on the title hides the add bar, since media is tied to the content
                // field.
                if (b) {
                    llActivityPublishDiscussionAddPicVideo.setVisibility(View.GONE);
                }
            }
        });

        edtTxtActivityPublishDiscussionContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the content shows the add bar and closes the emoji panel so it and the
                // soft keyboard are not both shown.
                if (b) {
                    llActivityPublishDiscussionAddPicVideo.setVisibility(View.VISIBLE);
                    if (mEmoticonTabAdapter.getVisibility() == View.VISIBLE) {
                        mEmoticonTabAdapter.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_activity_publishDiscussion_emoji)
    public void onIvActivityPublishDiscussionEmojiClicked() {
        // Flips the panel; when it closes the keyboard is opened, and when it opens the keyboard
        // is closed.
        mEmoticonTabAdapter.setVisibility(mEmoticonTabAdapter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (mEmoticonTabAdapter.getVisibility() == View.GONE) {
            KeyBoardUtils.openKeybord(edtTxtActivityPublishDiscussionContent, context);
        } else {
            KeyBoardUtils.closeKeybord(edtTxtActivityPublishDiscussionContent, context);
        }
    }

    @OnClick(R.id.iv_activity_publishDiscussion_addPic)
    public void onIvActivityPublishDiscussionAddPicClicked() {
        choosePic();
    }

    private void choosePic() {
        // New discussions may pick images or videos; comments and replies may pick images only.
        PictureSelectionModel model = publishType == 0 ? PictureSelector.create(this).openGallery(PictureMimeType.ofAll())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        // Up to 9 items, matching openCamera's limit; the current selection is passed in as
        // preselected. Videos must be 2 to 15 s.
        model.maxSelectNum(9)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(false)
                .isGif(true)
                .selectionMedia(mDataSelect)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(2)
                .recordVideoSecond(15)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.iv_activity_publishDiscussion_openCamera)
    public void onIvActivityPublishDiscussionOpenCameraClicked() {
        // Runtime permissions exist only from API 23; on older versions the camera opens straight
        // away.
        if (Build.VERSION.SDK_INT > 22) {
            int isOk = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int isOkRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int isOkaudio = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            List<String> per = new ArrayList<>();

            if (isOk != PackageManager.PERMISSION_GRANTED) {
                per.add(Manifest.permission.CAMERA);
            }

            if (isOkRead != PackageManager.PERMISSION_GRANTED) {
                per.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (isOkaudio != PackageManager.PERMISSION_GRANTED) {
                per.add(Manifest.permission.RECORD_AUDIO);
            }
            // Only the missing permissions are requested; the result returns to
            // onRequestPermissionsResult with GET_OPEN_CAMERA.
            if (per.size() > 0) {
                requestPermissions(per.toArray(new String[per.size()]), GET_OPEN_CAMERA);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        // With 9 items already selected (size 9 > 8) no more are allowed.
        if (mDataSelect.size() > 8) {
            ToastUtils.showShort(this, "最多只能上传九张图片哦");
            return;
        }
        Intent toCamera = new Intent(this, CameraActivity.class);
        // cameraType tells CameraActivity what is selected: 0 nothing, 1 the first item is an
        // image, 2 it is a video.
        if (mDataSelect.size() == 0) {
            toCamera.putExtra("cameraType", 0);
        } else {
            LocalMedia media = mDataSelect.get(0);
            if (PictureMimeType.isVideo(media.getPictureType())) {
                toCamera.putExtra("cameraType", 2);
            } else {
                toCamera.putExtra("cameraType", 1);
            }
        }
        startActivityForResult(toCamera, GET_OPEN_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The original action is retried only if every requested permission was granted; any
        // denial does nothing.
        boolean isOk = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isOk = false;
                break;
            }
        }
        if (isOk) {
            switch (requestCode) {
                // GET_ADD_PIC reruns the gallery picker and GET_OPEN_CAMERA reruns openCamera.
                case GET_ADD_PIC:
                    choosePic();
                    break;
                case GET_OPEN_CAMERA:
                    openCamera();
            }
        } else {
            switch (requestCode) {
                case GET_ADD_PIC:
                    break;
                case GET_OPEN_CAMERA:
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With the emoji panel open, the first back press only hides it; the next one leaves the
        // screen.
        if (mEmoticonTabAdapter.getVisibility() == View.VISIBLE) {
            mEmoticonTabAdapter.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * JSON array of the uploaded URLs, or "" when nothing was uploaded; sent to the presenter.
     */
    private String fileString;
    /**
     * Collects upload URLs in selection order; rebuilt on each send press.
     */
    private List<String> fileUpload;
    private File mediaFile;

    @RequiresApi(api = 19)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, and judageType is skipped too.
        if (resultCode != RESULT_OK) return;
        if (requestCode == GET_OPEN_CAMERA) {
            // A missing "type" counts as 1, an image; any other value is handled as a video with
            // its first frame.
            String url = data.getStringExtra("url");
            String firstFrame = data.getStringExtra("firstFrame");
            int type = data.getIntExtra("type", 1);
            // Each camera result overwrites width and height, so a later shot replaces the size of
            // an earlier one.
            width = data.getIntExtra("width", 0);
            height = data.getIntExtra("height", 0);

            LocalMedia media = new LocalMedia();
            if (type == 1) {
                linkType = 1;
                media.setPath(url);
                media.setPictureType(PictureMimeType.createImageType(url));
            } else {
                linkType = 2;
                media.setPath(url);
                media.setPictureType(PictureMimeType.createVideoType(url));
                media.setFirstFrame(firstFrame);
            }
            // Camera items are appended, unlike gallery results, which replace the whole list.
            mDataSelect.add(media);
            mAdapterImages.notifyDataSetChanged();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The gallery result replaces the whole selection, because the current items were
            // passed in as preselected. linkType is taken from the first returned item. An empty
            // result sets linkType to 0 and shows the add bar again.
            mDataSelect.clear();
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            mDataSelect.addAll(images);
            mAdapterImages.notifyDataSetChanged();
            if (images.size() > 0) {
                LocalMedia media = images.get(0);
                if (PictureMimeType.isVideo(media.getPictureType())) {
                    linkType = 2;
                } else {
                    linkType = 1;
                }
            } else {
                linkType = 0;
                llActivityPublishDiscussionAddPicVideo.setVisibility(View.VISIBLE);
            }
        }
        // Runs after either kind of result to hide the add bar when a video is attached.
        judageType();
    }

    /**
     * Only a video hides the add bar; image and no-attachment states leave it as it is.
     */
    private void judageType() {
        if (linkType != 1) {
            if (linkType == 2) {
                llActivityPublishDiscussionAddPicVideo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Index of the next image to upload, shared by uploadImages and upLoadInterface; it returns to
     * 0 on finish or error.
     */
    private int currentPosition;//当前多张图片中位置（上传图片时）
    private int width;
    private int height;

    /**
     * Each success moves to the next image: with 3 images, index 0, 1 and 2 upload in turn, and
     * after the third currentPosition equals 3, so fileString becomes the JSON array of the three
     * URLs and the publish call is made.
     */
    private UpLoadFileManager.QiNiuUpLoadInterface upLoadInterface = new UpLoadFileManager.QiNiuUpLoadInterface() {
        @Override
        public void toGetUrl(String url, String key, String hash) {
            currentPosition++;
            fileUpload.add(url);
            if (currentPosition == mDataSelect.size()) {
                currentPosition = 0;
                fileString = JSON.toJSONString(fileUpload);

                switch (publishType) {
                    case 0:
                        publishPost();
                        break;
                    case 1:
                        publishComment();
                        break;
                    case 2:
                        publishReply();
                        break;
                }
            } else {
                uploadImages();
            }
        }

        @Override
        public void onError(String s) {
            // Resetting the index lets the next send start uploading from the first image again.
            currentPosition = 0;
            ToastUtils.showShort(BaseApplication.getInstance(), "上传图片失败,请稍后发表");
            LodDialogClass.closeCustomCircleProgressDialog();
        }

        @Override
        public void filePercent(double percent) {

        }
    };

    @Override
    public void publishSuccess(ResponseBean bean) {
        PublishSuccessEvent event = new PublishSuccessEvent();
        event.setPublishType(publishType);
        EventBus.getDefault().post(event);

        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), "发表成功");
        finish();
    }

    @Override
    public void onError(ResponseBean responseBean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), responseBean.getMsg());
    }

    @Override
    public void onNetError(ResponseBean bean) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), bean.getMsg());
    }
}
