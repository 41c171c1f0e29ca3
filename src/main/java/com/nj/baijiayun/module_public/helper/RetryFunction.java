/*
 * retryWhen handler that turns each upstream error into either a delayed resubscription or a final
 * failure.
 */
package com.nj.baijiayun.module_public.helper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** For retryWhen: retries a failed request up to three times, one second apart, then gives up. */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final int MAX_RETRIES = 3;
    private static final long DELAY_MILLIS = 1000;

    /**
     * Counts errors over the whole life of this instance and is never reset, so one instance
     * allows three retries in total.
     */
    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Errors 1 to 3 each map to a one-second timer whose emission triggers a resubscription;
        // the fourth error is re-emitted and ends the stream.
        return errors.flatMap(error -> ++retries <= MAX_RETRIES
                ? Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                : Observable.error(error));
    }
}
