package app.settings;

import com.google.firebase.messaging.FirebaseMessaging;

import d.d.b.x.k_2;

import k.q.a.t;

public class FirebaseSettings implements Settings {

  public final FirebaseMessaging messaging;
  public final SettingsDataSource source;

  public FirebaseSettings(SettingsDataSource settingsSource, FirebaseMessaging firebaseMessaging) {

    source = settingsSource;
    messaging = firebaseMessaging;
  }

  /**
   * Emits the stored notification flag after chaining a j_2 task (flag true) or a k_2 task (flag
   * false) for new_book_notifications on messaging.f.
   */
  public k.h_2<Boolean> observeNewBookNotifications() {

    // The constructor's source must be a SettingsSource, or this cast throws ClassCastException.
    SettingsSource source = (SettingsSource) this.source;

    k.h_2 deferred = k.h_2.a(new GetNotificationCall(source));
    k.p.d_2<Boolean, k.q.d.g_2<Boolean>> subscribeToTopic = new k.p.d_2<Boolean, k.q.d.g_2<Boolean>>() {
      @Override public k.q.d.g_2<Boolean> a(Boolean notificationsEnabled) {

        // Unboxing cannot fail, because GetNotificationCall always boxes a primitive boolean.
        if (notificationsEnabled) {
          messaging.f.onSuccessTask(new d.d.b.x.j_2("new_book_notifications"));
        } else {
          messaging.f.onSuccessTask(new k_2("new_book_notifications"));
        }

        return new k.q.d.g_2<>(notificationsEnabled);
      }
    };

    // A scalar source is mapped directly; any other source is mapped and then merged
    k.h_2 result;
    if (deferred instanceof k.q.d.g_2) {
      k.q.d.i_2 scalarMapping = new k.q.d.i_2((k.q.d.g_2) deferred, subscribeToTopic);
      result = new k.h_2<>(scalarMapping);
    } else {
      t mapping = new t<>(deferred, subscribeToTopic);
      k.h_2 mapped = new k.h_2<>(mapping);
      k.j_2 merge = new k.j_2(mapped);
      result = new k.h_2<>(merge);
    }
    return result;
  }
}
