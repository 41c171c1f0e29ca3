/*
 * Helpers shared by the API tests. startStub creates a PublicApiStub and sets NetManager's base
 * URL system property to the stub's URL, so it must run before any loader makes a request.
 * answerAll gives every declared path a successful empty answer. idleUntil polls a condition while
 * draining the main looper.
 */
package com.nj.baijiayun.module_public.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.lib_http.manager.NetManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in for a test and points the app at it; waits on the main looper. */
public final class ApiTestSupport {

    /** Every path PublicApiService declares, with the two setting codes the tasks ask for. */
    public static final String[] PATHS = {"api/app/config", "api/app/other_setting", "api/app/oauth",
            "api/app/share_available", "api/app/setting/course_setting", "api/app/setting/common_setting",
            "api/app/system_web_config"};

    private ApiTestSupport() {
    }

    /** Answers every path with an empty successful answer, so that no loader is left retrying. */
    public static void answerAll(PublicApiStub stub) {
        for (String path : PATHS) {
            stub.answer(path, 200, "{\"code\":200,\"data\":{}}");
        }
    }

    public static PublicApiStub startStub() throws IOException {
        PublicApiStub stub = new PublicApiStub(0);
        System.setProperty(NetManager.BASE_URL_SETTING, stub.baseUrl());
        return stub;
    }

    /** Runs the main looper until the condition holds (asserted), for at most eight seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 800 rounds of a 10 ms sleep plus a looper drain bound the wait to about eight seconds.
        // The condition is checked once more afterwards, so a timeout fails an assertion instead
        // of returning silently.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
