package l;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Retrofit's {@link retrofit2.CallAdapter} under its short names: {@link #a()} is its response type
 * and {@link #b(b_2)} adapts a call.
 */
public interface c_2<R, T> extends CallAdapter<R, T> {

    Type a();

    T b(b_2<R> call);

    @Override
    default Type responseType() {
        return a();
    }

    @Override
    default T adapt(Call<R> call) {
        return b(new b_2<>(call));
    }
}
