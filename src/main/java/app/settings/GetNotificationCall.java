/*
 * Reads the new-book notification preference from the default shared preferences and emits it
 * once. A value that was never set counts as true.
 */
package app.settings;

import android.preference.PreferenceManager;

import java.util.concurrent.Callable;

import rx.Observable;

public class GetNotificationCall implements Callable<Observable<Boolean>> {

  public final SettingsSource source;

  public GetNotificationCall(SettingsSource settingsSource) {

    source = settingsSource;
  }

  @Override public Observable<Boolean> call() {

    Boolean notificationsEnabled =
        PreferenceManager.getDefaultSharedPreferences(source.context).getBoolean("pref_new_book_notification", true);
    return Observable.just(notificationsEnabled);
  }
}
