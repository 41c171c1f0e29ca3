package dagger.android;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** Makes a {@link d_2} from the class-keyed injector map (no string keys). */
public final class e_2 {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> d_2<T> a(Map<Class<? extends T>, Provider<b_2.b_3<? extends T>>> injectorFactories) {
        return new d_2<>(DispatchingAndroidInjector_Factory.<T>newInstance((Map) injectorFactories,
                Collections.emptyMap()));
    }
}
