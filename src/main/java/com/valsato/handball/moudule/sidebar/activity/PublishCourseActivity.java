/*
 * Lets a coach fill in a course form and publishes it through BaseApiVersionPresenter. Start and
 * end times come from a WheelChooseUtils date picker and are held in mStartTime and mEndTime, and
 * each pick is checked against the other. The end picker opens only once a start time exists.
 * Submitting reads the four text fields, runs checkNull, builds a request map and shows a progress
 * dialog. Submit can come from the submit view, its label or the keyboard's Done action on the
 * people field. onSuccess, onError or onNetError closes the dialog, and onDestroy cancels the
 * request by its URL.
 */
package com.valsato.handball.moudule.sidebar.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsato.handball.R;
import com.valsato.handball.base.BaseAdaptationActivity;
import com.valsato.handball.view.WheelChooseUtils;

import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.KeyBoardUtils;
import handball.huayu.com.coorlib.utils.LodDialogClass;
import handball.huayu.com.coorlib.utils.StringUtils;
import handball.huayu.com.coorlib.utils.ToastUtils;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.util.HashMap;
import java.util.Map;

public class PublishCourseActivity extends BaseAdaptationActivity implements BaseApiVersionContract.View {


    @BindView(R.id.topBar_activityPublishCourse)
    TopTitleBar topBarActivityPublishCourse;
    @BindView(R.id.tv_activityPublishCourse_nameHint)
    TextView tvActivityPublishCourseNameHint;
    @BindView(R.id.edt_activityPublishCourse_name)
    EditText edtActivityPublishCourseName;
    @BindView(R.id.tv_activityPublishCourse_detailsHint)
    TextView tvActivityPublishCourseDetailsHint;
    @BindView(R.id.edt_activityPublishCourse_details)
    EditText edtActivityPublishCourseDetails;
    @BindView(R.id.tv_activityPublishCourse_startTimeHint)
    TextView tvActivityPublishCourseStartTimeHint;
    @BindView(R.id.edt_activityPublishCourse_startTime)
    TextView edtActivityPublishCourseStartTime;
    @BindView(R.id.tv_activityPublishCourse_endTimeHint)
    TextView tvActivityPublishCourseEndTimeHint;
    @BindView(R.id.edt_activityPublishCourse_endTime)
    TextView edtActivityPublishCourseEndTime;
    @BindView(R.id.tv_activityPublishCourse_courseNumHint)
    TextView tvActivityPublishCourseCourseNumHint;
    @BindView(R.id.edt_activityPublishCourse_courseNum)
    EditText edtActivityPublishCourseCourseNum;
    @BindView(R.id.tv_activityPublishCourse_coursePeopleHint)
    TextView tvActivityPublishCourseCoursePeopleHint;
    @BindView(R.id.tv_activityPublishCourse_coursePeople)
    EditText edtActivityPublishCourseCoursePeople;
    @BindView(R.id.v_activityPublishCourse_submit)
    View vActivityPublishCourseSubmit;
    @BindView(R.id.tv_activityPublishCourse_submit)
    TextView tvActivityPublishCourseSubmit;

    /**
     * Replaced by a new instance on every tap of a time field, so only the latest picker is
     * referenced.
     */
    private WheelChooseUtils mChooseUtils;

