package g.a.g0;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJava 2's {@link io.reactivex.plugins.RxJavaPlugins} under its short name. */
public final class a {

    private a() {
    }

    /** {@link RxJavaPlugins#onAssembly(Observable)}. */
    public static <T> Observable<T> n(Observable<T> source) {
        return RxJavaPlugins.onAssembly(source);
    }
}
