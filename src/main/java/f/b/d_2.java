package f.b;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/** A provider of one given instance: hands on to {@link InstanceFactory#create}. */
public final class d_2 {

    public static <T> Provider<T> a(T instance) {
        return InstanceFactory.create(instance);
    }
}
