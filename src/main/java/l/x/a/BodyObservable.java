/*
 * Unwraps Retrofit responses into bodies: a 2xx response passes its body downstream, a non-2xx one
 * becomes an HttpException carrying that response, and later upstream terminal events are filtered
 * so downstream sees only one end.
 */
package l.x.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.HttpException;
import retrofit2.Response;

/** Emits the body of each successful response; any other response ends in an {@link HttpException}. */
final class BodyObservable<R> extends Observable<R> {

    private final Observable<Response<R>> upstream;

    BodyObservable(Observable<Response<R>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        upstream.subscribe(new Observer<Response<R>>() {
            // Set once an HttpException has been delivered, because downstream must not get a
            // second terminal event.
            private boolean terminated;

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<R> response) {
                // isSuccessful means a status code from 200 to 299; a 404, for example, ends the
                // stream here with an HttpException.
                if (response.isSuccessful()) {
                    observer.onNext(response.body());
                } else {
                    terminated = true;
                    observer.onError(new HttpException(response));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (terminated) {
                    // Downstream has already ended, so a late upstream error goes to RxJava's
                    // global error handler rather than being lost.
                    RxJavaPlugins.onError(t);
                } else {
                    observer.onError(t);
                }
            }

            @Override
            public void onComplete() {
                if (!terminated) {
                    observer.onComplete();
                }
            }
        });
    }
}
