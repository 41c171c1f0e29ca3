/*
 * Wires the app's Dagger graph: builder().application(app).build() makes the root component, and
 * inject(app) gives the application one dispatching injector per Android component kind, of which
 * only the activity one has entries. Those entries map twelve activity classes to providers that
 * return a new subcomponent builder on every get. An injected activity seeds its builder and
 * builds a subcomponent. That subcomponent chains cached providers from Retrofit through API
 * services to presenters and sets a presenter and a fragment injector on the activity. Fragment
 * subcomponents are inner classes that read their host activity subcomponent's providers.
 */
package com.baijiayun.huadazhixue;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.DemoListPresenter_Factory;
import com.nj.baijiayun.module_common.demo.DemoActivity;
import com.nj.baijiayun.module_common.demo.DemoPresenter_Factory;
import com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent;
import com.nj.baijiayun.module_course.LearnCalendarNewActivtySubcomponent;
import com.nj.baijiayun.module_course.MyCourseActivitySubcomponent;
import com.nj.baijiayun.module_course.MyLearnedCourseDetailActivitySubcomponent;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.ProvideCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarFragment;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarFragmentSubcomponent;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.ProvideLearnedCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.ProvideCourseTypeFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainActivitySubcomponent;
import com.nj.baijiayun.module_main.SelectCourseActivitySubcomponent;
import com.nj.baijiayun.module_main.o.SelectCourseFragment_MembersInjector;
import com.nj.baijiayun.module_main.o.UserFragment;
import com.nj.baijiayun.module_main.o.HomeCalendarFragment;
import com.nj.baijiayun.module_main.o.HomeMainFragment;
import com.nj.baijiayun.module_main.o.HomeMainFragment_MembersInjector;
import com.nj.baijiayun.module_main.o.SelectCourseFragment;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_public.h.LoginByCodeFragment;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByCodePresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByPwdPresenter_Factory;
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
 * Root component, created only through Builder. Its only state is the twelve activity builder
 * providers, which initialize assigns during construction and which are afterwards only read, when
 * inject(BjyApp) builds the activity map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds a provider whose get returns a new DemoActivitySubcomponentBuilder. Like the eleven
   * builder-provider fields after it, it stays null until initialize runs in the constructor and
   * is never reassigned after that.
   */
  private Provider<com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent.Builder>
      demoActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent.Builder>
      forgetPwdActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_public.SetPwdActivitySubcomponent.Builder>
      setPwdActivitySubcomponentBuilderProvider;

  private Provider<com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.Builder>
      wxCourseDetailActivitySubcomponentBuilderProvider;

  private Provider<MyLearnedCourseDetailActivitySubcomponent.Builder>
      myLearnedCourseDetailActivitySubcomponentBuilderProvider;

  private Provider<CourseSearchActivitySubcomponent.Builder>
      courseSearchActivitySubcomponentBuilderProvider;

  private Provider<MyCourseActivitySubcomponent.Builder>
      myCourseActivitySubcomponentBuilderProvider;

  private Provider<LearnCalendarNewActivtySubcomponent.Builder>
      learnCalendarNewActivtySubcomponentBuilderProvider;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SelectCourseActivitySubcomponent.Builder>
      selectCourseActivitySubcomponentBuilderProvider;

  /**
   * Builds a new dispatching injector on every call from the twelve-entry class map and an empty
   * string-keyed map. injectBjyApp is its only caller, so one activity injector is made per
   * inject(app) call.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Both maps are empty, so a broadcast receiver that asks this injector for injection finds no
   * factory, and dagger.android's inject then throws rather than skipping it.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Empty like the receiver injector: no content provider class has a factory here.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * This injector serves the framework android.app.Fragment type and has no entries. The androidx
   * fragment injectors that do have entries are built inside the activity subcomponents below.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Empty as well, so no service class can be injected through the application's service injector.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Builds the class-keyed map behind the activity injector. The raw MapBuilder yields an untyped
   * map, which is why the method suppresses unchecked warnings.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity hint of 12 matches the twelve puts below. Adding an activity means a new field,
    // a new line in initialize, a new put here and a larger hint.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(12);
    // Example: injecting a DemoActivity looks up DemoActivity.class and calls get on this provider
    // for a new DemoActivitySubcomponentBuilder. The dispatcher seeds that builder with the
    // activity, builds a DemoActivitySubcomponentImpl and calls its inject.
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
    // Keys match by the activity's exact class, so a subclass of a listed activity has no entry of
    // its own here.
    return mapBuilder.build();
  }

  /**
   * Assigns each activity builder provider. Nothing here reads builder, and the order of the lines
   * does not matter because none of these providers depends on another.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
        // A new builder per get matters because a builder keeps its seedInstance, and reusing one
        // across injections could carry one activity into another's subcomponent. Each builder is
        // an inner class, so it is bound to this component instance.
        this.demoActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent.Builder get() {return new DemoActivitySubcomponentBuilder();} };
        this.loginActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.LoginActivitySubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_public.LoginActivitySubcomponent.Builder get() {return new LoginActivitySubcomponentBuilder();} };
        this.forgetPwdActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent.Builder get() {return new ForgetPwdActivitySubcomponentBuilder();} };
        this.bindPhoneActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent.Builder get() {return new BindPhoneActivitySubcomponentBuilder();} };
        this.setPwdActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.SetPwdActivitySubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_public.SetPwdActivitySubcomponent.Builder get() {return new SetPwdActivitySubcomponentBuilder();} };
        this.wxCourseDetailActivitySubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.Builder get() {return new WxCourseDetailActivitySubcomponentBuilder();} };
        this.myLearnedCourseDetailActivitySubcomponentBuilderProvider = new Provider<MyLearnedCourseDetailActivitySubcomponent.Builder>(){ @Override public MyLearnedCourseDetailActivitySubcomponent.Builder get() {return new MyLearnedCourseDetailActivitySubcomponentBuilder();} };
        this.courseSearchActivitySubcomponentBuilderProvider = new Provider<CourseSearchActivitySubcomponent.Builder>(){ @Override public CourseSearchActivitySubcomponent.Builder get() {return new CourseSearchActivitySubcomponentBuilder();} };
        this.myCourseActivitySubcomponentBuilderProvider = new Provider<MyCourseActivitySubcomponent.Builder>(){ @Override public MyCourseActivitySubcomponent.Builder get() {return new MyCourseActivitySubcomponentBuilder();} };
        this.learnCalendarNewActivtySubcomponentBuilderProvider = new Provider<LearnCalendarNewActivtySubcomponent.Builder>(){ @Override public LearnCalendarNewActivtySubcomponent.Builder get() {return new LearnCalendarNewActivtySubcomponentBuilder();} };
        this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>(){ @Override public MainActivitySubcomponent.Builder get() {return new MainActivitySubcomponentBuilder();} };
        this.selectCourseActivitySubcomponentBuilderProvider = new Provider<SelectCourseActivitySubcomponent.Builder>(){ @Override public SelectCourseActivitySubcomponent.Builder get() {return new SelectCourseActivitySubcomponentBuilder();} };
  }

  /**
   * Each of the five getters builds its injector at this call, so every inject(app) gives the
   * application freshly built dispatching injectors.
   */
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
   * Only Builder.build calls this, after checking that an application was supplied. initialize
   * runs here so that every builder provider is set before inject can build the activity map.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. Callers must pass a non-null Application to application
   * before build, or build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Entry point for the application. It fills the injector fields, and the activity injector set
   * here is what maps each listed activity class to its subcomponent builder.
   */
  @Override
  public void inject(BjyApp app) {
    injectBjyApp(app);
  }

  /**
   * Collects the one DemoActivity that a subcomponent is built for. The dispatcher seeds it with
   * the instance and then calls build, and a new builder is made for every injection.
   */
  private final class DemoActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent.Builder {
    private DemoActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent build() {
      // Fires only when seedInstance was never called, since seedInstance itself rejects null. The
      // message is the activity's canonical class name followed by must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(DemoActivity.class.getCanonicalName() + " must be set");
      }
      return new DemoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DemoActivity activity) {
      // A null activity fails here with a NullPointerException before any state changes.
      Preconditions.checkNotNull(activity);
      this.seedInstance = activity;
    }
  }

  /**
   * Per-activity graph. Its providers are created once per subcomponent, so the presenter and task
   * ids are cached only for this injection, and a new activity injection gets new ones.
   */
  private final class DemoActivitySubcomponentImpl implements com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent {
    /**
     * Wraps the seeded DemoActivity. Both task id factories read the activity through this
     * provider.
     */
    private Provider<DemoActivity> seedInstanceProvider;

    private Provider<com.nj.baijiayun.module_common.demo.DemoListFragmentSubcomponent.Builder>
        demoListFragmentSubcomponentBuilderProvider;

    /**
     * Cached with DoubleCheck, so the task id factory runs only on the first get, and later gets
     * on this subcomponent return the same String.
     */
    private Provider<String> provideTaskIdProvider;

    /**
     * Same caching as provideTaskIdProvider, but built from ProvideTaskId2Factory over the same
     * seeded activity.
     */
    private Provider<String> provideTaskId2Provider;

    /**
     * The cached presenter provider that injection reads. The uncached factory it wraps is kept
     * separately in demoPresenterProvider.
     */
    private Provider<com.nj.baijiayun.module_common.demo.DemoContract> presenterDProvider;

    private DemoPresenter_Factory demoPresenterProvider;

    private DemoActivitySubcomponentImpl(DemoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DemoActivitySubcomponentBuilder builder) {
          // The assignment inside the argument sets seedInstanceProvider before the next statement
          // reads it. Moving that statement above this one would pass a null field value into
          // ProvideTaskId2Factory.create.
          this.provideTaskIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.demo.ProvideTaskIdFactory.create(seedInstanceProvider = InstanceFactory.create(builder.seedInstance)));
          this.provideTaskId2Provider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.demo.ProvideTaskId2Factory.create(seedInstanceProvider));
          // The raw Provider cast means the compiler never checks that what DemoPresenter_Factory
          // produces fits the field's declared type; @SuppressWarnings on the method silences that
          // unchecked conversion. Keep DemoPresenter_Factory and DemoContract in line when either
          // changes. The same pattern recurs in every initialize below.
          this.presenterDProvider = DoubleCheck.provider((Provider) (demoPresenterProvider = DemoPresenter_Factory.create(provideTaskIdProvider, provideTaskId2Provider)));
          // Assigned last because nothing in initialize reads it. Only the fragment map reads it,
          // and only when injection runs.
          this.demoListFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_common.demo.DemoListFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_common.demo.DemoListFragmentSubcomponent.Builder get() {return new DemoListFragmentSubcomponentBuilder();} };
    }

    /**
     * Sets the presenter before the fragment injector. The first presenterDProvider.get runs
     * DemoPresenter_Factory with the two task id providers built above.
     */
    private DemoActivity injectDemoActivity(DemoActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterDProvider.get());
      // Each call builds a new fragment injector over this subcomponent's one-entry map.
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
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
      // The map holds exactly one entry, for DemoListFragment. A fragment of any other type hosted
      // by this activity has no entry here.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(com.nj.baijiayun.module_common.demo.DemoListFragment.class, (Provider) demoListFragmentSubcomponentBuilderProvider);
    }

    /**
     * Serves androidx fragments hosted by a DemoActivity. A new injector and map are made per
     * call, and both are backed by the same demoListFragmentSubcomponentBuilderProvider.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * An inner class of the activity subcomponent, so every fragment subcomponent it builds
     * belongs to the activity subcomponent whose provider created the builder.
     */
    private final class DemoListFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_common.demo.DemoListFragmentSubcomponent.Builder {
      private com.nj.baijiayun.module_common.demo.DemoListFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_common.demo.DemoListFragmentSubcomponent build() {
        // Same contract as the activity builders: seedInstance rejects null, and build rejects a
        // builder that was never seeded.
        if (seedInstance == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_common.demo.DemoListFragment.class.getCanonicalName() + " must be set");
        }
        return new DemoListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_common.demo.DemoListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Holds only the fragment's presenter provider. A new instance of this class is built for each
     * fragment injection.
     */
    private final class DemoListFragmentSubcomponentImpl implements com.nj.baijiayun.module_common.demo.DemoListFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_common.base.DemoListContract> presenterProvider;

      private DemoListFragmentSubcomponentImpl(DemoListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DemoListFragmentSubcomponentBuilder builder) {
            // DemoListPresenter_Factory.create() takes no providers, so this fragment's presenter
            // depends on nothing in the activity subcomponent.
            this.presenterProvider = DoubleCheck.provider((Provider) (DemoListPresenter_Factory.create()));
      }

      private com.nj.baijiayun.module_common.demo.DemoListFragment injectDemoListFragment(com.nj.baijiayun.module_common.demo.DemoListFragment instance) {
        // The cached provider means a second get on this subcomponent returns the same presenter.
        // A new fragment injection builds a new subcomponent and so a new presenter.
        BaseAppFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // This call resolves to DemoActivitySubcomponentImpl's method, because this inner class
        // declares none of its own. A fragment nested inside this one is looked up in the
        // activity's map, which holds only DemoListFragment.
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(com.nj.baijiayun.module_common.demo.DemoListFragment demoListFragment) {
        injectDemoListFragment(demoListFragment);
      }
    }
  }

  /**
   * Builder for the login screen, with the same seed-then-build contract as the other activity
   * builders. It is used once per injection.
   */
  private final class LoginActivitySubcomponentBuilder extends com.nj.baijiayun.module_public.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.LoginActivitySubcomponent build() {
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
   * Login screen graph shared with its two fragments. The fragment subcomponents are inner classes
   * that read provideApiProvider from here, so the activity presenter and both fragment presenters
   * use one cached API service per login activity subcomponent.
   */
  private final class LoginActivitySubcomponentImpl implements com.nj.baijiayun.module_public.LoginActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_public.i.b.LoginByCodeFragmentSubcomponent.Builder>
        loginByCodeFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_public.i.b.LoginByPwdFragmentSubcomponent.Builder>
        loginByPwdFragmentSubcomponentBuilderProvider;

    /**
     * The cached presenter that the activity receives. The uncached factory it wraps sits in
     * loginPresenterProvider.
     */
    private Provider<com.nj.baijiayun.module_public.i.a.LoginContract>
        loginPresenterProvider2;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    /**
     * The Retrofit provider is cached per login activity subcomponent, so this subcomponent calls
     * ProvideRetrofitFactory's get at most once.
     */
    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter_Factory loginPresenterProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
          // Order matters: Retrofit, then the API service that takes it, then the presenter that
          // takes the service. Each create call receives the field's value at that moment, so
          // reordering would hand a factory null.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          // Example: the first loginPresenterProvider2.get runs LoginPresenter_Factory with
          // provideApiProvider, whose first get pulls providerRetrofitProvider. Each of these
          // caches, so later fragment presenters built here receive the same service.
          this.loginPresenterProvider2 = DoubleCheck.provider((Provider) (loginPresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter_Factory.create(provideApiProvider)));
          // The two fragment builder providers come last, since only the fragment map reads them,
          // and only at injection time.
          this.loginByCodeFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.i.b.LoginByCodeFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_public.i.b.LoginByCodeFragmentSubcomponent.Builder get() {return new LoginByCodeFragmentSubcomponentBuilder();} };
          this.loginByPwdFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_public.i.b.LoginByPwdFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_public.i.b.LoginByPwdFragmentSubcomponent.Builder get() {return new LoginByPwdFragmentSubcomponentBuilder();} };
    }

    /**
     * Injects the cached login presenter. It then sets a fragment injector whose map lets a hosted
     * LoginByCodeFragment or LoginByPwdFragment be injected through this subcomponent.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, loginPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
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
      // The capacity hint of 2 matches the two login fragments. A fragment of any other class
      // hosted here finds no entry.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
      mapBuilder.put(LoginByCodeFragment.class, loginByCodeFragmentSubcomponentBuilderProvider);
      mapBuilder.put(com.nj.baijiayun.module_public.h.LoginByPwdFragment.class, loginByPwdFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Builds a new injector per call. LoginActivity gets one at injection, and each login fragment
     * gets another as its child fragment injector.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Seeded with the code-login fragment when the dispatcher finds LoginByCodeFragment in this
     * activity's map.
     */
    private final class LoginByCodeFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_public.i.b.LoginByCodeFragmentSubcomponent.Builder {
      private LoginByCodeFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_public.i.b.LoginByCodeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginByCodeFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginByCodeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginByCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Its presenter reads provideApiProvider from the enclosing login activity subcomponent and
     * has no API provider of its own.
     */
    private final class LoginByCodeFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_public.i.b.LoginByCodeFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_public.i.a.LoginByCodeContract>
          loginByCodePresenterProvider2;

      private LoginByCodePresenter_Factory
          loginByCodePresenterProvider;

      private LoginByCodeFragmentSubcomponentImpl(LoginByCodeFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginByCodeFragmentSubcomponentBuilder builder) {
            // The outer API provider already exists here because the activity's initialize ran in
            // its constructor. The presenter is cached for this fragment subcomponent only.
            this.loginByCodePresenterProvider2 = DoubleCheck.provider((Provider) (loginByCodePresenterProvider = LoginByCodePresenter_Factory.create(provideApiProvider)));
      }

      private LoginByCodeFragment injectLoginByCodeFragment(LoginByCodeFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, loginByCodePresenterProvider2.get());
        // Resolves to the login activity subcomponent's method, so fragments nested in this one
        // look up the same two-entry map.
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(LoginByCodeFragment loginByCodeFragment) {
        injectLoginByCodeFragment(loginByCodeFragment);
      }
    }

    /**
     * Builder for the password-login fragment, reached through the LoginByPwdFragment key of the
     * activity map.
     */
    private final class LoginByPwdFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_public.i.b.LoginByPwdFragmentSubcomponent.Builder {
      private com.nj.baijiayun.module_public.h.LoginByPwdFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_public.i.b.LoginByPwdFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_public.h.LoginByPwdFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginByPwdFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_public.h.LoginByPwdFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    private final class LoginByPwdFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_public.i.b.LoginByPwdFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_public.i.a.LoginByPwdContract>
          loginByPwdPresenterProvider2;

      private LoginByPwdPresenter_Factory loginByPwdPresenterProvider;

      private LoginByPwdFragmentSubcomponentImpl(LoginByPwdFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginByPwdFragmentSubcomponentBuilder builder) {
            // Uses the same outer API provider as the code-login presenter, so both login
            // fragments and the activity work with one cached API service.
            this.loginByPwdPresenterProvider2 = DoubleCheck.provider((Provider) (loginByPwdPresenterProvider = LoginByPwdPresenter_Factory.create(provideApiProvider)));
      }

      private com.nj.baijiayun.module_public.h.LoginByPwdFragment injectLoginByPwdFragment(com.nj.baijiayun.module_public.h.LoginByPwdFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, loginByPwdPresenterProvider2.get());
        // Nested fragments again resolve against the login activity's two-entry map.
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(com.nj.baijiayun.module_public.h.LoginByPwdFragment loginByPwdFragment) {
        injectLoginByPwdFragment(loginByPwdFragment);
      }
    }
  }

  /**
   * Builder for the forgot-password screen, with the same seed-then-build contract.
   */
  private final class ForgetPwdActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent.Builder {
    private ForgetPwdActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent build() {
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

  /**
   * Forgot-password graph: a Retrofit, a public API service and a presenter, each cached for this
   * subcomponent, and no fragment subcomponents.
   */
  private final class ForgetPwdActivitySubcomponentImpl implements com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_public.i.a.ForgetPwdContract> presenterProvider;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.ForgetPwdPresenter_Factory forgetPwdPresenterProvider;

    private ForgetPwdActivitySubcomponentImpl(ForgetPwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ForgetPwdActivitySubcomponentBuilder builder) {
          // Same Retrofit, then API, then presenter order as the login graph, for the same reason:
          // each create call keeps the field value it is given.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          this.presenterProvider = DoubleCheck.provider((Provider) (forgetPwdPresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.ForgetPwdPresenter_Factory.create(provideApiProvider)));
    }

    /**
     * Both maps are empty, so an androidx fragment inside ForgetPwdActivity that requests
     * injection finds no factory.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Sets the cached presenter and a fragment injector with no entries.
     */
    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
      injectForgetPwdActivity(activity);
    }
  }

  /**
   * Builder for the bind-phone screen. It must be seeded before build, because the graph below
   * reads values from the seeded activity.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent build() {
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

  /**
   * Bind-phone graph. Besides the API chain, it reads two values from the activity itself and
   * passes them to the presenter.
   */
  private final class BindPhoneActivitySubcomponentImpl implements com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_public.i.a.BindPhoneContract>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenter_Factory
        bindPhonePresenterProvider;

    /**
     * Cached open id, produced on first get by ProvideOpenIdFactory from the seeded activity.
     */
    private Provider<String> provideOpenIdProvider;

    /**
     * Cached login type id, also produced from the seeded activity on first get.
     */
    private Provider<Integer> provideLoginTypeIdProvider;

    private Provider<BindPhoneActivity> seedInstanceProvider;

    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindPhoneActivitySubcomponentBuilder builder) {
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          // Must be set before the next two statements, which pass this field into their
          // factories.
          this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
          this.provideOpenIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.i.b.ProvideOpenIdFactory.create(seedInstanceProvider));
          this.provideLoginTypeIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.i.b.ProvideLoginTypeIdFactory.create(seedInstanceProvider));
          // The presenter factory gets the API service, open id and login type providers in that
          // order. Because all three are cached, the values the presenter sees are fixed for this
          // subcomponent after their first get.
          this.presenterProvider = DoubleCheck.provider((Provider) (bindPhonePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenter_Factory.create(provideApiProvider, provideOpenIdProvider, provideLoginTypeIdProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // No fragment entries exist for this activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The presenter set here is built from open id and login type providers that read this same
     * activity.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }
  }

  /**
   * Builder for the set-password screen, with the same seed-then-build contract.
   */
  private final class SetPwdActivitySubcomponentBuilder extends com.nj.baijiayun.module_public.SetPwdActivitySubcomponent.Builder {
    private SetPwdActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_public.SetPwdActivitySubcomponent build() {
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

  /**
   * Set-password graph, the same three-step chain as the forgot-password screen but with its own
   * cached providers.
   */
  private final class SetPwdActivitySubcomponentImpl implements com.nj.baijiayun.module_public.SetPwdActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_public.i.a.SetPwdContract> presenterProvider;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_public.mvp.presenter.SetPwdPresenter_Factory setPwdPresenterProvider;

    private SetPwdActivitySubcomponentImpl(SetPwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SetPwdActivitySubcomponentBuilder builder) {
          // Retrofit must come before the API service that receives its provider, and the service
          // before the presenter.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          this.presenterProvider = DoubleCheck.provider((Provider) (setPwdPresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.SetPwdPresenter_Factory.create(provideApiProvider)));
    }

    /**
     * Empty maps, so no hosted fragment can be injected through this activity.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Sets the cached presenter and the empty fragment injector.
     */
    private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SetPwdActivity activity) {
      injectSetPwdActivity(activity);
    }
  }

  /**
   * Builder for the course detail screen. The seeded activity supplies the course ids read below.
   */
  private final class WxCourseDetailActivitySubcomponentBuilder
      extends com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.Builder {
    private WxCourseDetailActivity seedInstance;

    @Override
    public com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent build() {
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

  /**
   * Course detail graph with two presenters that share every provider. Both API services come from
   * one Retrofit, and the course id comes from the seeded activity.
   */
  private final class WxCourseDetailActivitySubcomponentImpl
      implements com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailContract>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_course.ui.wx.courseDetail.OutLineContract>
        outLinePresenterProvider2;

    /**
     * Course API provider. providerApiProvider (course) and provideApiProvider (public) differ by
     * one letter, and both are used below.
     */
    private Provider<com.nj.baijiayun.module_course.f.CourseApiService> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    /**
     * The course id is read from the activity on first get and cached, so both presenters see the
     * same value.
     */
    private Provider<Integer> providerCourseIdProvider;

    private Provider<WxCourseDetailActivity> seedInstanceProvider;

    private com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailPresenter_Factory
        courseDetailPresenterProvider;

    private com.nj.baijiayun.module_course.ui.wx.courseDetail.OutLinePresenter_Factory
        outLinePresenterProvider;

    /**
     * Another Integer read from the activity, passed only to the course detail presenter.
     */
    private Provider<Integer> providerLastPageSystemCourseIdProvider;

    private WxCourseDetailActivitySubcomponentImpl(WxCourseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WxCourseDetailActivitySubcomponentBuilder builder) {
          // One Retrofit feeds both API services, so it is assigned first.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.providerApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.f.ProvideCourseApiFactory.create(providerRetrofitProvider));
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          // Set before the two id providers that read it.
          this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
          this.providerCourseIdProvider = DoubleCheck.provider(
          ProvideCourseIdFactory.create(seedInstanceProvider));
          this.providerLastPageSystemCourseIdProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.ui.wx.courseDetail.ProvideLastPageSystemCourseIdFactory.create(seedInstanceProvider));
          // Arguments are course API, public API, course id and last-page id. The last two are
          // both Provider<Integer> fields, so keep them in the order the factory expects.
          this.presenterProvider = DoubleCheck.provider((Provider) (courseDetailPresenterProvider = com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailPresenter_Factory.create(providerApiProvider, provideApiProvider, providerCourseIdProvider, providerLastPageSystemCourseIdProvider)));
          // The outline presenter takes the same two API providers and course id, but not the
          // last-page id.
          this.outLinePresenterProvider2 = DoubleCheck.provider((Provider) (outLinePresenterProvider = com.nj.baijiayun.module_course.ui.wx.courseDetail.OutLinePresenter_Factory.create(providerApiProvider, provideApiProvider, providerCourseIdProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // No fragment entries exist for the course detail activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each presenter is cached on its own provider. Both are fetched during this inject, so both
     * factories run here.
     */
    private WxCourseDetailActivity injectWxCourseDetailActivity(WxCourseDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The outline presenter goes through injectOutLinePresenter after the base presenter and
      // fragment injector are set.
      WxCourseDetailActivity_MembersInjector.injectOutLinePresenter(instance,
          outLinePresenterProvider2.get());
      return instance;
    }

    @Override
    public void inject(WxCourseDetailActivity activity) {
      injectWxCourseDetailActivity(activity);
    }
  }

  /**
   * Builder for the learned-course detail screen, whose graph reads id and type from the seeded
   * activity.
   */
  private final class MyLearnedCourseDetailActivitySubcomponentBuilder
      extends MyLearnedCourseDetailActivitySubcomponent.Builder {
    private MyLearnedCourseDetailActivity seedInstance;

    @Override
    public MyLearnedCourseDetailActivitySubcomponent build() {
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

  /**
   * Learned-course detail graph. Id and type come from the activity, and the presenter uses only
   * the course API.
   */
  private final class MyLearnedCourseDetailActivitySubcomponentImpl
      implements MyLearnedCourseDetailActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailContract>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_course.f.CourseApiService> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    /**
     * The course type is read from the activity once and cached, and the activity also receives it
     * directly.
     */
    private Provider<Integer> providerCourseTypeProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<MyLearnedCourseDetailActivity> seedInstanceProvider;

    private MyLearnedDetailPresenter_Factory
        myLearnedDetailPresenterProvider;

    private MyLearnedCourseDetailActivitySubcomponentImpl(MyLearnedCourseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyLearnedCourseDetailActivitySubcomponentBuilder builder) {
          // Set first, because the id and type providers on the next lines take it.
          this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
          this.providerCourseIdProvider = DoubleCheck.provider(
          ProvideLearnedCourseIdFactory.create(seedInstanceProvider));
          this.providerCourseTypeProvider = DoubleCheck.provider(
          ProvideCourseTypeFactory.create(seedInstanceProvider));
          // The Retrofit and course API chain follows id and type. Order among independent chains
          // is free, but each provider must follow the ones it takes.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.providerApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.f.ProvideCourseApiFactory.create(providerRetrofitProvider));
          // The argument order is id, type, API. It must match
          // MyLearnedDetailPresenter_Factory.create's parameters, since two of them share the type
          // Provider<Integer> and a swap would still compile.
          this.presenterProvider = DoubleCheck.provider((Provider) (myLearnedDetailPresenterProvider = MyLearnedDetailPresenter_Factory.create(providerCourseIdProvider, providerCourseTypeProvider, providerApiProvider)));
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // No fragment entries exist for this activity.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Example: providerCourseIdProvider is cached, so the course id injected into the activity is
     * the same value its provider hands the presenter, read from the activity only once.
     */
    private MyLearnedCourseDetailActivity injectMyLearnedCourseDetailActivity(
        MyLearnedCourseDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity_MembersInjector.injectCourseId(
          instance, providerCourseIdProvider.get());
      // The course type reaches the activity through injectCourseType, separate from the id set
      // through injectCourseId.
      com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity_MembersInjector.injectCourseType(
          instance, providerCourseTypeProvider.get());
      return instance;
    }

    @Override
    public void inject(MyLearnedCourseDetailActivity activity) {
      injectMyLearnedCourseDetailActivity(activity);
    }
  }

  /**
   * Builder for the course search screen.
   */
  private final class CourseSearchActivitySubcomponentBuilder
      extends CourseSearchActivitySubcomponent.Builder {
    private CourseSearchActivity seedInstance;

    @Override
    public CourseSearchActivitySubcomponent build() {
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

  /**
   * Search graph using the public API only, with each provider cached for this subcomponent.
   */
  private final class CourseSearchActivitySubcomponentImpl
      implements CourseSearchActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_course.ui.wx.search.CourseSearchContract>
        presenterProvider;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenter_Factory
        courseSearchPresenterProvider;

    private CourseSearchActivitySubcomponentImpl(CourseSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CourseSearchActivitySubcomponentBuilder builder) {
          // Retrofit first, then the public API that takes it, then the presenter that takes the
          // API.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          this.presenterProvider = DoubleCheck.provider((Provider) (courseSearchPresenterProvider = com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenter_Factory.create(provideApiProvider)));
    }

    /**
     * Empty maps: no hosted fragment has a factory here.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Sets the cached search presenter and the empty fragment injector.
     */
    private CourseSearchActivity injectCourseSearchActivity(CourseSearchActivity instance) {
      BaseAppActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(CourseSearchActivity activity) {
      injectCourseSearchActivity(activity);
    }
  }

  /**
   * Builder for the my-course host screen.
   */
  private final class MyCourseActivitySubcomponentBuilder
      extends MyCourseActivitySubcomponent.Builder {
    private MyCourseActivity seedInstance;

    @Override
    public MyCourseActivitySubcomponent build() {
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

  /**
   * My-course host graph. The activity needs only a host presenter, and the course API chain here
   * exists for its MyCourseFragment.
   */
  private final class MyCourseActivitySubcomponentImpl implements MyCourseActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent.Builder>
        myCourseFragmentSubcomponentBuilderProvider;

    /**
     * Read by the fragment subcomponent's presenter, not by the activity's own injection.
     */
    private Provider<com.nj.baijiayun.module_course.f.CourseApiService> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private MyCourseActivitySubcomponentImpl(MyCourseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyCourseActivitySubcomponentBuilder builder) {
          // The fragment builder provider reads no other field, so its position is free, while
          // Retrofit must still come before the course API.
          this.myCourseFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent.Builder get() {return new MyCourseFragmentSubcomponentBuilder();} };
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.providerApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_course.f.ProvideCourseApiFactory.create(providerRetrofitProvider));
    }

    /**
     * Injects a new host presenter and a fragment injector over the one-entry MyCourseFragment
     * map.
     */
    private MyCourseActivity injectMyCourseActivity(MyCourseActivity instance) {
      // FragmentHostPresenter_Factory.newInstance is called on every inject, and nothing is held in
      // a field. Unlike the other activities, this one gets no subcomponent-built presenter.
      BaseAppActivity_MembersInjector.injectPresenter(instance, com.nj.baijiayun.module_common.base.FragmentHostPresenter_Factory.newInstance());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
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
      // The single entry maps MyCourseFragment to its builder provider.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment.class, (Provider) myCourseFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builds a new injector per call. The activity and each MyCourseFragment get their own copies
     * over the same one-entry map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Builder for MyCourseFragment, bound as an inner class to this my-course activity
     * subcomponent.
     */
    private final class MyCourseFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent.Builder {
      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new MyCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment
          fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Reads providerApiProvider of the enclosing my-course subcomponent, so the course API service
     * and its Retrofit are made at most once per host activity subcomponent.
     */
    private final class MyCourseFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCourseContract>
          presenterProvider;

      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCoursePresenter_Factory
          myLearnedCoursePresenterProvider;

      private MyCourseFragmentSubcomponentImpl(MyCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyCourseFragmentSubcomponentBuilder builder) {
            // The outer providerApiProvider is already set, because the activity's initialize ran
            // before any fragment could be injected through it.
            this.presenterProvider = DoubleCheck.provider((Provider) (myLearnedCoursePresenterProvider = com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCoursePresenter_Factory.create(providerApiProvider)));
      }

      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment injectMyCourseFragment(
          com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // This resolves to MyCourseActivitySubcomponentImpl's method, whose map holds only
        // MyCourseFragment.
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment
          myCourseFragment) {
        injectMyCourseFragment(myCourseFragment);
      }
    }
  }

  /**
   * Builder for the learn-calendar host screen.
   */
  private final class LearnCalendarNewActivtySubcomponentBuilder
      extends LearnCalendarNewActivtySubcomponent.Builder {
    private LearnCalendarNewActivty seedInstance;

    @Override
    public LearnCalendarNewActivtySubcomponent build() {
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
   * Learn-calendar host graph. Its course and public API services come from one Retrofit and are
   * both kept for the hosted LearnCalendarFragment.
   */
  private final class LearnCalendarNewActivtySubcomponentImpl
      implements LearnCalendarNewActivtySubcomponent {
    private Provider<LearnCalendarFragmentSubcomponent.Builder>
        learnCalendarFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_course.f.CourseApiService> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    /**
     * Public API provider. Like providerApiProvider, only the calendar fragment's presenter reads
     * it.
     */
    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    private LearnCalendarNewActivtySubcomponentImpl(LearnCalendarNewActivtySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LearnCalendarNewActivtySubcomponentBuilder builder) {
          // Builder provider for the calendar fragment. The new here refers to this class's own
          // LearnCalendarFragmentSubcomponentBuilder.
          this.learnCalendarFragmentSubcomponentBuilderProvider = new Provider<LearnCalendarFragmentSubcomponent.Builder>(){ @Override public LearnCalendarFragmentSubcomponent.Builder get() {return new LearnCalendarFragmentSubcomponentBuilder();} };
          // Retrofit is set before both API services, which each receive its provider.
          this.providerRetrofitProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.providerApiProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_course.f.ProvideCourseApiFactory.create(providerRetrofitProvider));
          this.provideApiProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
    }

    /**
     * The activity gets a host presenter and a fragment injector keyed only by
     * LearnCalendarFragment.
     */
    private LearnCalendarNewActivty injectLearnCalendarNewActivty(LearnCalendarNewActivty instance) {
      // FragmentHostPresenter_Factory.newInstance is called anew on each inject, as in
      // MyCourseActivitySubcomponentImpl.
      BaseAppActivity_MembersInjector.injectPresenter(instance, com.nj.baijiayun.module_common.base.FragmentHostPresenter_Factory.newInstance());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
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
      // The single entry maps LearnCalendarFragment to this activity's calendar fragment builder.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(LearnCalendarFragment.class, (Provider) learnCalendarFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builds a new injector per call over the one-entry calendar map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Builder for the calendar fragment inside the learn-calendar activity.
     */
    private final class LearnCalendarFragmentSubcomponentBuilder
    extends LearnCalendarFragmentSubcomponent.Builder {
      private LearnCalendarFragment seedInstance;

      @Override
      public LearnCalendarFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LearnCalendarFragment.class.getCanonicalName() + " must be set");
        }
        return new LearnCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LearnCalendarFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Holds the calendar presenter, cached for one fragment injection.
     */
    private final class LearnCalendarFragmentSubcomponentImpl implements LearnCalendarFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarContract>presenterProvider;

      private LearnCalendarPresenter_Factory learnCalendarPresenterProvider;
      private LearnCalendarFragmentSubcomponentImpl(LearnCalendarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LearnCalendarFragmentSubcomponentBuilder builder) {
        // Course API first, public API second. Both are this activity subcomponent's cached
        // providers.
        this.presenterProvider = DoubleCheck.provider((Provider) (learnCalendarPresenterProvider = LearnCalendarPresenter_Factory.create(providerApiProvider,provideApiProvider)));
      }

      /**
       * Sets the presenter, then the child fragment injector.
       */
      private LearnCalendarFragment injectLearnCalendarFragment(LearnCalendarFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // This resolves to LearnCalendarNewActivtySubcomponentImpl's method, whose map holds only
        // LearnCalendarFragment.
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(LearnCalendarFragment learnCalendarFragment) {
        injectLearnCalendarFragment(learnCalendarFragment);
      }
    }
  }

  /**
   * Builder for the main screen.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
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
   * Main screen graph. The activity itself gets a host presenter, while five fragment builder
   * providers and three API services, all from one Retrofit, serve its fragments' presenters.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<LearnCalendarFragmentSubcomponent.Builder>
        learnCalendarFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.HomeMainFragmentSubcomponent.Builder>
        homeMainFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.MM_SCF_SelectCourseFragmentSubcomponent.Builder>
        selectCourseFragmentSubcomponentBuilderProvider;

    private Provider<com.nj.baijiayun.module_main.q.b.HomeCalendarFragmentSubcomponent.Builder>
        homeCalendarFragmentSubcomponentBuilderProvider;

    /**
     * Course API service. Its name differs by one letter from provideApiProvider, the public API.
     */
    private Provider<com.nj.baijiayun.module_course.f.CourseApiService> providerApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    /**
     * Main-module API service. Among the activity subcomponents, only this one and
     * SelectCourseActivitySubcomponentImpl build one.
     */
    private Provider<com.nj.baijiayun.module_main.n.MainApiService> provideApiProvider2;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
          // MainActivitySubcomponentImpl declares its own LearnCalendarFragmentSubcomponentBuilder,
          // separate from the one in LearnCalendarNewActivtySubcomponentImpl. Each binds
          // LearnCalendarFragment to the providerApiProvider and provideApiProvider of its own
          // host.
          this.learnCalendarFragmentSubcomponentBuilderProvider = new Provider<LearnCalendarFragmentSubcomponent.Builder>(){ @Override public LearnCalendarFragmentSubcomponent.Builder get() {return new LearnCalendarFragmentSubcomponentBuilder();} };
          this.homeMainFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.HomeMainFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_main.q.b.HomeMainFragmentSubcomponent.Builder get() {return new HomeMainFragmentSubcomponentBuilder();} };
          this.userFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.UserFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_main.q.b.UserFragmentSubcomponent.Builder get() {return new UserFragmentSubcomponentBuilder();} };
          // The MM_SCF prefix keeps this builder apart from SelectCourseActivitySubcomponentImpl's
          // SM_SCF builder. Both serve fragment type SelectCourseFragment, but under different
          // builder types: MM_SCF_SelectCourseFragmentSubcomponent.Builder here and
          // SM_SCF_SelectCourseFragmentSubcomponent.Builder there.
          this.selectCourseFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.MM_SCF_SelectCourseFragmentSubcomponent.Builder>() { @Override public com.nj.baijiayun.module_main.q.b.MM_SCF_SelectCourseFragmentSubcomponent.Builder get() {return new MM_SCF_SelectCourseFragmentSubcomponentBuilder();}};
          this.homeCalendarFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.HomeCalendarFragmentSubcomponent.Builder>() { @Override public com.nj.baijiayun.module_main.q.b.HomeCalendarFragmentSubcomponent.Builder get() {return new HomeCalendarFragmentSubcomponentBuilder();}};
          // After the five builder providers, which read no fields, one cached Retrofit is set
          // first because all three API services below receive it.
          this.providerRetrofitProvider = DoubleCheck.provider(
              com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.providerApiProvider = DoubleCheck.provider(com.nj.baijiayun.module_course.f.ProvideCourseApiFactory.create(providerRetrofitProvider));
          this.provideApiProvider = DoubleCheck.provider(com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          this.provideApiProvider2 = DoubleCheck.provider(com.nj.baijiayun.module_main.n.ProvideMainApiFactory.create(providerRetrofitProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // FragmentHostPresenter_Factory.newInstance is called anew on each inject. The main screen's
      // presenters live in its fragments.
      BaseAppActivity_MembersInjector.injectPresenter(instance, com.nj.baijiayun.module_common.base.FragmentHostPresenter_Factory.newInstance());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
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
      // The capacity hint of 5 matches the five fragment classes. Any other fragment class in
      // MainActivity finds no entry.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
      mapBuilder.put(LearnCalendarFragment.class, learnCalendarFragmentSubcomponentBuilderProvider);
      mapBuilder.put(HomeMainFragment.class, homeMainFragmentSubcomponentBuilderProvider);
      mapBuilder.put(UserFragment.class, userFragmentSubcomponentBuilderProvider);
      // SelectCourseFragment is also registered in SelectCourseActivitySubcomponentImpl's map.
      // Which builder handles a z instance depends on the activity that hosts it.
      mapBuilder.put(SelectCourseFragment.class, selectCourseFragmentSubcomponentBuilderProvider);
      mapBuilder.put(HomeCalendarFragment.class, homeCalendarFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Every fragment in MainActivity gets its child fragment injector from here, so nested
     * fragments resolve against the same five-entry map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
      Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * A separate class from the same-named builder inside LearnCalendarNewActivtySubcomponentImpl.
     * The new in initialize resolves to this one in the enclosing scope.
     */
    private final class LearnCalendarFragmentSubcomponentBuilder
        extends LearnCalendarFragmentSubcomponent.Builder {
      private LearnCalendarFragment seedInstance;

      @Override
      public LearnCalendarFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LearnCalendarFragment.class.getCanonicalName() + " must be set");
        }
        return new LearnCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LearnCalendarFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Calendar fragment graph for the main screen, cached per fragment injection.
     */
    private final class LearnCalendarFragmentSubcomponentImpl implements LearnCalendarFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarContract>presenterProvider;

      private LearnCalendarPresenter_Factory learnCalendarPresenterProvider;

      private LearnCalendarFragmentSubcomponentImpl(LearnCalendarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LearnCalendarFragmentSubcomponentBuilder builder) {
        // Same factory and argument order as the learn-calendar activity's fragment, but with this
        // main subcomponent's cached providers.
        this.presenterProvider = DoubleCheck.provider((Provider) (learnCalendarPresenterProvider = LearnCalendarPresenter_Factory.create(providerApiProvider,provideApiProvider)));
      }

      private LearnCalendarFragment injectLearnCalendarFragment(LearnCalendarFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // Nested fragments resolve against the main screen's five-entry map.
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(LearnCalendarFragment learnCalendarFragment) {
        injectLearnCalendarFragment(learnCalendarFragment);
      }
    }

    /**
     * Builder for the home fragment of the main screen.
     */
    private final class HomeMainFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_main.q.b.HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.HomeMainFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeMainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Home fragment graph with two presenters, main and course, each cached separately.
     */
    private final class HomeMainFragmentSubcomponentImpl implements com.nj.baijiayun.module_main.q.b.HomeMainFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_public.i.a.CourseContract>coursePresenterProvider2;

      private Provider<com.nj.baijiayun.module_main.q.a.MainContract>mainPresenterProvider2;

      private com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory coursePresenterProvider;

      private com.nj.baijiayun.module_main.q.c.MainPresenter_Factory mainPresenterProvider;
      private HomeMainFragmentSubcomponentImpl(HomeMainFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeMainFragmentSubcomponentBuilder builder) {
        // The main presenter takes the main-module API first and the public API second, so the
        // order follows UserCenterPresenter_Factory.create's parameters.
        this.mainPresenterProvider2 = DoubleCheck.provider((Provider) (mainPresenterProvider = com.nj.baijiayun.module_main.q.c.MainPresenter_Factory.create(provideApiProvider2,provideApiProvider)));
        // The course presenter takes only the public API.
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) (coursePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory.create(provideApiProvider)));
      }

      /**
       * Trace: the first mainPresenterProvider2.get runs MainPresenter_Factory with the main and
       * public API providers. Their first gets also build this main subcomponent's Retrofit,
       * unless another fragment already has.
       */
      private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, mainPresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The course presenter goes through injectCoursePresenter after the base presenter and
        // fragment injector, so the fragment carries two presenters.
        HomeMainFragment_MembersInjector.injectCoursePresenter(instance, coursePresenterProvider2.get());
        return instance;
      }

      @Override
      public void inject(HomeMainFragment homeMainFragment) {
        injectHomeMainFragment(homeMainFragment);
      }
    }

    /**
     * Builder for the user fragment of the main screen.
     */
    private final class UserFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_main.q.b.UserFragmentSubcomponent.Builder {
      private UserFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * User-center graph with a single cached presenter.
     */
    private final class UserFragmentSubcomponentImpl implements com.nj.baijiayun.module_main.q.b.UserFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_main.q.a.UserCenterContract>userCenterPresenterProvider2;

      private com.nj.baijiayun.module_main.q.c.UserCenterPresenter_Factory userCenterPresenterProvider;
      private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UserFragmentSubcomponentBuilder builder) {
        // Same two API providers, main first and public second, as the home fragment's main
        // presenter.
        this.userCenterPresenterProvider2 = DoubleCheck.provider((Provider) (userCenterPresenterProvider = com.nj.baijiayun.module_main.q.c.UserCenterPresenter_Factory.create(provideApiProvider2,provideApiProvider)));
      }

      private UserFragment injectUserFragment(UserFragment instance) {
        // Base presenter, then the child fragment injector over the main screen map.
        BaseAppFragment_MembersInjector.injectPresenter(instance, userCenterPresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(UserFragment userFragment) {
        injectUserFragment(userFragment);
      }
    }

    /**
     * Select-course fragment graph on the main screen: a course presenter on the public API and a
     * select-course presenter on the main API.
     */
    private final class MM_SCF_SelectCourseFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_main.q.b.MM_SCF_SelectCourseFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_public.i.a.CourseContract>coursePresenterProvider2;

      private Provider<com.nj.baijiayun.module_main.q.a.SelectCourseContract>selectCoursePresenterProvider2;

      private com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory coursePresenterProvider;

      private com.nj.baijiayun.module_main.q.c.SelectCoursePresenter_Factory selectCoursePresenterProvider;
      private MM_SCF_SelectCourseFragmentSubcomponentImpl(MM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) (coursePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory.create(provideApiProvider)));
        // The select-course presenter takes only the main-module API.
        this.selectCoursePresenterProvider2 = DoubleCheck.provider((Provider) (selectCoursePresenterProvider = com.nj.baijiayun.module_main.q.c.SelectCoursePresenter_Factory.create(provideApiProvider2)));
      }

      private SelectCourseFragment injectSelectCourseFragment(SelectCourseFragment instance) {
        // The base slot gets the course presenter, built from the public API chain.
        BaseAppFragment_MembersInjector.injectPresenter(instance, coursePresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The select-course presenter goes through injectSelectCoursePresenter after the base
        // fields. The base slot holds the course presenter, not this one.
        SelectCourseFragment_MembersInjector.injectSelectCoursePresenter(instance, selectCoursePresenterProvider2.get());
        return instance;
      }

      @Override
      public void inject(SelectCourseFragment selectCourseFragment) {
        injectSelectCourseFragment(selectCourseFragment);
      }
    }

    /**
     * Builder reached through the SelectCourseFragment key of the main screen's map.
     */
    private final class MM_SCF_SelectCourseFragmentSubcomponentBuilder extends com.nj.baijiayun.module_main.q.b.MM_SCF_SelectCourseFragmentSubcomponent.Builder{
      private SelectCourseFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.MM_SCF_SelectCourseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SelectCourseFragment.class.getCanonicalName() + " must be set");
        }
        // The qualified new still creates an inner instance of the current
        // MainActivitySubcomponentImpl, so the fragment subcomponent reads this activity's API
        // providers.
        return new MainActivitySubcomponentImpl.MM_SCF_SelectCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SelectCourseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Home calendar fragment graph, with its presenter cached per fragment injection.
     */
    private final class HomeCalendarFragmentSubcomponentImpl implements com.nj.baijiayun.module_main.q.b.HomeCalendarFragmentSubcomponent{
      private Provider<com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarContract>presenterProvider;

      private LearnCalendarPresenter_Factory learnCalendarPresenterProvider;
      private HomeCalendarFragmentSubcomponentImpl(HomeCalendarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeCalendarFragmentSubcomponentBuilder builder) {
        // This uses the same LearnCalendarPresenter_Factory and the same two API providers as the
        // learn-calendar fragment, so both calendar fragments on the main screen get presenters
        // built the same way.
        this.presenterProvider = DoubleCheck.provider((Provider) (learnCalendarPresenterProvider = LearnCalendarPresenter_Factory.create(providerApiProvider,provideApiProvider)));
      }

      /**
       * Sets the calendar presenter and the child injector over the five-entry main map.
       */
      private HomeCalendarFragment injectHomeCalendarFragment(HomeCalendarFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        return instance;
      }

      @Override
      public void inject(HomeCalendarFragment homeCalendarFragment) {
        injectHomeCalendarFragment(homeCalendarFragment);
      }
    }

    /**
     * Builder for the home calendar fragment. As an inner class, it ties the subcomponent to this
     * main activity graph.
     */
    private final class HomeCalendarFragmentSubcomponentBuilder extends com.nj.baijiayun.module_main.q.b.HomeCalendarFragmentSubcomponent.Builder{
      private HomeCalendarFragment seedInstance;
      @Override
      public com.nj.baijiayun.module_main.q.b.HomeCalendarFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeCalendarFragment.class.getCanonicalName() + " must be set");
        }
        // The qualified new again binds the new subcomponent to the current main activity
        // subcomponent.
        return new MainActivitySubcomponentImpl.HomeCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeCalendarFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }
  }

  /**
   * Builder for the select-course host screen.
   */
  private final class SelectCourseActivitySubcomponentBuilder
      extends SelectCourseActivitySubcomponent.Builder {
    private SelectCourseActivity seedInstance;

    @Override
    public SelectCourseActivitySubcomponent build() {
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
   * Select-course host graph. Its public and main API services come from one Retrofit and are kept
   * for its SM_SCF fragment subcomponent.
   */
  private final class SelectCourseActivitySubcomponentImpl
      implements SelectCourseActivitySubcomponent {
    private Provider<com.nj.baijiayun.module_main.q.b.SM_SCF_SelectCourseFragmentSubcomponent.Builder>
        selectCourseFragmentSubcomponentBuilderProvider;

    /**
     * Main-module API provider, read only by the fragment's select-course presenter.
     */
    private Provider<com.nj.baijiayun.module_main.n.MainApiService> provideApiProvider2;

    private Provider<com.nj.baijiayun.module_public.api.PublicApiService> provideApiProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private SelectCourseActivitySubcomponentImpl(SelectCourseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCourseActivitySubcomponentBuilder builder) {
          // The fragment builder provider reads no field, so it can come first.
          this.selectCourseFragmentSubcomponentBuilderProvider = new Provider<com.nj.baijiayun.module_main.q.b.SM_SCF_SelectCourseFragmentSubcomponent.Builder>(){ @Override public com.nj.baijiayun.module_main.q.b.SM_SCF_SelectCourseFragmentSubcomponent.Builder get() {return new SM_SCF_SelectCourseFragmentSubcomponentBuilder();} };
          // Retrofit before the two API services that each receive it.
          this.providerRetrofitProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_common.d.a.ProvideRetrofitFactory.create());
          this.provideApiProvider = DoubleCheck.provider(
          com.nj.baijiayun.module_public.e.ProvidePublicApiFactory.create(providerRetrofitProvider));
          this.provideApiProvider2 = DoubleCheck.provider(
          com.nj.baijiayun.module_main.n.ProvideMainApiFactory.create(providerRetrofitProvider));
    }

    /**
     * Injects a host presenter and a fragment injector whose map holds only SelectCourseFragment.
     */
    private SelectCourseActivity injectSelectCourseActivity(SelectCourseActivity instance) {
      // FragmentHostPresenter_Factory.newInstance is called anew on each inject.
      BaseAppActivity_MembersInjector.injectPresenter(instance, com.nj.baijiayun.module_common.base.FragmentHostPresenter_Factory.newInstance());
      BaseAppActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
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
      // one MainActivitySubcomponentImpl uses for SelectCourseFragment.
      return Collections
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(SelectCourseFragment.class, (Provider) selectCourseFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builds a new injector per call over the one-entry map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Builder reached through this activity's SelectCourseFragment entry.
     */
    private final class SM_SCF_SelectCourseFragmentSubcomponentBuilder
        extends com.nj.baijiayun.module_main.q.b.SM_SCF_SelectCourseFragmentSubcomponent.Builder {
      private SelectCourseFragment seedInstance;

      @Override
      public com.nj.baijiayun.module_main.q.b.SM_SCF_SelectCourseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SelectCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new SM_SCF_SelectCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SelectCourseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        this.seedInstance = fragment;
      }
    }

    /**
     * Builds the same two presenters as the main screen's MM_SCF version, but from this activity's
     * providers. A SelectCourseFragment hosted here therefore shares no cached instance with one
     * hosted in MainActivity.
     */
    private final class SM_SCF_SelectCourseFragmentSubcomponentImpl
        implements com.nj.baijiayun.module_main.q.b.SM_SCF_SelectCourseFragmentSubcomponent {
      private Provider<com.nj.baijiayun.module_public.i.a.CourseContract> coursePresenterProvider2;

      private Provider<com.nj.baijiayun.module_main.q.a.SelectCourseContract> selectCoursePresenterProvider2;

      private com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory coursePresenterProvider;

      private com.nj.baijiayun.module_main.q.c.SelectCoursePresenter_Factory selectCoursePresenterProvider;

      private SM_SCF_SelectCourseFragmentSubcomponentImpl(SM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SM_SCF_SelectCourseFragmentSubcomponentBuilder builder) {
            // The course presenter is built on this activity's public API provider.
            this.coursePresenterProvider2 = DoubleCheck.provider((Provider) (coursePresenterProvider = com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory.create(provideApiProvider)));
            this.selectCoursePresenterProvider2 = DoubleCheck.provider((Provider) (selectCoursePresenterProvider = com.nj.baijiayun.module_main.q.c.SelectCoursePresenter_Factory.create(provideApiProvider2)));
      }

      /**
       * The base slot gets the course presenter, and the child injector uses this activity's
       * one-entry map.
       */
      private SelectCourseFragment injectSelectCourseFragment(SelectCourseFragment instance) {
        BaseAppFragment_MembersInjector.injectPresenter(instance, coursePresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // The select-course presenter is set last, after the base slot holds the course presenter,
        // in the same order as the MM_SCF version.
        SelectCourseFragment_MembersInjector.injectSelectCoursePresenter(instance, selectCoursePresenterProvider2.get());
        return instance;
      }

      @Override
      public void inject(SelectCourseFragment selectCourseFragment) {
        injectSelectCourseFragment(selectCourseFragment);
      }
    }
  }

  /**
   * Root builder. It is static because it exists before any DaggerAppComponent instance.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Set only through application, and build refuses to proceed while it is null.
     */
    private Application application;

    @Override
    public AppComponent build() {
      // The check guards a builder on which application was never called.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Makes a new component on each build call, so building twice yields two independent graphs
      // with separate builder providers.
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // Null fails here with NullPointerException. Returning this allows
      // builder().application(app).build() as one chain.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
