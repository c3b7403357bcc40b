package unnamed;

/**
 * Holds only int constants, grouped by nested class. Every field is static final with a literal
 * value, so each is a compile-time constant. Java copies the value into every class that reads it,
 * so changing a number here does not reach callers that were already compiled until they are
 * recompiled too.
 */
public final class R2 {
  /**
   * Names are in strictly ascending ordinal (code-point) order, and each value is one more than
   * the previous one. The range runs from 69 (actionBarDivider) to 578 (labelText), which is 578 -
   * 69 + 1 = 510 entries. Inserting a name in the middle while keeping this pattern means
   * renumbering every later entry.
   */
  public static final class attr {
    /**
     * This is the lowest value in this class. Nothing in this file uses 0 to 68.
     */
    public static final int actionBarDivider=69;
    public static final int actionBarItemBackground=70;
    public static final int actionBarPopupTheme=71;
    public static final int actionBarSize=72;
    public static final int actionBarSplitStyle=73;
    public static final int actionBarStyle=74;
    public static final int actionBarTabBarStyle=75;
    public static final int actionBarTabStyle=76;
    public static final int actionBarTabTextStyle=77;
    public static final int actionBarTheme=78;
    public static final int actionBarWidgetTheme=79;
    public static final int actionButtonStyle=80;
    public static final int actionDropDownStyle=81;
    public static final int actionLayout=82;
    public static final int actionMenuTextAppearance=83;
    public static final int actionMenuTextColor=84;
    public static final int actionModeBackground=85;
    public static final int actionModeCloseButtonStyle=86;
    public static final int actionModeCloseContentDescription=87;
    public static final int actionModeCloseDrawable=88;
    public static final int actionModeCopyDrawable=89;
    public static final int actionModeCutDrawable=90;
    public static final int actionModeFindDrawable=91;
    public static final int actionModePasteDrawable=92;
    public static final int actionModePopupWindowStyle=93;
    public static final int actionModeSelectAllDrawable=94;
    public static final int actionModeShareDrawable=95;
    public static final int actionModeSplitBackground=96;
    public static final int actionModeStyle=97;
    public static final int actionModeTheme=98;
    public static final int actionModeWebSearchDrawable=99;
    public static final int actionOverflowButtonStyle=100;
    public static final int actionOverflowMenuStyle=101;
    public static final int actionProviderClass=102;
    public static final int actionTextColorAlpha=103;
    public static final int actionViewClass=104;
    public static final int activityChooserViewStyle=105;
    public static final int alertDialogButtonGroupStyle=106;
    public static final int alertDialogCenterButtons=107;
    public static final int alertDialogStyle=108;
    public static final int alertDialogTheme=109;
    public static final int alignContent=110;
    public static final int alignItems=111;
    public static final int allowStacking=112;
    public static final int alpha=113;
    public static final int alphabeticModifiers=114;
    public static final int altSrc=115;
    /**
     * The underscore sorts after every lowercase letter that comes before 'n'. Here the names
     * differ at the third character, 'S' (83) against 'i' (105), and the underscore is never
     * compared. The ordering still holds in plain code-point order.
     */
    public static final int animate_relativeTo=116;
    public static final int animationMode=117;
    public static final int appBarLayoutStyle=118;
    public static final int applyMotionScene=119;
    public static final int arcMode=120;
    public static final int arrowHeadLength=121;
    public static final int arrowShaftLength=122;
    public static final int assetName=123;
    public static final int attributeName=124;
    public static final int autoCompleteTextViewStyle=125;
    public static final int autoSizeMaxTextSize=126;
    public static final int autoSizeMinTextSize=127;
    public static final int autoSizePresetSizes=128;
    public static final int autoSizeStepGranularity=129;
    public static final int autoSizeTextType=130;
    public static final int autoTransition=131;
    public static final int background=132;
    public static final int backgroundColor=133;
    public static final int backgroundInsetBottom=134;
    public static final int backgroundInsetEnd=135;
    public static final int backgroundInsetStart=136;
    public static final int backgroundInsetTop=137;
    public static final int backgroundOverlayColorAlpha=138;
    public static final int backgroundSplit=139;
    public static final int backgroundStacked=140;
    public static final int backgroundTint=141;
    public static final int backgroundTintMode=142;
    public static final int badgeGravity=143;
    public static final int badgeStyle=144;
    public static final int badgeTextColor=145;
    public static final int barLength=146;
    public static final int barrierAllowsGoneWidgets=147;
    public static final int barrierDirection=148;
    public static final int barrierMargin=149;
    public static final int behavior_autoHide=150;
    public static final int behavior_autoShrink=151;
    public static final int behavior_draggable=152;
    public static final int behavior_expandedOffset=153;
    public static final int behavior_fitToContents=154;
    public static final int behavior_halfExpandedRatio=155;
    public static final int behavior_hideable=156;
    public static final int behavior_overlapTop=157;
    public static final int behavior_peekHeight=158;
    public static final int behavior_saveFlags=159;
    public static final int behavior_skipCollapsed=160;
    public static final int borderWidth=161;
    public static final int borderlessButtonStyle=162;
    public static final int bottomAppBarStyle=163;
    public static final int bottomLineColor=164;
    public static final int bottomNavigationStyle=165;
    public static final int bottomShadowHeight=166;
    public static final int bottomSheetDialogTheme=167;
    public static final int bottomSheetStyle=168;
    public static final int boxBackgroundColor=169;
    public static final int boxBackgroundMode=170;
    public static final int boxCollapsedPaddingTop=171;
    public static final int boxCornerRadiusBottomEnd=172;
    public static final int boxCornerRadiusBottomStart=173;
    public static final int boxCornerRadiusTopEnd=174;
    public static final int boxCornerRadiusTopStart=175;
    public static final int boxStrokeColor=176;
    public static final int boxStrokeErrorColor=177;
    public static final int boxStrokeWidth=178;
    public static final int boxStrokeWidthFocused=179;
    public static final int brightness=180;
    public static final int buttonBarButtonStyle=181;
    public static final int buttonBarNegativeButtonStyle=182;
    public static final int buttonBarNeutralButtonStyle=183;
    public static final int buttonBarPositiveButtonStyle=184;
    public static final int buttonBarStyle=185;
    public static final int buttonCompat=186;
    public static final int buttonGravity=187;
    public static final int buttonIconDimen=188;
    public static final int buttonPanelSideLayout=189;
    public static final int buttonSize=190;
    public static final int buttonStyle=191;
    public static final int buttonStyleSmall=192;
    public static final int buttonTint=193;
    public static final int buttonTintMode=194;
    public static final int captureMode=195;
    public static final int cardBackgroundColor=196;
    public static final int cardCornerRadius=197;
    public static final int cardElevation=198;
    public static final int cardForegroundColor=199;
    public static final int cardMaxElevation=200;
    public static final int cardPreventCornerOverlap=201;
    public static final int cardUseCompatPadding=202;
    public static final int cardViewStyle=203;
    public static final int centerCustomView=204;
    public static final int centerSearchBg=205;
    public static final int centerSearchEditable=206;
    public static final int centerSearchRightType=207;
    public static final int centerSubText=208;
    public static final int centerSubTextColor=209;
    public static final int centerSubTextSize=210;
    public static final int centerText=211;
    public static final int centerTextColor=212;
    public static final int centerTextMarquee=213;
    public static final int centerTextSize=214;
    public static final int centerType=215;
    public static final int chainUseRtl=216;
    public static final int checkboxStyle=217;
    public static final int checkedButton=218;
    public static final int checkedChip=219;
    public static final int checkedIcon=220;
    public static final int checkedIconEnabled=221;
    public static final int checkedIconMargin=222;
    public static final int checkedIconSize=223;
    public static final int checkedIconTint=224;
    public static final int checkedIconVisible=225;
    public static final int checkedTextViewStyle=226;
    public static final int chipBackgroundColor=227;
    public static final int chipCornerRadius=228;
    public static final int chipEndPadding=229;
    public static final int chipGroupStyle=230;
    public static final int chipIcon=231;
    public static final int chipIconEnabled=232;
    public static final int chipIconSize=233;
    public static final int chipIconTint=234;
    public static final int chipIconVisible=235;
    public static final int chipMinHeight=236;
    public static final int chipMinTouchTargetSize=237;
    public static final int chipSpacing=238;
    public static final int chipSpacingHorizontal=239;
    public static final int chipSpacingVertical=240;
    public static final int chipStandaloneStyle=241;
    public static final int chipStartPadding=242;
    public static final int chipStrokeColor=243;
    public static final int chipStrokeWidth=244;
    public static final int chipStyle=245;
    public static final int chipSurfaceColor=246;
    public static final int circleCrop=247;
    public static final int circleRadius=248;
    public static final int circularProgressIndicatorStyle=249;
    public static final int clickAction=250;
    public static final int clockFaceBackgroundColor=251;
    public static final int clockHandColor=252;
    public static final int clockIcon=253;
    public static final int clockNumberTextColor=254;
    public static final int closeIcon=255;
    public static final int closeIconEnabled=256;
    public static final int closeIconEndPadding=257;
    public static final int closeIconSize=258;
    public static final int closeIconStartPadding=259;
    public static final int closeIconTint=260;
    public static final int closeIconVisible=261;
    public static final int closeItemLayout=262;
    public static final int collapseContentDescription=263;
    public static final int collapseIcon=264;
    public static final int collapsedSize=265;
    public static final int collapsedTitleGravity=266;
    public static final int collapsedTitleTextAppearance=267;
    public static final int collapsingToolbarLayoutStyle=268;
    public static final int color=269;
    public static final int colorAccent=270;
    public static final int colorBackgroundFloating=271;
    public static final int colorButtonNormal=272;
    public static final int colorControlActivated=273;
    public static final int colorControlHighlight=274;
    public static final int colorControlNormal=275;
    public static final int colorError=276;
    public static final int colorOnBackground=277;
    public static final int colorOnError=278;
    public static final int colorOnPrimary=279;
    public static final int colorOnPrimarySurface=280;
    public static final int colorOnSecondary=281;
    public static final int colorOnSurface=282;
    public static final int colorPrimary=283;
    public static final int colorPrimaryDark=284;
    public static final int colorPrimarySurface=285;
    public static final int colorPrimaryVariant=286;
    public static final int colorScheme=287;
    public static final int colorSecondary=288;
    public static final int colorSecondaryVariant=289;
    public static final int colorSurface=290;
    public static final int colorSwitchThumbNormal=291;
    public static final int commitIcon=292;
    public static final int constraintSet=293;
    public static final int constraintSetEnd=294;
    public static final int constraintSetStart=295;
    /**
     * In code-point order, uppercase letters sort before '_' (95), which sorts before lowercase
     * letters. That is why constraintSetStart (295) comes first, then constraint_referenced_ids
     * (296), then constraints (298). A case-insensitive or underscore-ignoring sort would place
     * these differently.
     */
    public static final int constraint_referenced_ids=296;
    public static final int constraint_referenced_tags=297;
    public static final int constraints=298;
    public static final int content=299;
    public static final int contentDescription=300;
    public static final int contentInsetEnd=301;
    public static final int contentInsetEndWithActions=302;
    public static final int contentInsetLeft=303;
    public static final int contentInsetRight=304;
    public static final int contentInsetStart=305;
    public static final int contentInsetStartWithNavigation=306;
    public static final int contentPadding=307;
    public static final int contentPaddingBottom=308;
    public static final int contentPaddingEnd=309;
    public static final int contentPaddingLeft=310;
    public static final int contentPaddingRight=311;
    public static final int contentPaddingStart=312;
    public static final int contentPaddingTop=313;
    public static final int contentScrim=314;
    public static final int contentView=315;
    public static final int contrast=316;
    public static final int controlBackground=317;
    public static final int coordinatorLayoutStyle=318;
    public static final int cornerColor=319;
    public static final int cornerFamily=320;
    public static final int cornerFamilyBottomLeft=321;
    public static final int cornerFamilyBottomRight=322;
    public static final int cornerFamilyTopLeft=323;
    public static final int cornerFamilyTopRight=324;
    public static final int cornerRadius=325;
    public static final int cornerRectHeight=326;
    public static final int cornerRectWidth=327;
    public static final int cornerSize=328;
    public static final int cornerSizeBottomLeft=329;
    public static final int cornerSizeBottomRight=330;
    public static final int cornerSizeTopLeft=331;
    public static final int cornerSizeTopRight=332;
    public static final int counterEnabled=333;
    public static final int counterMaxLength=334;
    public static final int counterOverflowTextAppearance=335;
    public static final int counterOverflowTextColor=336;
    public static final int counterTextAppearance=337;
    public static final int counterTextColor=338;
    public static final int crossfade=339;
    public static final int currentState=340;
    public static final int curveFit=341;
    public static final int customBoolean=342;
    public static final int customColorDrawableValue=343;
    public static final int customColorValue=344;
    public static final int customDimension=345;
    public static final int customFloatValue=346;
    public static final int customIntegerValue=347;
    public static final int customNavigationLayout=348;
    public static final int customPixelDimension=349;
    public static final int customStringValue=350;
    public static final int dayInvalidStyle=351;
    public static final int daySelectedStyle=352;
    public static final int dayStyle=353;
    public static final int dayTodayStyle=354;
    public static final int defaultDuration=355;
    public static final int defaultQueryHint=356;
    public static final int defaultState=357;
    public static final int deltaPolarAngle=358;
    public static final int deltaPolarRadius=359;
    public static final int deriveConstraintsFrom=360;
    public static final int dialogCornerRadius=361;
    public static final int dialogPreferredPadding=362;
    public static final int dialogTheme=363;
    public static final int displayOptions=364;
    public static final int divider=365;
    public static final int dividerDrawable=366;
    public static final int dividerDrawableHorizontal=367;
    public static final int dividerDrawableVertical=368;
    public static final int dividerHorizontal=369;
    public static final int dividerPadding=370;
    public static final int dividerVertical=371;
    public static final int dragDirection=372;
    public static final int dragScale=373;
    public static final int dragThreshold=374;
    public static final int drawPath=375;
    public static final int drawableBottomCompat=376;
    public static final int drawableEndCompat=377;
    public static final int drawableLeftCompat=378;
    public static final int drawableRightCompat=379;
    public static final int drawableSize=380;
    public static final int drawableStartCompat=381;
    public static final int drawableTint=382;
    public static final int drawableTintMode=383;
    public static final int drawableTopCompat=384;
    public static final int drawerArrowStyle=385;
    public static final int dropDownListViewStyle=386;
    public static final int dropdownListPreferredItemHeight=387;
    public static final int duration=388;
    public static final int editTextBackground=389;
    public static final int editTextColor=390;
    public static final int editTextStyle=391;
    public static final int el_duration=392;
    public static final int el_expanded=393;
    public static final int el_parallax=394;
    public static final int elevation=395;
    public static final int elevationOverlayColor=396;
    public static final int elevationOverlayEnabled=397;
    public static final int emptyView=398;
    /**
     * The same code-point rule applies here. 'V' (86) sorts before '_' (95), so emptyView gets 398
     * and empty_layout gets 399.
     */
    public static final int empty_layout=399;
    public static final int enableEdgeToEdge=400;
    public static final int endIconCheckable=401;
    public static final int endIconContentDescription=402;
    public static final int endIconDrawable=403;
    public static final int endIconMode=404;
    public static final int endIconTint=405;
    public static final int endIconTintMode=406;
    public static final int enforceMaterialTheme=407;
    public static final int enforceTextAppearance=408;
    public static final int ensureMinTouchTargetSize=409;
    public static final int errorContentDescription=410;
    public static final int errorEnabled=411;
    public static final int errorIconDrawable=412;
    public static final int errorIconTint=413;
    public static final int errorIconTintMode=414;
    public static final int errorTextAppearance=415;
    public static final int errorTextColor=416;
    public static final int errorView=417;
    /**
     * Like emptyView and empty_layout, errorView (417) comes before error_layout (418) because 'V'
     * sorts before '_'.
     */
    public static final int error_layout=418;
    public static final int expandActivityOverflowButtonDrawable=419;
    public static final int expanded=420;
    public static final int expandedHintEnabled=421;
    public static final int expandedTitleGravity=422;
    public static final int expandedTitleMargin=423;
    public static final int expandedTitleMarginBottom=424;
    public static final int expandedTitleMarginEnd=425;
    public static final int expandedTitleMarginStart=426;
    public static final int expandedTitleMarginTop=427;
    public static final int expandedTitleTextAppearance=428;
    public static final int extendMotionSpec=429;
    public static final int extendedFloatingActionButtonStyle=430;
    public static final int extraMultilineHeightEnabled=431;
    public static final int fabAlignmentMode=432;
    public static final int fabAnimationMode=433;
    public static final int fabCradleMargin=434;
    public static final int fabCradleRoundedCornerRadius=435;
    public static final int fabCradleVerticalOffset=436;
    public static final int fabCustomSize=437;
    public static final int fabSize=438;
    public static final int fastScrollEnabled=439;
    public static final int fastScrollHorizontalThumbDrawable=440;
    public static final int fastScrollHorizontalTrackDrawable=441;
    public static final int fastScrollVerticalThumbDrawable=442;
    public static final int fastScrollVerticalTrackDrawable=443;
    public static final int fillStatusBar=444;
    public static final int firstBaselineToTopHeight=445;
    public static final int flash=446;
    public static final int flexDirection=447;
    public static final int flexWrap=448;
    public static final int floatingActionButtonStyle=449;
    public static final int flow_firstHorizontalBias=450;
    public static final int flow_firstHorizontalStyle=451;
    public static final int flow_firstVerticalBias=452;
    public static final int flow_firstVerticalStyle=453;
    public static final int flow_horizontalAlign=454;
    public static final int flow_horizontalBias=455;
    public static final int flow_horizontalGap=456;
    public static final int flow_horizontalStyle=457;
    public static final int flow_lastHorizontalBias=458;
    public static final int flow_lastHorizontalStyle=459;
    public static final int flow_lastVerticalBias=460;
    public static final int flow_lastVerticalStyle=461;
    public static final int flow_maxElementsWrap=462;
    public static final int flow_padding=463;
    public static final int flow_verticalAlign=464;
    public static final int flow_verticalBias=465;
    public static final int flow_verticalGap=466;
    public static final int flow_verticalStyle=467;
    public static final int flow_wrapMode=468;
    /**
     * A name that is a prefix of another sorts first, so font (469) comes before fontFamily (470).
     */
    public static final int font=469;
    public static final int fontFamily=470;
    public static final int fontProviderAuthority=471;
    public static final int fontProviderCerts=472;
    public static final int fontProviderFetchStrategy=473;
    public static final int fontProviderFetchTimeout=474;
    public static final int fontProviderPackage=475;
    public static final int fontProviderQuery=476;
    public static final int fontProviderSystemFontFamily=477;
    public static final int fontStyle=478;
    public static final int fontVariationSettings=479;
    public static final int fontWeight=480;
    public static final int forceApplySystemWindowInsetTop=481;
    public static final int foregroundInsidePadding=482;
    public static final int frameColor=483;
    public static final int frameGravity=484;
    public static final int frameHeight=485;
    public static final int frameLineWidth=486;
    public static final int framePaddingBottom=487;
    public static final int framePaddingLeft=488;
    public static final int framePaddingRight=489;
    public static final int framePaddingTop=490;
    public static final int framePosition=491;
    public static final int frameRatio=492;
    public static final int frameWidth=493;
    /**
     * Names with an underscore prefix, such as ftl_, are not kept in a separate block. They fall
     * where their characters put them, after frameWidth because 'r' sorts before 't'.
     */
    public static final int ftl_check_mode=494;
    public static final int ftl_entries=495;
    public static final int ftl_selecteds=496;
    public static final int ftl_single_cancelable=497;
    public static final int gapBetweenBars=498;
    public static final int gestureInsetBottomIgnored=499;
    public static final int goIcon=500;
    public static final int gridColumn=501;
    public static final int gridHeight=502;
    public static final int haloColor=503;
    public static final int haloRadius=504;
    public static final int headerLayout=505;
    public static final int height=506;
    public static final int helperText=507;
    public static final int helperTextEnabled=508;
    public static final int helperTextTextAppearance=509;
    public static final int helperTextTextColor=510;
    public static final int hideAnimationBehavior=511;
    public static final int hideMotionSpec=512;
    public static final int hideOnContentScroll=513;
    public static final int hideOnScroll=514;
    public static final int hintAnimationEnabled=515;
    public static final int hintEnabled=516;
    public static final int hintTextAppearance=517;
    public static final int hintTextColor=518;
    public static final int homeAsUpIndicator=519;
    public static final int homeLayout=520;
    public static final int horizontalOffset=521;
    public static final int hoveredFocusedTranslationZ=522;
    public static final int icon=523;
    public static final int iconEndPadding=524;
    public static final int iconGravity=525;
    public static final int iconPadding=526;
    public static final int iconSize=527;
    public static final int iconStartPadding=528;
    public static final int iconTint=529;
    public static final int iconTintMode=530;
    public static final int iconifiedByDefault=531;
    public static final int imageAspectRatio=532;
    public static final int imageAspectRatioAdjust=533;
    public static final int imageButtonStyle=534;
    public static final int implementationMode=535;
    public static final int indeterminateAnimationType=536;
    public static final int indeterminateProgressStyle=537;
    public static final int indicatorColor=538;
    public static final int indicatorDirectionCircular=539;
    public static final int indicatorDirectionLinear=540;
    public static final int indicatorInset=541;
    public static final int indicatorSize=542;
    public static final int initialActivityCount=543;
    public static final int insetForeground=544;
    public static final int ios=545;
    public static final int isLightTheme=546;
    public static final int isMaterialTheme=547;
    public static final int itemBackground=548;
    public static final int itemFillColor=549;
    public static final int itemHorizontalPadding=550;
    public static final int itemHorizontalTranslationEnabled=551;
    public static final int itemIconPadding=552;
    public static final int itemIconSize=553;
    public static final int itemIconTint=554;
    public static final int itemMaxLines=555;
    public static final int itemPadding=556;
    public static final int itemRippleColor=557;
    public static final int itemShapeAppearance=558;
    public static final int itemShapeAppearanceOverlay=559;
    public static final int itemShapeFillColor=560;
    public static final int itemShapeInsetBottom=561;
    public static final int itemShapeInsetEnd=562;
    public static final int itemShapeInsetStart=563;
    public static final int itemShapeInsetTop=564;
    public static final int itemSpacing=565;
    public static final int itemStrokeColor=566;
    public static final int itemStrokeWidth=567;
    public static final int itemTextAppearance=568;
    public static final int itemTextAppearanceActive=569;
    public static final int itemTextAppearanceInactive=570;
    public static final int itemTextColor=571;
    public static final int justifyContent=572;
    public static final int keyPositionType=573;
    public static final int keyboardIcon=574;
    public static final int keylines=575;
    public static final int labelBehavior=576;
    public static final int labelStyle=577;
    /**
     * This is the highest value in this class. Its name and number must stay last if the
     * consecutive pattern is kept, since any name sorting after labelText would take 579.
     */
    public static final int labelText=578;
  }
  /**
   * This class uses its own contiguous run, 1244 to 1253, which is 1253 - 1244 + 1 = 10 entries.
   * It does not overlap the 69 to 578 run in attr, so no int in this file belongs to both classes.
   * The names again ascend in code-point order.
   */
  public static final class bool {
    /**
     * This is the lowest value in this class. It is set well above the last attr value (578), so
     * attr can gain entries without running into this class.
     */
    public static final int abc_action_bar_embed_tabs=1244;
    public static final int abc_allow_stacked_button_bar=1245;
    public static final int abc_config_actionMenuItemAllCaps=1246;
    public static final int abc_config_closeDialogWhenTouchOutside=1247;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1248;
    /**
     * The enable_system_ entries ascend by the word after the prefix: alarm, then foreground, then
     * job. Their values follow that order, 1249 to 1251.
     */
    public static final int enable_system_alarm_service_default=1249;
    public static final int enable_system_foreground_service_default=1250;
    public static final int enable_system_job_service_default=1251;
    public static final int mtrl_btn_textappearance_all_caps=1252;
    /**
     * This is the last and highest value in this class. A name sorting after
     * workmanager_test_configuration would take 1254 to keep the run contiguous.
     */
    public static final int workmanager_test_configuration=1253;
  }
}
