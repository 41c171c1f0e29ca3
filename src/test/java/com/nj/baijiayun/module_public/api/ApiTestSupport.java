package com.nj.baijiayun.module_public.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.lib_http.manager.NetManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in for a test and points the app at it; waits on the main looper. */
public final class ApiTestSupport {

    private ApiTestSupport() {
    }

    public static PublicApiStub startStub() throws IOException {
        PublicApiStub stub = new PublicApiStub(0);
        System.setProperty(NetManager.BASE_URL_SETTING, stub.baseUrl());
        return stub;
    }

    /** Runs the main looper until the condition holds (asserted), for at most eight seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
