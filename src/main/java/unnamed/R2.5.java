package unnamed;

// Nested constant classes for resource ids: animations, arrays and attributes.
public final class R2 {
  /**
   * Every field in R2 is a static final int set from a literal, so Java copies the value into each
   * class that reads it at compile time. A changed number only reaches callers that are
   * recompiled; classes compiled earlier keep the old value. Because they are compile-time
   * constants, these ids can also be used as switch case labels and annotation arguments.
   */
  public static final class anim {
    /**
     * Animation ids start at 1 and rise by one per entry in alphabetical order of name. No
     * constant in R2 is zero or negative.
     */
    public static final int abc_fade_in=1;

    public static final int abc_fade_out=2;

    public static final int abc_grow_fade_in_from_bottom=3;

    public static final int abc_popup_enter=4;

    public static final int abc_popup_exit=5;

    public static final int abc_shrink_fade_out_from_bottom=6;

    public static final int abc_slide_in_bottom=7;

    public static final int abc_slide_in_top=8;

    public static final int abc_slide_out_bottom=9;

    public static final int abc_slide_out_top=10;

    public static final int abc_tooltip_enter=11;

    public static final int abc_tooltip_exit=12;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;

    public static final int btn_checkbox_to_checked_icon_null_animation=15;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;

    public static final int btn_checkbox_to_unchecked_icon_null_animation=18;

    public static final int btn_radio_to_off_mtrl_dot_group_animation=19;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;

    public static final int btn_radio_to_on_mtrl_dot_group_animation=22;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;

    public static final int design_bottom_sheet_slide_in=25;

    public static final int design_bottom_sheet_slide_out=26;

    public static final int design_snackbar_in=27;

    public static final int design_snackbar_out=28;

    public static final int fragment_close_enter=29;

    public static final int fragment_close_exit=30;

    public static final int fragment_fade_enter=31;

    public static final int fragment_fade_exit=32;

    public static final int fragment_fast_out_extra_slow_in=33;

    public static final int fragment_open_enter=34;

    public static final int fragment_open_exit=35;

    public static final int in_from_right=36;

    public static final int mtrl_bottom_sheet_slide_in=37;

    public static final int mtrl_bottom_sheet_slide_out=38;

    public static final int mtrl_card_lowers_interpolator=39;

    public static final int out_to_left=40;

    public static final int pickerview_dialog_scale_in=41;

    public static final int pickerview_dialog_scale_out=42;

    public static final int pickerview_slide_in_bottom=43;

    public static final int pickerview_slide_out_bottom=44;

    public static final int picture_anim_album_dismiss=45;

    public static final int picture_anim_album_show=46;

    public static final int picture_anim_anticipate_interpolator=47;

    public static final int picture_anim_down_out=48;

    public static final int picture_anim_enter=49;

    public static final int picture_anim_exit=50;

    public static final int picture_anim_fade_in=51;

    public static final int picture_anim_fade_out=52;

    public static final int picture_anim_modal_in=53;

    public static final int picture_anim_modal_out=54;

    public static final int picture_anim_overshoot_interpolator=55;

    public static final int picture_anim_up_in=56;

    public static final int tooltip_enter=57;

    public static final int tooltip_exit=58;

    public static final int ucrop_anim_fade_in=59;

    public static final int ucrop_close=60;

    public static final int ucrop_item_animation_fall_down=61;

    public static final int ucrop_layout_animation_fall_down=62;

    public static final int ucrop_loader_circle_path=63;

    /**
     * Last animation id, 64. The array ids begin at the very next value, so a further animation
     * entry cannot take 65 unless the array ids move up.
     */
    public static final int ucrop_loader_circle_scale=64;
  }

  /**
   * Array ids follow straight on from the animation range, 65 through 68. Growing the anim class
   * past 64 without shifting these would make two ids equal.
   */
  public static final class array {
    public static final int ime_home_code=65;

    public static final int scan_action_list=66;

    public static final int scan_data_name=67;

    public static final int scan_home_label=68;
  }

