package l.x.a;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.reflect.Type;

/**
 * Builds the value handed back for a call; the flags pick the wrapping and the return type.
 */
final class g_2<R> implements l.c_2<R, Object> {
    private final Type a_4;
    private final Scheduler b;
    private final boolean c;
    private final boolean d;
    private final boolean e;
    private final boolean f;
    private final boolean g_6;
    private final boolean h;
    private final boolean i;

    g_2(
            Type a_4,
            Scheduler b,
            boolean c,
            boolean d,
            boolean e,
            boolean f,
            boolean g_6,
            boolean h,
            boolean i) {
        this.a_4 = a_4;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g_6 = g_6;
        this.h = h;
        this.i = i;
    }

    @Override
    public Type a() {
        return a_4;
    }

    @Override
    public Object b(l.b_2<R> call) {
        Observable observable;
        if (c) {
            observable = new b_2<>(call);
        } else {
            observable = new c_2<>(call);
        }

        // d wins over e: when both are set, only f_2 wraps the observable.
        if (d) {
            observable = new f_2<>(observable);
        } else if (e) {
            observable = new l.x.a.a<>(observable);
        }

        Scheduler scheduler = this.b;
        // A null scheduler skips subscribeOn, so the call subscribes on the subscribing thread.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // Return type is picked in the order f, g_6, h, i, and the first true flag wins. LATEST
        // keeps only the newest item when downstream lags.
        if (f) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (g_6) {
            return observable.singleOrError();
        }
        if (h) {
            return observable.singleElement();
        }
        if (i) {
            return observable.ignoreElements();
        }
        return g.a.g0.a.n(observable);
    }
}
