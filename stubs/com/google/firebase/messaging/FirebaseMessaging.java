// Stand-in for Firebase Cloud Messaging (not served by any registry here): no messages arrive; it
// keeps the set of topics this app is subscribed to.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

  private static FirebaseMessaging instance;

  public final Set<String> subscribedTopics = Collections.synchronizedSet(new LinkedHashSet<>());

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  /**
   * Takes effect at once and returns no Task, unlike the library's asynchronous call.
   */
  public void subscribeToTopic(String topic) {
    subscribedTopics.add(topic);
  }

  public void unsubscribeFromTopic(String topic) {
    subscribedTopics.remove(topic);
  }
}
