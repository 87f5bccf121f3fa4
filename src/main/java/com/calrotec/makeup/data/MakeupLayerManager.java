/*
 * Keeps static, process-wide state for each makeup layer type: enabled and hidden flags, opacity,
 * scale, the current and default material, and which brand profile supplied them. init must run
 * before the getters return real data, because it reads each type's default configuration from a
 * typed array and stores a MaterialState in a shared map. applyProfile swaps the default material
 * when the profile title changes, and the setters adjust the stored state. The getters fall back
 * to fixed defaults when a type has no state, for example before init or after clearAll.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.calrotec.makeup.R;

import java.util.HashMap;
import java.util.Map;

public final class MakeupLayerManager
{
    public static enum LayerType{
        LIPSTICK
    }

    /**
     * Keyed by LayerType and shared by all callers without synchronization.
     */
    private static final Map layerStates = new HashMap();

    public static final void init(Context context) {
        try {
            layerStates.clear();

            int i = 0;
            // types and resIds are parallel arrays, so entry i of one pairs with entry i of the
            // other and both must stay the same length.
            LayerType[] types = new LayerType[] {LayerType.LIPSTICK};
            int[] resIds = new int[] {R.array.material_layer_default_lipstick};

            Resources resources = context.getResources();
            TypedArray typedArray = null;
            for(; i < resIds.length; i++) {
                typedArray = resources.obtainTypedArray(resIds[i]);
                layerStates.put(types[i], readLayerConfig(resources, typedArray));
            }
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static MaterialState readLayerConfig(Resources resources, TypedArray typedArray) {
        MaterialState state = new MaterialState();

        // Config array positions: 0 enabled, 1 hidden, 2 pressed, 3 opacity (default 72), 4
        // default material resource.
        int i = 0;
        state.enabled = typedArray.getBoolean(i++, false);
        state.hidden = typedArray.getBoolean(i++, false);
        state.pressed = typedArray.getBoolean(i++, false);
        state.opacity = typedArray.getInt(i++, 72);

        int resId = typedArray.getResourceId(i++, 0);
        if(resId == 0) {
            throw new RuntimeException("In Develop Mode: Please configure default materials.");
        } else {
            state.defaultMaterial = MakeupMaterial.load(resources, resId);
            if(null != state.defaultMaterial) {
                try {
                    // The working material is a clone of the default, so edits to its icon arrays
                    // leave defaultMaterial intact.
                    state.material = (MakeupMaterial) state.defaultMaterial.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }

        return state;
    }

    public static final void applyProfile(Context context, LayerType type, MakeupBrandProfile profile) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null != state) {
            // The material is reloaded only when the title differs, ignoring case, so applying the
            // same profile again keeps the current material. The first entry of the profile's
            // material list becomes the new default, and an empty list makes getFirst throw
            // NoSuchElementException.
            if (TextUtils.isEmpty(state.profileTitle) || !state.profileTitle.equalsIgnoreCase(profile.title)) {
                state.defaultMaterial = (MakeupMaterial) MakeupMaterial.loadAll(context, profile.materialResId).getFirst();
                try {
                    state.material = (MakeupMaterial) state.defaultMaterial.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            // Title and thumbnail are updated on every call, whether or not the material was
            // reloaded.
            state.profileTitle = profile.title;
            state.thumbResId = profile.thumbResId;
        }
    }

    public static final void clearAll() {
        if(null != layerStates) {
            layerStates.clear();
        }
    }

    public static final void setScale(LayerType type, float scaleX, float scaleY) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null != state) {
            state.scaleX = scaleX;
            state.scaleY = scaleY;
        }
    }

    public static final void setOpacity(LayerType type, int opacity) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null != state) {
            // Clamped to 0..100: 130 stores 100 and -5 stores 0.
            opacity = Math.min(100, Math.max(0, opacity));
            state.opacity = opacity;
        }
    }

    public static final void setMaterial(LayerType type, MakeupMaterial material) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null != state) {
            state.material = material;
        }
    }

    public static final boolean isEnabled(LayerType type) {
        MaterialState state = (MaterialState) layerStates.get(type);
        // A type with no state counts as enabled. hasLayer then depends only on getMaterial, which
        // returns null for it.
        return state != null ? state.enabled : true;
    }

    public static final boolean hasLayer(LayerType type) {
        return isEnabled(type) && getMaterial(type) != null;
    }

    public static final int getOpacity(LayerType type) {
        MaterialState state = (MaterialState) layerStates.get(type);
        return state != null ? state.opacity : 72;
    }

    public static final float[] getScale(LayerType type) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null == state) {
            // Without state the result is {0, 0}, not the 2.0 / 1.667 fallback used below.
            return new float[2];
        } else {
            // A zero or negative stored scale falls back on each axis separately: (0, 1.2) returns
            // (2.0, 1.2).
            return new float[] {
                    state.scaleX <= 0.0F ? 2.0F : state.scaleX, state.scaleY <= 0.0F ? 1.6666666F : state.scaleY};
        }
    }

    public static final MakeupMaterial getMaterial(LayerType type) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null == state) {
            return null;
        } else {
            final MakeupMaterial material = state.material;
            // The current material wins, and a null one falls back to the default.
            return null != material ? material : state.defaultMaterial;
        }
    }

    public static final MakeupMaterial getDefaultMaterial(LayerType type) {
        MaterialState state = (MaterialState) layerStates.get(type);
        return null == state ? null : state.defaultMaterial;
    }

    public static final void resetMaterial(LayerType type) {
        MaterialState state = (MaterialState) layerStates.get(type);
        if(null != state) {
            // Points the current material at the default object itself, not a copy, so the two are
            // one instance until the next setMaterial or applyProfile reload.
            state.material = state.defaultMaterial;
        }
    }
}
