/*
 * A Robolectric shadow of Resources that answers true for the framework bool
 * config_showNavigationBar and hands every other id to the real getBoolean, so the navigation bar
 * preferences appear.
 */
package com.lidroid.settings;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Plays a device whose framework sets config_showNavigationBar, as phones with a navigation bar do. */
@Implements(Resources.class)
public class ShowNavigationBar extends ShadowResources {
    @RealObject
    private Resources realResources;

    @Implementation
    protected boolean getBoolean(int id) {
        // The framework id is looked up on every call and compared with the id that was asked for.
        if (id == realResources.getIdentifier("config_showNavigationBar", "bool", "android")) {
            return true;
        }
        // @Direct calls the real Resources method instead of this shadow, so the call does not
        // loop back into this method.
        return reflector(ResourcesReflector.class, realResources).getBoolean(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }
}
