package unnamed;

// Nested styleable holder with integer constants for view attributes from
// PageRefreshLayout through TwoLevelHeader.
public final class R2 {

  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. The
   * compiler copies the number into every class that reads it, and those classes keep the old
   * number until they are rebuilt. The same property lets these names serve as switch case labels
   * and annotation arguments.
   */
  public static final class styleable {
    /**
     * The values form one unbroken run that rises by exactly 1 per field in the order written. It
     * starts at 6968 here and ends at 7330 on the last field, so 7330 - 6968 + 1 = 363 fields, all
     * distinct. Inserting a field anywhere while keeping the run unbroken renumbers every field
     * after it.
     */
    public static final int PageRefreshLayout_stateEnabled=6968;

    public static final int PictureLongScaleImageView_assetName=6969;
    public static final int PictureLongScaleImageView_panEnabled=6970;
    public static final int PictureLongScaleImageView_quickScaleEnabled=6971;
    public static final int PictureLongScaleImageView_src=6972;
    public static final int PictureLongScaleImageView_tileBackgroundColor=6973;
    public static final int PictureLongScaleImageView_zoomEnabled=6974;

    public static final int PopupWindow_android_popupAnimationStyle=6975;
    public static final int PopupWindow_android_popupBackground=6976;
    public static final int PopupWindow_overlapAnchor=6977;

    /**
     * Ordering is by group name first, then by field name. A plain character sort of whole field
     * names would put this field ahead of the PopupWindow_ fields, because 'B' sorts before '_'.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor=6978;

    public static final int PreviewView_implementationMode=6979;
    public static final int PreviewView_scaleType=6980;

    public static final int PropertySet_android_alpha=6981;
    public static final int PropertySet_android_visibility=6982;
    public static final int PropertySet_layout_constraintTag=6983;
    public static final int PropertySet_motionProgress=6984;
    public static final int PropertySet_visibilityMode=6985;

    public static final int RadialViewGroup_materialCircleRadius=6986;

    public static final int RangeSlider_minSeparation=6987;
    public static final int RangeSlider_values=6988;

    public static final int RecycleListView_paddingBottomNoButtons=6989;
    public static final int RecycleListView_paddingTopNoTitle=6990;

    /**
     * A value is a position in the shared run, not an offset within its group.
     * RecyclerView_spanCount is 7001, which is offset 10 from this group's first value 6991, so
     * any per-group index has to subtract the group's first value.
     */
    public static final int RecyclerView_android_clipToPadding=6991;
    public static final int RecyclerView_android_descendantFocusability=6992;
    public static final int RecyclerView_android_orientation=6993;
    public static final int RecyclerView_fastScrollEnabled=6994;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable=6995;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable=6996;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable=6997;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable=6998;
    public static final int RecyclerView_layoutManager=6999;
    public static final int RecyclerView_reverseLayout=7000;
    public static final int RecyclerView_spanCount=7001;
    public static final int RecyclerView_stackFromEnd=7002;

    public static final int ScrimInsetsFrameLayout_insetForeground=7003;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=7004;

    public static final int SearchView_android_focusable=7005;
    public static final int SearchView_android_imeOptions=7006;
    public static final int SearchView_android_inputType=7007;
    public static final int SearchView_android_maxWidth=7008;
    public static final int SearchView_closeIcon=7009;
    public static final int SearchView_commitIcon=7010;
    public static final int SearchView_defaultQueryHint=7011;
    public static final int SearchView_goIcon=7012;
    public static final int SearchView_iconifiedByDefault=7013;
    public static final int SearchView_layout=7014;
    public static final int SearchView_queryBackground=7015;
    public static final int SearchView_queryHint=7016;
    public static final int SearchView_searchHintIcon=7017;
    public static final int SearchView_searchIcon=7018;
    public static final int SearchView_submitBackground=7019;
    public static final int SearchView_suggestionRowLayout=7020;
    public static final int SearchView_voiceIcon=7021;

    public static final int ShapeAppearance_cornerFamily=7022;
    public static final int ShapeAppearance_cornerFamilyBottomLeft=7023;
    public static final int ShapeAppearance_cornerFamilyBottomRight=7024;
    public static final int ShapeAppearance_cornerFamilyTopLeft=7025;
    public static final int ShapeAppearance_cornerFamilyTopRight=7026;
    public static final int ShapeAppearance_cornerSize=7027;
    public static final int ShapeAppearance_cornerSizeBottomLeft=7028;
    public static final int ShapeAppearance_cornerSizeBottomRight=7029;
    public static final int ShapeAppearance_cornerSizeTopLeft=7030;
    public static final int ShapeAppearance_cornerSizeTopRight=7031;

