/*
 * Checks that a failed book download reaches FirebaseAnalytics as one event carrying the book's
 * title, its id and the error text.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.main.core.domain.model.book.BookItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void downloadFailureIsLoggedWithBookAndError() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // Gson fills only bookTitle and id; createdDate stays 0 and the description null, which
        // the assertions ignore.
        BookItem book = new Gson().fromJson("{\"bookTitle\":\"Moon\",\"id\":\"b1\"}", BookItem.class);

        new AnalyticsTracker(analytics).logDownloadFailure(book, "timeout");

        List<Map.Entry<String, Bundle>> events = analytics.loggedEvents;
        // The newest entry is the one under test, so events logged earlier in the run do not
        // matter.
        Map.Entry<String, Bundle> event = events.get(events.size() - 1);
        assertEquals("download_book_failed", event.getKey());
        assertEquals("Moon", event.getValue().getString("book_name"));
        assertEquals("b1", event.getValue().getString("book_id"));
        assertEquals("timeout", event.getValue().getString("error_msg"));
    }
}
