package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.Book;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Stores the chosen language as JSON under fire_language_pref. A null language is written as the
 * serialized JsonNull instead of removing the key.
 */
public class SaveLanguageCall implements Callable<Observable<Boolean>> {

  public final SettingsSource source;
  public final Book language;

  public SaveLanguageCall(SettingsSource source, Book language) {
    this.source = source;
    this.language = language;
  }

  @Override public Observable<Boolean> call() {

    Gson gson = new Gson();

    String languageJson;
    if (language == null) {
      StringWriter writer = new StringWriter();
      try {
        gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
      } catch (IOException e) {
        // The IOException is rethrown unchecked as JsonIOException because this call() declares no checked
        // exceptions.
        throw new JsonIOException(e);
      }
      languageJson = writer.toString();
    } else {
      StringWriter writer = new StringWriter();
      try {
        gson.toJson(language, Book.class, gson.newJsonWriter(writer));
      } catch (IOException e) {
        throw new JsonIOException(e);
      }
      languageJson = writer.toString();
    }

    // apply() writes asynchronously, so the returned true does not confirm that the value reached
    // disk.
    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(source.context).edit();
    edit.putString("fire_language_pref", languageJson);
    edit.apply();
    return Observable.just(true);
  }
}
