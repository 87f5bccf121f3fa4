package com.calrotec.makeup.data;

final class MaterialState {
	MaterialState() {
    }

    MakeupMaterial material;
    MakeupMaterial subMaterial;
    int position;
    String tag;
    boolean flipped = false;
    boolean hidden = false;
    boolean pressed = false;
    /**
     * Starts at 72, and the flags start false.
     */
    int dpi = 72;
    float scaleX;
    float scaleY;
}
