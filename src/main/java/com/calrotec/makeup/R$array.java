package com.calrotec.makeup;

public final class R$array {
    /**
     * Array resource IDs run consecutively from 2131361792 upward, one per entry in declaration
     * order; adding an entry in the middle shifts every later value.
     */
    public static final int menu_item = 2131361792;
    public static final int arcmenu_items = 2131361793;
    /**
     * This array is read together with the brand_profile_* arrays that follow, one per listed
     * brand, so a brand added here needs its own profile array.
     */
    public static final int brand_profiles = 2131361794;
    public static final int brand_profile_test = 2131361795;
    public static final int brand_profile_loreal = 2131361796;
    public static final int brand_profile_lancome = 2131361797;
    public static final int brand_profile_ysl = 2131361798;
    public static final int brand_profile_maybelline = 2131361799;
    public static final int brand_profile_chanel = 2131361800;
    public static final int brand_profile_givenchy_rouge = 2131361801;
    public static final int brand_profile_tf = 2131361802;
    public static final int google_colors = 2131361803;
    public static final int gplus_colors = 2131361804;
    /**
     * The material_lipstick_* arrays group the lipstick_* shade arrays declared right after each
     * of them, so the shade arrays for one brand stay contiguous.
     */
    public static final int material_layer_default_lipstick = 2131361805;
    /**
     * The 0_0 suffix pattern pairs a shade array with its material group, for example
     * material_lipstick_loreal_0 with lipstick_loreal_0_0 through 0_7.
     */
    public static final int material_lipstick_test_0 = 2131361806;
    public static final int lipstick_test_0_0 = 2131361807;
    public static final int material_lipstick_loreal_0 = 2131361808;
    public static final int lipstick_loreal_0_0 = 2131361809;
    public static final int lipstick_loreal_0_1 = 2131361810;
    public static final int lipstick_loreal_0_2 = 2131361811;
    public static final int lipstick_loreal_0_3 = 2131361812;
    public static final int lipstick_loreal_0_4 = 2131361813;
    public static final int lipstick_loreal_0_5 = 2131361814;
    public static final int lipstick_loreal_0_6 = 2131361815;
    public static final int lipstick_loreal_0_7 = 2131361816;
    /**
     * The maybelline shade numbering starts at 0_1 rather than 0_0, so code that builds names by
     * counting from zero will not find a first entry here.
     */
    public static final int material_lipstick_maybelline_0 = 2131361817;
    public static final int lipstick_maybelline_0_1 = 2131361818;
    public static final int lipstick_maybelline_0_2 = 2131361819;
    public static final int lipstick_maybelline_0_3 = 2131361820;
    public static final int lipstick_maybelline_0_4 = 2131361821;
    public static final int lipstick_maybelline_0_5 = 2131361822;
    public static final int lipstick_maybelline_0_6 = 2131361823;
    public static final int lipstick_maybelline_0_7 = 2131361824;
    /**
     * The ysl shades jump from 0_0 to 0_4, so names 0_1 to 0_3 do not exist and a loop over
     * consecutive suffixes must skip the gap.
     */
    public static final int material_lipstick_ysl_0 = 2131361825;
    public static final int lipstick_ysl_0_0 = 2131361826;
    public static final int lipstick_ysl_0_4 = 2131361827;
    public static final int lipstick_ysl_0_5 = 2131361828;
    public static final int lipstick_ysl_0_6 = 2131361829;
    public static final int lipstick_ysl_0_7 = 2131361830;
    public static final int material_lipstick_lancome_0 = 2131361831;
    public static final int lipstick_lancome_0_0 = 2131361832;
    public static final int lipstick_lancome_0_1 = 2131361833;
    public static final int lipstick_lancome_0_2 = 2131361834;
    public static final int lipstick_lancome_0_3 = 2131361835;
    public static final int lipstick_lancome_0_4 = 2131361836;
    public static final int lipstick_lancome_0_5 = 2131361837;
    public static final int lipstick_lancome_0_6 = 2131361838;
    public static final int lipstick_lancome_0_7 = 2131361839;
    public static final int lipstick_lancome_0_8 = 2131361840;
    public static final int lipstick_lancome_0_9 = 2131361841;
    public static final int lipstick_lancome_0_10 = 2131361842;
    /**
     * The chanel shades are named by word instead of number, so they can only be reached by their
     * field names, not by a generated index.
     */
    public static final int material_lipstick_chanel = 2131361843;
    public static final int lipstick_chanel_cecile = 2131361844;
    public static final int lipstick_chanel_elise = 2131361845;
    public static final int lipstick_chanel_emilienne = 2131361846;
    public static final int lipstick_chanel_etiene = 2131361847;
    public static final int lipstick_chanel_ina = 2131361848;
    public static final int lipstick_chanel_jean = 2131361849;
    public static final int lipstick_chanel_lengende = 2131361850;
    public static final int lipstick_chanel_MADEMOISELLE = 2131361851;
    public static final int lipstick_chanel_olga = 2131361852;
    public static final int lipstick_chanel_suzanne = 2131361853;
    public static final int lipstick_chanel_gabrielle = 2131361854;
    public static final int lipstick_chanel_saridore = 2131361855;
    public static final int lipstick_chanel_arthur = 2131361856;
    public static final int lipstick_chanel_marie = 2131361857;
    public static final int lipstick_chanel_misia = 2131361858;
    public static final int lipstick_chanel_teheran = 2131361859;
    public static final int lipstick_chanel_edith = 2131361860;
    public static final int lipstick_chanel_coco = 2131361861;
    /**
     * The givenchy shade numbers are not contiguous; 207, 208 and several in the 300 range are
     * absent, so each ID must be referenced directly.
     */
    public static final int material_lipstick_givenchy = 2131361862;
    public static final int lipstick_givenchy_101 = 2131361863;
    public static final int lipstick_givenchy_102 = 2131361864;
    public static final int lipstick_givenchy_103 = 2131361865;
    public static final int lipstick_givenchy_104 = 2131361866;
    public static final int lipstick_givenchy_105 = 2131361867;
    public static final int lipstick_givenchy_106 = 2131361868;
    public static final int lipstick_givenchy_107 = 2131361869;
    public static final int lipstick_givenchy_108 = 2131361870;
    public static final int lipstick_givenchy_201 = 2131361871;
    public static final int lipstick_givenchy_202 = 2131361872;
    public static final int lipstick_givenchy_203 = 2131361873;
    public static final int lipstick_givenchy_204 = 2131361874;
    public static final int lipstick_givenchy_205 = 2131361875;
    public static final int lipstick_givenchy_206 = 2131361876;
    public static final int lipstick_givenchy_209 = 2131361877;
    public static final int lipstick_givenchy_210 = 2131361878;
    public static final int lipstick_givenchy_211 = 2131361879;
    public static final int lipstick_givenchy_301 = 2131361880;
    public static final int lipstick_givenchy_302 = 2131361881;
    public static final int lipstick_givenchy_303 = 2131361882;
    public static final int lipstick_givenchy_304 = 2131361883;
    public static final int lipstick_givenchy_305 = 2131361884;
    public static final int lipstick_givenchy_306 = 2131361885;
    public static final int lipstick_givenchy_315 = 2131361886;
    public static final int lipstick_givenchy_317 = 2131361887;
    public static final int material_lipstick_tom_ford = 2131361888;
    public static final int lipstick_tf_flame = 2131361889;
    public static final int lipstick_tf_rubyrush = 2131361890;
    public static final int lipstick_tf_pinktease = 2131361891;
    public static final int lipstick_tf_pussycat = 2131361892;
    public static final int lipstick_tf_plumlush = 2131361893;
    public static final int lipstick_tf_blackdahlia = 2131361894;
    public static final int lipstick_tf_firsttime = 2131361895;
    public static final int lipstick_tf_valvecheery = 2131361896;
    /**
     * These spinner arrays hold profile choices; their order determines the index a selection maps
     * to.
     */
    public static final int age_array = 2131361897;
    public static final int gender_array = 2131361898;
    /**
     * The contact type and key arrays are expected to line up position by position, so both must
     * be changed together.
     */
    public static final int umeng_fb_contact_type_array = 2131361899;
    public static final int umeng_fb_contact_key_array = 2131361900;
}
