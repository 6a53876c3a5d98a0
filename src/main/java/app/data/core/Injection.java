/*
 * Holds the shared ContextHolder, which stays null until init runs, and assembles Settings: each
 * provideSettings call wraps the FirebaseRemoteConfig instance in a new RemoteConfigRepository and
 * SettingsSource and passes them with FirebaseMessaging to SettingsProvider.getInstance.
 */
package app.data.core;

import android.content.Context;

import app.context.ContextHolder;
import app.repository.RemoteConfigRepository;
import app.settings.Settings;
import app.settings.SettingsProvider;
import app.settings.SettingsSource;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class Injection {

  public static ContextHolder contextHolder;

  public static void init(Context context) {
    contextHolder = new ContextHolder(context);
  }

  public static Settings provideSettings(Context context) {
    return SettingsProvider.getInstance(
        new SettingsSource(context, new RemoteConfigRepository(FirebaseRemoteConfig.getInstance())),
        FirebaseMessaging.getInstance());
  }
}
