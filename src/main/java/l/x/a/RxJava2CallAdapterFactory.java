/*
 * Retrofit calls get once per service method with its return type; get returns null for types it
 * does not handle so Retrofit can try other factories, and otherwise inspects the type argument to
 * choose a body, Response or Result adapter, always with execute and no scheduler.
 */
package l.x.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

/**
 * Call-adapter factory for RxJava 2 return types: hands each Observable, Flowable, Single, Maybe or
 * Completable service method to a {@link RxJava2CallAdapter}. Calls run synchronously on the subscribing thread.
 */
public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {

    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable has no type argument; Void.class lets the body be converted and
            // discarded, and isBody still turns non-2xx statuses into errors.
            return new RxJava2CallAdapter<>(Void.class, null, false, false, true, false, false, false, true);
        }
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            // A raw Observable or Single gives no element type to convert the body into.
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType != Response.class && rawObservableType != Result.class) {
            // Plain element, for example Single<User>: responseType is User, only bodies are
            // emitted, and a non-2xx status fails with HttpException.
            return new RxJava2CallAdapter<>(observableType, null, false, false, true, isFlowable, isSingle, isMaybe, false);
        }
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawObservableType.getSimpleName() + " must be parameterized");
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
        // Observable<Response<User>> gives responseType User with neither flag set, so non-2xx
        // responses are emitted rather than raised; Observable<Result<User>> sets isResult.
        return new RxJava2CallAdapter<>(responseType, null, false, rawObservableType == Result.class, false,
                isFlowable, isSingle, isMaybe, false);
    }
}
