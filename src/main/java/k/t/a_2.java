package k.t;

import java.util.concurrent.atomic.AtomicReference;

import k.e_2;
import k.q.c.i_2;
import k.s.o;
import k.s.r;
import k.s.s;

/**
 * Holds one process-wide set of three schedulers, created lazily and shared through the atomic
 * reference d.
 */
public final class a_2 {

    public static final AtomicReference<a_2> d = new AtomicReference<a_2>();

    public final e_2 a;
    public final e_2 b;
    public final e_2 c;

    /**
     * Lock-free lazy creation. If the compare-and-set loses, this thread's instance is shut down
     * and the loop returns the winner's instance.
     */
    public static a_2 b() {
        for (;;) {
            a_2 services = d.get();
            if (services != null) {
                return services;
            }
            services = new a_2();
            if (d.compareAndSet(null, services)) {
                return services;
            }
            // another thread won the race, release the schedulers of this instance
            services.a();
        }
    }

    public a_2() {
        // "throw null" throws a NullPointerException, so construction fails whenever r.f.d()
        // returns null.
        if (r.f.d() == null) {
            throw null;
        }

        a = s.a();
        b = s.b();
        c = s.c();
    }

    public static e_2 c() {
        e_2 scheduler = b().b;
        o.a(scheduler);
        return scheduler;
    }

    /**
     * Only schedulers that are i_2 get shut down. Any other scheduler is left running.
     */
    public synchronized void a() {
        if(a instanceof i_2)
            ((i_2)a).shutdown();
        if(b instanceof i_2)
            ((i_2)b).shutdown();
        if(c instanceof i_2)
            ((i_2)c).shutdown();
    }
}
