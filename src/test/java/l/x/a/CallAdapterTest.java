/*
 * Builds an interface on the client from NetManager and calls it against a local stub, one method
 * for each RxJava 2 return type, to show how each type reports success, a non-2xx status and a
 * dead server. Only "ok" is given an answer; "missing" is expected to come back as 404. The stub
 * is stopped partway through so the last call can show that a transport failure is carried inside
 * a Result.
 */
package l.x.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nj.baijiayun.lib_http.manager.NetManager;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.api.ApiTestSupport;
import com.nj.baijiayun.module_public.api.PublicApiStub;

import org.junit.Test;

import java.io.IOException;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;

/** The app's Retrofit hands each RxJava 2 return type to RxJava2CallAdapter through the factory NetManager registers. */
public class CallAdapterTest {

    /**
     * Two methods share each path, so the same server answer can be compared across different
     * wrapper types.
     */
    interface Api {
        @GET("ok")
        Single<Response<BaseResponse<Object>>> response();

        @GET("missing")
        Flowable<Result<BaseResponse<Object>>> result();

        @GET("missing")
        Maybe<BaseResponse<Object>> body();

        @GET("ok")
        Completable completable();
    }

    @Test
    public void returnTypesWrapResponsesResultsAndBodies() throws IOException {
        PublicApiStub stub = ApiTestSupport.startStub();
        stub.answer("ok", 200, "{\"code\":200,\"data\":{\"a\":1}}");
        Api api = NetManager.getInstance().getClient().create(Api.class);

        // Asking for a Response gives the whole HTTP response, and the parsed body is read from
        // it.
        Response<BaseResponse<Object>> response = api.response().blockingGet();
        assertTrue(response.body().isSuccess());

        // A non-2xx answer: a Result still holds the response, a body type ends in HttpException.
        Result<BaseResponse<Object>> result = api.result().blockingFirst();
        // The 404 arrives as a normal emission, so Result.error() stays null and the status is
        // read from the wrapped response.
        assertNull(result.error());
        assertEquals(404, result.response().code());
        try {
            // Asking for the bare body turns the same 404 into an HttpException, so reaching
            // fail() means the error was swallowed.
            api.body().blockingGet();
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
        api.completable().blockingAwait();
        // One hit from response() plus one from completable() gives 2; a Completable still makes
        // the request even though it drops the body.
        assertEquals(2, stub.hits("ok"));

        // No server: the Result carries the error instead of failing.
        stub.stop();
        // With the server gone, the connection fails and the IOException comes back as a value
        // inside the Result rather than as an error signal.
        assertTrue(api.result().blockingFirst().error() instanceof IOException);
    }
}