    public static final int ShapeableImageView_contentPadding=7032;
    public static final int ShapeableImageView_contentPaddingBottom=7033;
    public static final int ShapeableImageView_contentPaddingEnd=7034;
    public static final int ShapeableImageView_contentPaddingLeft=7035;
    public static final int ShapeableImageView_contentPaddingRight=7036;
    public static final int ShapeableImageView_contentPaddingStart=7037;
    public static final int ShapeableImageView_contentPaddingTop=7038;
    public static final int ShapeableImageView_shapeAppearance=7039;
    public static final int ShapeableImageView_shapeAppearanceOverlay=7040;
    public static final int ShapeableImageView_strokeColor=7041;
    public static final int ShapeableImageView_strokeWidth=7042;

    public static final int SignInButton_buttonSize=7043;
    public static final int SignInButton_colorScheme=7044;
    public static final int SignInButton_scopeUris=7045;

    public static final int SlideLayout_slideCriticalValue=7046;
    public static final int SlideLayout_slideDirection=7047;

    public static final int Slider_android_enabled=7048;
    public static final int Slider_android_stepSize=7049;
    public static final int Slider_android_value=7050;
    public static final int Slider_android_valueFrom=7051;
    public static final int Slider_android_valueTo=7052;
    public static final int Slider_haloColor=7053;
    public static final int Slider_haloRadius=7054;
    public static final int Slider_labelBehavior=7055;
    public static final int Slider_labelStyle=7056;
    public static final int Slider_thumbColor=7057;
    public static final int Slider_thumbElevation=7058;
    public static final int Slider_thumbRadius=7059;
    public static final int Slider_thumbStrokeColor=7060;
    public static final int Slider_thumbStrokeWidth=7061;
    public static final int Slider_tickColor=7062;
    public static final int Slider_tickColorActive=7063;
    public static final int Slider_tickColorInactive=7064;
    public static final int Slider_tickVisible=7065;
    public static final int Slider_trackColor=7066;
    public static final int Slider_trackColorActive=7067;
    public static final int Slider_trackColorInactive=7068;
    public static final int Slider_trackHeight=7069;

    /**
     * This block runs from 7070 to 7106, 37 fields. The android_ names sort before the srl names,
     * so they take the lowest numbers in the group.
     */
    public static final int SmartRefreshLayout_android_clipChildren=7070;
    public static final int SmartRefreshLayout_android_clipToPadding=7071;
    public static final int SmartRefreshLayout_srlAccentColor=7072;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading=7073;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh=7074;
    public static final int SmartRefreshLayout_srlDragRate=7075;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore=7076;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=7077;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=7078;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=7079;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=7080;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent=7081;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=7082;
    public static final int SmartRefreshLayout_srlEnableLoadMore=7083;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=7084;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling=7085;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce=7086;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag=7087;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode=7088;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode=7089;
    public static final int SmartRefreshLayout_srlEnableRefresh=7090;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded=7091;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=7092;
    public static final int SmartRefreshLayout_srlFixedFooterViewId=7093;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId=7094;
    public static final int SmartRefreshLayout_srlFooterHeight=7095;
    public static final int SmartRefreshLayout_srlFooterInsetStart=7096;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate=7097;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId=7098;
    public static final int SmartRefreshLayout_srlFooterTriggerRate=7099;
    public static final int SmartRefreshLayout_srlHeaderHeight=7100;
    public static final int SmartRefreshLayout_srlHeaderInsetStart=7101;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate=7102;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId=7103;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate=7104;
    public static final int SmartRefreshLayout_srlPrimaryColor=7105;
    public static final int SmartRefreshLayout_srlReboundDuration=7106;

