package com.baijiayun.huadazhixue;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.nj.baijiayun.module_common.base.f_2;
import com.nj.baijiayun.module_common.base.h_2;
import com.nj.baijiayun.module_common.base.o;
import com.nj.baijiayun.module_common.demo.DemoActivity;
import com.nj.baijiayun.module_common.demo.i_2;
import com.nj.baijiayun.module_course.b_2;
import com.nj.baijiayun.module_course.c_2;
import com.nj.baijiayun.module_course.d_2;
import com.nj.baijiayun.module_course.e_2;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.i0;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.y;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.m;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.n;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.p;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.d0;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.e0;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.g0;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.k_2;
import com.nj.baijiayun.module_main.l_2;
import com.nj.baijiayun.module_main.o.a0;
import com.nj.baijiayun.module_main.o.b0;
import com.nj.baijiayun.module_main.o.v;
import com.nj.baijiayun.module_main.o.w;
import com.nj.baijiayun.module_main.o.x;
import com.nj.baijiayun.module_main.o.z;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_public.h.g_2;
import com.nj.baijiayun.module_public.mvp.presenter.q;
import com.nj.baijiayun.module_public.mvp.presenter.t;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Root component. It holds one builder provider per mapped activity, and inject fills BjyApp with
 * per-kind values built from those maps.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<com.nj.baijiayun.module_common.demo.a.a_2>
      demoActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.c_2.a>
      loginActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.b_2.a>
      forgetPwdActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.a.a_2>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.d_2.a>
      setPwdActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_course.a.a_2>
      wxCourseDetailActivitySubcomponentBuilderProvider;

  private Provider<e_2.a>
      myLearnedCourseDetailActivitySubcomponentBuilderProvider;

  private Provider<b_2.a>
      courseSearchActivitySubcomponentBuilderProvider;

  private Provider<d_2.a>
      myCourseActivitySubcomponentBuilderProvider;

  private Provider<c_2.a>
      learnCalendarNewActivtySubcomponentBuilderProvider;

  private Provider<k_2.a> mainActivitySubcomponentBuilderProvider;

  private Provider<l_2.a>
      selectCourseActivitySubcomponentBuilderProvider;

  /**
   * Each call builds a fresh map and a fresh result. injectBjyApp calls this once per inject.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    // No receiver types are registered, so the value handed to the application is built from an
    // empty map.
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * No content provider types are registered; the map is empty.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * This is the platform android.app.Fragment, not the androidx type the activity subcomponents
   * map. No entries are registered for it.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * No service types are registered; the map is empty.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 12 passed here equals the number of c calls below. Keep the two in step when an activity
    // is added or removed.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(12);
    mapBuilder.put(DemoActivity.class, demoActivitySubcomponentBuilderProvider);
    mapBuilder.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
    mapBuilder.put(ForgetPwdActivity.class, forgetPwdActivitySubcomponentBuilderProvider);
    mapBuilder.put(BindPhoneActivity.class, bindPhoneActivitySubcomponentBuilderProvider);
    mapBuilder.put(SetPwdActivity.class, setPwdActivitySubcomponentBuilderProvider);
    mapBuilder.put(WxCourseDetailActivity.class,
        wxCourseDetailActivitySubcomponentBuilderProvider);
    mapBuilder.put(MyLearnedCourseDetailActivity.class,
        myLearnedCourseDetailActivitySubcomponentBuilderProvider);
    mapBuilder.put(CourseSearchActivity.class,
        courseSearchActivitySubcomponentBuilderProvider);
    mapBuilder.put(MyCourseActivity.class, myCourseActivitySubcomponentBuilderProvider);
    mapBuilder.put(LearnCalendarNewActivty.class,
        learnCalendarNewActivtySubcomponentBuilderProvider);
    mapBuilder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    mapBuilder.put(SelectCourseActivity.class,
        selectCourseActivitySubcomponentBuilderProvider);
    return mapBuilder.build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
        // Every get() returns a new builder, so a builder seeded for one activity is never reused
        // for another. The same holds for each provider below.
        this.demoActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_common.demo.a.a_2>(){ @Override public com.nj.baijiayun.module_common.demo.a.a_2 get() {return new DemoActivitySubcomponentBuilder();} };
        this.loginActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.c_2.a>(){ @Override public com.nj.baijiayun.module_public.c_2.a get() {return new LoginActivitySubcomponentBuilder();} };
        this.forgetPwdActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.b_2.a>(){ @Override public com.nj.baijiayun.module_public.b_2.a get() {return new ForgetPwdActivitySubcomponentBuilder();} };
        this.bindPhoneActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.a.a_2>(){ @Override public com.nj.baijiayun.module_public.a.a_2 get() {return new BindPhoneActivitySubcomponentBuilder();} };
        this.setPwdActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.d_2.a>(){ @Override public com.nj.baijiayun.module_public.d_2.a get() {return new SetPwdActivitySubcomponentBuilder();} };
        this.wxCourseDetailActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_course.a.a_2>(){ @Override public com.nj.baijiayun.module_course.a.a_2 get() {return new WxCourseDetailActivitySubcomponentBuilder();} };
        this.myLearnedCourseDetailActivitySubcomponentBuilderProvider = new Provider<e_2.a>(){ @Override public e_2.a get() {return new MyLearnedCourseDetailActivitySubcomponentBuilder();} };
        this.courseSearchActivitySubcomponentBuilderProvider = new Provider<b_2.a>(){ @Override public b_2.a get() {return new CourseSearchActivitySubcomponentBuilder();} };
        this.myCourseActivitySubcomponentBuilderProvider = new Provider<d_2.a>(){ @Override public d_2.a get() {return new MyCourseActivitySubcomponentBuilder();} };
        this.learnCalendarNewActivtySubcomponentBuilderProvider = new Provider<c_2.a>(){ @Override public c_2.a get() {return new LearnCalendarNewActivtySubcomponentBuilder();} };
        this.mainActivitySubcomponentBuilderProvider = new Provider<k_2.a>(){ @Override public k_2.a get() {return new MainActivitySubcomponentBuilder();} };
        this.selectCourseActivitySubcomponentBuilderProvider = new Provider<l_2.a>(){ @Override public l_2.a get() {return new SelectCourseActivitySubcomponentBuilder();} };
  }

  private BjyApp injectBjyApp(BjyApp instance) {
    // The five per-kind values are set first, and injectSetInjected is called last with only the
    // instance. Keep injectSetInjected at the end.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * The constructor is private, so instances come only through builder().
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, unseeded Builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BjyApp app) {
    injectBjyApp(app);
  }

  /**
   * Holds the activity until build. A new one is created per provider get(), so seeded state is
   * never shared.
   */
  private final class DemoActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_common.demo.a.a_2 {
    private DemoActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_common.demo.a build() {
      // seedInstance must be called before build. Otherwise this throws, naming the missing
      // activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(DemoActivity.class.getCanonicalName() + " must be set");
      }
      return new DemoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DemoActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Per-activity subcomponent. Its fields are filled once in initialize and then read by inject
   * and by the nested fragment classes.
   */
  private final class DemoActivitySubcomponentImpl implements com.nj.baijiayun.module_common.demo.a {
    private Provider<DemoActivity> seedInstanceProvider;

    private Provider<com.nj.baijiayun.module_common.demo.e_2.a>
        demoListFragmentSubcomponentBuilderProvider;

    private Provider<String> provideTaskIdProvider;

    private Provider<String> provideTaskId2Provider;

    private Provider<com.nj.baijiayun.module_common.demo.b_2> presenterDProvider;

    private i_2 demoPresenterProvider;

    private DemoActivitySubcomponentImpl(DemoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DemoActivitySubcomponentBuilder builder) {
          // seedInstanceProvider is assigned inside this argument, and the next statement reads
          // that field. If the provideTaskId2Provider line moved above this one, its factory would
          // receive a null field.
          this.provideTaskIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.demo.g_2.a(seedInstanceProvider = InstanceFactory.create(builder.seedInstance)));
          this.provideTaskId2Provider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.demo.f_2.a(seedInstanceProvider));
          // The raw Provider cast means the compiler never checks that what i_2 produces fits the
          // field's declared type; @SuppressWarnings on the method silences that unchecked
          // conversion. Keep i_2 and demo.b_2 in line when either changes. The same pattern recurs
          // in every initialize below.
          this.presenterDProvider = DoubleCheck.provider((Provider) (demoPresenterProvider = i_2.a(provideTaskIdProvider, provideTaskId2Provider)));
          this.demoListFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_common.demo.e_2.a>(){ @Override public com.nj.baijiayun.module_common.demo.e_2.a get() {return new DemoListFragmentSubcomponentBuilder();} };
    }

    private DemoActivity injectDemoActivity(DemoActivity instance) {
      // The presenter is set first, then the fragment injector. Activity-specific members in other
      // subcomponents follow these two.
      f_2.a(instance, presenterDProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(DemoActivity activity) {
      injectDemoActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The map holds exactly one entry, for c_2. A fragment of any other type hosted by this
      // activity has no entry here.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(com.nj.baijiayun.module_common.demo.c_2.class, (Provider) demoListFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private final class DemoListFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_common.demo.e_2.a {
      private com.nj.baijiayun.module_common.demo.c_2 seedInstance;

      @Override
      public com.nj.baijiayun.module_common.demo.e_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_common.demo.c_2.class.getCanonicalName() + " must be set");
        }
        return new DemoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_common.demo.c_2 fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class DemoListFragmentSubcomponentImpl implements com.nj.baijiayun.module_common.demo.e_2 {
      private Provider<com.nj.baijiayun.module_common.base.m> presenterProvider;

      private DemoListFragmentSubcomponentImpl(DemoListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DemoListFragmentSubcomponentBuilder builder) {
            // o.a() takes no providers, so this fragment's presenter depends on nothing in the
            // activity subcomponent.
            this.presenterProvider = DoubleCheck.provider((Provider) (o.a()));
      }

      private com.nj.baijiayun.module_common.demo.c_2 injectDemoListFragment(com.nj.baijiayun.module_common.demo.c_2 instance) {
        h_2.b(instance, presenterProvider.get());
        // This call resolves to DemoActivitySubcomponentImpl's method, because this inner class
        // declares none of its own. A fragment nested inside this one is looked up in the
        // activity's map, which holds only c_2.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(com.nj.baijiayun.module_common.demo.c_2 demoListFragment) {
        injectDemoListFragment(demoListFragment);
      }
    }
  }

  private final class LoginActivitySubcomponentBuilder extends com.nj.baijiayun.module_public.c_2.a {
    private LoginActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.c_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Per-login-activity subcomponent. Its two fragment subcomponents read this object's
   * provideApiProvider.
   */
  private final class LoginActivitySubcomponentImpl implements com.nj.baijiayun.module_public.c_2 {
    private Provider<com.nj.baijiayun.module_public.i.b.d_2.a>
        loginByCodeFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_public.i.b.e_2.a>
        loginByPwdFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_public.i.a.k_2>
        loginPresenterProvider2;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.v loginPresenterProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
          // The retrofit provider must be wrapped before the API provider that takes it, and the
          // API provider before the presenter. Each activity subcomponent builds its own chain
          // here rather than sharing one from the application component.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          this.loginPresenterProvider2 = DoubleCheck.provider((Provider) (loginPresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.v.a(provideApiProvider)));
          this.loginByCodeFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.i.b.d_2.a>(){ @Override public com.nj.baijiayun.module_public.i.b.d_2.a get() {return new LoginByCodeFragmentSubcomponentBuilder();} };
          this.loginByPwdFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.i.b.e_2.a>(){ @Override public com.nj.baijiayun.module_public.i.b.e_2.a get() {return new LoginByPwdFragmentSubcomponentBuilder();} };
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      f_2.a(instance, loginPresenterProvider2.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The 2 equals the two fragment entries added below.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
      mapBuilder.put(g_2.class, loginByCodeFragmentSubcomponentBuilderProvider);
      mapBuilder.put(com.nj.baijiayun.module_public.h.h_2.class, loginByPwdFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private final class LoginByCodeFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_public.i.b.d_2.a {
      private g_2 seedInstance;

      @Override
      public com.nj.baijiayun.module_public.i.b.d_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(g_2.class.getCanonicalName() + " must be set");
        }
        return new LoginByCodeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(g_2 fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class LoginByCodeFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_public.i.b.d_2 {
      private Provider<com.nj.baijiayun.module_public.i.a.g_2>
          loginByCodePresenterProvider2;

      private q
          loginByCodePresenterProvider;

      private LoginByCodeFragmentSubcomponentImpl(LoginByCodeFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginByCodeFragmentSubcomponentBuilder builder) {
            // provideApiProvider is LoginActivitySubcomponentImpl's field. Both login fragments
            // build their presenters on the same API provider the activity's own presenter uses.
            this.loginByCodePresenterProvider2 = DoubleCheck.provider((Provider) (loginByCodePresenterProvider = q.a(provideApiProvider)));
      }

      private g_2 injectLoginByCodeFragment(g_2 instance) {
        h_2.b(instance, loginByCodePresenterProvider2.get());
        // This resolves to LoginActivitySubcomponentImpl's method, so nested fragments are looked
        // up in the activity's two-entry map.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(g_2 loginByCodeFragment) {
        injectLoginByCodeFragment(loginByCodeFragment);
      }
    }

    private final class LoginByPwdFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_public.i.b.e_2.a {
      private com.nj.baijiayun.module_public.h.h_2 seedInstance;

      @Override
      public com.nj.baijiayun.module_public.i.b.e_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_public.h.h_2.class.getCanonicalName() + " must be set");
        }
        return new LoginByPwdFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_public.h.h_2 fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class LoginByPwdFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_public.i.b.e_2 {
      private Provider<com.nj.baijiayun.module_public.i.a.h_2>
          loginByPwdPresenterProvider2;

      private t loginByPwdPresenterProvider;

      private LoginByPwdFragmentSubcomponentImpl(LoginByPwdFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginByPwdFragmentSubcomponentBuilder builder) {
            // This takes the activity's provideApiProvider, like the code-login fragment above.
            this.loginByPwdPresenterProvider2 = DoubleCheck.provider((Provider) (loginByPwdPresenterProvider = t.a(provideApiProvider)));
      }

      private com.nj.baijiayun.module_public.h.h_2 injectLoginByPwdFragment(com.nj.baijiayun.module_public.h.h_2 instance) {
        h_2.b(instance, loginByPwdPresenterProvider2.get());
        // This resolves to LoginActivitySubcomponentImpl's method, the same map the code-login
        // fragment receives.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(com.nj.baijiayun.module_public.h.h_2 loginByPwdFragment) {
        injectLoginByPwdFragment(loginByPwdFragment);
      }
    }
  }

  private final class ForgetPwdActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_public.b_2.a {
    private ForgetPwdActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.b_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ForgetPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgetPwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgetPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class ForgetPwdActivitySubcomponentImpl implements com.nj.baijiayun.module_public.b_2 {
    private Provider<com.nj.baijiayun.module_public.i.a.d_2> presenterProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.n forgetPwdPresenterProvider;

    private ForgetPwdActivitySubcomponentImpl(ForgetPwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ForgetPwdActivitySubcomponentBuilder builder) {
          // Same order as the login chain: retrofit, then API, then presenter.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          this.presenterProvider = DoubleCheck.provider((Provider) (forgetPwdPresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.n.a(provideApiProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // This activity has no fragment types registered, so the map passed in is empty.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
      f_2.a(instance, presenterProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
      injectForgetPwdActivity(activity);
    }
  }

  private final class BindPhoneActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_public.a.a_2 {
    private BindPhoneActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.a build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class BindPhoneActivitySubcomponentImpl implements com.nj.baijiayun.module_public.a {
    private Provider<com.nj.baijiayun.module_public.i.a.a>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.h_2
        bindPhonePresenterProvider;

    private Provider<String> provideOpenIdProvider;

    private Provider<Integer> provideLoginTypeIdProvider;

    private Provider<BindPhoneActivity> seedInstanceProvider;

    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindPhoneActivitySubcomponentBuilder builder) {
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          // seedInstanceProvider must be assigned before the open-id and login-type providers
          // below, because both are built from it. Moving it later would pass them a null field.
          this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
          this.provideOpenIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.i.b.c_2.a(seedInstanceProvider));
          this.provideLoginTypeIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.i.b.b_2.a(seedInstanceProvider));
          // The presenter takes the API plus two values derived from the activity, so it cannot be
          // created until all three providers exist.
          this.presenterProvider = DoubleCheck.provider((Provider) (bindPhonePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.h_2.a(provideApiProvider, provideOpenIdProvider, provideLoginTypeIdProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Empty map; no fragment types are registered under this activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      f_2.a(instance, presenterProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }
  }

  private final class SetPwdActivitySubcomponentBuilder extends com.nj.baijiayun.module_public.d_2.a {
    private SetPwdActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.d_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SetPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new SetPwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SetPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class SetPwdActivitySubcomponentImpl implements com.nj.baijiayun.module_public.d_2 {
    private Provider<com.nj.baijiayun.module_public.i.a.m> presenterProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.x setPwdPresenterProvider;

    private SetPwdActivitySubcomponentImpl(SetPwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SetPwdActivitySubcomponentBuilder builder) {
          // Same order: retrofit, then API, then presenter.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          this.presenterProvider = DoubleCheck.provider((Provider) (setPwdPresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.x.a(provideApiProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Empty map; no fragment types are registered under this activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
      f_2.a(instance, presenterProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SetPwdActivity activity) {
      injectSetPwdActivity(activity);
    }
  }

  private final class WxCourseDetailActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_course.a.a_2 {
    private WxCourseDetailActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_course.a build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WxCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new WxCourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WxCourseDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class WxCourseDetailActivitySubcomponentImpl
      implements com.nj.baijiayun.module_course.a {
    private Provider<com.nj.baijiayun.module_course.ui.wx.courseDetail.v>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_course.ui.wx.courseDetail.d0>
        outLinePresenterProvider2;

    private Provider<com.nj.baijiayun.module_course.f.c_2> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<WxCourseDetailActivity> seedInstanceProvider;

    private com.nj.baijiayun.module_course.ui.wx.courseDetail.b0
        courseDetailPresenterProvider;

    private com.nj.baijiayun.module_course.ui.wx.courseDetail.g0
        outLinePresenterProvider;

    private Provider<Integer> providerLastPageSystemCourseIdProvider;

    private WxCourseDetailActivitySubcomponentImpl(WxCourseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WxCourseDetailActivitySubcomponentBuilder builder) {
          // One retrofit provider feeds both the course API and the public API below.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.providerApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.f.b_2.a(providerRetrofitProvider));
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          // seedInstanceProvider must exist before the course-id and last-page providers, which
          // both wrap it.
          this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
          this.providerCourseIdProvider = DoubleCheck.provider(
          y.a(seedInstanceProvider));
          this.providerLastPageSystemCourseIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.ui.wx.courseDetail.z.a(seedInstanceProvider));
          // The same providerCourseIdProvider feeds this presenter and the outline presenter on
          // the next line, so both see one course id source.
          this.presenterProvider = DoubleCheck.provider((Provider) (courseDetailPresenterProvider = com.nj.baijiayun.module_course.ui.wx.courseDetail.b0.a(providerApiProvider, provideApiProvider, providerCourseIdProvider, providerLastPageSystemCourseIdProvider)));
          this.outLinePresenterProvider2 = DoubleCheck.provider((Provider) (outLinePresenterProvider = com.nj.baijiayun.module_course.ui.wx.courseDetail.g0.a(providerApiProvider, provideApiProvider, providerCourseIdProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Empty map. The outline presenter is set on the activity directly, not through a fragment.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private WxCourseDetailActivity injectWxCourseDetailActivity(WxCourseDetailActivity instance) {
      f_2.a(instance, presenterProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      // The outline presenter goes through i0.a after the base presenter and fragment injector are
      // set.
      i0.a(instance,
          outLinePresenterProvider2.get());
      return instance;
    }

    @Override
    public void inject(WxCourseDetailActivity activity) {
      injectWxCourseDetailActivity(activity);
    }
  }

  private final class MyLearnedCourseDetailActivitySubcomponentBuilder
      extends e_2.a {
    private MyLearnedCourseDetailActivity seedInstance;

    @Override
    public e_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyLearnedCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new MyLearnedCourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyLearnedCourseDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class MyLearnedCourseDetailActivitySubcomponentImpl
      implements e_2 {
    private Provider<com.nj.baijiayun.module_course.ui.wx.mylearnddetail.a0>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_course.f.c_2> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<Integer> providerCourseTypeProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<MyLearnedCourseDetailActivity> seedInstanceProvider;

    private g0
        myLearnedDetailPresenterProvider;

    private MyLearnedCourseDetailActivitySubcomponentImpl(MyLearnedCourseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyLearnedCourseDetailActivitySubcomponentBuilder builder) {
          // Assigned first, because the course-id and course-type providers on the next lines are
          // built from it.
          this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
          this.providerCourseIdProvider = DoubleCheck.provider(
          d0.a(seedInstanceProvider));
          this.providerCourseTypeProvider = DoubleCheck.provider(
          e0.a(seedInstanceProvider));
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.providerApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.f.b_2.a(providerRetrofitProvider));
          // The argument order is id, type, API. It must match g0.a's parameters, since two of
          // them share the type Provider<Integer> and a swap would still compile.
          this.presenterProvider = DoubleCheck.provider((Provider) (myLearnedDetailPresenterProvider = g0.a(providerCourseIdProvider, providerCourseTypeProvider, providerApiProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Empty map; no fragment types are registered under this activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private MyLearnedCourseDetailActivity injectMyLearnedCourseDetailActivity(
        MyLearnedCourseDetailActivity instance) {
      f_2.a(instance, presenterProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      // This is the same providerCourseIdProvider that went into the presenter above. The activity
      // and its presenter draw the id from one provider.
      com.nj.baijiayun.module_course.ui.wx.mylearnddetail.z.a(
          instance, providerCourseIdProvider.get());
      // The course type reaches the activity through z.b, separate from the id set through z.a.
      com.nj.baijiayun.module_course.ui.wx.mylearnddetail.z.b(
          instance, providerCourseTypeProvider.get());
      return instance;
    }

    @Override
    public void inject(MyLearnedCourseDetailActivity activity) {
      injectMyLearnedCourseDetailActivity(activity);
    }
  }

  private final class CourseSearchActivitySubcomponentBuilder
      extends b_2.a {
    private CourseSearchActivity seedInstance;

    @Override
    public b_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class CourseSearchActivitySubcomponentImpl
      implements b_2 {
    private Provider<com.nj.baijiayun.module_course.ui.wx.search.a>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_course.ui.wx.search.c_2
        courseSearchPresenterProvider;

    private CourseSearchActivitySubcomponentImpl(CourseSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CourseSearchActivitySubcomponentBuilder builder) {
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          this.presenterProvider = DoubleCheck.provider((Provider) (courseSearchPresenterProvider = com.nj.baijiayun.module_course.ui.wx.search.c_2.a(provideApiProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Empty map; no fragment types are registered under this activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private CourseSearchActivity injectCourseSearchActivity(CourseSearchActivity instance) {
      f_2.a(instance, presenterProvider.get());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(CourseSearchActivity activity) {
      injectCourseSearchActivity(activity);
    }
  }

  private final class MyCourseActivitySubcomponentBuilder
      extends d_2.a {
    private MyCourseActivity seedInstance;

    @Override
    public d_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCourseActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  private final class MyCourseActivitySubcomponentImpl implements d_2 {
    private Provider<com.nj.baijiayun.module_course.ui.wx.mylearnlist.n.a>
        myCourseFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_course.f.c_2> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private MyCourseActivitySubcomponentImpl(MyCourseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyCourseActivitySubcomponentBuilder builder) {
          // The fragment builder provider is created before providerApiProvider is set. This works
          // because MyCourseFragmentSubcomponentImpl reads providerApiProvider only when it is
          // constructed. That happens after a builder is fetched through get(), which is after
          // this method has returned.
          this.myCourseFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_course.ui.wx.mylearnlist.n.a>(){ @Override public com.nj.baijiayun.module_course.ui.wx.mylearnlist.n.a get() {return new MyCourseFragmentSubcomponentBuilder();} };
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.providerApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.f.b_2.a(providerRetrofitProvider));
    }

    private MyCourseActivity injectMyCourseActivity(MyCourseActivity instance) {
      // l_2.a is called on every inject, and nothing is held in a field. Unlike the other
      // activities, this one gets no subcomponent-built presenter.
      f_2.a(instance, com.nj.baijiayun.module_common.base.l_2.a());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(MyCourseActivity activity) {
      injectMyCourseActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The single entry maps k_2 to its builder provider.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2.class, (Provider) myCourseFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private final class MyCourseFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_course.ui.wx.mylearnlist.n.a {
      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2 seedInstance;

      @Override
      public com.nj.baijiayun.module_course.ui.wx.mylearnlist.n build() {
        if (seedInstance == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2.class.getCanonicalName() + " must be set");
        }
        return new MyCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2
          fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class MyCourseFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_course.ui.wx.mylearnlist.n {
      private Provider<com.nj.baijiayun.module_course.ui.wx.mylearnlist.l_2>
          presenterProvider;

      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.p
          myLearnedCoursePresenterProvider;

      private MyCourseFragmentSubcomponentImpl(MyCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyCourseFragmentSubcomponentBuilder builder) {
            // providerApiProvider is the enclosing MyCourseActivitySubcomponentImpl's field. The
            // fragment presenter therefore shares the activity's retrofit and API chain rather
            // than building its own.
            this.presenterProvider = DoubleCheck.provider((Provider) (myLearnedCoursePresenterProvider = com.nj.baijiayun.module_course.ui.wx.mylearnlist.p.a(providerApiProvider)));
      }

      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2 injectMyCourseFragment(
          com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2 instance) {
        h_2.b(instance, presenterProvider.get());
        // This resolves to MyCourseActivitySubcomponentImpl's method, whose map holds only k_2.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(com.nj.baijiayun.module_course.ui.wx.mylearnlist.k_2
          myCourseFragment) {
        injectMyCourseFragment(myCourseFragment);
      }
    }
  }

  private final class LearnCalendarNewActivtySubcomponentBuilder
      extends c_2.a {
    private LearnCalendarNewActivty seedInstance;

    @Override
    public c_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LearnCalendarNewActivty.class.getCanonicalName() + " must be set");
      }
      return new LearnCalendarNewActivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LearnCalendarNewActivty activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Per-activity subcomponent. Its calendar fragment reads this object's two API providers.
   */
  private final class LearnCalendarNewActivtySubcomponentImpl
      implements c_2 {
    private Provider<n.a>
        learnCalendarFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_course.f.c_2> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private LearnCalendarNewActivtySubcomponentImpl(LearnCalendarNewActivtySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LearnCalendarNewActivtySubcomponentBuilder builder) {
          this.learnCalendarFragmentSubcomponentBuilderProvider = new Provider<n.a>(){ @Override public n.a get() {return new LearnCalendarFragmentSubcomponentBuilder();} };
          // One retrofit provider feeds both API providers that the calendar fragment reads.
          this.providerRetrofitProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_common.d.a.b_2.a());
          this.providerApiProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_course.f.b_2.a(providerRetrofitProvider));
          this.provideApiProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
    }

    private LearnCalendarNewActivty injectLearnCalendarNewActivty(LearnCalendarNewActivty instance) {
      // l_2.a is called anew on each inject, as in MyCourseActivitySubcomponentImpl.
      f_2.a(instance, com.nj.baijiayun.module_common.base.l_2.a());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(LearnCalendarNewActivty activty) {
      injectLearnCalendarNewActivty(activty);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The single entry maps m to this activity's calendar fragment builder.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(m.class, (Provider) learnCalendarFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private final class LearnCalendarFragmentSubcomponentBuilder
    extends n.a {
      private m seedInstance;

      @Override
      public n build() {
        if (seedInstance == null) {
          throw new IllegalStateException(m.class.getCanonicalName() + " must be set");
        }
        return new LearnCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(m fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class LearnCalendarFragmentSubcomponentImpl implements n {
      private Provider<com.nj.baijiayun.module_course.ui.wx.learnCalendar.k_2>presenterProvider;

      private p learnCalendarPresenterProvider;
      private LearnCalendarFragmentSubcomponentImpl(LearnCalendarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LearnCalendarFragmentSubcomponentBuilder builder) {
        this.presenterProvider = DoubleCheck.provider((Provider) (learnCalendarPresenterProvider = p.a(providerApiProvider,provideApiProvider)));
      }

      private m injectLearnCalendarFragment(m instance) {
        h_2.b(instance, presenterProvider.get());
        // This resolves to LearnCalendarNewActivtySubcomponentImpl's method, whose map holds only
        // m.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(m learnCalendarFragment) {
        injectLearnCalendarFragment(learnCalendarFragment);
      }
    }
  }

  private final class MainActivitySubcomponentBuilder extends k_2.a {
    private MainActivity seedInstance;

    @Override
    public k_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Main screen subcomponent. Its five fragment subcomponents read this object's three API
   * providers.
   */
  private final class MainActivitySubcomponentImpl implements k_2 {
    private Provider<n.a>
        learnCalendarFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.b_2.a>
        homeMainFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.d_2.a>
        userFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.c_2.a>
        selectCourseFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.a.a_2>
        homeCalendarFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_course.f.c_2> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<com.nj.baijiayun.module_main.n.c_2> provideApiProvider2;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
          // MainActivitySubcomponentImpl declares its own
          // LearnCalendarFragmentSubcomponentBuilder, separate from the one in
          // LearnCalendarNewActivtySubcomponentImpl. Each binds m to the providerApiProvider and
          // provideApiProvider of its own host.
          this.learnCalendarFragmentSubcomponentBuilderProvider = new Provider<n.a>(){ @Override public n.a get() {return new LearnCalendarFragmentSubcomponentBuilder();} };
          this.homeMainFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.b_2.a>(){ @Override public com.nj.baijiayun.module_main.q.b.b_2.a get() {return new HomeMainFragmentSubcomponentBuilder();} };
          this.userFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.d_2.a>(){ @Override public com.nj.baijiayun.module_main.q.b.d_2.a get() {return new UserFragmentSubcomponentBuilder();} };
          // The MM_SCF prefix keeps this builder apart from SelectCourseActivitySubcomponentImpl's
          // SM_SCF builder. Both serve fragment type z, but under different builder types:
          // q.b.c_2.a here and q.b.e_2.a there.
          this.selectCourseFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.c_2.a>() { @Override public com.nj.baijiayun.module_main.q.b.c_2.a get() {return new MM_SCF_SelectCourseFragmentSubcomponentBuilder();}};
          this.homeCalendarFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.a.a_2>() { @Override public com.nj.baijiayun.module_main.q.b.a.a_2 get() {return new HomeCalendarFragmentSubcomponentBuilder();}};
          // One retrofit provider feeds the course, public and main-module API providers. The
          // fragment subcomponents below read all three.
          this.providerRetrofitProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_common.d.a.b_2.a());
          this.providerApiProvider = DoubleCheck.provider(com.nj.baijiayun.module_course.f.b_2.a(providerRetrofitProvider));
          this.provideApiProvider = DoubleCheck.provider(com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          this.provideApiProvider2 = DoubleCheck.provider(com.nj.baijiayun.module_main.n.b_2.a(providerRetrofitProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // l_2.a is called anew on each inject. The main screen's presenters live in its fragments.
      f_2.a(instance, com.nj.baijiayun.module_common.base.l_2.a());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<
        Class<?>,
        Provider<AndroidInjector.Factory<?>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // The 5 equals the five fragment entries added below.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
      mapBuilder.put(m.class, learnCalendarFragmentSubcomponentBuilderProvider);
      mapBuilder.put(w.class, homeMainFragmentSubcomponentBuilderProvider);
      mapBuilder.put(b0.class, userFragmentSubcomponentBuilderProvider);
      // z is also registered in SelectCourseActivitySubcomponentImpl's map. Which builder handles
      // a z instance depends on the activity that hosts it.
      mapBuilder.put(z.class, selectCourseFragmentSubcomponentBuilderProvider);
      mapBuilder.put(v.class, homeCalendarFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
      Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * This class shares its name with the one under LearnCalendarNewActivtySubcomponentImpl. Java
     * resolves it to this nested class, so the two never mix.
     */
    private final class LearnCalendarFragmentSubcomponentBuilder
        extends n.a {
      private m seedInstance;

      @Override
      public n build() {
        if (seedInstance == null) {
          throw new IllegalStateException(m.class.getCanonicalName() + " must be set");
        }
        return new LearnCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(m fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class LearnCalendarFragmentSubcomponentImpl implements n {
      private Provider<com.nj.baijiayun.module_course.ui.wx.learnCalendar.k_2>presenterProvider;

      private p learnCalendarPresenterProvider;

      private LearnCalendarFragmentSubcomponentImpl(LearnCalendarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LearnCalendarFragmentSubcomponentBuilder builder) {
        this.presenterProvider = DoubleCheck.provider((Provider) (learnCalendarPresenterProvider = p.a(providerApiProvider,provideApiProvider)));
      }

      private m injectLearnCalendarFragment(m instance) {
        h_2.b(instance, presenterProvider.get());
        // This resolves to MainActivitySubcomponentImpl's method, so a fragment nested here sees
        // all five of the main screen's fragment entries.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(m learnCalendarFragment) {
        injectLearnCalendarFragment(learnCalendarFragment);
      }
    }

    private final class HomeMainFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_main.q.b.b_2.a {
      private w seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.b_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(w.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(w fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class HomeMainFragmentSubcomponentImpl implements com.nj.baijiayun.module_main.q.b.b_2 {
      private Provider<com.nj.baijiayun.module_public.i.a.c_2>coursePresenterProvider2;

      private Provider<com.nj.baijiayun.module_main.q.a.a>mainPresenterProvider2;

      private com.nj.baijiayun.module_public.mvp.presenter.k_2 coursePresenterProvider;

      private com.nj.baijiayun.module_main.q.c.b_2 mainPresenterProvider;
      private HomeMainFragmentSubcomponentImpl(HomeMainFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeMainFragmentSubcomponentBuilder builder) {
        // The main presenter takes the main-module API first and the public API second, so the
        // order follows h_2.a's parameters in q.c.
        this.mainPresenterProvider2 = DoubleCheck.provider((Provider) (mainPresenterProvider = com.nj.baijiayun.module_main.q.c.b_2.a(provideApiProvider2,provideApiProvider)));
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) (coursePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.k_2.a(provideApiProvider)));
      }

      private w injectHomeMainFragment(w instance) {
        h_2.b(instance, mainPresenterProvider2.get());
        // This uses MainActivitySubcomponentImpl's five-entry map.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        // The course presenter goes through x.a after the base presenter and fragment injector, so
        // the fragment carries two presenters.
        x.a(instance, coursePresenterProvider2.get());
        return instance;
      }

      @Override
      public void inject(w homeMainFragment) {
        injectHomeMainFragment(homeMainFragment);
      }
    }

    private final class UserFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_main.q.b.d_2.a {
      private b0 seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.d_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(b0.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(b0 fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class UserFragmentSubcomponentImpl implements com.nj.baijiayun.module_main.q.b.d_2 {
      private Provider<com.nj.baijiayun.module_main.q.a.e_2>userCenterPresenterProvider2;

      private com.nj.baijiayun.module_main.q.c.h_2 userCenterPresenterProvider;
      private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UserFragmentSubcomponentBuilder builder) {
        // The argument order is the main-module API, then the public API, the same order as the
        // home main presenter.
        this.userCenterPresenterProvider2 = DoubleCheck.provider((Provider) (userCenterPresenterProvider = com.nj.baijiayun.module_main.q.c.h_2.a(provideApiProvider2,provideApiProvider)));
      }

      private b0 injectUserFragment(b0 instance) {
        h_2.b(instance, userCenterPresenterProvider2.get());
        // This uses MainActivitySubcomponentImpl's five-entry map.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(b0 userFragment) {
        injectUserFragment(userFragment);
      }
    }

    private final class MM_SCF_SelectCourseFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_main.q.b.c_2 {
      private Provider<com.nj.baijiayun.module_public.i.a.c_2>coursePresenterProvider2;

      private Provider<com.nj.baijiayun.module_main.q.a.c_2>selectCoursePresenterProvider2;

      private com.nj.baijiayun.module_public.mvp.presenter.k_2 coursePresenterProvider;

      private com.nj.baijiayun.module_main.q.c.e_2 selectCoursePresenterProvider;
      private MM_SCF_SelectCourseFragmentSubcomponentImpl(MM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) (coursePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.k_2.a(provideApiProvider)));
        this.selectCoursePresenterProvider2 = DoubleCheck.provider((Provider) (selectCoursePresenterProvider = com.nj.baijiayun.module_main.q.c.e_2.a(provideApiProvider2)));
      }

      private z injectSelectCourseFragment(z instance) {
        h_2.b(instance, coursePresenterProvider2.get());
        // This uses MainActivitySubcomponentImpl's five-entry map, not
        // SelectCourseActivitySubcomponentImpl's single-entry one.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        // The select-course presenter goes through a0.a after the base fields. The base slot holds
        // the course presenter, not this one.
        a0.a(instance, selectCoursePresenterProvider2.get());
        return instance;
      }

      @Override
      public void inject(z selectCourseFragment) {
        injectSelectCourseFragment(selectCourseFragment);
      }
    }

    private final class MM_SCF_SelectCourseFragmentSubcomponentBuilder extends com.nj.baijiayun.module_main.q.b.c_2.a{
      private z seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.c_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(z.class.getCanonicalName() + " must be set");
        }
        // The qualified name picks MainActivitySubcomponentImpl's impl. It is created as an inner
        // instance, so it reads that activity's provideApiProvider and provideApiProvider2.
        return new MainActivitySubcomponentImpl.MM_SCF_SelectCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(z fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class HomeCalendarFragmentSubcomponentImpl implements com.nj.baijiayun.module_main.q.b.a{
      private Provider<com.nj.baijiayun.module_course.ui.wx.learnCalendar.k_2>presenterProvider;

      private p learnCalendarPresenterProvider;
      private HomeCalendarFragmentSubcomponentImpl(HomeCalendarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeCalendarFragmentSubcomponentBuilder builder) {
        // This uses the same p.a presenter factory and the same two API providers as the
        // learn-calendar fragment, so both calendar fragments on the main screen get presenters
        // built the same way.
        this.presenterProvider = DoubleCheck.provider((Provider) (learnCalendarPresenterProvider = p.a(providerApiProvider,provideApiProvider)));
      }

      private v injectHomeCalendarFragment(v instance) {
        h_2.b(instance, presenterProvider.get());
        // This uses MainActivitySubcomponentImpl's five-entry map.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(v homeCalendarFragment) {
        injectHomeCalendarFragment(homeCalendarFragment);
      }
    }

    private final class HomeCalendarFragmentSubcomponentBuilder extends com.nj.baijiayun.module_main.q.b.a.a_2{
      private v seedInstance;
      @Override
      public com.nj.baijiayun.module_main.q.b.a build() {
        if (seedInstance == null) {
          throw new IllegalStateException(v.class.getCanonicalName() + " must be set");
        }
        // This is created as an inner instance of MainActivitySubcomponentImpl, so its presenter
        // takes that activity's two API providers.
        return new MainActivitySubcomponentImpl.HomeCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(v fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }
  }

  private final class SelectCourseActivitySubcomponentBuilder
      extends l_2.a {
    private SelectCourseActivity seedInstance;

    @Override
    public l_2 build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectCourseActivity activity) {
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Per-activity subcomponent. Its single fragment reads this object's provideApiProvider and
   * provideApiProvider2.
   */
  private final class SelectCourseActivitySubcomponentImpl
      implements l_2 {
    private Provider<com.nj.baijiayun.module_main.q.b.e_2.a>
        selectCourseFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.n.c_2> provideApiProvider2;

    private Provider<com.nj.baijiayun.module_public.e.c_2> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private SelectCourseActivitySubcomponentImpl(SelectCourseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCourseActivitySubcomponentBuilder builder) {
          this.selectCourseFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.e_2.a>(){ @Override public com.nj.baijiayun.module_main.q.b.e_2.a get() {return new SM_SCF_SelectCourseFragmentSubcomponentBuilder();} };
          // One retrofit provider backs both API providers that the select-course fragment reads.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.b_2.a());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.b_2.a(providerRetrofitProvider));
          this.provideApiProvider2 = DoubleCheck.provider(
          com.nj.baijiayun.module_main.n.b_2.a(providerRetrofitProvider));
    }

    private SelectCourseActivity injectSelectCourseActivity(SelectCourseActivity instance) {
      // l_2.a is called anew on each inject.
      f_2.a(instance, com.nj.baijiayun.module_common.base.l_2.a());
      f_2.b(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SelectCourseActivity activity) {
      injectSelectCourseActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The single entry maps z to the SM_SCF builder. This is a different builder type from the
      // one MainActivitySubcomponentImpl uses for z.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(z.class, (Provider) selectCourseFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private final class SM_SCF_SelectCourseFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_main.q.b.e_2.a {
      private z seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.e_2 build() {
        if (seedInstance == null) {
          throw new IllegalStateException(z.class.getCanonicalName() + " must be set");
        }
        return new SM_SCF_SelectCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(z fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class SM_SCF_SelectCourseFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_main.q.b.e_2 {
      private Provider<com.nj.baijiayun.module_public.i.a.c_2> coursePresenterProvider2;

      private Provider<com.nj.baijiayun.module_main.q.a.c_2> selectCoursePresenterProvider2;

      private com.nj.baijiayun.module_public.mvp.presenter.k_2 coursePresenterProvider;

      private com.nj.baijiayun.module_main.q.c.e_2 selectCoursePresenterProvider;

      private SM_SCF_SelectCourseFragmentSubcomponentImpl(SM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
            this.coursePresenterProvider2 = DoubleCheck.provider((Provider) (coursePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.k_2.a(provideApiProvider)));
            this.selectCoursePresenterProvider2 = DoubleCheck.provider((Provider) (selectCoursePresenterProvider = com.nj.baijiayun.module_main.q.c.e_2.a(provideApiProvider2)));
      }

      private z injectSelectCourseFragment(z instance) {
        h_2.b(instance, coursePresenterProvider2.get());
        // This resolves to SelectCourseActivitySubcomponentImpl's method, whose map holds only z.
        h_2.a(instance, getDispatchingAndroidInjectorOfFragment());
        // The same two presenters and the same order as MainActivitySubcomponentImpl's
        // select-course fragment.
        a0.a(instance, selectCoursePresenterProvider2.get());
        return instance;
      }

      @Override
      public void inject(z selectCourseFragment) {
        injectSelectCourseFragment(selectCourseFragment);
      }
    }
  }

  /**
   * Root builder. application must be supplied before build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // build throws unless application() was called first.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      // Returning this lets application() and build() be chained.
      return this;
    }
  }
}
