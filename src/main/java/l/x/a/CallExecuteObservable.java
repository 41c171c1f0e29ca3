/*
 * Synchronous twin of the enqueue version: the subscribing thread clones the call and blocks in
 * execute, then emits the response and completes, or emits the error; disposing cancels the clone.
 */
package l.x.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import retrofit2.Call;
import retrofit2.Response;

/** Emits the response of a copy of the call, run on the subscribing thread with execute. */
final class CallExecuteObservable<T> extends Observable<Response<T>> {

    private final Call<T> call;

    CallExecuteObservable(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Call<T> copy = call.clone();
        Disposable disposable = new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                copy.cancel();
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        observer.onSubscribe(disposable);
        // Disposed during onSubscribe, so the request is never made.
        if (disposable.isDisposed()) {
            return;
        }
        Response<T> response;
        try {
            response = copy.execute();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // Disposing mid-request cancels the clone and makes execute throw; that error is
            // dropped because nobody is listening.
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onNext(response);
        }
        // Checked again because downstream may dispose from inside onNext.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
