/*
 * Bridges a Retrofit Call into an Observable of its Response using enqueue: each subscription
 * clones the call and hands downstream a CallCallback that is both its Disposable and the Retrofit
 * callback, which emits the response then completes, or emits the error.
 */
package l.x.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Emits the response of a copy of the call, run asynchronously with enqueue. */
final class CallEnqueueObservable<T> extends Observable<Response<T>> {

    private final Call<T> call;

    CallEnqueueObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // A Retrofit call can run only once, so each subscriber gets a fresh clone and subscribing
        // again sends the request again.
        Call<T> copy = call.clone();
        CallCallback<T> callback = new CallCallback<>(copy, observer);
        observer.onSubscribe(callback);
        // Downstream may dispose inside onSubscribe; in that case the request is never sent.
        if (!callback.disposed) {
            copy.enqueue(callback);
        }
    }

    private static final class CallCallback<T> implements Disposable, Callback<T> {
        private final Call<?> call;
        private final Observer<? super Response<T>> observer;
        private volatile boolean disposed;

        CallCallback(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (disposed) {
                return;
            }
            try {
                observer.onNext(response);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                onFailure(call, t);
                return;
            }
            if (!disposed) {
                observer.onComplete();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Failures of a cancelled call, including the one that cancel itself causes on
            // dispose, are dropped silently.
            if (call.isCanceled() || disposed) {
                return;
            }
            observer.onError(t);
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
