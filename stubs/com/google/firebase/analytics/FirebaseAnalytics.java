// Stand-in for Firebase Analytics (not served by any registry here): nothing is sent; it keeps the
// events logged, in order.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {

  private static FirebaseAnalytics instance;

  public final List<Map.Entry<String, Bundle>> loggedEvents = Collections.synchronizedList(new ArrayList<>());

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /**
   * Any name is recorded here, while the library rejects invalid event names.
   */
  public void logEvent(String name, Bundle params) {
    loggedEvents.add(new AbstractMap.SimpleEntry<>(name, params));
  }
}
