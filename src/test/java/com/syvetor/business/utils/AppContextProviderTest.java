/*
 * Checks that AppContextProvider.isPackageAvailable answers as the package manager does, for an
 * installed name, an absent name and an empty name.
 */
package com.syvetor.business.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GlobalSwitch;

/** The package check asks the PackageManager (debug switch off, so no stored override applies). */
@RunWith(RobolectricTestRunner.class)
public class AppContextProviderTest {

    @Test
    public void packageCheckFollowsThePackageManager() {
        // Turning the switch off first keeps any stored override out of the answer.
        GlobalSwitch.setEnabled(false);
        Context context = RuntimeEnvironment.getApplication();
        // The package is registered with the package manager only, so a true result can come only
        // from asking it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);

        assertTrue(AppContextProvider.isPackageAvailable(context, "com.example.installed"));
        assertFalse(AppContextProvider.isPackageAvailable(context, "com.example.absent"));
        // An empty package name never counts as available.
        assertFalse(AppContextProvider.isPackageAvailable(context, ""));
    }
}
