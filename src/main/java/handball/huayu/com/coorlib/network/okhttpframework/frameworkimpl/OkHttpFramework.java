package handball.huayu.com.coorlib.network.okhttpframework.frameworkimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import handball.huayu.com.coorlib.network.netbean.HttpBean;
import handball.huayu.com.coorlib.network.netbean.HttpExecutor;
import handball.huayu.com.coorlib.network.netbean.ResponseBean;
import handball.huayu.com.coorlib.network.netinterface.BaseCallBack;
import handball.huayu.com.coorlib.network.okhttpframework.data.OKHttpPullRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Runs requests on OkHttp and hands their outcome to the callback on the main thread. A request
 * that goes through the cache stores each good reply (msgCode "0") on disk, keyed by its URL and
 * parameters, and answers with it when a later run of the same request fails on the way.
 * The client and the requests in flight are shared by all instances. Each request keeps the page
 * that sent it (HttpExecutor's owner), and its reply runs as that page's, so the page's own
 * follow-up requests are its too; cancelOwner drops them all when the page goes.
 */
public class OkHttpFramework {

    private static final String NET_ERROR = "网络错误";
    private static final String DATA_ERROR = "数据错误";

    /**
     * Built on first use and shared by every instance, so its connection pool and dispatcher are
     * shared too.
     */
    private static OkHttpClient client;
    /**
     * Guarded by its own monitor; every add, remove and scan locks tasks.
     */
    private static final List<Task> tasks = new ArrayList<>();

    private final OKHttpPullRequest pullRequest;
    private File cacheDir;

    public OkHttpFramework(OKHttpPullRequest pullRequest) {
        this.pullRequest = pullRequest;
    }

    public void init(Context context) {
        // init must run before any cached request: with cacheDir null, new File(null, key) names a
        // file relative to the working directory.
        cacheDir = new File(context.getCacheDir(), "http");
    }

    /**
     * synchronized so concurrent first requests build a single client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            try {
                client = new OkHttpClient();
            } catch (IllegalStateException e) {
                // OkHttp 3.2.0 finds no trust manager on a host whose TLS provider it does not
                // know (Robolectric's conscrypt): such a host gets a plain-http client, enough
                // for the local API server that handball.api names.
                client = new OkHttpClient.Builder()
                        .connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT))
                        .build();
            }
        }
        return client;
    }

    public void execute(final HttpBean httpBean, final BaseCallBack callBack, final boolean withCache) {
        // Runs before anything else, even when building the request then throws.
        callBack.onRequesting();
        // Built once and used for both the cache key and the body, so userid and token are in the
        // key and each user has their own cached replies.
        Map<String, String> params = pullRequest.params(httpBean);
        final File cacheFile = withCache ? new File(cacheDir, cacheKey(httpBean.getUrl(), params)) : null;
        // The owner is read now, at send time, so cancelOwner and deliver refer to the page that
        // made the request.
        final Task task = new Task(httpBean.getUrl(), client().newCall(pullRequest.request(httpBean, params)),
                HttpExecutor.owner());
        // Registered before enqueue so a cancel made while the call waits still finds it.
        synchronized (tasks) {
            tasks.add(task);
        }
        task.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(task, httpBean, callBack, cacheFile, NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // A non-2xx status counts as a failure on the way, so it may be answered from
                    // the cache.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    failed(task, httpBean, callBack, cacheFile, NET_ERROR);
                    return;
                } finally {
                    // Closes the body on every path, including after a failed read.
                    response.body().close();
                }
                final ResponseBean responseBean;
                try {
                    responseBean = pullRequest.response(httpBean, body);
                } catch (RuntimeException e) {
                    // A body that is not an envelope answers as 数据错误, also through the cache.
                    failed(task, httpBean, callBack, cacheFile, DATA_ERROR);
                    return;
                }
                // Server errors are neither stored nor answered from the cache.
                if (!"0".equals(responseBean.getMsgCode())) {
                    deliver(task, new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(responseBean);
                        }
                    });
                    return;
                }
                // Only msgCode "0" replies are written, so a cached reply always reads back as a
                // success.
                if (cacheFile != null) {
                    write(cacheFile, body);
                }
                deliver(task, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(responseBean);
                    }
                });
            }
        });
    }

    /** Answers from the cache file when there is one that reads, else with msgCode "-1". */
    private void failed(Task task, HttpBean httpBean, final BaseCallBack callBack, File cacheFile, String msg) {
        ResponseBean cached = null;
        if (cacheFile != null && cacheFile.isFile()) {
            try {
                // The cached body is parsed again with this request's type and class.
                cached = pullRequest.response(httpBean, read(cacheFile));
            } catch (IOException | RuntimeException e) {
                // an unreadable cache answers as no cache
            }
        }
        final ResponseBean responseBean = cached != null ? cached : new ResponseBean("-1", msg, null, httpBean);
        deliver(task, new Runnable() {
            @Override
            public void run() {
                // A cached reply goes to onSuccess, so callers cannot tell it from a fresh one.
                if ("0".equals(responseBean.getMsgCode())) {
                    callBack.onSuccess(responseBean);
                } else {
                    callBack.onErrorForOthers(responseBean);
                }
            }
        });
    }

    private void deliver(final Task task, final Runnable outcome) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (tasks) {
                    // Removed on delivery, not on arrival, so a cancel up to this point still
                    // drops the outcome.
                    tasks.remove(task);
                }
                // Checked on the main thread just before running: a cancel made on the main thread
                // before this always wins.
                if (!task.canceled) {
                    // The outcome runs as the requester's page, so requests its callback sends
                    // belong to that page and are dropped with it.
                    Object before = HttpExecutor.enter(task.owner);
                    try {
                        outcome.run();
                    } finally {
                        // Restored in finally so a throwing callback does not leave the owner set.
                        HttpExecutor.leave(before);
                    }
                }
            }
        });
    }

    public void cancel(String url) {
        synchronized (tasks) {
            for (Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
                Task task = it.next();
                // Exact match on the URL as written, before apiUrl; every request to that URL is
                // dropped.
                if (task.url.equals(url)) {
                    task.cancel();
                    it.remove();
                }
            }
        }
    }

    /** Drops the requests made while owner was HttpExecutor's owner. */
    public static void cancelOwner(Object owner) {
        synchronized (tasks) {
            for (Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
                Task task = it.next();
                if (task.owner == owner) {
                    task.cancel();
                    it.remove();
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (tasks) {
            for (Task task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }

    private static String cacheKey(String url, Map<String, String> params) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // TreeMap sorts the params, so the order they were added in does not change the key,
            // e.g. url + "{a=1, b=2}".
            byte[] digest = md5.digest((url + new TreeMap<>(params)).getBytes("UTF-8"));
            // %032x pads to 32 hex digits, keeping the leading zeros the BigInteger value drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            // MD5 and UTF-8 are required on every Java platform, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static void write(File file, String text) {
        // The result is not checked; a missing folder shows up as an IOException below and the
        // file is deleted.
        file.getParentFile().mkdirs();
        try {
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            sink.writeUtf8(text);
            sink.close();
        } catch (IOException e) {
            // A partly written file is removed so a later failure does not answer from truncated
            // text.
            file.delete();
        }
    }

    private static String read(File file) throws IOException {
        BufferedSource source = Okio.buffer(Okio.source(file));
        try {
            return source.readUtf8();
        } finally {
            source.close();
        }
    }

    private static class Task {
        final String url;
        final Call call;
        /** The page that asked (HttpExecutor's owner then), or null. */
        final Object owner;
        /**
         * volatile: set by cancel on any thread, read on the main thread in deliver.
         */
        volatile boolean canceled;

        Task(String url, Call call, Object owner) {
            this.url = url;
            this.call = call;
            this.owner = owner;
        }

        void cancel() {
            canceled = true;
            // A cancelled call still reports to onFailure and reaches deliver, where canceled
            // drops the outcome.
            call.cancel();
        }
    }
}