    /**
     * Created in initData and used by the submit handler. It reports back through the contract
     * callbacks implemented below.
     */
    private BaseApiVersionPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_course;
    }

    @Override
    protected void initView() {
        topBarActivityPublishCourse.setTitle("发布课程");
        topBarActivityPublishCourse.setIsShowBac(true);
    }

    @Override
    protected void initData() {
        // Passes this activity as the contract view, so results arrive in onSuccess, onError and
        // onNetError.
        mPresenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), this);
    }

    @Override
    protected void bindListener() {
        // Pressing Done in the people field submits without tapping the button. Returning true
        // marks every editor action on this field as handled, not only Done.
        edtActivityPublishCourseCoursePeople.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onVActivityPublishCourseSubmitClicked();
                }
                return true;
            }
        });
    }

    /**
     * Hides the keyboard through three of the edit texts before a picker opens. The people field
     * is not among them.
     */
    private void closeKeyboard() {
        KeyBoardUtils.closeKeybord(edtActivityPublishCourseCourseNum, this);
        KeyBoardUtils.closeKeybord(edtActivityPublishCourseDetails, this);
        KeyBoardUtils.closeKeybord(edtActivityPublishCourseName, this);
    }

    @OnClick(R.id.edt_activityPublishCourse_startTime)
    public void onEdtActivityPublishCourseStartTimeClicked() {
        closeKeyboard();
        mChooseUtils = new WheelChooseUtils(this);
        mChooseUtils.showFutureDatePickerView();
        mChooseUtils.getPickerText(new WheelChooseUtils.OnPickerText() {
            @Override
            public void setText(String pickerText, String gender, String section, String way) {
                // The picker reports a cancel with the literal text "cancel", and the current
                // start time is then left as it was.
                if ("cancel".equals(pickerText)) return;
                // Checked only when an end time is already chosen. A judageTwoString result of -1
                // for (end, pick) rejects the pick with a toast and keeps the old start time.
                if (!TextUtils.isEmpty(mEndTime)) {
                    if (StringUtils.judageTwoString(mEndTime, pickerText) == -1) {
                        ToastUtils.showShort(BaseApplication.getInstance(), "开始时间不能大于结束时间");
                        return;
                    }
                }
                mStartTime = pickerText;
                edtActivityPublishCourseStartTime.setText(pickerText);
            }
        });
    }

    /**
     * Both stay null until chosen. TextUtils.isEmpty treats null as empty, so the checks on them
     * work before any pick.
     */
    private String mEndTime, mStartTime;

    @OnClick(R.id.edt_activityPublishCourse_endTime)
    public void onEdtActivityPublishCourseEndTimeClicked() {
        // Requiring a start time first means the end pick always has a value to compare against
        // below.
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请先选择开始时间");
            return;
        }
        closeKeyboard();
        mChooseUtils = new WheelChooseUtils(this);
        mChooseUtils.showFutureDatePickerView();
        mChooseUtils.getPickerText(new WheelChooseUtils.OnPickerText() {
            @Override
            public void setText(String pickerText, String gender, String section, String way) {
                if ("cancel".equals(pickerText)) return;
                // A result of 1 for (start, pick) rejects the pick and keeps the previous end
                // time. Any other result is accepted and shown.
                if (StringUtils.judageTwoString(mStartTime, pickerText) == 1) {
                    ToastUtils.showShort(BaseApplication.getInstance(), "结束时间不能小于开始时间");
                    return;
                }
                mEndTime = pickerText;
                edtActivityPublishCourseEndTime.setText(pickerText);
            }
        });
    }

    /**
     * Refreshed from the text fields on each submit, before validation.
     */
    private String mCourseNum, mCourseDetails, mCoursePeopleNum, mName;

    @OnClick({R.id.v_activityPublishCourse_submit, R.id.tv_activityPublishCourse_submit})
    public void onVActivityPublishCourseSubmitClicked() {
        // The times are not read here because they come from the picker callbacks. The two time
        // views only display them.
        mCourseNum = edtActivityPublishCourseCourseNum.getText().toString();
        mCourseDetails = edtActivityPublishCourseDetails.getText().toString();
        mName = edtActivityPublishCourseName.getText().toString();
        mCoursePeopleNum = edtActivityPublishCourseCoursePeople.getText().toString();
        // checkNull shows its own toast, so returning here needs no further message.
        if (checkNull()) return;
        // Raw Map in which every value is a String. The coach id becomes one by concatenation with
        // an empty string.
        Map map = new HashMap();
        map.put("coachId", UserPropertyUtils.getCoachId() + "");
        map.put("lessonName", mName);
        map.put("lessonDescription", mCourseDetails);
        map.put("lessonStarttime", mStartTime);
        map.put("lessonEndtime", mEndTime);
        map.put("lessonNum", mCourseNum);
        map.put("lessonStudentsnum", mCoursePeopleNum);
        // The dialog stays up until one of the three callbacks closes it.
        LodDialogClass.showCustomCircleProgressDialog(this);
        // The request asks for a String result. The code 207 and the null last argument are passed
        // as given.
        mPresenter.initData("http://api.training-service.example/training_api/lesson/insertlesson.do", map,
                String.class, 207, null);
    }

    /**
     * Returns true at the first failing field and shows a toast for it, checking in screen order:
     * name, description, start, end, count, people. Name and description are trimmed, so input of
     * only spaces fails, but count and people are not trimmed. A numeric field is rejected when
     * judageTwoString(value, "0") returns 0 or less.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(mName.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请输入课程名称");
            return true;
        }
        if (TextUtils.isEmpty(mCourseDetails.trim())) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请输入课程描述");
            return true;
        }
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请选择开始时间");
            return true;
        }
        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请选择开始结束时间");
            return true;
        }
        if (TextUtils.isEmpty(mCourseNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请输入课程次数");
            return true;
        }
        // Runs only after the emptiness check above, so judageTwoString never gets an empty count
        // here.
        if (StringUtils.judageTwoString(mCourseNum, "0") <= 0) {
            ToastUtils.showShort(BaseApplication.getInstance(), "课程次数不能小于1");
            return true;
        }
        if (TextUtils.isEmpty(mCoursePeopleNum)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "请输入课程人数");
            return true;
        }
        if (StringUtils.judageTwoString(mCoursePeopleNum, "0") <= 0) {
            ToastUtils.showShort(BaseApplication.getInstance(), "课程人数不能小于1");
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), "发布成功");
        // Closes the screen once the course is published; nothing else is refreshed here.
        finish();
    }

    @Override
    public void onError(ResponseBean data) {
        LodDialogClass.closeCustomCircleProgressDialog();
        // Shows the response's own message as is.
        ToastUtils.showShort(BaseApplication.getInstance(), data.getMsg());
    }

    @Override
    public void onNetError() {
        LodDialogClass.closeCustomCircleProgressDialog();
        ToastUtils.showShort(BaseApplication.getInstance(), getString(R.string.network_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the same URL string that was used to send the request, so the two must stay
        // identical.
        HttpExecutor.cancleRequest("http://api.training-service.example/training_api/lesson/insertlesson.do");
    }
}
