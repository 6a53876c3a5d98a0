package k.u;

import java.util.concurrent.atomic.AtomicReference;

import k.m_2;

/**
 * Runs its action at most once, on the first unsubscribe. The marker e in d means it is already
 * unsubscribed.
 */
public final class a_2 implements m_2 {
    // Marker for the unsubscribed state.
    public static final k.p.a_2 e = new k.p.a_2() {
        @Override
        public void call() {
        }
    };

    public final AtomicReference<k.p.a_2> d;

    /**
     * Constructs an instance without an initial action.
     */
    public a_2() {
        d = new AtomicReference<k.p.a_2>();
    }

    /**
     * Constructs an instance with an initial action.
     *
     * @param action
     *            the action to run once on unsubscribe
     */
    public a_2(k.p.a_2 action) {
        d = new AtomicReference<k.p.a_2>(action);
    }

    @Override
    public boolean a() {
        return d.get() == e;
    }

    @Override
    public void b() {
        k.p.a_2 action = d.get();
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
