package l;

import retrofit2.Retrofit;

/** The app's Retrofit: a thin holder over {@link retrofit2.Retrofit}, which is final. */
public final class s {

    private final Retrofit retrofit;

    public s(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
