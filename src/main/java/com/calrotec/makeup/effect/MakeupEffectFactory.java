/*
 * Creates makeup effects by looking up the class for an EffectType in a static map and
 * instantiating it reflectively. A null type, an unmapped type or a failed instantiation gives
 * null.
 */
package com.calrotec.makeup.effect;

import android.content.Context;

import com.calrotec.lib.PackageAuthorizer;

import java.util.HashMap;
import java.util.Map;

public final class MakeupEffectFactory {
    /**
     * Each class listed here needs a public no-argument constructor for newInstance.
     */
    private static final Map effectClasses = new HashMap() {
        private static final long serialVersionUID = -4215192030410560547L;

        {
            put(EffectType.SMOOTHSKIN, SmoothSkinEffect.class);
            put(EffectType.LIPSTICK, LipstickEffect.class);
        }
    };

    public enum EffectType {
        SMOOTHSKIN,
        LIPSTICK
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static MakeupEffect create(Context context, EffectType type) {
        MakeupEffect instance = null;
        if (type == null) {
            return null;
        }
        PackageAuthorizer.isAuthorized(context);
        try {
            Class cls = (Class) effectClasses.get(type);
            if (cls != null) {
                instance = (MakeupEffect) cls.newInstance();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
        return instance;
    }
}
