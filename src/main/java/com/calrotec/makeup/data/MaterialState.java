/*
 * Mutable package-private holder for one material slot, covering its material, default, thumbnail,
 * title, flags, opacity and scale, with every field read and written directly.
 */
package com.calrotec.makeup.data;

final class MaterialState {
	MaterialState() {
    }

    MakeupMaterial material;
    MakeupMaterial defaultMaterial;
    int thumbResId;
    String profileTitle;
    boolean enabled = false;
    boolean hidden = false;
    boolean pressed = false;
    int opacity = 72;
    float scaleX;
    float scaleY;
}