    /**
     * This is its own group, placed after every SmartRefreshLayout_ field because its group name
     * sorts after SmartRefreshLayout. A plain character sort of whole field names would move these
     * two ahead of 7070, since 'L' sorts before 'a' and 's'.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=7107;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=7108;

    public static final int Snackbar_snackbarButtonStyle=7109;
    public static final int Snackbar_snackbarStyle=7110;
    public static final int Snackbar_snackbarTextViewStyle=7111;

    public static final int SnackbarLayout_actionTextColorAlpha=7112;
    public static final int SnackbarLayout_android_maxWidth=7113;
    public static final int SnackbarLayout_animationMode=7114;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha=7115;
    public static final int SnackbarLayout_backgroundTint=7116;
    public static final int SnackbarLayout_backgroundTintMode=7117;
    public static final int SnackbarLayout_elevation=7118;
    public static final int SnackbarLayout_maxActionInlineWidth=7119;

    public static final int Spinner_android_dropDownWidth=7120;
    public static final int Spinner_android_entries=7121;
    public static final int Spinner_android_popupBackground=7122;
    public static final int Spinner_android_prompt=7123;
    public static final int Spinner_popupTheme=7124;

    /**
     * State, StateLayout, StateListDrawable, StateListDrawableItem and StateSet are separate
     * groups that follow one another by group name. Their numbers continue straight across the
     * group boundaries.
     */
    public static final int State_android_id=7125;
    public static final int State_constraints=7126;

    public static final int StateLayout_empty_layout=7127;
    public static final int StateLayout_error_layout=7128;
    public static final int StateLayout_loading_layout=7129;

    public static final int StateListDrawable_android_constantSize=7130;
    public static final int StateListDrawable_android_dither=7131;
    public static final int StateListDrawable_android_enterFadeDuration=7132;
    public static final int StateListDrawable_android_exitFadeDuration=7133;
    public static final int StateListDrawable_android_variablePadding=7134;
    public static final int StateListDrawable_android_visible=7135;

    public static final int StateListDrawableItem_android_drawable=7136;

    public static final int StateSet_defaultState=7137;

    public static final int SwipeMenuLayout_ios=7138;
    public static final int SwipeMenuLayout_leftSwipe=7139;
    public static final int SwipeMenuLayout_swipeEnable=7140;

    public static final int SwitchCompat_android_textOff=7141;
    public static final int SwitchCompat_android_textOn=7142;
    public static final int SwitchCompat_android_thumb=7143;
    public static final int SwitchCompat_showText=7144;
    public static final int SwitchCompat_splitTrack=7145;
    public static final int SwitchCompat_switchMinWidth=7146;
    public static final int SwitchCompat_switchPadding=7147;
    public static final int SwitchCompat_switchTextAppearance=7148;
    public static final int SwitchCompat_thumbTextPadding=7149;
    public static final int SwitchCompat_thumbTint=7150;
    public static final int SwitchCompat_thumbTintMode=7151;
    public static final int SwitchCompat_track=7152;
    public static final int SwitchCompat_trackTint=7153;
    public static final int SwitchCompat_trackTintMode=7154;

    public static final int SwitchMaterial_useMaterialThemeColors=7155;

    public static final int TabItem_android_icon=7156;
    public static final int TabItem_android_layout=7157;
    public static final int TabItem_android_text=7158;

    public static final int TabLayout_tabBackground=7159;
    public static final int TabLayout_tabContentStart=7160;
    public static final int TabLayout_tabGravity=7161;
    public static final int TabLayout_tabIconTint=7162;
    public static final int TabLayout_tabIconTintMode=7163;
    public static final int TabLayout_tabIndicator=7164;
    public static final int TabLayout_tabIndicatorAnimationDuration=7165;
    public static final int TabLayout_tabIndicatorAnimationMode=7166;
    public static final int TabLayout_tabIndicatorColor=7167;
    public static final int TabLayout_tabIndicatorFullWidth=7168;
    public static final int TabLayout_tabIndicatorGravity=7169;
    public static final int TabLayout_tabIndicatorHeight=7170;
    public static final int TabLayout_tabInlineLabel=7171;
    public static final int TabLayout_tabMaxWidth=7172;
    public static final int TabLayout_tabMinWidth=7173;
    public static final int TabLayout_tabMode=7174;
    public static final int TabLayout_tabPadding=7175;
    public static final int TabLayout_tabPaddingBottom=7176;
    public static final int TabLayout_tabPaddingEnd=7177;
    public static final int TabLayout_tabPaddingStart=7178;
    public static final int TabLayout_tabPaddingTop=7179;
    public static final int TabLayout_tabRippleColor=7180;
    public static final int TabLayout_tabSelectedTextColor=7181;
    public static final int TabLayout_tabTextAppearance=7182;
    public static final int TabLayout_tabTextColor=7183;
    public static final int TabLayout_tabUnboundedRipple=7184;

