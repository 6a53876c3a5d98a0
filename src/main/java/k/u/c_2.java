package k.u;

import rx.Subscription;

public final class c_2 {

    /** A Subscription that does nothing. */
    public static Subscription a() {
        // A fresh instance with no action. Unsubscribing it only marks it unsubscribed.
        return new k.u.a_2();
    }

    /** A Subscription that is initially unsubscribed. */
    public static final a_2 a = new a_2();

    /**
     * Always reports unsubscribed, and unsubscribing does nothing, so one shared instance is
     * enough.
     */
    public static final class a_2 implements
            Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }
}
