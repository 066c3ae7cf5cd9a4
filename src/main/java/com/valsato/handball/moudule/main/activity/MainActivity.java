/*
 * Runs the app's main screen: a toolbar with a left avatar and logo area, swappable center tab
 * headers and a right action slot, a locked side drawer holding a sidebar fragment, and a content
 * container whose fragments are switched by tag. initView builds the toolbar's two tab headers,
 * then initData registers for EventBus events, adds the default fragment, wires the drawer and
 * starts a version check through the presenter. A newer server version opens an update dialog,
 * which leads to a storage permission check, a download shown in a progress dialog, and an install
 * intent. Permission results and the unknown-sources settings screen come back through
 * onRequestPermissionsResult and onActivityResult, which resume that same path. Hosted screens
 * call setPositionStatus to reshape the toolbar for their position.
 */
package com.valsato.handball.moudule.main.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.valsato.handball.R;
import com.valsato.handball.base.BaseEmptyActivity;
import com.valsato.handball.event.ChatEvent;
import com.valsato.handball.moudule.main.entity.UpdateVersionEntity;
import com.valsato.handball.moudule.main.fragment.HandballFragment;
import com.valsato.handball.moudule.main.fragment.ShopFragment;
import com.valsato.handball.moudule.main.fragment.TrainFragment;
import com.valsato.handball.moudule.match.event.MatchSelectEvent;
import com.valsato.handball.moudule.mine.activity.MineActivity;
import com.valsato.handball.moudule.sidebar.activity.LoginMainActivity;
import com.valsato.handball.moudule.sidebar.fragment.SidebarFragment;
import com.valsato.handball.moudule.work.activity.WorkMessageActivity;
import com.valsato.handball.utils.DialogForUpdate;
import com.valsato.handball.view.CommonDialog;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.ui.view.TopTitleToolContainer;
import handball.huayu.com.coorlib.utils.DownloadUtil;
import handball.huayu.com.coorlib.utils.ImageUtils;
import handball.huayu.com.coorlib.utils.LogUtils;
import handball.huayu.com.coorlib.utils.ScreenUtils;
import handball.huayu.com.coorlib.utils.StatusBarUtil;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseEmptyActivity implements BaseApiVersionContract.View {

    private TopTitleBar toolbar;
    private ImageView mImageViewUserImage;

    /**
     * These tags double as FragmentManager lookup keys in selectFrag and must match its case
     * labels, or a second copy of a fragment would be added instead of the hidden one being shown.
     */
    private final String TAG_HANDBALL = "handball";
    private final String TAG_TRAIN = "train";
    private final String TAG_SHOP = "shop";
    private ImageView mImageViewTopLogo;
    private View mViewMatchTopCenter;
    private View mViewVideoTopCenter;
    private TopTitleToolContainer mToolContainer;
    private XTabLayout mXTabLayout;
    private XTabLayout mVideoXTabLayout;
    private SidebarFragment mSidebarFragment;
    private DrawerLayout mDrawer;
    private FragmentManager mSupportFragmentManager;
    private Fragment mShowFrag;
    /**
     * Passed to initVideoTab in initView, so the match header always holds these three tabs with
     * the first selected.
     */
    private String[] matchTitle = {"赛事", "热门", "关注"};
    private ProgressDialog pd;
    /**
     * Set only when a download succeeds; onActivityResult reuses it to retry the install after the
     * unknown-sources settings screen returns.
     */
    private String mAPKPath;
    private ImageView teensTitle;
    private boolean isInstallAPK;
    private boolean isConner;
    private boolean isFinish;
    /**
     * Set when an update dialog or download starts and cleared when the download is started from
     * the dialog or ends in success or failure.
     */
    private boolean isShow;
    private BaseApiVersionPresenter mPresenter;
    private DialogForUpdate dialogForUpdate;
    /**
     * Kept in a field because onRequestPermissionsResult, not the dialog callback, starts the
     * download once storage permission is granted.
     */
    private String downLoadUrl;


    @Override
    protected void initView() {
        // initData and bindListener use the toolbar and views assigned here, so this has to run
        // before them.
        toolbar = findViewById(R.id.toolbar);
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Inflated with no parent, so neither header is on screen until setPositionStatus places
        // it in the toolbar center.
        mViewMatchTopCenter = View.inflate(this, R.layout.layout_match_top_bar, null);
        mViewVideoTopCenter = View.inflate(this, R.layout.layout_video_top_bar, null);
        mXTabLayout = (XTabLayout) mViewMatchTopCenter.findViewById(R.id.tab_layoutMatchTopBar);
        // Both header layouts use the same tab id, so each lookup is scoped to its own inflated
        // root rather than the activity.
        mVideoXTabLayout = (XTabLayout) mViewVideoTopCenter.findViewById(R.id.tab_layoutMatchTopBar);
        // Only the match strip gets tabs here; the video strip stays empty until initVideoTitle is
        // given titles.
        initVideoTab(mViewMatchTopCenter, matchTitle, mXTabLayout);
        // The right slot starts with search, which matches position 0 in setPositionStatus.
        setRightSearchView();
    }

    /**
     * More than two titles gives a scrollable, centered strip with only an 80dp left margin; two
     * or fewer gives a fixed strip filling the space between equal 80dp margins, e.g. 3 titles
     * scroll and 2 fill. The cast means the strip's parent in the layout has to be a LinearLayout.
     */
    private void setXTabLayout(XTabLayout xTabLayout, String[] s) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xTabLayout.getLayoutParams();
        if (s.length > 2) {
            xTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
            xTabLayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            params.setMargins(ScreenUtils.dpToPx(80), 0, 0, 0);
        } else {
            xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
            xTabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
            params.setMargins(ScreenUtils.dpToPx(80), 0, ScreenUtils.dpToPx(80), 0);
        }
        xTabLayout.setLayoutParams(params);
    }

    /**
     * Appends one tab per title and selects index 0 as it is added; existing tabs are not removed,
     * so a second call on the same strip adds another full set. The listener bodies are empty, so
     * anything reacting to tab changes must be attached through getmXTabLayout or
     * getVideoXTabLayout.
     */
    private XTabLayout initVideoTab(View topCenterView, String[] titles, XTabLayout tabLayout) {
        for (int i = 0; i < titles.length; i++) {
            XTabLayout.Tab tab = tabLayout.newTab().setText(titles[i]);
            if (i == 0) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab);
            }
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        topCenterView.setClickable(false);
        return tabLayout;
    }

    /**
     * Mode and margins are set before the tabs are added, so the choice by title count applies to
     * the video strip from its first tab.
     */
    public void initVideoTitle(String[] title) {
        setXTabLayout(mVideoXTabLayout, title);
        initVideoTab(mViewVideoTopCenter, title, mVideoXTabLayout);
    }

    /**
     * Also called from setPositionStatus position 0 right after clearRightChild, to put the search
     * icon back.
     */
    public void setRightSearchView() {
        toolbar.setRightImage(R.mipmap.search_white);
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
    }

    public XTabLayout getmXTabLayout() {
        return mXTabLayout;
    }

    public XTabLayout getVideoXTabLayout() {
        return mVideoXTabLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without it getChatEvent would never receive
        // events.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);

        mSupportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mSupportFragmentManager.beginTransaction();

        // Added under TAG_HANDBALL and kept in mShowFrag, so the first selectFrag call hides it
        // and a later selectFrag(TAG_HANDBALL) finds it by tag instead of creating another.
        mShowFrag = new HandballFragment();//默认手协显示
        ft.add(R.id.main_container, mShowFrag, TAG_HANDBALL).commit();
        setStatusBar(mDrawer);
        //初始化侧滑菜单栏
        mSidebarFragment = new SidebarFragment();
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        //设置侧滑菜单是否显示手柄"三条线"
        mDrawer.setDrawerListener(mDrawerToggle);
        // With the indicator off the toolbar shows no drawer icon; the left area comes from
        // initTopLeftLayout instead.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        // The sidebar fragment goes into the drawer's nav_view container, separate from
        // main_container used by selectFrag.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_view, mSidebarFragment).commit();
        initTopLeftLayout();
        // Locked closed, so the drawer cannot be opened by swiping; onResume still closes it if it
        // is open.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //检查更新
        Map<String, String> params = new HashMap<>();
        params.put("phoneType", "2");
        params.put("token", "");
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
        // The outcome arrives in this activity's onSuccess, onError or onNetError.
        mPresenter.initData("https://api.sports-service.example/handball_api/login/checkVersion.do", params, UpdateVersionEntity.class, 207, "1.0");
    }

    /**
     * Hides the current fragment, then looks the target up by tag: on the first visit it creates
     * and adds it, later it just shows it, so each hidden fragment stays added and keeps its
     * state. Example: HANDBALL to TRAIN the first time hides handball and adds train; going back
     * hides train and shows the existing handball.
     */
    private void selectFrag(String tag) {
        FragmentTransaction ft = mSupportFragmentManager.beginTransaction();
        if (mShowFrag != null) {
            ft.hide(mShowFrag);
        }
        mShowFrag = mSupportFragmentManager.findFragmentByTag(tag);
        if (mShowFrag == null) {
            switch (tag) {
                case TAG_HANDBALL:
                    mShowFrag = new HandballFragment();
                    break;
                case TAG_TRAIN:
                    mShowFrag = new TrainFragment();
                    break;
                case TAG_SHOP:
                    mShowFrag = new ShopFragment();
                    break;
            }
            ft.add(R.id.main_container, mShowFrag, tag).commit();
        } else {
            ft.show(mShowFrag).commit();
        }
    }

    /**
     * 初始化主页的顶部标题栏菜单
     */
    private void initTopRightLayout() {
        // Menu positions 0, 1 and 2 map to the handball, train and shop tags in the order the
        // items are added.
        mToolContainer = new TopTitleToolContainer(context);
        mToolContainer.addMenuItem("手协", "培训", "商城");
        toolbar.setRightView(mToolContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toolbar.setRightContainer(mToolContainer);
        mToolContainer.setTopTitleToolSelectListener(new TopTitleToolContainer.TopTitleToolSelectListener() {
            @Override
            public void onSelected(int pos, View view) {
                switch (pos) {
                    case 0:
                        selectFrag(TAG_HANDBALL);
                        break;
                    case 1:
                        selectFrag(TAG_TRAIN);

                        break;
                    case 2:
                        selectFrag(TAG_SHOP);
                        break;
                }
            }
        });
        // Replaces any earlier right click handler such as search, so taps on the right area do
        // nothing beyond item selection.
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 初始化主页左边布局
     */
    private void initTopLeftLayout() {
        // The left layout takes the toolbar's back-view slot, and back clicks are disabled so only
        // the avatar listener set in bindListener reacts. bindListener needs mImageViewUserImage,
        // which is assigned here from initData.
        View mLeftLayout = View.inflate(this, R.layout.layout_main_left, null);
        mImageViewUserImage = (ImageView) mLeftLayout.findViewById(R.id.iv_layoutMainLeftUserImage);
        mImageViewTopLogo = (ImageView) mLeftLayout.findViewById(R.id.iv_layoutMainLeftTopLogo);
        String imageUrl = UserPropertyUtils.getImageUrl(this);
        // Loads the stored avatar URL; getChatEvent reloads it when login state or user info
        // changes.
        ImageUtils.loadCircleImage(this, imageUrl, mImageViewUserImage, false);
        toolbar.setBackView(mLeftLayout);
        toolbar.setIsBackCanClick(false);
    }

    @Override
    protected void bindListener() {
        mImageViewUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read at click time, so the avatar opens the profile or the login
                // screen depending on the current session.
                if (UserPropertyUtils.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(context, MineActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginMainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void setStatusBar(final DrawerLayout drawerLayout) {
        StatusBarUtil.setColorForDrawerLayout(this, drawerLayout, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A drawer left open when another screen was launched is closed on return.
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawers();
        }
    }

    /**
     * 控制顶部的状态
     */
    public void setPositionStatus(int position) {
        // Each position sets the logo visibility, the center content and whether the right slot
        // shows. Positions 1 and 2 swap in the prebuilt match and video headers, and 2 only when
        // the video header exists; position 3 builds a new logo ImageView on every call. Unknown
        // positions leave the toolbar unchanged.
        switch (position) {
            case 0:
                toolbar.setTitle("");
                mImageViewTopLogo.setVisibility(View.VISIBLE);
                toolbar.setRightShow(true);
                // Clearing first removes a right child left by another position, such as the
                // work-message icon, before search is put back.
                toolbar.clearRightChild();
                setRightSearchView();
                break;
            case 1:
                mImageViewTopLogo.setVisibility(View.GONE);
                // Cleared before setting so only one header sits in the center at a time.
                toolbar.clearCenterView();
                toolbar.setCenterView(mViewMatchTopCenter);
                toolbar.setRightShow(false);
                break;
            case 2:
                mImageViewTopLogo.setVisibility(View.GONE);
                toolbar.clearCenterView();
                if (mViewVideoTopCenter != null && mVideoXTabLayout != null) {
                    toolbar.setCenterView(mViewVideoTopCenter);
                }
                toolbar.setRightShow(false);
                break;
            case 3:
                teensTitle = new ImageView(this);
                teensTitle.setImageResource(R.mipmap.ic_top_logo);
                toolbar.setCenterView(teensTitle);
                mImageViewTopLogo.setVisibility(View.GONE);
                toolbar.setRightShow(false);
                break;
            case 4:
                // Tab 4 is the national team's page (the teens page is tab 3).
                toolbar.setTitle("国家队");
                mImageViewTopLogo.setVisibility(View.GONE);
                toolbar.setRightShow(false);
                break;
            case 5:
                toolbar.setTitle("圈子");
                mImageViewTopLogo.setVisibility(View.GONE);
                toolbar.setRightShow(true);
                // Swaps the right icon to work messages, which opens WorkMessageActivity when
                // tapped.
                initWorkRightLayout();
                break;
            default:
                break;

        }
    }

    /**
     * 初始化工作右边布局
     */
    private void initWorkRightLayout() {
        toolbar.setRightImage(R.mipmap.ic_work_message);
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, WorkMessageActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initMatchConnerRightLayout() {
        toolbar.clearRightChild();
        toolbar.setRightImage(R.mipmap.img_match_select);
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any subscriber to MatchSelectEvent on the bus gets the tap; this activity only
                // posts it.
                EventBus.getDefault().post(new MatchSelectEvent(true));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity once it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        HttpExecutor.cancleAllRequest();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChatEvent(ChatEvent chatEvent) {
        int chatType = chatEvent.getChatType();
        // 这几类事件需要刷新左上角的头像
        switch (chatType) {
            case ChatEvent.TYPE_CHAT_LOGIN_SUCCESS:
            case ChatEvent.TYPE_CHAT_LOGIN_OUT:
            case ChatEvent.TYPE_CHAT_UPDATE_USER_INFO:
                ImageUtils.loadCircleImage(this, UserPropertyUtils.getImageUrl(this), mImageViewUserImage, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseBean t) {
        // A null payload ends quietly with no dialog.
        UpdateVersionEntity tTempEntity = (UpdateVersionEntity) t.pullData();
        if (tTempEntity == null) {
            return;
        }
        // Both versions go through Integer.parseInt, so the app version and the server number have
        // to be plain integers: local "12" against server "13" shows the dialog, equal or older
        // does nothing, and a value like "1.2" throws NumberFormatException.
        int localVersion = Integer.parseInt(StringUtils.getAppVersion(context));
        int netVersion = Integer.parseInt(tTempEntity.getNumber());
        if (localVersion < netVersion) {
            showUpdateDialog(tTempEntity);
        }
    }

    @Override
    public void onError(ResponseBean t) {

    }

    @Override
    public void onNetError() {

    }

    /**
     * isupdate 1 builds a dialog that cannot be cancelled and whose button does not dismiss it, so
     * it stays up through the download. isupdate 2 dismisses on either button, and its cancel also
     * sets isFinish. Any other value shows no dialog, though isShow is still set.
     */
    private void showUpdateDialog(final UpdateVersionEntity temp) {
        isShow = true;
        if (temp.getIsupdate() == 1) {//强制更新
            dialogForUpdate = new DialogForUpdate(context, R.style.dialog_untran);
            dialogForUpdate.setCanceledOnTouchOutside(false);
            dialogForUpdate.setCancelable(false);
            dialogForUpdate.setCancle();
            dialogForUpdate.setMsg(temp.getIntroduce());
            downLoadUrl = temp.getDownload();
            LogUtils.d("下载地址" + temp.getDownload());
            dialogForUpdate.setCallBack(new DialogForUpdate.ICallBack() {
                @Override
                public void btnOnclick() {
                    // 申请权限
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        isShow = false;
                        downNewPackage(temp.getDownload());
                        // 权限已被授予
                    }
                }
            });
            dialogForUpdate.show();
        }
        if (temp.getIsupdate() == 2) {//弱更新
            dialogForUpdate = new DialogForUpdate(context, R.style.dialog_untran);
            dialogForUpdate.setMsg(temp.getIntroduce());
            downLoadUrl = temp.getDownload();
            LogUtils.d("下载地址" + temp.getDownload());
            dialogForUpdate.setCallBack(new DialogForUpdate.ICallBack() {
                @Override
                public void btnOnclick() {
                    // 申请权限
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        isShow = false;
                        downNewPackage(temp.getDownload());
                        // 权限已被授予
                    }
                    // Dismissed even while a permission request is pending; the download then
                    // starts from onRequestPermissionsResult.
                    dialogForUpdate.dismiss();
                }
            });
            dialogForUpdate.setiCancleCallBack(new DialogForUpdate.ICancleCallBack() {
                @Override
                public void txtCancleOnclick() {
                    dialogForUpdate.dismiss();
                    isFinish = true;
                }
            });
            dialogForUpdate.show();
        }
    }

    private void downNewPackage(String path) {
        LogUtils.d("下载地址" + path);
        // The progress dialog cannot be cancelled and runs 0 to 100, so the user waits until the
        // download succeeds or fails.
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setMax(100);
        pd.show();
        isShow = true;
        // The file goes into a HandBall folder at the external storage root, which is why
        // WRITE_EXTERNAL_STORAGE is requested before this runs.
        DownloadUtil.getInstance().download(path, Environment.getExternalStorageDirectory().getAbsolutePath() + "/HandBall", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String apkPath) {
                isShow = false;
                pd.dismiss();
                mAPKPath = apkPath;
                installAPK(mAPKPath);
            }

            @Override
            public void onDownloading(int progress) {
                // Values of 100 or more are not passed on; onDownloadSuccess closes the dialog
                // anyway.
                if (progress < 100) {
                    pd.setProgress(progress);
                }
            }

            @Override
            public void onDownloadFailed() {
                isShow = false;
                pd.dismiss();
                ToastUtils.showShort(context, "下载失败,请稍后重试！");
            }
        });

    }

    /**
     * Installs only a file that exists, parses as a package and has this app's package name;
     * otherwise it shows the failure toast. On N and later it uses a FileProvider content URI with
     * a read grant, and on O and later without install permission it opens settings and returns,
     * to be retried from onActivityResult; earlier versions use a plain file URI. The intent
     * starts only if some activity resolves it, and any Throwable is printed.
     */
    private void installAPK(String mAPKPath) {
        File file = new File(mAPKPath);
        if (!file.exists()) return;
        PackageInfo archiveInfo = getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            ToastUtils.showShort(context, "下载失败,请稍后重试！");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".FileProvider" and has to match the
                // provider declared in the manifest, or getUriForFile throws and the catch below
                // swallows it.
                Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);//在AndroidManifest中的android:authorities值
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                //兼容8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {

                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                startActivity(intent);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        isInstallAPK = true;
        // The package: URI opens the settings screen on this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 156 must match the case in onActivityResult, which retries the install.
        startActivityForResult(intent, 156);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 156:
                if (!TextUtils.isEmpty(mAPKPath)) {
                    // Retried whatever resultCode is; installAPK checks install permission again
                    // and reopens settings if it is still off.
                    installAPK(mAPKPath);
                }
                break;
        }
    }

    /**
     * 处理权限申请的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // For request code 1, a granted result with a known URL starts the download; a refusal
        // shows a dialog that either requests again with code 1, landing back here, or opens the
        // app details settings with code 2. onActivityResult has no case for code 2, so coming
        // back from settings does not by itself start the download.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("下载地址" + downLoadUrl);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(downLoadUrl)) {
                    downNewPackage(downLoadUrl);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            permissions[i])) {
                        //用户拒绝了授权, 但未勾选'不再提醒', 还可以继续申请授权
                        final CommonDialog tOtherLoginDialog = new CommonDialog(this);
                        tOtherLoginDialog.setContent("是否授权进行版本更新?");
                        tOtherLoginDialog.setCancel("关闭");
                        tOtherLoginDialog.setEnsure("去授权");
                        tOtherLoginDialog.setCancelable(false);
                        tOtherLoginDialog.setCanceledOnTouchOutside(false);
                        tOtherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                tOtherLoginDialog.dismiss();
                            }
                        });
                        tOtherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(MainActivity.this, "不授权将不能进行版本更新");
                                tOtherLoginDialog.dismiss();
                            }
                        });
                        tOtherLoginDialog.show();
                    } else {
                        //用户拒绝了授权, 并勾选了'不再提醒', 这时需要跳转到系统的设置页手动授权
                        final CommonDialog tOtherLoginDialog = new CommonDialog(this);
                        tOtherLoginDialog.setContent("是否授权进行版本更新?");
                        tOtherLoginDialog.setCancel("关闭");
                        tOtherLoginDialog.setEnsure("去授权");
                        tOtherLoginDialog.setCancelable(false);
                        tOtherLoginDialog.setCanceledOnTouchOutside(false);
                        tOtherLoginDialog.setOnClickListenerEnsure(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //启动app设置界面的intent
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, 2);
                                tOtherLoginDialog.dismiss();
                            }
                        });
                        tOtherLoginDialog.setOnClickListenerCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showShort(MainActivity.this, "不授权将无法进行版本更新");
                                tOtherLoginDialog.dismiss();
                            }
                        });
                        tOtherLoginDialog.show();
                    }
                }
            }
        }
    }
}
