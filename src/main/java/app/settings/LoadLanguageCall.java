/*
 * Loads the saved language as a Book. JSON stored under fire_language_pref is parsed with Gson;
 * otherwise a default Book is built from remote config strings.
 */
package app.settings;

import android.preference.PreferenceManager;

import app.model.Book;
import app.repository.RemoteConfigRepository;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import rx.Observable;

public class LoadLanguageCall implements Callable<Observable<Book>> {

  public final SettingsSource source;

  public LoadLanguageCall(SettingsSource source) {
    this.source = source;
  }

  @Override public Observable<Book> call() {

    Gson gson = new Gson();

    String languageJson =
        PreferenceManager.getDefaultSharedPreferences(source.context).getString("fire_language_pref", "");

    Observable<Book> value;

    // A missing key reads as the empty default and falls back. Text that SaveLanguageCall writes
    // for a null language is not empty, so it takes the Gson branch.
    if (languageJson.isEmpty()) {

      // The repository must be a RemoteConfigRepository, or this cast throws ClassCastException.
      RemoteConfigRepository appRepository = (RemoteConfigRepository) source.repository;

      value = Observable.just(
          new Book(appRepository.remoteConfig.getString("default_language_name"), appRepository.remoteConfig
              .getString("default_language_abbreviation"), true,
              appRepository.remoteConfig.getString("default_language_id")));
    } else {
      value = Observable.just(gson.fromJson(languageJson, Book.class));
    }

    return value;
  }
}
