/*
 * Checks that ShareConfigTask copies the share items and share config held by the ConfigManager
 * singleton into CommonShareDialog's static fields as soon as load() is called. It then replaces
 * them with the values from a successful share_available answer. When the answer keeps failing, it
 * hands the held values over again once the retries are used up. The stub from ApiTestSupport is
 * stopped in the finally block so it does not outlive the test.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import static com.nj.baijiayun.module_public.api.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.nj.baijiayun.module_public.api.ApiTestSupport;
import com.nj.baijiayun.module_public.api.PublicApiStub;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;
import com.nj.baijiayun.module_public.helper.config.ConfigManager;
import com.nj.baijiayun.module_public.helper.config.task.ShareConfigTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareConfigTaskTest {

    @Test
    public void shareDialogGetsHeldItemsFirstThenTheLoadedOnesAndKeepsThemOnFailure() throws Exception {
        PublicApiStub stub = ApiTestSupport.startStub();
        ConfigManager manager = ConfigManager.getInstance();
        try {
            // Seeding the manager before load() gives the task held values to apply. Gson maps
            // this JSON into the same bean shape that the API returns inside data.
            manager.setShareAvailable(new Gson().fromJson(
                    "{\"share_items\":[\"wechat\"],\"share_config\":{\"title\":\"old\"}}", PublicShareAvaiableBean.class));
            // Unanswered when asked: the held values are applied before any answer can come.
            new ShareConfigTask().load();
            assertEquals(Collections.singletonList("wechat"), CommonShareDialog.shareItems);
            assertEquals("old", CommonShareDialog.shareConfig.get("title"));

            stub.answer("api/app/share_available", 200, "{\"code\":200,\"data\":{\"share_items\":[\"wechat\",\"qq\"],"
                    + "\"share_config\":{\"title\":\"new\"}}}");
            idleUntil(() -> Arrays.asList("wechat", "qq").equals(CommonShareDialog.shareItems));
            assertEquals("new", CommonShareDialog.shareConfig.get("title"));

            // A request that keeps failing is retried, then the dialog gets the held values again.
            stub.answer("api/app/share_available", 500, "{}");
            // The hit count is taken before the failing load, so the later assertion counts only
            // this load's requests. The first try plus three retries gives hits + 4.
            int hits = stub.hits("api/app/share_available");
            new ShareConfigTask().load();
            // Clearing the field after load() has applied the held values lets the wait detect the
            // next write, which comes after the last failed retry. assertSame shows that the
            // manager's own list object is handed over.
            CommonShareDialog.setShareItems(null);
            idleUntil(() -> CommonShareDialog.shareItems != null);
            assertEquals(hits + 4, stub.hits("api/app/share_available"));
            assertSame(manager.getShareItems(), CommonShareDialog.shareItems);
        } finally {
            stub.stop();
        }
    }
}
