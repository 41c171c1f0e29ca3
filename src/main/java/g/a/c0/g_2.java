package g.a.c0;

import io.reactivex.functions.Consumer;

/** RxJava 2's {@link io.reactivex.functions.Consumer} under its short name. */
public interface g_2<T> extends Consumer<T> {
}
