/*
 * An Android Service that, on creation and on every start request, first calls JCoreInterface.init
 * and stops early if it returns false. onCreate builds the binder that onBind later returns, then
 * registers this service and the application context with several helper components.
 * onStartCommand reads the incoming intent's action and extras and hands both, with the service,
 * to a dispatcher. Every text argument passed to the cn.jiguang calls comes from the STRINGS table
 * filled once in the static initializer.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.b.b.e;
import cn.jiguang.b.b.g;
import cn.jiguang.e.a_2;
import cn.jiguang.e.m;
import cn.jiguang.e.n;

public class PushService
  extends Service
{
  /**
   * Sixteen entries, indexed 0 through 15, set once when the class loads and never changed
   * afterwards.
   */
  private static final String[] STRINGS;
  /**
   * Stays null until onCreate gets past the init check, so onBind returns null whenever that init
   * failed.
   */
  private cn.jiguang.android.b binder = null;
  private long lastThreadId;
  
  // Builds the string table, decoding each entry with a rotating XOR key
  static
  {
    String[] strings = new String[16];
    String source = "";
    int state = -1;
    int index = 0;
    outer:
    for (;;)
    {
      char[] chars = source.toCharArray();
      int length = chars.length;
      int pos = 0;
      boolean decode = length <= 1;
      for (;;)
      {
        if (decode)
        {
          int keyIndex = pos;
          for (;;)
          {
            char c = chars[pos];
            int key;
            // The key is picked by character position modulo 5, so positions 0, 5, 10 and so on
            // share a key value and the five values repeat in order.
            switch (keyIndex % 5)
            {
            case 0: 
              key = 27;
              break;
            case 1: 
              key = 19;
              break;
            case 2: 
              key = 43;
              break;
            case 3: 
              key = 32;
              break;
            default: 
              key = 55;
              break;
            }
            chars[pos] = ((char)(c ^ key));
            keyIndex++;
            if (length != 0) {
              break;
            }
            pos = length;
          }
          pos = keyIndex;
          decode = false;
          continue;
        }
        if (length <= pos) {
          break;
        }
        decode = true;
      }
      strings[index] = new String(chars).intern();
      // Slots are filled in order: after slot 0, index becomes state + 2 and state rises by one,
      // giving 1, 2, and so on. Slot 15 is stored while state is 14, which ends the loop with all
      // 16 slots set.
      if (state == 14)
      {
        STRINGS = strings;
        break outer;
      }
      index = state + 2;
      state++;
      source = "";
    }
  }
  
  public IBinder onBind(Intent intent)
  {
    cn.jiguang.c.d.c(STRINGS[1], STRINGS[15]);
    cn.jiguang.b.b.b.a(this);
    return this.binder;
  }
  
  public void onCreate()
  {
    cn.jiguang.c.d.e(STRINGS[1], STRINGS[0]);
    cn.jiguang.c.d.a(STRINGS[1], STRINGS[5] + Thread.currentThread().getId());
    // Created before the init check but used only at the end of onCreate, after every setup step
    // has run.
    m reporter = new m();
    // On failure this returns before the binder exists and before super.onCreate, so none of the
    // later setup happens.
    if (!JCoreInterface.init(this, false))
    {
      cn.jiguang.c.d.h(STRINGS[1], STRINGS[3]);
      return;
    }
    cn.jiguang.b.b.b.a(this);
    this.lastThreadId = Thread.currentThread().getId();
    this.binder = new cn.jiguang.e.a.a();
    a_2.l(getApplicationContext());
    e.a().a((Context) this);
    e.a().a(this);
    try
    {
      // An OutOfMemoryError thrown here is caught so that the remaining steps of onCreate still
      // run.
      n.a(getApplicationContext(), 0L);
    }
    catch (OutOfMemoryError outOfMemoryError)
    {
      cn.jiguang.c.d.g(STRINGS[1], STRINGS[4]);
    }
    reporter.a(STRINGS[1], STRINGS[2]);
    super.onCreate();
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    cn.jiguang.c.d.c(STRINGS[1], STRINGS[6] + android.os.Process.myPid());
    e core = e.a();
    getApplicationContext();
    core.c();
  }
  
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    cn.jiguang.c.d.d(STRINGS[1], STRINGS[8] + intent + STRINGS[13] + cn.jiguang.b.a_2.c_2 + STRINGS[12] + g.a_4.get());
    cn.jiguang.b.b.b.a(this);
    // Init is checked again on every start request, because a start can arrive on a path that did
    // not go through a successful onCreate.
    if (!JCoreInterface.init(this, false))
    {
      cn.jiguang.c.d.h(STRINGS[1], STRINGS[11]);
      // The value 1 is Service.START_STICKY, asking the system to recreate the service if it is
      // killed. Every path through this method returns it.
      return 1;
    }
    Bundle bundle = null;
    String action = null;
    try
    {
      if (intent != null) {
        // Errors while reading the intent get their own catch. If getExtras throws after getAction
        // succeeded, bundle stays null and nothing is dispatched.
        try
        {
          action = intent.getAction();
          bundle = intent.getExtras();
        }
        catch (Throwable readError)
        {
          cn.jiguang.c.d.i(STRINGS[1], STRINGS[9] + readError);
        }
      }
      if (bundle != null) {
        cn.jiguang.c.d.a(STRINGS[1], STRINGS[10] + bundle.toString());
      }
      // Dispatch needs both parts. An intent with an action but no extras is only logged, not
      // forwarded.
      if ((action != null) && (bundle != null)) {
        cn.jiguang.b.d.m.a().a(this, action, bundle);
      }
      return 1;
    }
    catch (Throwable throwable)
    {
      cn.jiguang.c.d.h(STRINGS[1], STRINGS[7] + throwable.getMessage());
    }
    return 1;
  }
  
  public boolean onUnbind(Intent intent)
  {
    cn.jiguang.c.d.i(STRINGS[1], STRINGS[14]);
    return super.onUnbind(intent);
  }
}