  /**
   * Attribute ids run from 1076 to 1243, one apart, in alphabetical order of name. This range does
   * not overlap the anim ids (1 to 64) or the array ids (65 to 68), so no two constants in R2
   * share a value. Adding a name inside the sequence means renumbering every later entry or
   * breaking that order. Giving a new entry a value already used elsewhere in R2 would let one id
   * be taken for another.
   */
  public static final class attr {
    /**
     * First attribute id. The numbering restarts here at 1076 rather than continuing from 68, and
     * each later name takes the next integer.
     */
    public static final int tabIndicatorAnimationMode=1076;

    public static final int tabIndicatorColor=1077;

    public static final int tabIndicatorFullWidth=1078;

    public static final int tabIndicatorGravity=1079;

    public static final int tabIndicatorHeight=1080;

    public static final int tabInlineLabel=1081;

    public static final int tabMaxWidth=1082;

    public static final int tabMinWidth=1083;

    public static final int tabMode=1084;

    public static final int tabPadding=1085;

    public static final int tabPaddingBottom=1086;

    public static final int tabPaddingEnd=1087;

    public static final int tabPaddingStart=1088;

    public static final int tabPaddingTop=1089;

    public static final int tabRippleColor=1090;

    public static final int tabSelectedTextColor=1091;

    public static final int tabStyle=1092;

    public static final int tabTextAppearance=1093;

    public static final int tabTextColor=1094;

    public static final int tabUnboundedRipple=1095;

    public static final int targetId=1096;

    public static final int telltales_tailColor=1097;

    public static final int telltales_tailScale=1098;

    public static final int telltales_velocityMode=1099;

    public static final int textAllCaps=1100;

    public static final int textAppearanceBody1=1101;

    public static final int textAppearanceBody2=1102;

    public static final int textAppearanceButton=1103;

    public static final int textAppearanceCaption=1104;

    public static final int textAppearanceHeadline1=1105;

    public static final int textAppearanceHeadline2=1106;

    public static final int textAppearanceHeadline3=1107;

    public static final int textAppearanceHeadline4=1108;

    public static final int textAppearanceHeadline5=1109;

    public static final int textAppearanceHeadline6=1110;

    public static final int textAppearanceLargePopupMenu=1111;

    public static final int textAppearanceLineHeightEnabled=1112;

    public static final int textAppearanceListItem=1113;

    public static final int textAppearanceListItemSecondary=1114;

    public static final int textAppearanceListItemSmall=1115;

    public static final int textAppearanceOverline=1116;

    public static final int textAppearancePopupMenuHeader=1117;

    public static final int textAppearanceSearchResultSubtitle=1118;

    public static final int textAppearanceSearchResultTitle=1119;

    public static final int textAppearanceSmallPopupMenu=1120;

    public static final int textAppearanceSubtitle1=1121;

    public static final int textAppearanceSubtitle2=1122;

    public static final int textColorAlertDialogListItem=1123;

    public static final int textColorSearchUrl=1124;

    public static final int textEndPadding=1125;

    public static final int textInputLayoutFocusedRectEnabled=1126;

    public static final int textInputStyle=1127;

    public static final int textLocale=1128;

    public static final int textStartPadding=1129;

    public static final int theme=1130;

    public static final int themeLineHeight=1131;

    public static final int thickness=1132;

    public static final int thumbColor=1133;

    public static final int thumbElevation=1134;

    public static final int thumbRadius=1135;

    public static final int thumbStrokeColor=1136;

    public static final int thumbStrokeWidth=1137;

    public static final int thumbTextPadding=1138;

    public static final int thumbTint=1139;

    public static final int thumbTintMode=1140;

    public static final int tickColor=1141;

    public static final int tickColorActive=1142;

    public static final int tickColorInactive=1143;

    public static final int tickMark=1144;

    public static final int tickMarkTint=1145;

    public static final int tickMarkTintMode=1146;

    public static final int tickVisible=1147;

    public static final int tileBackgroundColor=1148;

    public static final int tint=1149;

    public static final int tintMode=1150;

    public static final int title=1151;

    public static final int titleBarColor=1152;

    public static final int titleBarHeight=1153;

    public static final int titleCentered=1154;

    public static final int titleCollapseMode=1155;

    public static final int titleEnabled=1156;

