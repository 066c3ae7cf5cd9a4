package handball.huayu.com.coorlib.utils;

import android.os.CountDownTimer;

/**
 * A countdown (e.g. the 60 s wait before another SMS code) that reports the milliseconds left at
 * each tick, then onFinish.
 */
public class CountDownTimerUtils {

    private final CountDownTimer timer;

    public CountDownTimerUtils(int millisInFuture, int countDownInterval, final CountDownTimerCallback callback) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public interface CountDownTimerCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