    public static final int TextAppearance_android_fontFamily=7185;
    public static final int TextAppearance_android_shadowColor=7186;
    public static final int TextAppearance_android_shadowDx=7187;
    public static final int TextAppearance_android_shadowDy=7188;
    public static final int TextAppearance_android_shadowRadius=7189;
    public static final int TextAppearance_android_textColor=7190;
    public static final int TextAppearance_android_textColorHint=7191;
    public static final int TextAppearance_android_textColorLink=7192;
    public static final int TextAppearance_android_textFontWeight=7193;
    public static final int TextAppearance_android_textSize=7194;
    public static final int TextAppearance_android_textStyle=7195;
    public static final int TextAppearance_android_typeface=7196;
    public static final int TextAppearance_fontFamily=7197;
    public static final int TextAppearance_fontVariationSettings=7198;
    public static final int TextAppearance_textAllCaps=7199;
    public static final int TextAppearance_textLocale=7200;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=7201;

    /**
     * This is the largest block, running from 7202 to 7266, 65 fields. Adding or removing one
     * attribute here shifts the values of every group from ThemeEnforcement onward.
     */
    public static final int TextInputLayout_android_enabled=7202;
    public static final int TextInputLayout_android_hint=7203;
    public static final int TextInputLayout_android_maxWidth=7204;
    public static final int TextInputLayout_android_minWidth=7205;
    public static final int TextInputLayout_android_textColorHint=7206;
    public static final int TextInputLayout_boxBackgroundColor=7207;
    public static final int TextInputLayout_boxBackgroundMode=7208;
    public static final int TextInputLayout_boxCollapsedPaddingTop=7209;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=7210;
    public static final int TextInputLayout_boxCornerRadiusBottomStart=7211;
    public static final int TextInputLayout_boxCornerRadiusTopEnd=7212;
    public static final int TextInputLayout_boxCornerRadiusTopStart=7213;
    public static final int TextInputLayout_boxStrokeColor=7214;
    public static final int TextInputLayout_boxStrokeErrorColor=7215;
    public static final int TextInputLayout_boxStrokeWidth=7216;
    public static final int TextInputLayout_boxStrokeWidthFocused=7217;
    public static final int TextInputLayout_counterEnabled=7218;
    public static final int TextInputLayout_counterMaxLength=7219;
    public static final int TextInputLayout_counterOverflowTextAppearance=7220;
    public static final int TextInputLayout_counterOverflowTextColor=7221;
    public static final int TextInputLayout_counterTextAppearance=7222;
    public static final int TextInputLayout_counterTextColor=7223;
    public static final int TextInputLayout_endIconCheckable=7224;
    public static final int TextInputLayout_endIconContentDescription=7225;
    public static final int TextInputLayout_endIconDrawable=7226;
    public static final int TextInputLayout_endIconMode=7227;
    public static final int TextInputLayout_endIconTint=7228;
    public static final int TextInputLayout_endIconTintMode=7229;
    public static final int TextInputLayout_errorContentDescription=7230;
    public static final int TextInputLayout_errorEnabled=7231;
    public static final int TextInputLayout_errorIconDrawable=7232;
    public static final int TextInputLayout_errorIconTint=7233;
    public static final int TextInputLayout_errorIconTintMode=7234;
    public static final int TextInputLayout_errorTextAppearance=7235;
    public static final int TextInputLayout_errorTextColor=7236;
    public static final int TextInputLayout_expandedHintEnabled=7237;
    public static final int TextInputLayout_helperText=7238;
    public static final int TextInputLayout_helperTextEnabled=7239;
    public static final int TextInputLayout_helperTextTextAppearance=7240;
    public static final int TextInputLayout_helperTextTextColor=7241;
    public static final int TextInputLayout_hintAnimationEnabled=7242;
    public static final int TextInputLayout_hintEnabled=7243;
    public static final int TextInputLayout_hintTextAppearance=7244;
    public static final int TextInputLayout_hintTextColor=7245;
    public static final int TextInputLayout_passwordToggleContentDescription=7246;
    public static final int TextInputLayout_passwordToggleDrawable=7247;
    public static final int TextInputLayout_passwordToggleEnabled=7248;
    public static final int TextInputLayout_passwordToggleTint=7249;
    public static final int TextInputLayout_passwordToggleTintMode=7250;
    public static final int TextInputLayout_placeholderText=7251;
    public static final int TextInputLayout_placeholderTextAppearance=7252;
    public static final int TextInputLayout_placeholderTextColor=7253;
    public static final int TextInputLayout_prefixText=7254;
    public static final int TextInputLayout_prefixTextAppearance=7255;
    public static final int TextInputLayout_prefixTextColor=7256;
    public static final int TextInputLayout_shapeAppearance=7257;
    public static final int TextInputLayout_shapeAppearanceOverlay=7258;
    public static final int TextInputLayout_startIconCheckable=7259;
    public static final int TextInputLayout_startIconContentDescription=7260;
    public static final int TextInputLayout_startIconDrawable=7261;
    public static final int TextInputLayout_startIconTint=7262;
    public static final int TextInputLayout_startIconTintMode=7263;
    public static final int TextInputLayout_suffixText=7264;
    public static final int TextInputLayout_suffixTextAppearance=7265;
    public static final int TextInputLayout_suffixTextColor=7266;

