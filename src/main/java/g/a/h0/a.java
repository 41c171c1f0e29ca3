package g.a.h0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava 2's {@link io.reactivex.schedulers.Schedulers} under its short name. */
public final class a {

    private a() {
    }

    /** {@link Schedulers#io()}. */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
