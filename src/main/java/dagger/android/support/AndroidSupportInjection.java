/*
 * Finds the injector for a fragment: the closest ancestor fragment implementing
 * HasSupportFragmentInjector wins, the hosting activity comes next, and the fragment is injected
 * once.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

/** Injects an androidx fragment through the nearest holder: its parent fragments, then its activity. */
public final class AndroidSupportInjection {

    public static void inject(Fragment fragment) {
        // Walks outward from the direct parent, so a nearer holder shadows one further up.
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                ((HasSupportFragmentInjector) parent).supportFragmentInjector().inject(fragment);
                return;
            }
        }
        if (fragment.getActivity() instanceof HasSupportFragmentInjector) {
            ((HasSupportFragmentInjector) fragment.getActivity()).supportFragmentInjector().inject(fragment);
            return;
        }
        // Also reached for a detached fragment, since getActivity is then null and fails the
        // instanceof check.
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }
}
