package com.valsato.handball.moudule.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshBase;
import handball.huayu.com.coorlib.pulltorefresh.PullToRefreshRecyclerView;
import handball.huayu.com.coorlib.ui.TopTitleBar;
import handball.huayu.com.coorlib.utils.BaseQuickAdapter;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Account;
import stubserver.Accounts;

/** Helpers for WorkTest: log in as a server account, start screens, read and tap lists. */
class WorkTesting {

    /** Logs the app in as the account with this phone (made when missing), as a login would. */
    static Account login(LocalApi api, String phone, String name) {
        // Looks the phone up again rather than adding, so a second login with the same phone
        // reuses that account.
        Accounts accounts = api.server().accounts();
        Account account = accounts.byPhone(phone) != null ? accounts.byPhone(phone) : accounts.add(phone, "pass1234");
        account.info.put("name", name);
        // Runs before the token is copied into the entity below.
        accounts.login(account);
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserid(account.userid);
        entity.setToken(account.token);
        entity.setName(name);
        entity.setPhone(phone);
        UserPropertyUtils.saveData(RuntimeEnvironment.getApplication(), entity);
        return account;
    }

    /**
     * Static, so it is shared by all tests. finishAll must run after each test, or old screens
     * stay alive and stay registered.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Changes the passed intent's component to the screen. setup() takes the screen through create
     * to resume, and the controller is kept for finishAll.
     */
    static Activity start(Class<? extends Activity> screen, Intent intent) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens the test started (so they leave EventBus) and runs what their last
     * taps posted (ButterKnife's click debounce is shared by all tests).
     */
    static void finishAll() {
        for (ActivityController<? extends Activity> controller : started) {
            // Follows the lifecycle order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the activity started last. */
    static Activity startNext(Activity activity) throws ClassNotFoundException {
        // Each call takes the oldest started intent off the queue. If the activity started
        // nothing, this throws a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The adapter's data list. */
    static List<?> data(PullToRefreshRecyclerView list) throws Exception {
        // Reads BaseQuickAdapter's private field by name, so renaming mData breaks this. The
        // adapter's own list is returned.
        Field data = BaseQuickAdapter.class.getDeclaredField("mData");
        data.setAccessible(true);
        return (List<?>) data.get(list.getRefreshableView().getAdapter());
    }

    /** The laid-out view of the adapter position. */
    static View row(RecyclerView list, int position) {
        // The list is 6000 px tall so rows far down are laid out too.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** As a pull up at the list's end. */
    @SuppressWarnings("unchecked")
    static void pullUp(PullToRefreshRecyclerView list) throws Exception {
        // No touch gesture is involved: the stored listener is called directly.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<RecyclerView>) listener.get(list)).onPullUpToRefresh(list);
    }

    /** Taps the title bar's right-hand text. */
    static void clickRight(TopTitleBar bar) throws Exception {
        // The right-hand area is a private field, so it is reached by name.
        Field right = TopTitleBar.class.getDeclaredField("mRightLayout");
        right.setAccessible(true);
        ((View) right.get(bar)).performClick();
    }

    /** Sends a request through a model and returns the server's msg once it answers. */
    static String call(Consumer<BaseCallBack> request) throws Exception {
        // An atomic holder, because the callback may run on another thread while Wait reads it
        // from this one.
        AtomicReference<String> msg = new AtomicReference<>();
        request.accept(new BaseCallBack() {
            @Override
            public void onRequesting() {
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                msg.set(responseBean.getMsg());
            }

            @Override
            public void onError(ResponseBean responseBean) {
                msg.set(responseBean.getMsg());
            }

            @Override
            public void onErrorForOthers(ResponseBean responseBean) {
                // The prefix tells a failed connection apart from a message the server sent.
                msg.set("net: " + responseBean.getMsg());
            }
        });
        // Idles the main looper so callbacks posted there run. A reply whose msg is null never
        // ends the wait and fails after 10 s.
        Wait.until(() -> msg.get() != null);
        return msg.get();
    }
}
