package f.b;

import dagger.internal.Preconditions;

/** Null check: hands on to {@link Preconditions#checkNotNull(Object)}. */
public final class f_2 {

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