    public static final int ThemeEnforcement_android_textAppearance=7267;
    public static final int ThemeEnforcement_enforceMaterialTheme=7268;
    public static final int ThemeEnforcement_enforceTextAppearance=7269;

    public static final int Toolbar_android_gravity=7270;
    public static final int Toolbar_android_minHeight=7271;
    public static final int Toolbar_buttonGravity=7272;
    public static final int Toolbar_collapseContentDescription=7273;
    public static final int Toolbar_collapseIcon=7274;
    public static final int Toolbar_contentInsetEnd=7275;
    public static final int Toolbar_contentInsetEndWithActions=7276;
    public static final int Toolbar_contentInsetLeft=7277;
    public static final int Toolbar_contentInsetRight=7278;
    public static final int Toolbar_contentInsetStart=7279;
    public static final int Toolbar_contentInsetStartWithNavigation=7280;
    public static final int Toolbar_logo=7281;
    public static final int Toolbar_logoDescription=7282;
    public static final int Toolbar_maxButtonHeight=7283;
    public static final int Toolbar_menu=7284;
    public static final int Toolbar_navigationContentDescription=7285;
    public static final int Toolbar_navigationIcon=7286;
    public static final int Toolbar_popupTheme=7287;
    public static final int Toolbar_subtitle=7288;
    public static final int Toolbar_subtitleTextAppearance=7289;
    public static final int Toolbar_subtitleTextColor=7290;
    public static final int Toolbar_title=7291;
    public static final int Toolbar_titleMargin=7292;
    public static final int Toolbar_titleMarginBottom=7293;
    public static final int Toolbar_titleMarginEnd=7294;
    public static final int Toolbar_titleMarginStart=7295;
    public static final int Toolbar_titleMarginTop=7296;
    public static final int Toolbar_titleMargins=7297;
    public static final int Toolbar_titleTextAppearance=7298;
    public static final int Toolbar_titleTextColor=7299;

    public static final int Tooltip_android_layout_margin=7300;
    public static final int Tooltip_android_minHeight=7301;
    public static final int Tooltip_android_minWidth=7302;
    public static final int Tooltip_android_padding=7303;
    public static final int Tooltip_android_text=7304;
    public static final int Tooltip_android_textAppearance=7305;
    public static final int Tooltip_backgroundTint=7306;

    public static final int Transform_android_elevation=7307;
    public static final int Transform_android_rotation=7308;
    public static final int Transform_android_rotationX=7309;
    public static final int Transform_android_rotationY=7310;
    public static final int Transform_android_scaleX=7311;
    public static final int Transform_android_scaleY=7312;
    public static final int Transform_android_transformPivotX=7313;
    public static final int Transform_android_transformPivotY=7314;
    public static final int Transform_android_translationX=7315;
    public static final int Transform_android_translationY=7316;
    public static final int Transform_android_translationZ=7317;

    public static final int Transition_android_id=7318;
    public static final int Transition_autoTransition=7319;
    public static final int Transition_constraintSetEnd=7320;
    public static final int Transition_constraintSetStart=7321;
    public static final int Transition_duration=7322;
    public static final int Transition_layoutDuringTransition=7323;
    public static final int Transition_motionInterpolator=7324;
    public static final int Transition_pathMotionArc=7325;
    public static final int Transition_staggered=7326;
    public static final int Transition_transitionDisable=7327;
    public static final int Transition_transitionFlags=7328;

    /**
     * These two fields hold the highest values in the run. A field appended after them would take
     * 7331 to keep the sequence unbroken.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=7329;
    public static final int TwoLevelHeader_srlEnableTwoLevel=7330;
  }
}
