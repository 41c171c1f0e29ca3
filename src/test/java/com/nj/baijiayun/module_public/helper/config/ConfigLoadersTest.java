/*
 * Exercises the config loaders against the stub. Each task, or SystemConfigLoader, requests its
 * path and stores the data in a singleton only when the answer is HTTP 200 with body code 200. A
 * failing request is retried three times and then dropped without reaching RxJavaPlugins' error
 * handler, and a LaunchEvent starts every loader once. The singletons keep state between tests, so
 * tests clear the fields they wait on before loading. tearDown resets RxJavaPlugins so a handler
 * set by one test does not carry over.
 */
package com.nj.baijiayun.module_public.helper.config;

import static com.nj.baijiayun.module_public.api.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.module_public.api.ApiTestSupport;
import com.nj.baijiayun.module_public.api.PublicApiStub;
import com.nj.baijiayun.module_public.event.LaunchEvent;
import com.nj.baijiayun.module_public.helper.config.task.AppConfigTask;
import com.nj.baijiayun.module_public.helper.config.task.OtherSettingTask;
import com.nj.baijiayun.module_public.helper.config.task.PersonServiceTask;
import com.nj.baijiayun.module_public.helper.config.task.PublicOauthTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadersTest {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    private PublicApiStub stub;
    private final ConfigManager manager = ConfigManager.getInstance();

    @Before
    public void setUp() throws Exception {
        stub = ApiTestSupport.startStub();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        stub.stop();
    }

    @Test
    public void appConfigTaskCallsBackAndStoresTheConfig() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        AppConfigTask task = new AppConfigTask();
        // Records callbacks in order. The copy-on-write list lets the test thread read it while
        // callbacks add to it.
        task.setCallback(new ConfigCallback<JsonObject>() {
            @Override
            public void preLoad() {
                heard.add("pre");
            }

            @Override
            public void loadSuccess(JsonObject obj) {
                heard.add("success " + obj);
            }

            @Override
            public void loadFail(Exception e) {
                heard.add("fail");
            }
        });
        stub.answer("api/app/config", 200, "{\"code\":200,\"data\":{\"version\":\"2.1\"}}");
        task.load();
        idleUntil(() -> heard.size() == 2);
        // preLoad comes first, then loadSuccess with the data object, whose toString is its JSON.
        assertEquals("[pre, success {\"version\":\"2.1\"}]", heard.toString());
        // The manager is updated apart from the callback, so the test waits for it rather than
        // asserting at once.
        idleUntil(() -> manager.appConfig != null && "2.1".equals(manager.appConfig.get("version").getAsString()));

        JsonObject stored = manager.appConfig;
        heard.clear();
        // An HTTP 500 yields pre then fail, and the stored object stays the same reference.
        stub.answer("api/app/config", 500, "{}");
        task.load();
        idleUntil(() -> heard.size() == 2);
        assertEquals("[pre, fail]", heard.toString());
        assertSame(stored, manager.appConfig);

        heard.clear();
        // HTTP 200 carrying body code 401 is also treated as a failure.
        stub.answer("api/app/config", 200, "{\"code\":401,\"data\":{}}");
        task.load();
        idleUntil(() -> heard.size() == 2);
        assertEquals("[pre, fail]", heard.toString());
        assertSame(stored, manager.appConfig);
    }

    @Test
    public void otherSettingAndOauthAreStoredOnlyFromSuccessfulAnswers() throws Exception {
        manager.setOtherSetting(null);
        manager.setPublicOauth(null);
        stub.answer("api/app/other_setting", 200, "{\"code\":200,\"data\":{}}");
        stub.answer("api/app/oauth", 200, "{\"code\":200,\"data\":{}}");
        new OtherSettingTask().load();
        new PublicOauthTask().load();
        idleUntil(() -> manager.otherSetting != null && manager.publicOauth != null);

        Object other = manager.otherSetting;
        Object oauth = manager.publicOauth;
        stub.answer("api/app/other_setting", 200, "{\"code\":401,\"data\":{}}");
        stub.answer("api/app/oauth", 200, "{\"code\":401,\"data\":{}}");
        new OtherSettingTask().load();
        new PublicOauthTask().load();
        // Two hits on each path show that both second requests were made. The sleep gives any late
        // write time to land before the test checks that the stored objects were kept.
        idleUntil(() -> stub.hits("api/app/other_setting") == 2 && stub.hits("api/app/oauth") == 2);
        Thread.sleep(300);
        assertSame(other, manager.otherSetting);
        assertSame(oauth, manager.publicOauth);
    }

    @Test
    public void failedRequestIsRetriedThreeTimesThenDropped() throws Exception {
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Collects errors that RxJava could not deliver. An empty list at the end shows that
        // exhausted retries end quietly.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        manager.setOtherSetting(null);
        stub.answer("api/app/other_setting", 503, "{}");
        stub.answer("api/app/system_web_config", 503, "{}");
        new OtherSettingTask().load();
        SystemConfigLoader.getInstance().loadSystemConfig();
        // Four hits on each path are the first request plus three retries.
        idleUntil(() -> stub.hits("api/app/other_setting") == 4 && stub.hits("api/app/system_web_config") == 4);
        // The extra wait and drain show that no fifth request follows.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, stub.hits("api/app/other_setting"));
        assertEquals(4, stub.hits("api/app/system_web_config"));
        assertNull(manager.otherSetting);
        assertEquals("[]", undelivered.toString());
    }

    @Test
    public void commonSettingGivesTheCustomerServiceLinkOrEmptyOnAnUnreadablePayload() throws Exception {
        stub.answer("api/app/setting/common_setting", 200,
                "{\"code\":200,\"data\":{\"customer_service_link\":\"https://help.example/chat\"}}");
        new PersonServiceTask().load();
        // The link is read from data's customer_service_link, and the whole data object is kept as
        // JSON text.
        idleUntil(() -> "https://help.example/chat".equals(manager.customerServiceLink));
        assertEquals("{\"customer_service_link\":\"https://help.example/chat\"}", manager.commonSettingJson);

        // When data is a string instead of an object, the link becomes the empty string rather
        // than keeping the earlier value.
        stub.answer("api/app/setting/common_setting", 200, "{\"code\":200,\"data\":\"closed\"}");
        new PersonServiceTask().load();
        idleUntil(() -> "".equals(manager.customerServiceLink));
    }

    @Test
    public void systemWebConfigIsCachedAndItsLogoFetched() throws Exception {
        stub.answer("logo.png", 200, "image/png", PNG);
        // mobile_logo holds the stub's absolute URL for logo.png, so the loader fetches the logo
        // from the stub exactly once.
        stub.answer("api/app/system_web_config", 200,
                "{\"code\":200,\"data\":{\"mobile_logo\":\"" + stub.baseUrl() + "logo.png\"}}");
        SystemConfigLoader loader = SystemConfigLoader.getInstance();
        loader.mobileLogo = null;
        loader.loadSystemConfig();

        idleUntil(() -> loader.mobileLogo != null);
        assertEquals(1, stub.hits("logo.png"));
        // The loader's callback is the SystemWebConfigCache. It keeps the parsed bean and writes
        // the raw data JSON to the config_cache preferences under system_web_config.
        SystemWebConfigCache cache = (SystemWebConfigCache) loader.getConfigCallback();
        assertEquals(stub.baseUrl() + "logo.png", cache.bean.getMobileLogo());
        assertEquals("{\"mobile_logo\":\"" + stub.baseUrl() + "logo.png\"}",
                RuntimeEnvironment.getApplication().getSharedPreferences("config_cache", Context.MODE_PRIVATE)
                        .getString("system_web_config", null));
    }

    @Test
    public void launchEventStartsEveryLoader() throws Exception {
        ApiTestSupport.answerAll(stub);
        // Clearing the fields first means the wait can succeed only after the event-started
        // loaders have stored fresh values.
        manager.setAppConfig(null);
        manager.setOtherSetting(null);
        manager.setPublicOauth(null);
        manager.setShareAvailable(null);
        EventBus.getInstance().post(new LaunchEvent(true));
        // Exactly one hit per path shows that every loader ran once and none was started twice.
        idleUntil(() -> {
            for (String path : ApiTestSupport.PATHS) {
                if (stub.hits(path) != 1) {
                    return false;
                }
            }
            return manager.appConfig != null && manager.otherSetting != null && manager.publicOauth != null
                    && manager.shareAvailable != null;
        });
    }
}
