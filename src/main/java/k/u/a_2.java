package k.u;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Runs its action at most once, on the first unsubscribe. The marker e in d means it is already
 * unsubscribed.
 */
public final class a_2 implements Subscription {
    // Marker for the unsubscribed state.
    public static final Action0 e = new Action0() {
        @Override
        public void call() {
        }
    };

    public final AtomicReference<Action0> d;

    /**
     * Constructs an instance without an initial action.
     */
    public a_2() {
        d = new AtomicReference<Action0>();
    }

    /**
     * Constructs an instance with an initial action.
     *
     * @param action
     *            the action to run once on unsubscribe
     */
    public a_2(Action0 action) {
        d = new AtomicReference<Action0>(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return d.get() == e;
    }

    @Override
    public void unsubscribe() {
        Action0 action = d.get();
        if (action != e) {
            // getAndSet hands the action to exactly one caller, even under a race. The get before
            // it avoids a write once unsubscribed.
            action = d.getAndSet(e);
            if (action != null && action != e) {
                action.call();
            }
        }
    }

}
