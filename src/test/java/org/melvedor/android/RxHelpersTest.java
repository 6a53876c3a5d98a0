/*
 * Checks that messages reach LoggingTree formatted, with empty ones left out, and pins down
 * unsubscribe behaviour through assertions on k.u.a_2 and k.u.b.
 */
package org.melvedor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.data.core.logging.LoggingTree;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class RxHelpersTest {

    @Test
    public void plantedTreeGetsFormattedMessagesAndDropsEmptyOnes() {
        l.a.a_2.a(new LoggingTree());

        l.a.a_2.d.a("page %d of %d", 3, 7);
        // With no arguments the text must come through unchanged; run through String.format, "% r"
        // would not parse.
        l.a.a_2.d.a("100% read");
        l.a.a_2.d.a("");
        l.a.a_2.d.a(null);

        List<String> messages = ShadowLog.getLogsForTag("MelveDor").stream()
                .filter(log -> log.type == Log.DEBUG).map(log -> log.msg).distinct().collect(Collectors.toList());
        // The empty and null messages must leave no DEBUG entry under MelveDor.
        assertEquals(List.of("page 3 of 7", "100% read"), messages);
        assertThrows(IllegalArgumentException.class, () -> l.a.a_2.a(l.a.a_2.d));
    }

    @Test
    public void actionSubscriptionRunsItsActionOnce() {
        AtomicInteger runs = new AtomicInteger();
        k.u.a_2 subscription = new k.u.a_2(runs::incrementAndGet);

        subscription.unsubscribe();
        // The second call must not run the action again: the count stays 1.
        subscription.unsubscribe();

        assertEquals(1, runs.get());
        assertTrue(subscription.isUnsubscribed());
    }

    @Test
    public void compositeUnsubscribesWhatItHoldsAndLaterAddsAtOnce() {
        k.u.b composite = new k.u.b();
        Subscription first = new k.u.a_2();
        Subscription removed = new k.u.a_2();
        composite.a(first);
        composite.a(removed);

        // The test expects removal to unsubscribe removed straight away.
        composite.b(removed);
        assertTrue(removed.isUnsubscribed());
        composite.unsubscribe();
        assertTrue(first.isUnsubscribed());

        Subscription late = new k.u.a_2();
        // Added after the composite was unsubscribed, late must be unsubscribed immediately.
        composite.a(late);
        assertTrue(late.isUnsubscribed());
    }

    @Test
    public void failingSubscriptionDoesNotStopTheOthers() {
        k.u.b composite = new k.u.b();
        composite.a(new k.u.a_2(() -> {
            throw new IllegalStateException("broken");
        }));
        Subscription other = new k.u.a_2();
        composite.a(other);

        // Though the first action throws, other must still end unsubscribed, and the exception
        // must still surface.
        assertThrows(IllegalStateException.class, composite::unsubscribe);
        assertTrue(other.isUnsubscribed());
    }
}
