/*
 * Checks that notification and language settings written through the app's call objects are read
 * back through the same SettingsSource, inside Robolectric. The source is built from the
 * Robolectric application and a RemoteConfigRepository over the FirebaseRemoteConfig singleton.
 * One test disables notifications and checks both what FirebaseSettings emits and which topics the
 * FirebaseMessaging singleton still holds. The other test loads the language before any save, then
 * after a save, then after saving null.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.Book;
import app.repository.RemoteConfigRepository;
import app.settings.FirebaseSettings;
import app.settings.LoadLanguageCall;
import app.settings.SaveLanguageCall;
import app.settings.SetNotificationCall;
import app.settings.SettingsSource;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own SettingsSource.
     * The Firebase singletons behind it are shared.
     */
    private final SettingsSource source = new SettingsSource(RuntimeEnvironment.getApplication(),
            new RemoteConfigRepository(FirebaseRemoteConfig.getInstance()));

    @Test
    public void disabledNotificationsEmitFalseOnceAndUnsubscribeTopic() throws Exception {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Subscribing first gives the later assertFalse meaning: the topic can only be absent if
        // something removed it.
        messaging.subscribeToTopic("new_book_notifications");

        // single() fails on zero or several items, so the call must emit exactly one true.
        assertTrue(new SetNotificationCall(source, false).call().toBlocking().single());
        // toList waits for completion, so the one-element list proves that the observable emits
        // false once and then completes.
        assertEquals(Collections.singletonList(false),
                new FirebaseSettings(source, messaging).observeNewBookNotifications().toList().toBlocking().single());
        assertFalse(messaging.subscribedTopics.contains("new_book_notifications"));
    }

    @Test
    public void languageDefaultsToRemoteConfigThenRoundTrips() throws Exception {
        // Nothing has been saved yet in this test, so this first load must give English, en, the
        // default flag and id 1.
        Book fallback = new LoadLanguageCall(source).call().toBlocking().single();
        assertEquals("English", fallback.name);
        assertEquals("en", fallback.abbreviation);
        assertTrue(fallback.isDefault);
        assertEquals("1", fallback.id);

        // The result of call() is not subscribed to, so the next load can see the save only if
        // call() itself performs it.
        new SaveLanguageCall(source, new Book("Deutsch", "de", false, "7")).call();
        Book loaded = new LoadLanguageCall(source).call().toBlocking().single();
        assertEquals("Deutsch", loaded.name);
        assertEquals("de", loaded.abbreviation);
        assertFalse(loaded.isDefault);
        assertEquals("7", loaded.id);

        // A null language is stored as JSON null: it loads back as null, not as the default.
        new SaveLanguageCall(source, null).call();
        assertNull(new LoadLanguageCall(source).call().toBlocking().single());
    }
}
