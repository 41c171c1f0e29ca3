package dagger.android;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

/** Fills a {@link DaggerApplication}: hands on to {@link DaggerApplication_MembersInjector}. */
public final class c_2 {

    public static void a(DaggerApplication instance, d_2<Activity> injector) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance, injector.injector);
    }

    public static void b(DaggerApplication instance, d_2<BroadcastReceiver> injector) {
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, injector.injector);
    }

    public static void c(DaggerApplication instance, d_2<ContentProvider> injector) {
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, injector.injector);
    }

    public static void d(DaggerApplication instance, d_2<Fragment> injector) {
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, injector.injector);
    }

    public static void e(DaggerApplication instance, d_2<Service> injector) {
        DaggerApplication_MembersInjector.injectServiceInjector(instance, injector.injector);
    }

    public static void f(DaggerApplication instance) {
        DaggerApplication_MembersInjector.injectSetInjected(instance);
    }
}
