/*
 * Priority passes straight through, so a DEBUG call yields a Log.DEBUG entry, as RxHelpersTest
 * checks.
 */
package app.data.core.logging;

import android.util.Log;

/**
 * Writes each message to android.util.Log with its priority, under its tag or the app's.
 */
public class LoggingTree extends l.a.a_2.b {

  @Override
  public void a(int priority, String tag, String message, Throwable t) {
    Log.println(priority, tag != null ? tag : "MelveDor", message);
  }
}
