package dagger.android;

/** Injects the members of one instance: {@link AndroidInjector} under the name the component uses. */
public interface b_2<T> extends AndroidInjector<T> {

    /** Makes the injector of one instance: {@link AndroidInjector.Factory}. */
    interface b_3<T> extends AndroidInjector.Factory<T> {
    }
}
