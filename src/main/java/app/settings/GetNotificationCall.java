package app.settings;

import android.preference.PreferenceManager;

import java.util.concurrent.Callable;

/**
 * Reads the new-book notification flag that SetNotificationCall writes.
 */
public class GetNotificationCall implements Callable<k.q.d.g_2<Boolean>> {

  public final SettingsSource source;

  public GetNotificationCall(SettingsSource settingsSource) {

    source = settingsSource;
  }

  @Override public k.q.d.g_2<Boolean> call() {

    // Notifications count as enabled until the preference has been written at least once.
    Boolean notificationsEnabled =
        PreferenceManager.getDefaultSharedPreferences(source.context).getBoolean("pref_new_book_notification", true);
    return new k.q.d.g_2<>(notificationsEnabled);
  }
}
