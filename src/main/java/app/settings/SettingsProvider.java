/*
 * Lazily creates one FirebaseSettings and keeps it. Later calls ignore their arguments and return
 * that first instance.
 */
package app.settings;

import com.google.firebase.messaging.FirebaseMessaging;

public class SettingsProvider {

  public static Settings instance;

  public static synchronized Settings getInstance(SettingsDataSource settingsSource, FirebaseMessaging messaging) {

    // synchronized keeps two concurrent first calls from each building an instance.
    if (instance == null) {
      instance = new FirebaseSettings(settingsSource, messaging);
    }
    return instance;
  }
}
