package k.u;

import rx.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

/**
 * Once e is true it never goes back to false. Anything added after that is unsubscribed at once
 * instead of being stored.
 */
public final class b implements Subscription {

    public Set<Subscription> d_5;
    public volatile boolean e;

    @Override
    public boolean isUnsubscribed() {
        return e;
    }

    /**
     * s is unsubscribed only if it was actually held. Unknown or already removed subscriptions are
     * left alone.
     */
    public void b(final Subscription s) {
        if (!e) {
            boolean unsubscribe = false;
            synchronized (this) {
                // d_5 is created on the first add, so null here means nothing is held.
                if (e || d_5 == null) {
                    return;
                }
                unsubscribe = d_5.remove(s);
            }
            if (unsubscribe) {
                // if we removed successfully this will be true
                // Unsubscribe *OUTSIDE* the lock
                s.unsubscribe();
            }
        }
    }

    /**
     * Unsubscribes and drops everything held, but leaves this composite open, so later adds are
     * stored again.
     */
    public void c() {
        if (!e) {
            Set<Subscription> set = null;
            synchronized (this) {
                if (e || d_5 == null) {
                    return;
                }

                set = d_5;
                d_5 = null;

            }
            unsubscribeAll(set);
        }
    }

    /**
     * Already-unsubscribed subscriptions are ignored. The set silently drops duplicates.
     */
    public void a(final Subscription s) {
        if (s.isUnsubscribed()) {
            return;
        }
        if (!e) {
            synchronized (this) {
                if (!e) {
                    if (d_5 == null) {
                        d_5 = new HashSet<Subscription>(4);
                    }
                    d_5.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a
        // lock while executing this
        s.unsubscribe();
    }

    @Override
    public void unsubscribe() {
        if (!e) {
            Set<Subscription> set;
            synchronized (this) {
                if (e) {
                    return;
                }
                e = true;
                set = d_5;
                d_5 = null;
            }
            // we will only get here one time
            unsubscribeAll(set);
        }
    }

    /**
     * A null collection does nothing. A throwing subscription does not stop the others. Errors are
     * collected and passed to Exceptions.throwIfAny, which gets null when none failed.
     */
    public static void unsubscribeAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

}
