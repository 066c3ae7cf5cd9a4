package handball.huayu.com.coorlib.utils;

import android.os.CountDownTimer;

/**
 * A countdown (e.g. the 60 s wait before another SMS code) that reports whole seconds left:
 * 60, 59, … 1, then onFinish.
 */
public class CountDownTimerUtils {

    private final CountDownTimer timer;

    public CountDownTimerUtils(int millisInFuture, int countDownInterval, final CountDownTimerCallback callback) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up makes 59,990 ms show 60 and 1 ms show 1; truncating would start at
                // 59 and reach 0 before onFinish.
                callback.onTick((millisUntilFinished + 999) / 1000);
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
        /** Seconds left, rounded up (60 … 1 for a 60 s countdown). */
        void onTick(long secondsUntilFinished);

        void onFinish();
    }
}
