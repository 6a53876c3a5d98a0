/*
 * Checks what starting MelveDorApplication leaves behind under Robolectric: the files path, an
 * analytics instance, the new-book topic subscription and a working log.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.settings.SettingsProvider;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void freshSettings() {
        // Settings are a process-wide singleton: start from none, as a fresh process does.
        SettingsProvider.instance = null;
        // Emptied first so that the contains check below can only pass through a subscription made
        // by this start.
        FirebaseMessaging.getInstance().subscribedTopics.clear();
    }

    @Test
    public void startPlantsLoggingTreeSetsFilesPathAndSubscribesNewBookTopic() {
        MelveDorApplication app = (MelveDorApplication) RuntimeEnvironment.getApplication();

        assertEquals(app.getFilesDir().getPath(), MelveDorApplication.filesPath);
        assertNotNull(app.firebaseAnalytics);
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("new_book_notifications"));
        // Nothing is planted in this test, so the expected DEBUG entry "opened shelf" can only
        // come from the application's start.
        l.a.a_2.d.a("opened %s", "shelf");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("opened shelf")));
    }
}