    public static final int titleMargin=1157;

    public static final int titleMarginBottom=1158;

    public static final int titleMarginEnd=1159;

    public static final int titleMarginStart=1160;

    public static final int titleMarginTop=1161;

    public static final int titleMargins=1162;

    public static final int titleTextAppearance=1163;

    public static final int titleTextColor=1164;

    public static final int titleTextStyle=1165;

    public static final int toolbarId=1166;

    public static final int toolbarNavigationButtonStyle=1167;

    public static final int toolbarStyle=1168;

    public static final int tooltipForegroundColor=1169;

    public static final int tooltipFrameBackground=1170;

    public static final int tooltipStyle=1171;

    public static final int tooltipText=1172;

    public static final int touchAnchorId=1173;

    public static final int touchAnchorSide=1174;

    public static final int touchRegionId=1175;

    public static final int track=1176;

    public static final int trackColor=1177;

    public static final int trackColorActive=1178;

    public static final int trackColorInactive=1179;

    public static final int trackCornerRadius=1180;

    public static final int trackHeight=1181;

    public static final int trackThickness=1182;

    public static final int trackTint=1183;

    public static final int trackTintMode=1184;

    public static final int transitionDisable=1185;

    public static final int transitionEasing=1186;

    public static final int transitionFlags=1187;

    public static final int transitionPathRotate=1188;

    public static final int transitionShapeAppearance=1189;

    public static final int triggerId=1190;

    public static final int triggerReceiver=1191;

    public static final int triggerSlack=1192;

    public static final int ttcIndex=1193;

    public static final int ucrop_artv_ratio_title=1194;

    public static final int ucrop_artv_ratio_x=1195;

    public static final int ucrop_artv_ratio_y=1196;

    public static final int ucrop_aspect_ratio_x=1197;

    public static final int ucrop_aspect_ratio_y=1198;

    public static final int ucrop_circle_dimmed_layer=1199;

    public static final int ucrop_dimmed_color=1200;

    public static final int ucrop_frame_color=1201;

    public static final int ucrop_frame_stroke_size=1202;

    public static final int ucrop_grid_color=1203;

    public static final int ucrop_grid_column_count=1204;

    public static final int ucrop_grid_row_count=1205;

    public static final int ucrop_grid_stroke_size=1206;

    public static final int ucrop_show_frame=1207;

    public static final int ucrop_show_grid=1208;

    public static final int ucrop_show_oval_crop_frame=1209;

    public static final int useCompatPadding=1210;

    public static final int useMaterialThemeColors=1211;

    public static final int values=1212;

    public static final int verticalOffset=1213;

    public static final int viewInflaterClass=1214;

    public static final int viewfinderStyle=1215;

    public static final int visibilityMode=1216;

    public static final int voiceIcon=1217;

    public static final int warmth=1218;

    public static final int waveDecay=1219;

    public static final int waveOffset=1220;

    public static final int wavePeriod=1221;

    public static final int waveShape=1222;

    public static final int waveVariesBy=1223;

    public static final int wheelview_dividerColor=1224;

    public static final int wheelview_gravity=1225;

    public static final int wheelview_lineSpacingMultiplier=1226;

    public static final int wheelview_textColorCenter=1227;

    public static final int wheelview_textColorOut=1228;

    public static final int wheelview_textSize=1229;

    public static final int windowActionBar=1230;

    public static final int windowActionBarOverlay=1231;

    public static final int windowActionModeOverlay=1232;

    public static final int windowFixedHeightMajor=1233;

    public static final int windowFixedHeightMinor=1234;

    public static final int windowFixedWidthMajor=1235;

    public static final int windowFixedWidthMinor=1236;

    public static final int windowMinWidthMajor=1237;

    public static final int windowMinWidthMinor=1238;

    public static final int windowNoTitle=1239;

    public static final int yearSelectedStyle=1240;

    public static final int yearStyle=1241;

    public static final int yearTodayStyle=1242;

    /**
     * Highest attribute id and highest value in R2, 1243. An entry added after it in name order
     * would take 1244 to keep the run unbroken.
     */
    public static final int zoomEnabled=1243;
  }
}
