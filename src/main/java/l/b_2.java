package l;

import retrofit2.Call;

/** Retrofit's call under its short name: a thin holder over the {@link retrofit2.Call} a call adapter gets. */
public final class b_2<T> {

    private final Call<T> call;

    public b_2(Call<T> call) {
        this.call = call;
    }

    public Call<T> get() {
        return call;
    }
}
