/*
 * Turns Retrofit responses into Results so that failures arrive as values: every response,
 * successful or not, becomes Result.response, and an upstream error becomes one Result.error item
 * followed by completion.
 */
package l.x.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/** Emits each response, or the error, as a {@link Result}; never ends in an error itself. */
final class ResultObservable<R> extends Observable<Result<R>> {

    private final Observable<Response<R>> upstream;

    ResultObservable(Observable<Response<R>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super Result<R>> observer) {
        upstream.subscribe(new Observer<Response<R>>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<R> response) {
                observer.onNext(Result.response(response));
            }

            @Override
            public void onError(Throwable t) {
                // Example: an IOException from the call reaches downstream as
                // onNext(Result.error(e)) and then onComplete.
                observer.onNext(Result.<R>error(t));
                observer.onComplete();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
