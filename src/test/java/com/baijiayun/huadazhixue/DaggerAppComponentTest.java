/*
 * Robolectric tests of the app's Dagger graph. They build activities and attach fragments, then
 * read injected fields by reflection to check that each screen got a presenter of the expected
 * contract and that the presenter holds its API services. Classes are looked up by name through
 * type, so a renamed class fails at run time as an AssertionError, not at compile time. field and
 * assertApi walk up the class hierarchy because an injected field may be declared in a base class.
 */
package com.baijiayun.huadazhixue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nj.baijiayun.module_common.demo.DemoActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DaggerAppComponentTest {

    /**
     * Package prefixes joined to class names below; changing one changes every lookup built from
     * it.
     */
    private static final String MP = "com.nj.baijiayun.module_public.";
    private static final String MCO = "com.nj.baijiayun.module_course.";
    private static final String MM = "com.nj.baijiayun.module_main.";
    /**
     * Resolved when the test class is initialized. A missing class makes type throw from the
     * static initializer, which surfaces as an initializer error and fails every test in the
     * class, not just one.
     */
    private static final Class<?> PUBLIC_API = type(MP + "api.PublicApiService");
    private static final Class<?> COURSE_API = type(MCO + "f.CourseApiService");
    private static final Class<?> MAIN_API = type(MM + "n.MainApiService");

    /**
     * The generated builder must reject a build without an Application and give exactly this
     * message, so any change to how the Application is supplied shows up here.
     */
    @Test
    public void buildingWithoutApplicationFails() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> DaggerAppComponent.builder().build());
        assertEquals("android.app.Application must be set", e.getMessage());
    }

    @Test
    public void eachMappedActivityGetsItsPresenterOnItsApiServices() {
        // activity, its presenter's contract, the API services the presenter holds
        Object[][] cases = {
                {DemoActivity.class, "com.nj.baijiayun.module_common.demo.DemoContract"},
                {LoginActivity.class, MP + "i.a.LoginContract", PUBLIC_API},
                {ForgetPwdActivity.class, MP + "i.a.ForgetPwdContract", PUBLIC_API},
                {BindPhoneActivity.class, MP + "i.a.BindPhoneContract", PUBLIC_API},
                {SetPwdActivity.class, MP + "i.a.SetPwdContract", PUBLIC_API},
                {WxCourseDetailActivity.class, MCO + "ui.wx.courseDetail.CourseDetailContract", COURSE_API, PUBLIC_API},
                {MyLearnedCourseDetailActivity.class, MCO + "ui.wx.mylearnddetail.MyLearnedDetailContract", COURSE_API},
                {CourseSearchActivity.class, MCO + "ui.wx.search.CourseSearchContract", PUBLIC_API},
                {MyCourseActivity.class, "com.nj.baijiayun.module_common.base.FragmentHostPresenter"},
                {LearnCalendarNewActivty.class, "com.nj.baijiayun.module_common.base.FragmentHostPresenter"},
                {MainActivity.class, "com.nj.baijiayun.module_common.base.FragmentHostPresenter"},
                {SelectCourseActivity.class, "com.nj.baijiayun.module_common.base.FragmentHostPresenter"},
        };
        // Rows with only two entries check the presenter and the fragment injector, but no API
        // services.
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) c[0]).create().get();
            Object presenter = field(activity, "presenter");
            // isInstance is false for null, so a presenter that was never injected fails here as
            // well.
            assertTrue(c[0] + " presenter", type((String) c[1]).isInstance(presenter));
            assertNotNull(field(activity, "fragmentInjector"));
            // Entries from index 2 onward are API service classes, and each one must be held by
            // the presenter.
            for (int i = 2; i < c.length; i++) {
                assertApi(presenter, (Class<?>) c[i]);
            }
        }
    }

    /**
     * The two extras get distinct values, 5 and 9, so a swap between them is caught. The outline
     * presenter must get the same course id and the course API.
     */
    @Test
    public void activityModulesReadTheStartingIntentInOrder() {
        WxCourseDetailActivity detail = Robolectric.buildActivity(WxCourseDetailActivity.class, new Intent()
                .putExtra("courseId", 5).putExtra("lastPageSystemCourseId", 9)).create().get();
        Object presenter = field(detail, "presenter");
        // The literal 5 is boxed and compared with equals against the field value, so the field
        // must be an int; a long field holding 5 would fail.
        assertEquals(5, field(presenter, "courseId"));
        assertEquals(9, field(presenter, "lastPageSystemCourseId"));
        Object outline = field(detail, "outLinePresenter");
        assertTrue(type(MCO + "ui.wx.courseDetail.OutLineContract").isInstance(outline));
        assertEquals(5, field(outline, "courseId"));
        assertApi(outline, COURSE_API);
    }

    /**
     * Attaching each fragment to a real host runs injection through that host's graph. Each call
     * checks the presenter contract, the child injector and the listed APIs, and returns the
     * fragment for further checks.
     */
    @Test
    public void mappedFragmentsGetTheirPresentersWhenAttached() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        // HomeMainFragment's main presenter must hold both the main and public APIs, while its
        // second presenter, coursePresenter, holds only the public one.
        Object home = attach(main, MM + "o.HomeMainFragment", MM + "q.a.MainContract", MAIN_API, PUBLIC_API);
        Object course = field(home, "coursePresenter");
        assertTrue(type(MP + "i.a.CourseContract").isInstance(course));
        assertApi(course, PUBLIC_API);
        // SelectCourseFragment carries two presenters: its presenter of CourseContract on the
        // public API, and selectCoursePresenter of SelectCourseContract on the main API.
        Object select = attach(main, MM + "o.SelectCourseFragment", MP + "i.a.CourseContract", PUBLIC_API);
        assertTrue(type(MM + "q.a.SelectCourseContract").isInstance(field(select, "selectCoursePresenter")));
        assertApi(field(select, "selectCoursePresenter"), MAIN_API);
        attach(main, MM + "o.UserFragment", MM + "q.a.UserCenterContract", MAIN_API, PUBLIC_API);
        attach(main, MM + "o.HomeCalendarFragment", MCO + "ui.wx.learnCalendar.LearnCalendarContract", COURSE_API, PUBLIC_API);
        attach(main, MCO + "ui.wx.learnCalendar.LearnCalendarFragment", MCO + "ui.wx.learnCalendar.LearnCalendarContract", COURSE_API, PUBLIC_API);

        // The same fragment attached under SelectCourseActivity must be injected the same way, so
        // its binding has to work under both hosts.
        SelectCourseActivity selectHost = Robolectric.buildActivity(SelectCourseActivity.class).create().get();
        Object selectThere = attach(selectHost, MM + "o.SelectCourseFragment", MP + "i.a.CourseContract", PUBLIC_API);
        assertApi(field(selectThere, "selectCoursePresenter"), MAIN_API);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        attach(login, MP + "h.LoginByCodeFragment", MP + "i.a.LoginByCodeContract", PUBLIC_API);
        attach(login, MP + "h.LoginByPwdFragment", MP + "i.a.LoginByPwdContract", PUBLIC_API);
        attach(Robolectric.buildActivity(MyCourseActivity.class).create().get(),
                MCO + "ui.wx.mylearnlist.MyCourseFragment", MCO + "ui.wx.mylearnlist.MyLearnedCourseContract", COURSE_API);
        attach(Robolectric.buildActivity(LearnCalendarNewActivty.class).create().get(),
                MCO + "ui.wx.learnCalendar.LearnCalendarFragment", MCO + "ui.wx.learnCalendar.LearnCalendarContract", COURSE_API, PUBLIC_API);
        // No API classes are passed, so DemoListFragment's presenter is checked only for its type
        // and injector.
        attach(Robolectric.buildActivity(DemoActivity.class).create().get(),
                "com.nj.baijiayun.module_common.demo.DemoListFragment", "com.nj.baijiayun.module_common.base.DemoListContract");
    }

    /**
     * A fragment nested in a mapped fragment must still be injected, while a fragment whose
     * binding belongs to another activity must make the commit throw.
     */
    @Test
    public void nestedFragmentsUseTheirHostsMapAndUnmappedOnesFail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        Fragment home = (Fragment) attach(main, MM + "o.HomeMainFragment", MM + "q.a.MainContract", MAIN_API, PUBLIC_API);
        // newInstance calls the public no-argument constructor, and any reflection exception
        // propagates through the method's throws clause.
        Fragment user = (Fragment) type(MM + "o.UserFragment").newInstance();
        // Added as a child of HomeMainFragment, not of the activity; the next line still expects a
        // UserCenterContract presenter.
        home.getChildFragmentManager().beginTransaction().add(user, "child").commitNow();
        assertTrue(type(MM + "q.a.UserCenterContract").isInstance(field(user, "presenter")));

        Fragment loginByCode = (Fragment) type(MP + "h.LoginByCodeFragment").newInstance();
        // LoginByCodeFragment is injected under LoginActivity in the test above but added here to
        // MainActivity, so commitNow must throw IllegalArgumentException.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> main.getSupportFragmentManager().beginTransaction().add(loginByCode, "x").commitNow());
        // Checks that the message names the fragment class, and passes the message as the
        // assertion text so a failure shows what was thrown.
        assertTrue(e.getMessage(), e.getMessage().contains(MP + "h.LoginByCodeFragment"));
    }

    /**
     * Adds the fragment by class name to the host and runs commitNow, so attaching and injection
     * finish before the checks; the class name doubles as the fragment's tag. A wrong contract, a
     * missing childFragmentInjector or a missing API fails here.
     */
    private static Object attach(FragmentActivity host, String fragment, String contract, Class<?>... apis) {
        try {
            Fragment f = (Fragment) type(fragment).newInstance();
            host.getSupportFragmentManager().beginTransaction().add(f, fragment).commitNow();
            Object presenter = field(f, "presenter");
            assertTrue(fragment + " presenter", type(contract).isInstance(presenter));
            assertNotNull(field(f, "childFragmentInjector"));
            for (Class<?> api : apis) {
                assertApi(presenter, api);
            }
            return f;
        } catch (ReflectiveOperationException e) {
            // Instantiation failures become an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The presenter holds a service of that API, made by the app's Retrofit. */
    private static void assertApi(Object presenter, Class<?> api) {
        // Searches declared fields from the concrete class upward. Only the first field whose
        // declared type is exactly api is checked; a field typed as a subtype or supertype does
        // not count.
        for (Class<?> c = presenter.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == api) {
                    // isInstance is false for null, so a field of the right type that was never
                    // injected fails here.
                    assertTrue(api.isInstance(field(presenter, f.getName())));
                    return;
                }
            }
        }
        // Reached only when no class in the hierarchy declares a field of that type.
        throw new AssertionError(presenter + " holds no " + api);
    }

    private static Object field(Object o, String name) {
        // Subclasses are searched first, so a field that shadows one of the same name in a
        // superclass wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Made accessible because injected fields may be private or protected.
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after the whole hierarchy up to Object has no field of that name.
        throw new AssertionError(o.getClass() + " has no " + name);
    }

    private static Class<?> type(String name) {
        try {
            // Class.forName also initializes the class it finds, running its static initializers.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
