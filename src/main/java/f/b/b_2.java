package f.b;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Keeps the first instance a provider gives: hands on to {@link DoubleCheck#provider}. */
public final class b_2 {

    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
