package com.calrotec.makeup;

/**
 * Resource IDs for animations share the 0x7f04 type byte, so every value here falls between
 * 2130968576 and the next type's range; renumbering by hand breaks lookups in compiled layouts.
 */
public final class R$anim {
    public static final int anim_fadein = 2130968576;
    public static final int anim_fadeout = 2130968577;
    public static final int anim_layout_material_list = 2130968578;
    public static final int anim_out_to_left = 2130968579;
    public static final int anim_out_to_right = 2130968580;
    public static final int anim_out_to_up = 2130968581;
    public static final int anim_pocket_interpolator = 2130968582;
    public static final int umeng_fb_audio_play_anim = 2130968583;
}
