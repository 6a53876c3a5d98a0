/*
 * Writes the new-book notification flag and emits whether the write succeeded.
 */
package app.settings;

import android.preference.PreferenceManager;

import java.util.concurrent.Callable;

import rx.Observable;

public class SetNotificationCall implements Callable<Observable<Boolean>> {
  public final boolean enabled;
  public final SettingsSource source;

  public SetNotificationCall(SettingsSource source, boolean enabled) {
    this.source = source;
    this.enabled = enabled;
  }

  @Override public Observable<Boolean> call() {
    // commit() writes synchronously and returns false on failure. The emitted value therefore
    // reports success, unlike SaveLanguageCall's apply() and constant true.
    Boolean commit = PreferenceManager.getDefaultSharedPreferences(source.context)
        .edit()
        .putBoolean("pref_new_book_notification", enabled)
        .commit();
    return Observable.just(commit);
  }
}
