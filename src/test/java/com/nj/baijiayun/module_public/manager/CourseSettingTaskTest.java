/*
 * Drives the course-setting task against a local HTTP stub and watches the field it fills on the
 * CourseSettingManager singleton. The task loads off the calling thread, so each step polls with
 * idleUntil until the field or the stub's hit count changes. Three answers are played in turn: a
 * value of 2, a response without "data" that must leave the 2 in place, and an empty "data" object
 * that must give the default 1. The steps depend on one another because the singleton keeps its
 * value between loads.
 */
package com.nj.baijiayun.module_public.manager;

import static com.nj.baijiayun.module_public.api.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.module_public.api.ApiTestSupport;
import com.nj.baijiayun.module_public.api.PublicApiStub;
import com.nj.baijiayun.module_public.helper.config.task.CourseSettingTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseSettingTaskTest {

    @Test
    public void recordedResponseEventIsReadFromCourseSettingAndIsOneWhenAbsent() throws Exception {
        PublicApiStub stub = ApiTestSupport.startStub();
        // The manager is a singleton, so the value parsed by one load is still there for the next
        // assertion.
        CourseSettingManager manager = CourseSettingManager.getInstance();
        try {
            stub.answer("api/app/setting/course_setting", 200, "{\"code\":200,\"data\":{\"recorded_response_event\":2}}");
            new CourseSettingTask().load();
            // The load finishes asynchronously; polling avoids a race with the parse.
            idleUntil(() -> manager.recordedResponseEvent == 2);

            // No data: nothing is parsed and the setting stays as it was.
            stub.answer("api/app/setting/course_setting", 200, "{\"code\":200}");
            new CourseSettingTask().load();
            // The field does not change here, so the stub's hit count is the only sign that the
            // second request was served.
            idleUntil(() -> stub.hits("api/app/setting/course_setting") == 2);
            // After the request is served, the response may still be handled; the pause and the
            // main-looper idle let any late update land before the value is checked to still be 2.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, manager.recordedResponseEvent);

            stub.answer("api/app/setting/course_setting", 200, "{\"code\":200,\"data\":{}}");
            new CourseSettingTask().load();
            // Reaching 1 shows that an empty "data" object resets the field to its default, unlike
            // a missing one.
            idleUntil(() -> manager.recordedResponseEvent == 1);
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the stub's server running
            // into later tests.
            stub.stop();
        }
    }
}
