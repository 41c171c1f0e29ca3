/*
 * Turns a Retrofit Call into the RxJava type a service method declares: adapt picks a source by
 * isAsync, optionally wraps it as Results or bodies, optionally moves subscription onto a
 * scheduler, then converts it to Flowable, Single, Maybe or Completable, or leaves an Observable.
 * The factory sets the flags from the declared return type.
 */
package l.x.a;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

/**
 * Builds the value handed back for a call; the flags pick the wrapping and the return type.
 */
final class RxJava2CallAdapter<R> implements CallAdapter<R, Object> {
    /**
     * The type Retrofit converts the body into, for example User for Single<User>.
     */
    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    RxJava2CallAdapter(
            Type responseType,
            Scheduler scheduler,
            boolean isAsync,
            boolean isResult,
            boolean isBody,
            boolean isFlowable,
            boolean isSingle,
            boolean isMaybe,
            boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        // Raw type, because the element is a Response, a Result or a body depending on the flags.
        Observable observable;
        // isAsync selects enqueue, which does not block the subscribing thread, over execute,
        // which does.
        if (isAsync) {
            observable = new CallEnqueueObservable<>(call);
        } else {
            observable = new CallExecuteObservable<>(call);
        }

        // isResult wins over isBody: when both are set, only ResultObservable wraps the observable.
        if (isResult) {
            observable = new ResultObservable<>(observable);
        } else if (isBody) {
            observable = new BodyObservable<>(observable);
        }

        // A null scheduler skips subscribeOn, so the call subscribes on the subscribing thread.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // Return type is picked in the order isFlowable, isSingle, isMaybe, isCompletable, and the
        // first true flag wins. LATEST keeps only the newest item when downstream lags.
        if (isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            // singleOrError fails with NoSuchElementException when the source completes without an
            // item.
            return observable.singleOrError();
        }
        if (isMaybe) {
            // Completes empty when the source emits nothing.
            return observable.singleElement();
        }
        if (isCompletable) {
            // Drops the item, keeping only completion or the error.
            return observable.ignoreElements();
        }
        // The plain Observable case goes through RxJavaPlugins.onAssembly so any registered
        // assembly hook applies to it as well.
        return RxJavaPlugins.onAssembly(observable);
    }
}
