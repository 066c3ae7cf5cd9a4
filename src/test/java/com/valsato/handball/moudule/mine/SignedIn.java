package com.valsato.handball.moudule.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.robolectric.RuntimeEnvironment;

import handball.huayu.com.coorlib.entity.UserInfoEntity;
import handball.huayu.com.coorlib.utils.UserPropertyUtils;
import stubserver.Account;
import stubserver.ApiServer;

/** Test helpers: an account signed in on the server and on the device, views by text. */
class SignedIn {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "password1";

    /** A new account with a name, signed in (new token) and kept on the device as login keeps it. */
    static Account signIn(ApiServer server) {
        // Every test uses the same phone and password, so tests rely on each getting a fresh
        // server.
        Account account = server.accounts().add(PHONE, PASSWORD);
        account.info.put("name", "老王");
        account.info.put("sex", "1");
        // Issues a new token on the server; save then copies it to the device.
        server.accounts().login(account);
        save(account);
        return account;
    }

    /** Keeps the account's current entity on the device, as the login screen does. */
    static void save(Account account) {
        // Round-tripped through JSON into UserInfoEntity, the form the app keeps.
        UserPropertyUtils.saveData(RuntimeEnvironment.getApplication(),
                JSON.parseObject(account.entity().toJSONString(), UserInfoEntity.class));
    }

    /** The first shown view under root whose text is text, null when none. */
    static TextView text(View root, String text) {
        // contentEquals compares any CharSequence, so spanned text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
