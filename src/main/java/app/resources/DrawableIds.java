/*
 * Holds a flat table of named int constants and nothing else, so there are no methods, no mutable
 * state and no required order of calls; other code only reads these names. Every value shares the
 * same upper 16 bits, 0x7f07, and only the lower 16 bits differ, from 0x0006 up to 0x049d. Read
 * top to bottom, the names rise in plain character order and the values rise with them, so each
 * constant is strictly greater than the one above it and no two are equal. Unbroken runs of
 * consecutive values are separated by gaps, so not every integer in the covered span has a name
 * here.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, but
 * an instance would hold nothing because every member is static. Each field is a static final int
 * set from a literal, which makes it a compile-time constant. javac copies the number into every
 * class that names it, so a changed value reaches other code only when those classes are
 * recompiled too. The same property lets these names be used as switch case labels and annotation
 * element values. Because all values are distinct, any subset of them can share one switch without
 * a duplicate-label error.
 */
public final class DrawableIds {
    /**
     * The first run holds 85 constants whose names start with abc_. They spread over 0x7f070006 to
     * 0x7f07005d, a span of 88 integers, so three values inside it have no name: 0x7f07000a,
     * 0x7f070010 and 0x7f07001b. As a worked number, this first value is 127 × 16777216 + 7 ×
     * 65536 + 6 = 2131165190 in decimal, which is what Integer.toString prints, while
     * Integer.toHexString prints 7f070006. Every value in the class is below 0x80000000, so none
     * of them turns negative as an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * The value jumps from 0x7f070009 to 0x7f07000b here, leaving 0x7f07000a without a name in
     * this class. Code that walks ids by adding one, or that reaches one constant from another by
     * a fixed offset, would land on that unnamed value. Offsets are only reliable inside an
     * unbroken run, so the named constant should be used rather than arithmetic.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    /**
     * The radio group repeats the spacing of the check group just above. In both, the name ending
     * _000 sits two above its _material name, with one unnamed value between them, and the _015
     * name sits one above _000. Here that is 0x0f, then the skipped 0x10, then 0x11 and 0x12,
     * against 0x09, the skipped 0x0a, then 0x0b and 0x0c for the check group. Code that expects
     * _000 to follow _material directly would be off by one in both groups.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * The trailing digit groups are part of each name and take part in character ordering like any
     * other letters. So _00001 comes before _00012, and the two get the consecutive values 0x13
     * and 0x14, whatever the digits might suggest about spacing.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    /**
     * Three names sharing the abc_cab_background prefix take 0x15 to 0x17. internal_bg sorts first
     * because 'i' comes before 't', and top_material comes before top_mtrl_alpha because "ma"
     * sorts before "mt".
     */
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    /**
     * The third and last gap of the abc_ run, 0x7f07001b, falls just before this constant. From
     * here to abc_vector_test, values climb by exactly one per name. Inside that stretch, the
     * distance between two constants always equals the number of names between them plus one.
     */
    public static final int abc_ic_ab_back_material = 0x7f07001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
    public static final int abc_ic_clear_material = 0x7f07001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_go_search_api_material = 0x7f070020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_overflow_material = 0x7f070023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_search_api_material = 0x7f070027;
    /**
     * The six star constants follow a fixed layout. Character order puts all three black sizes
     * (16dp, 36dp, 48dp at 0x28, 0x29, 0x2a) before all three half_black sizes (0x2b, 0x2c, 0x2d),
     * because "black" sorts before "half". So each half_black id is its same-size black id plus 3.
     * For example, 36dp gives 0x29 + 3 = 0x2c.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070028;
    public static final int abc_ic_star_black_36dp = 0x7f070029;
    public static final int abc_ic_star_black_48dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;
    public static final int abc_ic_voice_search_api_material = 0x7f07002e;
    /**
     * Wherever a pair of names differs only in a final dark or light, the dark one is exactly one
     * below the light one, because "dark" sorts before "light". This holds for this pair (0x2f and
     * 0x30), for every holo_dark and holo_light pair in the list group below, for the three text
     * select handle pairs and for the two tooltip frames at the end of the class.
     */
    public static final int abc_item_background_holo_dark = 0x7f07002f;
    public static final int abc_item_background_holo_light = 0x7f070030;
    /**
     * abc_keyboard stands alone at 0x31, between the item background pair and the list group. No
     * other constant here extends its name, so nothing is grouped with it.
     */
    public static final int abc_keyboard = 0x7f070031;
    public static final int abc_list_divider_material = 0x7f070032;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070033;
    public static final int abc_list_focused_holo = 0x7f070034;
    public static final int abc_list_longpressed_holo = 0x7f070035;
    public static final int abc_list_pressed_holo_dark = 0x7f070036;
    public static final int abc_list_pressed_holo_light = 0x7f070037;
    /**
     * The six list selector names run from 0x38 to 0x3d in three dark and light pairs. The pairs
     * are ordered background_transition, then disabled, then plain holo, following the characters
     * 'b', 'd' and 'h'. Inside each pair the light id is the dark id plus one, so the pair
     * starting at 0x3a ends at 0x3b.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;
    public static final int abc_list_selector_holo_dark = 0x7f07003c;
    public static final int abc_list_selector_holo_light = 0x7f07003d;
    /**
     * The two names ending in _mult take 0x3e and 0x3f. They sit next to each other only because
     * menu_hardkey and popup are neighbours in character order; the shared suffix plays no part in
     * where they land.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003f;
    /**
     * The three ratingbar names take 0x40 to 0x42 in the order indicator, material, small. Their
     * ids follow the alphabet, not any idea of size, so small is the highest of the three.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f070040;
    public static final int abc_ratingbar_material = 0x7f070041;
    public static final int abc_ratingbar_small_material = 0x7f070042;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;
    /**
     * The two scrubber names ending _000 and _005 get consecutive values, 0x44 and 0x45. As with
     * the check and radio groups, the digits in the names say nothing about the spacing of the
     * ids.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;
    /**
     * The seekbar trio thumb, tick_mark and track takes 0x48 to 0x4a. It is followed directly by
     * the spinner pair at 0x4b and 0x4c, with no gap between the two groups.
     */
    public static final int abc_seekbar_thumb_material = 0x7f070048;
    public static final int abc_seekbar_tick_mark_material = 0x7f070049;
    public static final int abc_seekbar_track_material = 0x7f07004a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;
    public static final int abc_spinner_textfield_background_material = 0x7f07004c;
    public static final int abc_switch_thumb_material = 0x7f07004d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;
    public static final int abc_tab_indicator_material = 0x7f07004f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;
    public static final int abc_text_cursor_material = 0x7f070051;
    /**
     * The six text select handle constants are contiguous from 0x52 to 0x57, ordered left, middle,
     * right, and dark before light within each side. That gives the formula 0x7f070052 + 2 × side
     * + shade, with side 0 for left, 1 for middle, 2 for right, and shade 0 for dark, 1 for light.
     * For example, right light is 0x52 + 4 + 1 = 0x57, which matches the last of the six.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;
    /**
     * The five textfield names take 0x58 to 0x5c. They come after all the text_ names because the
     * underscore in "text_" has a lower character code than the 'f' in "textfield", so every text_
     * constant is below every textfield constant.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_material = 0x7f07005c;
    /**
     * abc_vector_test closes the abc_ run at 0x7f07005d. The next constant, 0x7f0700a4, leaves 70
     * values without names here: 0x5e through 0xa3 is 163 − 94 + 1 = 70. A range check written as
     * "between the first abc_ id and the last abc_ id" therefore also admits three unnamed values
     * inside the run, but none of these 70.
     */
    public static final int abc_vector_test = 0x7f07005d;
    /**
     * The emoji_ run holds 844 constants over 0x7f0700a4 to 0x7f0703ef with no gaps, because 0x3ef
     * − 0xa4 + 1 = 844 matches the number of names. So a constant's zero-based position in this
     * run is its value minus emoji_0023. For example, emoji_1f004 is 0x7f0700b1, and 0xb1 − 0xa4 =
     * 13, so it is the fourteenth entry. The reverse, emoji_0023 plus an index from 0 to 843,
     * always gives one of these constants. Any index outside that range lands on another group or
     * on an unnamed value.
     */
    public static final int emoji_0023 = 0x7f0700a4;
    public static final int emoji_0030 = 0x7f0700a5;
    public static final int emoji_0031 = 0x7f0700a6;
    public static final int emoji_0032 = 0x7f0700a7;
    public static final int emoji_0033 = 0x7f0700a8;
    public static final int emoji_0034 = 0x7f0700a9;
    public static final int emoji_0035 = 0x7f0700aa;
    public static final int emoji_0036 = 0x7f0700ab;
    public static final int emoji_0037 = 0x7f0700ac;
    public static final int emoji_0038 = 0x7f0700ad;
    public static final int emoji_0039 = 0x7f0700ae;
    public static final int emoji_00a9 = 0x7f0700af;
    public static final int emoji_00ae = 0x7f0700b0;
    /**
     * The suffix grows from four to five characters here, yet the order stays purely by
     * characters: "1f004" follows "00ae" because '1' comes after '0', not because it is longer.
     * Each new name simply takes the next value, so suffix length never causes a jump in the ids.
     */
    public static final int emoji_1f004 = 0x7f0700b1;
    public static final int emoji_1f0cf = 0x7f0700b2;
    public static final int emoji_1f170 = 0x7f0700b3;
    public static final int emoji_1f171 = 0x7f0700b4;
    public static final int emoji_1f17e = 0x7f0700b5;
    public static final int emoji_1f17f = 0x7f0700b6;
    public static final int emoji_1f18e = 0x7f0700b7;
    public static final int emoji_1f191 = 0x7f0700b8;
    public static final int emoji_1f192 = 0x7f0700b9;
    public static final int emoji_1f193 = 0x7f0700ba;
    public static final int emoji_1f194 = 0x7f0700bb;
    public static final int emoji_1f195 = 0x7f0700bc;
    public static final int emoji_1f196 = 0x7f0700bd;
    public static final int emoji_1f197 = 0x7f0700be;
    public static final int emoji_1f198 = 0x7f0700bf;
    public static final int emoji_1f199 = 0x7f0700c0;
    public static final int emoji_1f19a = 0x7f0700c1;
    /**
     * Ten names from here on join two suffix groups with an underscore. Ordered as whole strings,
     * they fall after emoji_1f19a because 'e' comes after '9', and before emoji_1f201. They take
     * the consecutive values 0xc2 to 0xcb like any single-group name. Splitting one of these names
     * on underscores yields three parts, where every other emoji_ name yields two, so code that
     * parses names must accept both shapes.
     */
    public static final int emoji_1f1e8_1f1f3 = 0x7f0700c2;
    public static final int emoji_1f1e9_1f1ea = 0x7f0700c3;
    public static final int emoji_1f1ea_1f1f8 = 0x7f0700c4;
    public static final int emoji_1f1eb_1f1f7 = 0x7f0700c5;
    public static final int emoji_1f1ec_1f1e7 = 0x7f0700c6;
    public static final int emoji_1f1ee_1f1f9 = 0x7f0700c7;
    public static final int emoji_1f1ef_1f1f5 = 0x7f0700c8;
    public static final int emoji_1f1f0_1f1f7 = 0x7f0700c9;
    public static final int emoji_1f1f7_1f1fa = 0x7f0700ca;
    public static final int emoji_1f1fa_1f1f8 = 0x7f0700cb;
    public static final int emoji_1f201 = 0x7f0700cc;
    public static final int emoji_1f202 = 0x7f0700cd;
    public static final int emoji_1f21a = 0x7f0700ce;
    public static final int emoji_1f22f = 0x7f0700cf;
    public static final int emoji_1f232 = 0x7f0700d0;
    public static final int emoji_1f233 = 0x7f0700d1;
    public static final int emoji_1f234 = 0x7f0700d2;
    public static final int emoji_1f235 = 0x7f0700d3;
    public static final int emoji_1f236 = 0x7f0700d4;
    public static final int emoji_1f237 = 0x7f0700d5;
    public static final int emoji_1f238 = 0x7f0700d6;
    public static final int emoji_1f239 = 0x7f0700d7;
    public static final int emoji_1f23a = 0x7f0700d8;
    public static final int emoji_1f250 = 0x7f0700d9;
    public static final int emoji_1f251 = 0x7f0700da;
    public static final int emoji_1f300 = 0x7f0700db;
    public static final int emoji_1f301 = 0x7f0700dc;
    public static final int emoji_1f302 = 0x7f0700dd;
    public static final int emoji_1f303 = 0x7f0700de;
    public static final int emoji_1f304 = 0x7f0700df;
    public static final int emoji_1f305 = 0x7f0700e0;
    public static final int emoji_1f306 = 0x7f0700e1;
    public static final int emoji_1f307 = 0x7f0700e2;
    public static final int emoji_1f308 = 0x7f0700e3;
    public static final int emoji_1f309 = 0x7f0700e4;
    public static final int emoji_1f30a = 0x7f0700e5;
    public static final int emoji_1f30b = 0x7f0700e6;
    public static final int emoji_1f30c = 0x7f0700e7;
    public static final int emoji_1f30d = 0x7f0700e8;
    public static final int emoji_1f30e = 0x7f0700e9;
    public static final int emoji_1f30f = 0x7f0700ea;
    public static final int emoji_1f310 = 0x7f0700eb;
    public static final int emoji_1f311 = 0x7f0700ec;
    public static final int emoji_1f312 = 0x7f0700ed;
    public static final int emoji_1f313 = 0x7f0700ee;
    public static final int emoji_1f314 = 0x7f0700ef;
    public static final int emoji_1f315 = 0x7f0700f0;
    public static final int emoji_1f316 = 0x7f0700f1;
    public static final int emoji_1f317 = 0x7f0700f2;
    public static final int emoji_1f318 = 0x7f0700f3;
    public static final int emoji_1f319 = 0x7f0700f4;
    public static final int emoji_1f31a = 0x7f0700f5;
    public static final int emoji_1f31b = 0x7f0700f6;
    public static final int emoji_1f31c = 0x7f0700f7;
    public static final int emoji_1f31d = 0x7f0700f8;
    public static final int emoji_1f31e = 0x7f0700f9;
    public static final int emoji_1f31f = 0x7f0700fa;
    public static final int emoji_1f330 = 0x7f0700fb;
    public static final int emoji_1f331 = 0x7f0700fc;
    public static final int emoji_1f332 = 0x7f0700fd;
    public static final int emoji_1f333 = 0x7f0700fe;
    public static final int emoji_1f334 = 0x7f0700ff;
    /**
     * This value rolls the low byte over from 0xff to 0x00 while the byte above goes from 0x00 to
     * 0x01. So 0x7f0700ff & 0xff is 255 but 0x7f070100 & 0xff is 0. Comparing or bucketing ids by
     * their low byte alone would rank this constant below the one before it. Only the full int
     * keeps the ascending order.
     */
    public static final int emoji_1f335 = 0x7f070100;
    /**
     * The suffix skips from 1f335 to 1f337, yet the ids stay consecutive at 0x100 and 0x101.
     * Throughout this run, ids count names, not suffix values. So the difference between two
     * suffixes can be larger than the difference between their ids, and an id cannot be computed
     * from a suffix.
     */
    public static final int emoji_1f337 = 0x7f070101;
    public static final int emoji_1f338 = 0x7f070102;
    public static final int emoji_1f339 = 0x7f070103;
    public static final int emoji_1f33a = 0x7f070104;
    public static final int emoji_1f33b = 0x7f070105;
    public static final int emoji_1f33c = 0x7f070106;
    public static final int emoji_1f33d = 0x7f070107;
    public static final int emoji_1f33e = 0x7f070108;
    public static final int emoji_1f33f = 0x7f070109;
    public static final int emoji_1f340 = 0x7f07010a;
    public static final int emoji_1f341 = 0x7f07010b;
    public static final int emoji_1f342 = 0x7f07010c;
    public static final int emoji_1f343 = 0x7f07010d;
    public static final int emoji_1f344 = 0x7f07010e;
    public static final int emoji_1f345 = 0x7f07010f;
    public static final int emoji_1f346 = 0x7f070110;
    public static final int emoji_1f347 = 0x7f070111;
    public static final int emoji_1f348 = 0x7f070112;
    public static final int emoji_1f349 = 0x7f070113;
    public static final int emoji_1f34a = 0x7f070114;
    public static final int emoji_1f34b = 0x7f070115;
    public static final int emoji_1f34c = 0x7f070116;
    public static final int emoji_1f34d = 0x7f070117;
    public static final int emoji_1f34e = 0x7f070118;
    public static final int emoji_1f34f = 0x7f070119;
    public static final int emoji_1f350 = 0x7f07011a;
    public static final int emoji_1f351 = 0x7f07011b;
    public static final int emoji_1f352 = 0x7f07011c;
    public static final int emoji_1f353 = 0x7f07011d;
    public static final int emoji_1f354 = 0x7f07011e;
    public static final int emoji_1f355 = 0x7f07011f;
    public static final int emoji_1f356 = 0x7f070120;
    public static final int emoji_1f357 = 0x7f070121;
    public static final int emoji_1f358 = 0x7f070122;
    public static final int emoji_1f359 = 0x7f070123;
    public static final int emoji_1f35a = 0x7f070124;
    public static final int emoji_1f35b = 0x7f070125;
    public static final int emoji_1f35c = 0x7f070126;
    public static final int emoji_1f35d = 0x7f070127;
    public static final int emoji_1f35e = 0x7f070128;
    public static final int emoji_1f35f = 0x7f070129;
    public static final int emoji_1f360 = 0x7f07012a;
    public static final int emoji_1f361 = 0x7f07012b;
    public static final int emoji_1f362 = 0x7f07012c;
    public static final int emoji_1f363 = 0x7f07012d;
    public static final int emoji_1f364 = 0x7f07012e;
    public static final int emoji_1f365 = 0x7f07012f;
    public static final int emoji_1f366 = 0x7f070130;
    public static final int emoji_1f367 = 0x7f070131;
    public static final int emoji_1f368 = 0x7f070132;
    public static final int emoji_1f369 = 0x7f070133;
    public static final int emoji_1f36a = 0x7f070134;
    public static final int emoji_1f36b = 0x7f070135;
    public static final int emoji_1f36c = 0x7f070136;
    public static final int emoji_1f36d = 0x7f070137;
    public static final int emoji_1f36e = 0x7f070138;
    public static final int emoji_1f36f = 0x7f070139;
    public static final int emoji_1f370 = 0x7f07013a;
    public static final int emoji_1f371 = 0x7f07013b;
    public static final int emoji_1f372 = 0x7f07013c;
    public static final int emoji_1f373 = 0x7f07013d;
    public static final int emoji_1f374 = 0x7f07013e;
    public static final int emoji_1f375 = 0x7f07013f;
    public static final int emoji_1f376 = 0x7f070140;
    public static final int emoji_1f377 = 0x7f070141;
    public static final int emoji_1f378 = 0x7f070142;
    public static final int emoji_1f379 = 0x7f070143;
    public static final int emoji_1f37a = 0x7f070144;
    public static final int emoji_1f37b = 0x7f070145;
    public static final int emoji_1f37c = 0x7f070146;
    public static final int emoji_1f380 = 0x7f070147;
    public static final int emoji_1f381 = 0x7f070148;
    public static final int emoji_1f382 = 0x7f070149;
    public static final int emoji_1f383 = 0x7f07014a;
    public static final int emoji_1f384 = 0x7f07014b;
    public static final int emoji_1f385 = 0x7f07014c;
    public static final int emoji_1f386 = 0x7f07014d;
    public static final int emoji_1f387 = 0x7f07014e;
    public static final int emoji_1f388 = 0x7f07014f;
    public static final int emoji_1f389 = 0x7f070150;
    public static final int emoji_1f38a = 0x7f070151;
    public static final int emoji_1f38b = 0x7f070152;
    public static final int emoji_1f38c = 0x7f070153;
    public static final int emoji_1f38d = 0x7f070154;
    public static final int emoji_1f38e = 0x7f070155;
    public static final int emoji_1f38f = 0x7f070156;
    public static final int emoji_1f390 = 0x7f070157;
    public static final int emoji_1f391 = 0x7f070158;
    public static final int emoji_1f392 = 0x7f070159;
    public static final int emoji_1f393 = 0x7f07015a;
    public static final int emoji_1f3a0 = 0x7f07015b;
    public static final int emoji_1f3a1 = 0x7f07015c;
    public static final int emoji_1f3a2 = 0x7f07015d;
    public static final int emoji_1f3a3 = 0x7f07015e;
    public static final int emoji_1f3a4 = 0x7f07015f;
    public static final int emoji_1f3a5 = 0x7f070160;
    public static final int emoji_1f3a6 = 0x7f070161;
    public static final int emoji_1f3a7 = 0x7f070162;
    public static final int emoji_1f3a8 = 0x7f070163;
    public static final int emoji_1f3a9 = 0x7f070164;
    public static final int emoji_1f3aa = 0x7f070165;
    public static final int emoji_1f3ab = 0x7f070166;
    public static final int emoji_1f3ac = 0x7f070167;
    public static final int emoji_1f3ad = 0x7f070168;
    public static final int emoji_1f3ae = 0x7f070169;
    public static final int emoji_1f3af = 0x7f07016a;
    public static final int emoji_1f3b0 = 0x7f07016b;
    public static final int emoji_1f3b1 = 0x7f07016c;
    public static final int emoji_1f3b2 = 0x7f07016d;
    public static final int emoji_1f3b3 = 0x7f07016e;
    public static final int emoji_1f3b4 = 0x7f07016f;
    public static final int emoji_1f3b5 = 0x7f070170;
    public static final int emoji_1f3b6 = 0x7f070171;
    public static final int emoji_1f3b7 = 0x7f070172;
    public static final int emoji_1f3b8 = 0x7f070173;
    public static final int emoji_1f3b9 = 0x7f070174;
    public static final int emoji_1f3ba = 0x7f070175;
    public static final int emoji_1f3bb = 0x7f070176;
    public static final int emoji_1f3bc = 0x7f070177;
    public static final int emoji_1f3bd = 0x7f070178;
    public static final int emoji_1f3be = 0x7f070179;
    public static final int emoji_1f3bf = 0x7f07017a;
    public static final int emoji_1f3c0 = 0x7f07017b;
    public static final int emoji_1f3c1 = 0x7f07017c;
    public static final int emoji_1f3c2 = 0x7f07017d;
    public static final int emoji_1f3c3 = 0x7f07017e;
    public static final int emoji_1f3c4 = 0x7f07017f;
    /**
     * The suffix skips from 1f3c4 to 1f3c6 here while the ids step from 0x17f to 0x180. This is
     * another case where a missing suffix leaves no hole in the numbering.
     */
    public static final int emoji_1f3c6 = 0x7f070180;
    public static final int emoji_1f3c7 = 0x7f070181;
    public static final int emoji_1f3c8 = 0x7f070182;
    public static final int emoji_1f3c9 = 0x7f070183;
    public static final int emoji_1f3ca = 0x7f070184;
    public static final int emoji_1f3e0 = 0x7f070185;
    public static final int emoji_1f3e1 = 0x7f070186;
    public static final int emoji_1f3e2 = 0x7f070187;
    public static final int emoji_1f3e3 = 0x7f070188;
    public static final int emoji_1f3e4 = 0x7f070189;
    public static final int emoji_1f3e5 = 0x7f07018a;
    public static final int emoji_1f3e6 = 0x7f07018b;
    public static final int emoji_1f3e7 = 0x7f07018c;
    public static final int emoji_1f3e8 = 0x7f07018d;
    public static final int emoji_1f3e9 = 0x7f07018e;
    public static final int emoji_1f3ea = 0x7f07018f;
    public static final int emoji_1f3eb = 0x7f070190;
    public static final int emoji_1f3ec = 0x7f070191;
    public static final int emoji_1f3ed = 0x7f070192;
    public static final int emoji_1f3ee = 0x7f070193;
    public static final int emoji_1f3ef = 0x7f070194;
    public static final int emoji_1f3f0 = 0x7f070195;
    public static final int emoji_1f400 = 0x7f070196;
    public static final int emoji_1f401 = 0x7f070197;
    public static final int emoji_1f402 = 0x7f070198;
    public static final int emoji_1f403 = 0x7f070199;
    public static final int emoji_1f404 = 0x7f07019a;
    public static final int emoji_1f405 = 0x7f07019b;
    public static final int emoji_1f406 = 0x7f07019c;
    public static final int emoji_1f407 = 0x7f07019d;
    public static final int emoji_1f408 = 0x7f07019e;
    public static final int emoji_1f409 = 0x7f07019f;
    public static final int emoji_1f40a = 0x7f0701a0;
    public static final int emoji_1f40b = 0x7f0701a1;
    public static final int emoji_1f40c = 0x7f0701a2;
    public static final int emoji_1f40d = 0x7f0701a3;
    public static final int emoji_1f40e = 0x7f0701a4;
    public static final int emoji_1f40f = 0x7f0701a5;
    public static final int emoji_1f410 = 0x7f0701a6;
    public static final int emoji_1f411 = 0x7f0701a7;
    public static final int emoji_1f412 = 0x7f0701a8;
    public static final int emoji_1f413 = 0x7f0701a9;
    public static final int emoji_1f414 = 0x7f0701aa;
    public static final int emoji_1f415 = 0x7f0701ab;
    public static final int emoji_1f416 = 0x7f0701ac;
    public static final int emoji_1f417 = 0x7f0701ad;
    public static final int emoji_1f418 = 0x7f0701ae;
    public static final int emoji_1f419 = 0x7f0701af;
    public static final int emoji_1f41a = 0x7f0701b0;
    public static final int emoji_1f41b = 0x7f0701b1;
    public static final int emoji_1f41c = 0x7f0701b2;
    public static final int emoji_1f41d = 0x7f0701b3;
    public static final int emoji_1f41e = 0x7f0701b4;
    public static final int emoji_1f41f = 0x7f0701b5;
    public static final int emoji_1f420 = 0x7f0701b6;
    public static final int emoji_1f421 = 0x7f0701b7;
    public static final int emoji_1f422 = 0x7f0701b8;
    public static final int emoji_1f423 = 0x7f0701b9;
    public static final int emoji_1f424 = 0x7f0701ba;
    public static final int emoji_1f425 = 0x7f0701bb;
    public static final int emoji_1f426 = 0x7f0701bc;
    public static final int emoji_1f427 = 0x7f0701bd;
    public static final int emoji_1f428 = 0x7f0701be;
    public static final int emoji_1f429 = 0x7f0701bf;
    public static final int emoji_1f42a = 0x7f0701c0;
    public static final int emoji_1f42b = 0x7f0701c1;
    public static final int emoji_1f42c = 0x7f0701c2;
    public static final int emoji_1f42d = 0x7f0701c3;
    public static final int emoji_1f42e = 0x7f0701c4;
    public static final int emoji_1f42f = 0x7f0701c5;
    public static final int emoji_1f430 = 0x7f0701c6;
    public static final int emoji_1f431 = 0x7f0701c7;
    public static final int emoji_1f432 = 0x7f0701c8;
    public static final int emoji_1f433 = 0x7f0701c9;
    public static final int emoji_1f434 = 0x7f0701ca;
    public static final int emoji_1f435 = 0x7f0701cb;
    public static final int emoji_1f436 = 0x7f0701cc;
    public static final int emoji_1f437 = 0x7f0701cd;
    public static final int emoji_1f438 = 0x7f0701ce;
    public static final int emoji_1f439 = 0x7f0701cf;
    public static final int emoji_1f43a = 0x7f0701d0;
    public static final int emoji_1f43b = 0x7f0701d1;
    public static final int emoji_1f43c = 0x7f0701d2;
    public static final int emoji_1f43d = 0x7f0701d3;
    public static final int emoji_1f43e = 0x7f0701d4;
    /**
     * Two suffix skips close together, 1f43e to 1f440 and 1f440 to 1f442, still map to the
     * consecutive ids 0x1d4, 0x1d5 and 0x1d6.
     */
    public static final int emoji_1f440 = 0x7f0701d5;
    public static final int emoji_1f442 = 0x7f0701d6;
    public static final int emoji_1f443 = 0x7f0701d7;
    public static final int emoji_1f444 = 0x7f0701d8;
    public static final int emoji_1f445 = 0x7f0701d9;
    public static final int emoji_1f446 = 0x7f0701da;
    public static final int emoji_1f447 = 0x7f0701db;
    public static final int emoji_1f448 = 0x7f0701dc;
    public static final int emoji_1f449 = 0x7f0701dd;
    public static final int emoji_1f44a = 0x7f0701de;
    public static final int emoji_1f44b = 0x7f0701df;
    public static final int emoji_1f44c = 0x7f0701e0;
    public static final int emoji_1f44d = 0x7f0701e1;
    public static final int emoji_1f44e = 0x7f0701e2;
    public static final int emoji_1f44f = 0x7f0701e3;
    public static final int emoji_1f450 = 0x7f0701e4;
    public static final int emoji_1f451 = 0x7f0701e5;
    public static final int emoji_1f452 = 0x7f0701e6;
    public static final int emoji_1f453 = 0x7f0701e7;
    public static final int emoji_1f454 = 0x7f0701e8;
    public static final int emoji_1f455 = 0x7f0701e9;
    public static final int emoji_1f456 = 0x7f0701ea;
    public static final int emoji_1f457 = 0x7f0701eb;
    public static final int emoji_1f458 = 0x7f0701ec;
    public static final int emoji_1f459 = 0x7f0701ed;
    public static final int emoji_1f45a = 0x7f0701ee;
    public static final int emoji_1f45b = 0x7f0701ef;
    public static final int emoji_1f45c = 0x7f0701f0;
    public static final int emoji_1f45d = 0x7f0701f1;
    public static final int emoji_1f45e = 0x7f0701f2;
    public static final int emoji_1f45f = 0x7f0701f3;
    public static final int emoji_1f460 = 0x7f0701f4;
    public static final int emoji_1f461 = 0x7f0701f5;
    public static final int emoji_1f462 = 0x7f0701f6;
    public static final int emoji_1f463 = 0x7f0701f7;
    public static final int emoji_1f464 = 0x7f0701f8;
    public static final int emoji_1f465 = 0x7f0701f9;
    public static final int emoji_1f466 = 0x7f0701fa;
    public static final int emoji_1f467 = 0x7f0701fb;
    public static final int emoji_1f468 = 0x7f0701fc;
    public static final int emoji_1f469 = 0x7f0701fd;
    public static final int emoji_1f46a = 0x7f0701fe;
    public static final int emoji_1f46b = 0x7f0701ff;
    /**
     * A second rollover: the third byte moves from 0x01 to 0x02 as the low byte wraps from 0xff
     * back to 0x00. The same caution about comparing only the low byte applies.
     */
    public static final int emoji_1f46c = 0x7f070200;
    public static final int emoji_1f46d = 0x7f070201;
    public static final int emoji_1f46e = 0x7f070202;
    public static final int emoji_1f46f = 0x7f070203;
    public static final int emoji_1f470 = 0x7f070204;
    public static final int emoji_1f471 = 0x7f070205;
    public static final int emoji_1f472 = 0x7f070206;
    public static final int emoji_1f473 = 0x7f070207;
    public static final int emoji_1f474 = 0x7f070208;
    public static final int emoji_1f475 = 0x7f070209;
    public static final int emoji_1f476 = 0x7f07020a;
    public static final int emoji_1f477 = 0x7f07020b;
    public static final int emoji_1f478 = 0x7f07020c;
    public static final int emoji_1f479 = 0x7f07020d;
    public static final int emoji_1f47a = 0x7f07020e;
    public static final int emoji_1f47b = 0x7f07020f;
    public static final int emoji_1f47c = 0x7f070210;
    public static final int emoji_1f47d = 0x7f070211;
    public static final int emoji_1f47e = 0x7f070212;
    public static final int emoji_1f47f = 0x7f070213;
    public static final int emoji_1f480 = 0x7f070214;
    public static final int emoji_1f481 = 0x7f070215;
    public static final int emoji_1f482 = 0x7f070216;
    public static final int emoji_1f483 = 0x7f070217;
    public static final int emoji_1f484 = 0x7f070218;
    public static final int emoji_1f485 = 0x7f070219;
    public static final int emoji_1f486 = 0x7f07021a;
    public static final int emoji_1f487 = 0x7f07021b;
    public static final int emoji_1f488 = 0x7f07021c;
    public static final int emoji_1f489 = 0x7f07021d;
    public static final int emoji_1f48a = 0x7f07021e;
    public static final int emoji_1f48b = 0x7f07021f;
    public static final int emoji_1f48c = 0x7f070220;
    public static final int emoji_1f48d = 0x7f070221;
    public static final int emoji_1f48e = 0x7f070222;
    public static final int emoji_1f48f = 0x7f070223;
    public static final int emoji_1f490 = 0x7f070224;
    public static final int emoji_1f491 = 0x7f070225;
    public static final int emoji_1f492 = 0x7f070226;
    public static final int emoji_1f493 = 0x7f070227;
    public static final int emoji_1f494 = 0x7f070228;
    public static final int emoji_1f495 = 0x7f070229;
    public static final int emoji_1f496 = 0x7f07022a;
    public static final int emoji_1f497 = 0x7f07022b;
    public static final int emoji_1f498 = 0x7f07022c;
    public static final int emoji_1f499 = 0x7f07022d;
    public static final int emoji_1f49a = 0x7f07022e;
    public static final int emoji_1f49b = 0x7f07022f;
    public static final int emoji_1f49c = 0x7f070230;
    public static final int emoji_1f49d = 0x7f070231;
    public static final int emoji_1f49e = 0x7f070232;
    public static final int emoji_1f49f = 0x7f070233;
    public static final int emoji_1f4a0 = 0x7f070234;
    public static final int emoji_1f4a1 = 0x7f070235;
    public static final int emoji_1f4a2 = 0x7f070236;
    public static final int emoji_1f4a3 = 0x7f070237;
    public static final int emoji_1f4a4 = 0x7f070238;
    public static final int emoji_1f4a5 = 0x7f070239;
    public static final int emoji_1f4a6 = 0x7f07023a;
    public static final int emoji_1f4a7 = 0x7f07023b;
    public static final int emoji_1f4a8 = 0x7f07023c;
    public static final int emoji_1f4a9 = 0x7f07023d;
    public static final int emoji_1f4aa = 0x7f07023e;
    public static final int emoji_1f4ab = 0x7f07023f;
    public static final int emoji_1f4ac = 0x7f070240;
    public static final int emoji_1f4ad = 0x7f070241;
    public static final int emoji_1f4ae = 0x7f070242;
    public static final int emoji_1f4af = 0x7f070243;
    public static final int emoji_1f4b0 = 0x7f070244;
    public static final int emoji_1f4b1 = 0x7f070245;
    public static final int emoji_1f4b2 = 0x7f070246;
    public static final int emoji_1f4b3 = 0x7f070247;
    public static final int emoji_1f4b4 = 0x7f070248;
    public static final int emoji_1f4b5 = 0x7f070249;
    public static final int emoji_1f4b6 = 0x7f07024a;
    public static final int emoji_1f4b7 = 0x7f07024b;
    public static final int emoji_1f4b8 = 0x7f07024c;
    public static final int emoji_1f4b9 = 0x7f07024d;
    public static final int emoji_1f4ba = 0x7f07024e;
    public static final int emoji_1f4bb = 0x7f07024f;
    public static final int emoji_1f4bc = 0x7f070250;
    public static final int emoji_1f4bd = 0x7f070251;
    public static final int emoji_1f4be = 0x7f070252;
    public static final int emoji_1f4bf = 0x7f070253;
    public static final int emoji_1f4c0 = 0x7f070254;
    public static final int emoji_1f4c1 = 0x7f070255;
    public static final int emoji_1f4c2 = 0x7f070256;
    public static final int emoji_1f4c3 = 0x7f070257;
    public static final int emoji_1f4c4 = 0x7f070258;
    public static final int emoji_1f4c5 = 0x7f070259;
    public static final int emoji_1f4c6 = 0x7f07025a;
    public static final int emoji_1f4c7 = 0x7f07025b;
    public static final int emoji_1f4c8 = 0x7f07025c;
    public static final int emoji_1f4c9 = 0x7f07025d;
    public static final int emoji_1f4ca = 0x7f07025e;
    public static final int emoji_1f4cb = 0x7f07025f;
    public static final int emoji_1f4cc = 0x7f070260;
    public static final int emoji_1f4cd = 0x7f070261;
    public static final int emoji_1f4ce = 0x7f070262;
    public static final int emoji_1f4cf = 0x7f070263;
    public static final int emoji_1f4d0 = 0x7f070264;
    public static final int emoji_1f4d1 = 0x7f070265;
    public static final int emoji_1f4d2 = 0x7f070266;
    public static final int emoji_1f4d3 = 0x7f070267;
    public static final int emoji_1f4d4 = 0x7f070268;
    public static final int emoji_1f4d5 = 0x7f070269;
    public static final int emoji_1f4d6 = 0x7f07026a;
    public static final int emoji_1f4d7 = 0x7f07026b;
    public static final int emoji_1f4d8 = 0x7f07026c;
    public static final int emoji_1f4d9 = 0x7f07026d;
    public static final int emoji_1f4da = 0x7f07026e;
    public static final int emoji_1f4db = 0x7f07026f;
    public static final int emoji_1f4dc = 0x7f070270;
    public static final int emoji_1f4dd = 0x7f070271;
    public static final int emoji_1f4de = 0x7f070272;
    public static final int emoji_1f4df = 0x7f070273;
    public static final int emoji_1f4e0 = 0x7f070274;
    public static final int emoji_1f4e1 = 0x7f070275;
    public static final int emoji_1f4e2 = 0x7f070276;
    public static final int emoji_1f4e3 = 0x7f070277;
    public static final int emoji_1f4e4 = 0x7f070278;
    public static final int emoji_1f4e5 = 0x7f070279;
    public static final int emoji_1f4e6 = 0x7f07027a;
    public static final int emoji_1f4e7 = 0x7f07027b;
    public static final int emoji_1f4e8 = 0x7f07027c;
    public static final int emoji_1f4e9 = 0x7f07027d;
    public static final int emoji_1f4ea = 0x7f07027e;
    public static final int emoji_1f4eb = 0x7f07027f;
    public static final int emoji_1f4ec = 0x7f070280;
    public static final int emoji_1f4ed = 0x7f070281;
    public static final int emoji_1f4ee = 0x7f070282;
    public static final int emoji_1f4ef = 0x7f070283;
    public static final int emoji_1f4f0 = 0x7f070284;
    public static final int emoji_1f4f1 = 0x7f070285;
    public static final int emoji_1f4f2 = 0x7f070286;
    public static final int emoji_1f4f3 = 0x7f070287;
    public static final int emoji_1f4f4 = 0x7f070288;
    public static final int emoji_1f4f5 = 0x7f070289;
    public static final int emoji_1f4f6 = 0x7f07028a;
    public static final int emoji_1f4f7 = 0x7f07028b;
    /**
     * The suffix jumps from 1f4f7 to 1f4f9 while the ids go from 0x28b to 0x28c.
     */
    public static final int emoji_1f4f9 = 0x7f07028c;
    public static final int emoji_1f4fa = 0x7f07028d;
    public static final int emoji_1f4fb = 0x7f07028e;
    public static final int emoji_1f4fc = 0x7f07028f;
    /**
     * From 1f4fc to 1f500 the suffix rises by 4, but the id rises by exactly one, from 0x28f to
     * 0x290.
     */
    public static final int emoji_1f500 = 0x7f070290;
    public static final int emoji_1f501 = 0x7f070291;
    public static final int emoji_1f502 = 0x7f070292;
    public static final int emoji_1f503 = 0x7f070293;
    public static final int emoji_1f504 = 0x7f070294;
    public static final int emoji_1f505 = 0x7f070295;
    public static final int emoji_1f506 = 0x7f070296;
    public static final int emoji_1f507 = 0x7f070297;
    public static final int emoji_1f508 = 0x7f070298;
    public static final int emoji_1f509 = 0x7f070299;
    public static final int emoji_1f50a = 0x7f07029a;
    public static final int emoji_1f50b = 0x7f07029b;
    public static final int emoji_1f50c = 0x7f07029c;
    public static final int emoji_1f50d = 0x7f07029d;
    public static final int emoji_1f50e = 0x7f07029e;
    public static final int emoji_1f50f = 0x7f07029f;
    public static final int emoji_1f510 = 0x7f0702a0;
    public static final int emoji_1f511 = 0x7f0702a1;
    public static final int emoji_1f512 = 0x7f0702a2;
    public static final int emoji_1f513 = 0x7f0702a3;
    public static final int emoji_1f514 = 0x7f0702a4;
    public static final int emoji_1f515 = 0x7f0702a5;
    public static final int emoji_1f516 = 0x7f0702a6;
    public static final int emoji_1f517 = 0x7f0702a7;
    public static final int emoji_1f518 = 0x7f0702a8;
    public static final int emoji_1f519 = 0x7f0702a9;
    public static final int emoji_1f51a = 0x7f0702aa;
    public static final int emoji_1f51b = 0x7f0702ab;
    public static final int emoji_1f51c = 0x7f0702ac;
    public static final int emoji_1f51d = 0x7f0702ad;
    public static final int emoji_1f51e = 0x7f0702ae;
    public static final int emoji_1f51f = 0x7f0702af;
    public static final int emoji_1f520 = 0x7f0702b0;
    public static final int emoji_1f521 = 0x7f0702b1;
    public static final int emoji_1f522 = 0x7f0702b2;
    public static final int emoji_1f523 = 0x7f0702b3;
    public static final int emoji_1f524 = 0x7f0702b4;
    public static final int emoji_1f525 = 0x7f0702b5;
    public static final int emoji_1f526 = 0x7f0702b6;
    public static final int emoji_1f527 = 0x7f0702b7;
    public static final int emoji_1f528 = 0x7f0702b8;
    public static final int emoji_1f529 = 0x7f0702b9;
    public static final int emoji_1f52a = 0x7f0702ba;
    public static final int emoji_1f52b = 0x7f0702bb;
    public static final int emoji_1f52c = 0x7f0702bc;
    public static final int emoji_1f52d = 0x7f0702bd;
    public static final int emoji_1f52e = 0x7f0702be;
    public static final int emoji_1f52f = 0x7f0702bf;
    public static final int emoji_1f530 = 0x7f0702c0;
    public static final int emoji_1f531 = 0x7f0702c1;
    public static final int emoji_1f532 = 0x7f0702c2;
    public static final int emoji_1f533 = 0x7f0702c3;
    public static final int emoji_1f534 = 0x7f0702c4;
    public static final int emoji_1f535 = 0x7f0702c5;
    public static final int emoji_1f536 = 0x7f0702c6;
    public static final int emoji_1f537 = 0x7f0702c7;
    public static final int emoji_1f538 = 0x7f0702c8;
    public static final int emoji_1f539 = 0x7f0702c9;
    public static final int emoji_1f53a = 0x7f0702ca;
    public static final int emoji_1f53b = 0x7f0702cb;
    public static final int emoji_1f53c = 0x7f0702cc;
    public static final int emoji_1f53d = 0x7f0702cd;
    /**
     * The suffix leaps from 1f53d to 1f550, a difference of 0x13, while the ids step by one from
     * 0x2cd to 0x2ce. This is one of the widest places where suffix distance and id distance
     * disagree.
     */
    public static final int emoji_1f550 = 0x7f0702ce;
    public static final int emoji_1f551 = 0x7f0702cf;
    public static final int emoji_1f552 = 0x7f0702d0;
    public static final int emoji_1f553 = 0x7f0702d1;
    public static final int emoji_1f554 = 0x7f0702d2;
    public static final int emoji_1f555 = 0x7f0702d3;
    public static final int emoji_1f556 = 0x7f0702d4;
    public static final int emoji_1f557 = 0x7f0702d5;
    public static final int emoji_1f558 = 0x7f0702d6;
    public static final int emoji_1f559 = 0x7f0702d7;
    public static final int emoji_1f55a = 0x7f0702d8;
    public static final int emoji_1f55b = 0x7f0702d9;
    public static final int emoji_1f55c = 0x7f0702da;
    public static final int emoji_1f55d = 0x7f0702db;
    public static final int emoji_1f55e = 0x7f0702dc;
    public static final int emoji_1f55f = 0x7f0702dd;
    public static final int emoji_1f560 = 0x7f0702de;
    public static final int emoji_1f561 = 0x7f0702df;
    public static final int emoji_1f562 = 0x7f0702e0;
    public static final int emoji_1f563 = 0x7f0702e1;
    public static final int emoji_1f564 = 0x7f0702e2;
    public static final int emoji_1f565 = 0x7f0702e3;
    public static final int emoji_1f566 = 0x7f0702e4;
    public static final int emoji_1f567 = 0x7f0702e5;
    /**
     * The suffix jumps from 1f567 to 1f5fb, far apart as numbers, yet the ids remain adjacent at
     * 0x2e5 and 0x2e6.
     */
    public static final int emoji_1f5fb = 0x7f0702e6;
    public static final int emoji_1f5fc = 0x7f0702e7;
    public static final int emoji_1f5fd = 0x7f0702e8;
    public static final int emoji_1f5fe = 0x7f0702e9;
    public static final int emoji_1f5ff = 0x7f0702ea;
    public static final int emoji_1f600 = 0x7f0702eb;
    public static final int emoji_1f601 = 0x7f0702ec;
    public static final int emoji_1f602 = 0x7f0702ed;
    public static final int emoji_1f603 = 0x7f0702ee;
    public static final int emoji_1f604 = 0x7f0702ef;
    public static final int emoji_1f605 = 0x7f0702f0;
    public static final int emoji_1f606 = 0x7f0702f1;
    public static final int emoji_1f607 = 0x7f0702f2;
    public static final int emoji_1f608 = 0x7f0702f3;
    public static final int emoji_1f609 = 0x7f0702f4;
    public static final int emoji_1f60a = 0x7f0702f5;
    public static final int emoji_1f60b = 0x7f0702f6;
    public static final int emoji_1f60c = 0x7f0702f7;
    public static final int emoji_1f60d = 0x7f0702f8;
    public static final int emoji_1f60e = 0x7f0702f9;
    public static final int emoji_1f60f = 0x7f0702fa;
    public static final int emoji_1f610 = 0x7f0702fb;
    public static final int emoji_1f611 = 0x7f0702fc;
    public static final int emoji_1f612 = 0x7f0702fd;
    public static final int emoji_1f613 = 0x7f0702fe;
    public static final int emoji_1f614 = 0x7f0702ff;
    /**
     * A third byte rollover, from 0x7f0702ff to 0x7f070300, with the low byte wrapping to 0x00.
     */
    public static final int emoji_1f615 = 0x7f070300;
    public static final int emoji_1f616 = 0x7f070301;
    public static final int emoji_1f617 = 0x7f070302;
    public static final int emoji_1f618 = 0x7f070303;
    public static final int emoji_1f619 = 0x7f070304;
    public static final int emoji_1f61a = 0x7f070305;
    public static final int emoji_1f61b = 0x7f070306;
    public static final int emoji_1f61c = 0x7f070307;
    public static final int emoji_1f61d = 0x7f070308;
    public static final int emoji_1f61e = 0x7f070309;
    public static final int emoji_1f61f = 0x7f07030a;
    public static final int emoji_1f620 = 0x7f07030b;
    public static final int emoji_1f621 = 0x7f07030c;
    public static final int emoji_1f622 = 0x7f07030d;
    public static final int emoji_1f623 = 0x7f07030e;
    public static final int emoji_1f624 = 0x7f07030f;
    public static final int emoji_1f625 = 0x7f070310;
    public static final int emoji_1f626 = 0x7f070311;
    public static final int emoji_1f627 = 0x7f070312;
    public static final int emoji_1f628 = 0x7f070313;
    public static final int emoji_1f629 = 0x7f070314;
    public static final int emoji_1f62a = 0x7f070315;
    public static final int emoji_1f62b = 0x7f070316;
    public static final int emoji_1f62c = 0x7f070317;
    public static final int emoji_1f62d = 0x7f070318;
    public static final int emoji_1f62e = 0x7f070319;
    public static final int emoji_1f62f = 0x7f07031a;
    public static final int emoji_1f630 = 0x7f07031b;
    public static final int emoji_1f631 = 0x7f07031c;
    public static final int emoji_1f632 = 0x7f07031d;
    public static final int emoji_1f633 = 0x7f07031e;
    public static final int emoji_1f634 = 0x7f07031f;
    public static final int emoji_1f635 = 0x7f070320;
    public static final int emoji_1f636 = 0x7f070321;
    public static final int emoji_1f637 = 0x7f070322;
    public static final int emoji_1f638 = 0x7f070323;
    public static final int emoji_1f639 = 0x7f070324;
    public static final int emoji_1f63a = 0x7f070325;
    public static final int emoji_1f63b = 0x7f070326;
    public static final int emoji_1f63c = 0x7f070327;
    public static final int emoji_1f63d = 0x7f070328;
    public static final int emoji_1f63e = 0x7f070329;
    public static final int emoji_1f63f = 0x7f07032a;
    public static final int emoji_1f640 = 0x7f07032b;
    /**
     * The suffix moves from 1f640 to 1f645 and, a little further down, from 1f64f to 1f680. Both
     * steps cost exactly one id each, 0x32b to 0x32c and 0x336 to 0x337.
     */
    public static final int emoji_1f645 = 0x7f07032c;
    public static final int emoji_1f646 = 0x7f07032d;
    public static final int emoji_1f647 = 0x7f07032e;
    public static final int emoji_1f648 = 0x7f07032f;
    public static final int emoji_1f649 = 0x7f070330;
    public static final int emoji_1f64a = 0x7f070331;
    public static final int emoji_1f64b = 0x7f070332;
    public static final int emoji_1f64c = 0x7f070333;
    public static final int emoji_1f64d = 0x7f070334;
    public static final int emoji_1f64e = 0x7f070335;
    public static final int emoji_1f64f = 0x7f070336;
    public static final int emoji_1f680 = 0x7f070337;
    public static final int emoji_1f681 = 0x7f070338;
    public static final int emoji_1f682 = 0x7f070339;
    public static final int emoji_1f683 = 0x7f07033a;
    public static final int emoji_1f684 = 0x7f07033b;
    public static final int emoji_1f685 = 0x7f07033c;
    public static final int emoji_1f686 = 0x7f07033d;
    public static final int emoji_1f687 = 0x7f07033e;
    public static final int emoji_1f688 = 0x7f07033f;
    public static final int emoji_1f689 = 0x7f070340;
    public static final int emoji_1f68a = 0x7f070341;
    public static final int emoji_1f68b = 0x7f070342;
    public static final int emoji_1f68c = 0x7f070343;
    public static final int emoji_1f68d = 0x7f070344;
    public static final int emoji_1f68e = 0x7f070345;
    public static final int emoji_1f68f = 0x7f070346;
    public static final int emoji_1f690 = 0x7f070347;
    public static final int emoji_1f691 = 0x7f070348;
    public static final int emoji_1f692 = 0x7f070349;
    public static final int emoji_1f693 = 0x7f07034a;
    public static final int emoji_1f694 = 0x7f07034b;
    public static final int emoji_1f695 = 0x7f07034c;
    public static final int emoji_1f696 = 0x7f07034d;
    public static final int emoji_1f697 = 0x7f07034e;
    public static final int emoji_1f698 = 0x7f07034f;
    public static final int emoji_1f699 = 0x7f070350;
    public static final int emoji_1f69a = 0x7f070351;
    public static final int emoji_1f69b = 0x7f070352;
    public static final int emoji_1f69c = 0x7f070353;
    public static final int emoji_1f69d = 0x7f070354;
    public static final int emoji_1f69e = 0x7f070355;
    public static final int emoji_1f69f = 0x7f070356;
    public static final int emoji_1f6a0 = 0x7f070357;
    public static final int emoji_1f6a1 = 0x7f070358;
    public static final int emoji_1f6a2 = 0x7f070359;
    public static final int emoji_1f6a3 = 0x7f07035a;
    public static final int emoji_1f6a4 = 0x7f07035b;
    public static final int emoji_1f6a5 = 0x7f07035c;
    public static final int emoji_1f6a6 = 0x7f07035d;
    public static final int emoji_1f6a7 = 0x7f07035e;
    public static final int emoji_1f6a8 = 0x7f07035f;
    public static final int emoji_1f6a9 = 0x7f070360;
    public static final int emoji_1f6aa = 0x7f070361;
    public static final int emoji_1f6ab = 0x7f070362;
    public static final int emoji_1f6ac = 0x7f070363;
    public static final int emoji_1f6ad = 0x7f070364;
    public static final int emoji_1f6ae = 0x7f070365;
    public static final int emoji_1f6af = 0x7f070366;
    public static final int emoji_1f6b0 = 0x7f070367;
    public static final int emoji_1f6b1 = 0x7f070368;
    public static final int emoji_1f6b2 = 0x7f070369;
    public static final int emoji_1f6b3 = 0x7f07036a;
    public static final int emoji_1f6b4 = 0x7f07036b;
    public static final int emoji_1f6b5 = 0x7f07036c;
    public static final int emoji_1f6b6 = 0x7f07036d;
    public static final int emoji_1f6b7 = 0x7f07036e;
    public static final int emoji_1f6b8 = 0x7f07036f;
    public static final int emoji_1f6b9 = 0x7f070370;
    public static final int emoji_1f6ba = 0x7f070371;
    public static final int emoji_1f6bb = 0x7f070372;
    public static final int emoji_1f6bc = 0x7f070373;
    public static final int emoji_1f6bd = 0x7f070374;
    public static final int emoji_1f6be = 0x7f070375;
    public static final int emoji_1f6bf = 0x7f070376;
    public static final int emoji_1f6c0 = 0x7f070377;
    public static final int emoji_1f6c1 = 0x7f070378;
    public static final int emoji_1f6c2 = 0x7f070379;
    public static final int emoji_1f6c3 = 0x7f07037a;
    public static final int emoji_1f6c4 = 0x7f07037b;
    public static final int emoji_1f6c5 = 0x7f07037c;
    /**
     * This is where suffix value and id order visibly part ways. As a number, 0x203c is far
     * smaller than the 0x1f6c5 just above it, but the string "203c" sorts after "1f6c5" because
     * '2' comes after '1'. So this constant gets the larger id, 0x7f07037d. Sorting these
     * constants by the number in their suffix would reorder them relative to their ids.
     */
    public static final int emoji_203c = 0x7f07037d;
    public static final int emoji_2049 = 0x7f07037e;
    public static final int emoji_2122 = 0x7f07037f;
    public static final int emoji_2139 = 0x7f070380;
    public static final int emoji_2194 = 0x7f070381;
    public static final int emoji_2195 = 0x7f070382;
    public static final int emoji_2196 = 0x7f070383;
    public static final int emoji_2197 = 0x7f070384;
    public static final int emoji_2198 = 0x7f070385;
    public static final int emoji_2199 = 0x7f070386;
    public static final int emoji_21a9 = 0x7f070387;
    public static final int emoji_21aa = 0x7f070388;
    public static final int emoji_231a = 0x7f070389;
    public static final int emoji_231b = 0x7f07038a;
    public static final int emoji_23e9 = 0x7f07038b;
    public static final int emoji_23ea = 0x7f07038c;
    public static final int emoji_23eb = 0x7f07038d;
    public static final int emoji_23ec = 0x7f07038e;
    public static final int emoji_23f0 = 0x7f07038f;
    public static final int emoji_23f3 = 0x7f070390;
    public static final int emoji_24c2 = 0x7f070391;
    public static final int emoji_25aa = 0x7f070392;
    public static final int emoji_25ab = 0x7f070393;
    public static final int emoji_25b6 = 0x7f070394;
    public static final int emoji_25c0 = 0x7f070395;
    public static final int emoji_25fb = 0x7f070396;
    public static final int emoji_25fc = 0x7f070397;
    public static final int emoji_25fd = 0x7f070398;
    public static final int emoji_25fe = 0x7f070399;
    public static final int emoji_2600 = 0x7f07039a;
    public static final int emoji_2601 = 0x7f07039b;
    public static final int emoji_260e = 0x7f07039c;
    public static final int emoji_2611 = 0x7f07039d;
    public static final int emoji_2614 = 0x7f07039e;
    public static final int emoji_2615 = 0x7f07039f;
    public static final int emoji_261d = 0x7f0703a0;
    public static final int emoji_263a = 0x7f0703a1;
    public static final int emoji_2648 = 0x7f0703a2;
    public static final int emoji_2649 = 0x7f0703a3;
    public static final int emoji_264a = 0x7f0703a4;
    public static final int emoji_264b = 0x7f0703a5;
    public static final int emoji_264c = 0x7f0703a6;
    public static final int emoji_264d = 0x7f0703a7;
    public static final int emoji_264e = 0x7f0703a8;
    public static final int emoji_264f = 0x7f0703a9;
    public static final int emoji_2650 = 0x7f0703aa;
    public static final int emoji_2651 = 0x7f0703ab;
    public static final int emoji_2652 = 0x7f0703ac;
    public static final int emoji_2653 = 0x7f0703ad;
    public static final int emoji_2660 = 0x7f0703ae;
    public static final int emoji_2663 = 0x7f0703af;
    public static final int emoji_2665 = 0x7f0703b0;
    public static final int emoji_2666 = 0x7f0703b1;
    public static final int emoji_2668 = 0x7f0703b2;
    public static final int emoji_267b = 0x7f0703b3;
    public static final int emoji_267f = 0x7f0703b4;
    public static final int emoji_2693 = 0x7f0703b5;
    public static final int emoji_26a0 = 0x7f0703b6;
    public static final int emoji_26a1 = 0x7f0703b7;
    public static final int emoji_26aa = 0x7f0703b8;
    public static final int emoji_26ab = 0x7f0703b9;
    public static final int emoji_26bd = 0x7f0703ba;
    public static final int emoji_26be = 0x7f0703bb;
    public static final int emoji_26c4 = 0x7f0703bc;
    public static final int emoji_26c5 = 0x7f0703bd;
    public static final int emoji_26ce = 0x7f0703be;
    public static final int emoji_26d4 = 0x7f0703bf;
    public static final int emoji_26ea = 0x7f0703c0;
    public static final int emoji_26f2 = 0x7f0703c1;
    public static final int emoji_26f3 = 0x7f0703c2;
    public static final int emoji_26f5 = 0x7f0703c3;
    public static final int emoji_26fa = 0x7f0703c4;
    public static final int emoji_26fd = 0x7f0703c5;
    public static final int emoji_2702 = 0x7f0703c6;
    public static final int emoji_2705 = 0x7f0703c7;
    public static final int emoji_2708 = 0x7f0703c8;
    public static final int emoji_2709 = 0x7f0703c9;
    public static final int emoji_270a = 0x7f0703ca;
    public static final int emoji_270b = 0x7f0703cb;
    public static final int emoji_270c = 0x7f0703cc;
    public static final int emoji_270f = 0x7f0703cd;
    public static final int emoji_2712 = 0x7f0703ce;
    public static final int emoji_2714 = 0x7f0703cf;
    public static final int emoji_2716 = 0x7f0703d0;
    public static final int emoji_2728 = 0x7f0703d1;
    public static final int emoji_2733 = 0x7f0703d2;
    public static final int emoji_2734 = 0x7f0703d3;
    public static final int emoji_2744 = 0x7f0703d4;
    public static final int emoji_2747 = 0x7f0703d5;
    public static final int emoji_274c = 0x7f0703d6;
    public static final int emoji_274e = 0x7f0703d7;
    public static final int emoji_2753 = 0x7f0703d8;
    public static final int emoji_2754 = 0x7f0703d9;
    public static final int emoji_2755 = 0x7f0703da;
    public static final int emoji_2757 = 0x7f0703db;
    public static final int emoji_2764 = 0x7f0703dc;
    public static final int emoji_2795 = 0x7f0703dd;
    public static final int emoji_2796 = 0x7f0703de;
    public static final int emoji_2797 = 0x7f0703df;
    public static final int emoji_27a1 = 0x7f0703e0;
    public static final int emoji_27b0 = 0x7f0703e1;
    public static final int emoji_27bf = 0x7f0703e2;
    public static final int emoji_2934 = 0x7f0703e3;
    public static final int emoji_2935 = 0x7f0703e4;
    public static final int emoji_2b05 = 0x7f0703e5;
    public static final int emoji_2b06 = 0x7f0703e6;
    public static final int emoji_2b07 = 0x7f0703e7;
    public static final int emoji_2b1b = 0x7f0703e8;
    public static final int emoji_2b1c = 0x7f0703e9;
    public static final int emoji_2b50 = 0x7f0703ea;
    public static final int emoji_2b55 = 0x7f0703eb;
    public static final int emoji_3030 = 0x7f0703ec;
    public static final int emoji_303d = 0x7f0703ed;
    public static final int emoji_3297 = 0x7f0703ee;
    /**
     * emoji_3299, at 0x7f0703ef, is the 844th and last emoji_ constant. Its offset from emoji_0023
     * is 0x3ef − 0xa4 = 843, the top of the valid index range.
     */
    public static final int emoji_3299 = 0x7f0703ef;
    /**
     * flag_g stands alone. It has 11 unnamed values below it (0x3f0 to 0x3fa) and 5 above it
     * (0x3fc to 0x400) before the next constant, so it belongs to no contiguous run that
     * arithmetic could rely on.
     */
    public static final int flag_g = 0x7f0703fb;
    /**
     * The 19 ic_ constants from here to the keyboard icon are contiguous from 0x401 to 0x413. The
     * first 18 form six triples: a base name, then _activated, then _normal, an order set by the
     * base name being a prefix of the other two and 'a' sorting before 'n'. Triple k therefore
     * starts at 0x7f070401 + 3k, with k from 0 for nature to 5 for symbols. For example, recent
     * has k = 4, giving 0x401 + 12 = 0x40d, and its _normal is 0x40f.
     */
    public static final int ic_emoji_nature_light = 0x7f070401;
    public static final int ic_emoji_nature_light_activated = 0x7f070402;
    public static final int ic_emoji_nature_light_normal = 0x7f070403;
    public static final int ic_emoji_objects_light = 0x7f070404;
    public static final int ic_emoji_objects_light_activated = 0x7f070405;
    public static final int ic_emoji_objects_light_normal = 0x7f070406;
    public static final int ic_emoji_people_light = 0x7f070407;
    public static final int ic_emoji_people_light_activated = 0x7f070408;
    public static final int ic_emoji_people_light_normal = 0x7f070409;
    public static final int ic_emoji_places_light = 0x7f07040a;
    public static final int ic_emoji_places_light_activated = 0x7f07040b;
    public static final int ic_emoji_places_light_normal = 0x7f07040c;
    public static final int ic_emoji_recent_light = 0x7f07040d;
    public static final int ic_emoji_recent_light_activated = 0x7f07040e;
    public static final int ic_emoji_recent_light_normal = 0x7f07040f;
    public static final int ic_emoji_symbols_light = 0x7f070410;
    public static final int ic_emoji_symbols_light_activated = 0x7f070411;
    public static final int ic_emoji_symbols_light_normal = 0x7f070412;
    /**
     * The keyboard icon takes 0x413, the value right after the symbols triple, but it is not part
     * of the triple pattern. The 3k formula above is valid only for k up to 5; k = 6 would begin
     * at this single constant rather than at a new triple.
     */
    public static final int ic_keyboard_grey600_24dp = 0x7f070413;
    /**
     * A gap of 56 unnamed values, 0x414 through 0x44b (1099 − 1044 + 1), comes before this run.
     * The 12 notification constants then run without gaps from 0x44c to 0x457. The single notify_
     * name closes the run because "notify" sorts after "notification", 'y' coming after 'i'.
     */
    public static final int notification_action_background = 0x7f07044c;
    /**
     * Among the bg names, a shorter name always sorts before every longer name that starts with
     * it. So notification_bg (0x44d) is below all five of its extensions, and each _low name
     * (0x44e to 0x450) is below each _normal name (0x451 and 0x452).
     */
    public static final int notification_bg = 0x7f07044d;
    public static final int notification_bg_low = 0x7f07044e;
    public static final int notification_bg_low_normal = 0x7f07044f;
    public static final int notification_bg_low_pressed = 0x7f070450;
    public static final int notification_bg_normal = 0x7f070451;
    public static final int notification_bg_normal_pressed = 0x7f070452;
    public static final int notification_icon_background = 0x7f070453;
    public static final int notification_template_icon_bg = 0x7f070454;
    public static final int notification_template_icon_low_bg = 0x7f070455;
    public static final int notification_tile_bg = 0x7f070456;
    public static final int notify_panel_notification_icon_bg = 0x7f070457;
    /**
     * This constant stands alone at 0x7f07047e. It has 38 unnamed values before it (0x458 to
     * 0x47d) and 29 after it (0x47f to 0x49b) before the tooltip pair.
     */
    public static final int sym_keyboard_delete_holo_dark = 0x7f07047e;
    /**
     * The tooltip pair closes the class, with dark at 0x49c and light one above it. That makes
     * 0x7f07049d, which is 2131165184 + 1181 = 2131166365 in decimal, the highest value here. A
     * list of these constants sorted by value ends with it. Java reflection does not promise
     * declaration order for fields, so values read that way must be sorted before relying on that
     * order.
     */
    public static final int tooltip_frame_dark = 0x7f07049c;
    public static final int tooltip_frame_light = 0x7f07049d;
}
