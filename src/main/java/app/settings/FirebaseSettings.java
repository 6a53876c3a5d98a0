/*
 * Implements Settings by reading the stored new-book notification flag and mirroring it into the
 * Firebase Messaging subscription for new_book_notifications.
 */
package app.settings;

import com.google.firebase.messaging.FirebaseMessaging;

import rx.Observable;

import rx.functions.Func1;

public class FirebaseSettings implements Settings {

  public final FirebaseMessaging messaging;
  public final SettingsDataSource source;

  public FirebaseSettings(SettingsDataSource settingsSource, FirebaseMessaging firebaseMessaging) {

    source = settingsSource;
    messaging = firebaseMessaging;
  }

  /**
   * Emits the stored notification flag after subscribing to (flag true) or unsubscribing from (flag
   * false) the new_book_notifications topic.
   */
  public Observable<Boolean> observeNewBookNotifications() {

    // The SettingsDataSource given to the constructor must be a SettingsSource, or this cast
    // throws ClassCastException as soon as the method is called.
    SettingsSource source = (SettingsSource) this.source;

    Func1<Boolean, Observable<Boolean>> subscribeToTopic = new Func1<Boolean, Observable<Boolean>>() {
      @Override public Observable<Boolean> call(Boolean notificationsEnabled) {

        if (notificationsEnabled) {
          messaging.subscribeToTopic("new_book_notifications");
        } else {
          messaging.unsubscribeFromTopic("new_book_notifications");
        }

        return Observable.just(notificationsEnabled);
      }
    };

    // defer runs GetNotificationCall once per subscription, so each subscriber reads the
    // preference current at that moment and re-applies the topic choice, not the value at call
    // time.
    return Observable.defer(new GetNotificationCall(source)::call).flatMap(subscribeToTopic);
  }
}
