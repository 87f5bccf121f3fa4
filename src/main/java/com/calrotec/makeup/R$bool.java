package com.calrotec.makeup;

/**
 * Boolean resources are the defaults for the smooth progress bar when a layout leaves the matching
 * spb_ attribute unset.
 */
public final class R$bool {
    public static final int spb_default_reversed = 2131492864;
    public static final int spb_default_mirror_mode = 2131492865;
    public static final int spb_default_progressiveStart_activated = 2131492866;
}
