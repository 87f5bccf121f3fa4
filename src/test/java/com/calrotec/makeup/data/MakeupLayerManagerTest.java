/*
 * Checks MakeupLayerManager's per-layer state under Robolectric. A brand profile is encoded to
 * bytes, decoded and applied to the lipstick layer, and the layer's material, opacity and scale
 * are then read back. Profiles and shade lists come from the app's resources through
 * MakeupBrandProfile.loadProfiles and MakeupMaterial.loadAll, which return raw lists, hence the
 * casts. The manager is used only through static calls, so each test starts with init, and the
 * second test calls init again after clearAll so the layers are not left cleared for a later test.
 */
package com.calrotec.makeup.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.utils.BrandProfileCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class MakeupLayerManagerTest {

    /**
     * Robolectric's application context, used both to read resources and to initialise the
     * manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // The home screen passes the chosen brand to the editor as bytes; the editor's lipstick layer
    // then starts on the first shade of that brand's list.
    @Test
    public void brandProfileSurvivesEncodingAndBringsItsMaterial() {
        LinkedList profiles = MakeupBrandProfile.loadProfiles(context, R.array.brand_profiles);
        // Index 1 means the brand_profiles array must hold at least two profiles.
        MakeupBrandProfile profile = (MakeupBrandProfile) profiles.get(1);
        // encode turns the profile into bytes and decode rebuilds a new profile through
        // MakeupBrandProfile.CREATOR, so every field checked below must survive that round trip.
        MakeupBrandProfile decoded = BrandProfileCodec.decode(MakeupBrandProfile.CREATOR, BrandProfileCodec.encode(profile.copy()));
        assertEquals(profile.title, decoded.title);
        assertEquals(profile.label, decoded.label);
        assertEquals(profile.overlayResId, decoded.overlayResId);
        assertEquals(profile.materialResId, decoded.materialResId);
        // Zero tolerance: scaleX must come back as exactly 2.0.
        assertEquals(2.0f, decoded.scaleX, 0f);
        assertTrue(decoded.previewResId != 0);

        MakeupLayerManager.init(context);
        // Applying the decoded profile selects the first shade of its material list for the
        // lipstick layer.
        MakeupLayerManager.applyProfile(context, LayerType.LIPSTICK, decoded);
        LinkedList shades = MakeupMaterial.loadAll(context, decoded.materialResId);
        MakeupMaterial material = MakeupLayerManager.getMaterial(LayerType.LIPSTICK);
        // The shade is compared by equals and by colour, and the first two shades must differ in
        // colour, so choosing any other shade of the list fails here instead of passing by
        // coincidence.
        assertEquals(shades.getFirst(), material);
        assertEquals(((MakeupMaterial) shades.getFirst()).color, material.color);
        assertNotEquals(((MakeupMaterial) shades.get(0)).color, ((MakeupMaterial) shades.get(1)).color);
        // The chosen shade carries two LUT paths.
        assertEquals(2, material.lutPaths.length);
        assertTrue(MakeupLayerManager.hasLayer(LayerType.LIPSTICK));
    }

    @Test
    public void opacityScaleAndMaterialRules() {
        MakeupLayerManager.init(context);
        // After init the lipstick opacity reads 72, and setOpacity clamps into 0..100: 130 reads
        // back as 100 and -10 as 0.
        assertEquals(72, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        MakeupLayerManager.setOpacity(LayerType.LIPSTICK, 130);
        assertEquals(100, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        MakeupLayerManager.setOpacity(LayerType.LIPSTICK, -10);
        assertEquals(0, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        // unset or non-positive scales fall back to 2 x 1.67
        assertArrayEquals(new float[] {2f, 1.6666666f}, MakeupLayerManager.getScale(LayerType.LIPSTICK), 0f);
        // Each side is checked on its own: the width 1.5 is kept, while the height -1 is not
        // positive and falls back to the default 1.6666666.
        MakeupLayerManager.setScale(LayerType.LIPSTICK, 1.5f, -1f);
        assertArrayEquals(new float[] {1.5f, 1.6666666f}, MakeupLayerManager.getScale(LayerType.LIPSTICK), 0f);

        // a picked shade stays while the same brand is applied again, and a new brand replaces it
        MakeupBrandProfile first = (MakeupBrandProfile) MakeupBrandProfile.loadProfiles(context, R.array.brand_profiles).get(0);
        // Profiles 0 and 2 are two different brands, so the array needs at least three entries.
        MakeupBrandProfile second = (MakeupBrandProfile) MakeupBrandProfile.loadProfiles(context, R.array.brand_profiles).get(2);
        MakeupLayerManager.applyProfile(context, LayerType.LIPSTICK, first);
        MakeupMaterial picked = (MakeupMaterial) MakeupMaterial.loadAll(context, first.materialResId).getLast();
        MakeupLayerManager.setMaterial(LayerType.LIPSTICK, picked);
        MakeupLayerManager.applyProfile(context, LayerType.LIPSTICK, first);
        // assertSame requires the very object set by setMaterial: re-applying the same profile
        // keeps the user's pick.
        assertSame(picked, MakeupLayerManager.getMaterial(LayerType.LIPSTICK));
        MakeupLayerManager.applyProfile(context, LayerType.LIPSTICK, second);
        // A different profile replaces the pick with the first shade of its own list.
        assertEquals(MakeupMaterial.loadAll(context, second.materialResId).getFirst(), MakeupLayerManager.getMaterial(LayerType.LIPSTICK));
        MakeupLayerManager.resetMaterial(LayerType.LIPSTICK);
        // resetMaterial puts back the exact default material object of the layer.
        assertSame(MakeupLayerManager.getDefaultMaterial(LayerType.LIPSTICK), MakeupLayerManager.getMaterial(LayerType.LIPSTICK));

        // without layers: no lipstick, opacity 72, no scale
        MakeupLayerManager.clearAll();
        // After clearAll the layer is gone, opacity still reads 72 and the scale reads {0, 0}.
        assertFalse(MakeupLayerManager.hasLayer(LayerType.LIPSTICK));
        assertEquals(72, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        assertArrayEquals(new float[2], MakeupLayerManager.getScale(LayerType.LIPSTICK), 0f);
        // Re-initialises so the static manager is not left without layers.
        MakeupLayerManager.init(context);
    }
}
