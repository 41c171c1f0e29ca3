/*
 * Checks that the eye-protection flag reads false until it is set, and that setting it writes true
 * under "protect_eyes" in the app's private "simple_config" preferences. The test reads those
 * preferences directly to show where the value is stored.
 */
package com.nj.baijiayun.module_public.helper.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baijiayun.huadazhixue.BjyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectSettingsTest {

    @Test
    public void flagIsFalseUntilSetAndStoredInSimpleConfig() {
        // Confirms that Robolectric built the app's own Application class, so any setup done by
        // that class has run before the flag is read.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BjyApp);
        // Nothing has been written yet, so the getter must fall back to false.
        assertFalse(EyeProtectSettings.isProtectEyes());

        EyeProtectSettings.setProtectEyes(true);

        assertTrue(EyeProtectSettings.isProtectEyes());
        // Reads the stored value around the settings class, so the test also fails if the value
        // only lives in memory.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("simple_config", Context.MODE_PRIVATE)
                .getBoolean("protect_eyes", false));
    }
}
