package handball.huayu.com.coorlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import handball.huayu.com.coorlib.utils.NetStatusUtils;

/**
 * Registered for the connectivity and Wi-Fi broadcasts; tells its listener whether the phone is
 * on Wi-Fi at the first of them and whenever that changes (the live match screen pauses its
 * stream when it is not).
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private NetWifiChangeInterface netWifiChangeInterface;
    /**
     * Null until the first broadcast, so the first one is always reported; after that, only
     * changes are.
     */
    private Boolean lastWifi;

    public void setNetWifiChangeInterface(NetWifiChangeInterface netWifiChangeInterface) {
        this.netWifiChangeInterface = netWifiChangeInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read afresh rather than from the intent, so any registered broadcast
        // triggers a check.
        boolean wifi = NetStatusUtils.isWifi(context);
        if (lastWifi != null && lastWifi == wifi) {
            return;
        }
        lastWifi = wifi;
        if (netWifiChangeInterface != null) {
            netWifiChangeInterface.wifiChanged(wifi);
        }
    }

    public interface NetWifiChangeInterface {
        void wifiChanged(boolean isWifi);
    }
}
