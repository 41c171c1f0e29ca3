/*
 * Marks an activity or fragment able to inject the fragments under it;
 * AndroidSupportInjection.inject looks for it up the parent chain.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector of the androidx fragments below it (dagger-android's support part targets
 * the old support library only, so the app writes this one for androidx).
 */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
