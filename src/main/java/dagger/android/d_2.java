package dagger.android;

/**
 * Injects an instance with the injector bound to its class: a holder over the real
 * {@link DispatchingAndroidInjector}, which is final and has no public constructor.
 */
public final class d_2<T> implements b_2<T> {

    final DispatchingAndroidInjector<T> injector;

    d_2(DispatchingAndroidInjector<T> injector) {
        this.injector = injector;
    }

    @Override
    public void inject(T instance) {
        injector.inject(instance);
    }
}
