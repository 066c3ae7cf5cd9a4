/*
 * Drives the app's HTTP layer end to end against the local API server. Each test sends HttpBean
 * requests through HttpExecutor, or calls through BaseApiVersionPresenter, then idles the main
 * looper until the Outcome recorder has seen a callback. setUp installs the OkHttp framework in
 * NetManager and three routes: one needs a logged-in user, one pages 25 items, and one always
 * refuses. Stopping the server partway through a test turns the requests after it into network
 * failures.
 */
package handball.huayu.com.coorlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valsato.handball.testing.LocalApi;
import com.valsato.handball.testing.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.mvp.contract.BaseApiVersionContract;
import handball.huayu.com.coorlib.mvp.model.BaseApiVersionModel;
import handball.huayu.com.coorlib.mvp.presenter.BaseApiVersionPresenter;
import handball.huayu.com.coorlib.network.manager.NetManager;
import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.network.okhttpframework.data.OKHttpPullRequest;
import handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl.OkHttpFramework;
import handball.huayu.com.coorlib.ui.BaseApplication;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import stubserver.Account;
import stubserver.Reply;

/** Requests through HttpExecutor and BaseApiVersionPresenter against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * This is not the local server's address; requests still reach that server through the proxy
     * properties LocalApi sets, so only the path picks the route.
     */
    private static final String HOST = "http://api.nowhere.example";

    @Rule
    public LocalApi api = new LocalApi();

    /**
     * Row type the item pages are parsed into; the tests read only its id.
     */
    public static class Item {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /** Records which callback ran, with its ResponseBean. */
    static class Outcome implements BaseCallBack, BaseApiVersionContract.View {
        /**
         * Name of the last callback that ran, null until one does; tests poll it, and reset it to
         * null before reusing the same recorder.
         */
        String called;
        /**
         * Set by the three ResponseBean callbacks; onNetError leaves it as it was.
         */
        ResponseBean bean;

        public void onRequesting() {
        }

        public void onSuccess(ResponseBean b) {
            called = "onSuccess";
            bean = b;
        }

        public void onError(ResponseBean b) {
            called = "onError";
            bean = b;
        }

        public void onErrorForOthers(ResponseBean b) {
            called = "onErrorForOthers";
            bean = b;
        }

        public void onNetError() {
            called = "onNetError";
        }
    }

    @Before
    public void setUp() {
        // Installs the OkHttp framework before the tests send any request.
        NetManager.getInstance().initNetFramework(new OkHttpFramework(new OKHttpPullRequest()),
                BaseApplication.getInstance());
        final List<JSONObject> items = new ArrayList<>();
        // Ids 1 to 25, so with a pageSize of 10 pages 1 and 2 are full and page 3 holds ids 21 to
        // 25.
        for (int i = 1; i <= 25; i++) {
            items.add(new JSONObject().fluentPut("id", i));
        }
        api.server().route("/handball_api/t/me.do", r -> r.needUser().entity());
        api.server().route("/handball_api/t/items.do", r -> r.page(items));
        api.server().route("/handball_api/t/fail.do", r -> Reply.fail("名称不能为空"));
    }

    /**
     * Sends one request with the given pageNum and a fixed pageSize of 10, through
     * executeWithCache or execute, and blocks until a callback has set called.
     */
    private Outcome run(String path, Class aClass, int type, boolean withCache, Object pageNum) throws Exception {
        final Outcome outcome = new Outcome();
        HttpBean bean = new HttpBean.Builder().setUrl(HOST + path).setaClass(aClass).setResDataType(type)
                .addReqBody("pageNum", pageNum).addReqBody("pageSize", 10).build();
        if (withCache) {
            HttpExecutor.executeWithCache(bean, outcome);
        } else {
            HttpExecutor.execute(bean, outcome);
        }
        Wait.until(() -> outcome.called != null);
        return outcome;
    }

    @Test
    public void beanAndListComeBackParsed_failuresReachTheirCallbacks() throws Exception {
        // logged in as the server's account: the request carries its userid and token
        Account account = api.server().accounts().add("13800000000", "secret");
        account.info.put("name", "张三");
        api.server().accounts().login(account);
        UserPropertyUtils.saveData(BaseApplication.getInstance(),
                JSON.parseObject(account.entity().toJSONString(), UserInfoEntity.class));

        Outcome me = run("/handball_api/t/me.do", UserInfoEntity.class, HttpBean.getResDatatypeBean(), false, 1);
        assertEquals("onSuccess", me.called);
        assertEquals("张三", ((UserInfoEntity) me.bean.pullData()).getName());

        // Page 3 of 25 items at 10 a page yields ids 21 to 25: five items, the first with id 21.
        Outcome page = run("/handball_api/t/items.do", Item.class, HttpBean.getResDatatypeBeanlist(), false, 3);
        List<Item> items = (List<Item>) page.bean.pullData();
        assertEquals(5, items.size());
        assertEquals(21, items.get(0).getId());
        // Read again from the same page data with result type 207 and Item.class, pullData gives
        // null.
        assertNull("a list is no bean", new ResponseBean<>("0", "", page.bean.getData(),
                new HttpBean.Builder().setaClass(Item.class).setResDataType(207).build()).pullData());

        Outcome fail = run("/handball_api/t/fail.do", String.class, 207, false, 1);
        assertEquals("onError", fail.called);
        assertEquals("名称不能为空", fail.bean.getMsg());

        api.stopServer();
        // With the server stopped the request fails at the network and goes to onErrorForOthers
        // with msgCode "-1".
        Outcome down = run("/handball_api/t/me.do", UserInfoEntity.class, 207, false, 1);
        assertEquals("onErrorForOthers", down.called);
        assertEquals("-1", down.bean.getMsgCode());
    }

    @Test
    public void executeWithCacheAnswersTheLastGoodReplyWhenTheServerIsDown() throws Exception {
        // This first call for page 2 succeeds while the server is up, and the cached reply checked
        // below depends on it.
        assertEquals("onSuccess", run("/handball_api/t/items.do", Item.class, 255, true, 2).called);
        api.stopServer();

        Outcome cached = run("/handball_api/t/items.do", Item.class, 255, true, 2);
        assertEquals("onSuccess", cached.called);
        // Page 2 starts at id 11, which matches the reply stored before the stop.
        assertEquals(11, ((List<Item>) cached.bean.pullData()).get(0).getId());
        // another page was never answered, so nothing is cached for it
        assertEquals("onErrorForOthers", run("/handball_api/t/items.do", Item.class, 255, true, 3).called);
    }

    @Test
    public void presenterRoutesTheThreeOutcomesToItsView() throws Exception {
        // The same recorder is the presenter's view, so the view callbacks are checked the same
        // way.
        final Outcome view = new Outcome();
        BaseApiVersionPresenter presenter = new BaseApiVersionPresenter(new BaseApiVersionModel(), view);
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");

        // 0xff equals 255, the type the cache test uses; with pageNum 1 the reply holds the first
        // 10 items.
        presenter.initData(HOST + "/handball_api/t/items.do?", params, Item.class, 0xff, "1.0");
        Wait.until(() -> view.called != null);
        assertEquals(10, ((List<Item>) view.bean.pullData()).size());

        // Cleared so the next wait does not return at once on the previous outcome.
        view.called = null;
        presenter.initData(HOST + "/handball_api/t/fail.do", null, String.class, 207, null);
        Wait.until(() -> view.called != null);
        assertEquals("onError", view.called);

        view.called = null;
        api.stopServer();
        presenter.initData(HOST + "/handball_api/t/items.do", params, Item.class, 255, "");
        Wait.until(() -> view.called != null);
        // Through the presenter a stopped server reaches the view as onNetError, where
        // HttpExecutor alone gave onErrorForOthers.
        assertEquals("onNetError", view.called);
    }
}
