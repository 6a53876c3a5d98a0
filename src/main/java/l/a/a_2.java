package l.a;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    /**
     * Tree can be planted to log messages.
     * Formats the message with the given arguments and passes it on with priority 3.
     */
    public static abstract class b {

        /**
         * A tag set for this thread applies to the next log call only, because it is removed as
         * soon as it is read.
         */
        public final ThreadLocal<String> a = new ThreadLocal<String>();

        /**
         * Null and empty messages are dropped. Arguments are formatted only when present, so a
         * message containing '%' with no args passes through unchanged.
         */
        public void a(String message, Object... args) {
            String tag = a.get();
            if (tag != null) {
                a.remove();
            }
            // Loggers can check for empty, or we can explicitly do it.
            if (message != null && message.length() == 0) {
                message = null;
            }

            // We passed preparing checks, actually call the implemented logger
            if (message != null) {
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                a(3, tag, message, null);
            }
        }

        public abstract void a(int priority, String tag, String message, Throwable t);

    }

    /** Set of no trees which serves as default */
    public final static b[] a = new b[0];

    /**
     * A list of all planted trees.
     * It is only edited while holding its own lock.
     */
    public final static List<b> b = new ArrayList<b>();

    /**
     * An array of all planted trees.
     * It is volatile for safe read access.
     */
    public static volatile b[] c = a;

    /**
     * Delegates logging calls to all planted trees.
     */
    public static final b d = new b() {
        @Override
        public void a(String message, Object... args) {
            // Iterates the current snapshot array, so planting a tree during logging does not
            // disturb this loop.
            for (b tree : c) {
                tree.a(message, args);
            }
        }

        @Override
        public void a(int priority, String tag, String message, Throwable t) {
            // This tree only forwards through the varargs method. The four-argument form must
            // never reach it.
            throw new AssertionError("Missing override for log method.");
        }
    };

    /** Add a new logging tree. */
    public static void a(b tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        // Planting the forwarding tree in itself would make every log call forward to itself
        // without end.
        if (tree == d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (b) {
            b.add(tree);
            // Copy-on-write. Readers see either the old array or the complete new one through the
            // volatile write.
            c = b.toArray(new b[b.size()]);
        }
    }

}
