package k.t;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

/**
 * Holds one process-wide set of three schedulers, created lazily and shared through the atomic
 * reference d.
 */
public final class a_2 {

    public static final AtomicReference<a_2> d = new AtomicReference<a_2>();

    public final Scheduler a;
    public final Scheduler b;
    public final Scheduler c;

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
        // "throw null" throws a NullPointerException, so construction fails whenever getSchedulersHook()
        // returns null.
        if (RxJavaPlugins.getInstance().getSchedulersHook() == null) {
            throw null;
        }

        a = RxJavaSchedulersHook.createComputationScheduler();
        b = RxJavaSchedulersHook.createIoScheduler();
        c = RxJavaSchedulersHook.createNewThreadScheduler();
    }

    public static Scheduler c() {
        Scheduler scheduler = b().b;
        RxJavaHooks.onIOScheduler(scheduler);
        return scheduler;
    }

    /**
     * Only schedulers that are SchedulerLifecycle get shut down. Any other scheduler is left running.
     */
    public synchronized void a() {
        if(a instanceof SchedulerLifecycle)
            ((SchedulerLifecycle)a).shutdown();
        if(b instanceof SchedulerLifecycle)
            ((SchedulerLifecycle)b).shutdown();
        if(c instanceof SchedulerLifecycle)
            ((SchedulerLifecycle)c).shutdown();
    }
}
