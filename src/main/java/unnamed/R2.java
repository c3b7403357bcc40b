package unnamed;

/**
 * All fields here are static final ints set from literals, so they are compile-time constants.
 * Java copies each value into every class that uses it, so a changed value only reaches callers
 * that are recompiled. Because they are constants they can also serve as switch case labels and
 * annotation arguments. No two constants below share a value. Keep it that way: two equal
 * constants used as labels in one switch fail to compile as duplicate case labels.
 */
public final class R2 {
  /**
   * Each group prefix (the text before the attribute name) owns one contiguous run of values.
   * Inside a run, values rise by one in ASCII name order, for example ActionBar_background 0x15e7,
   * then ActionBar_backgroundSplit 0x15e8. Runs follow each other with no overlap, so no value
   * appears twice.
   */
  public static final class styleable {
    /**
     * This name sorts before the ActionBar_ entries because 'L' comes before '_' in ASCII. Its
     * value, 0x1604, comes after the whole ActionBar_ run (0x15e7 to 0x1603), so line order and
     * value order differ here. Don't reorder lines expecting the values to follow.
     */
    public static final int ActionBarLayout_android_layout_gravity=0x00001604;
    /**
     * The ActionBar_ run goes from 0x15e7 to 0x1603. 0x1603 minus 0x15e7 is 0x1c, or 28, so the
     * run holds 29 constants, one per line through ActionBar_titleTextStyle.
     */
    public static final int ActionBar_background=0x000015e7;
    public static final int ActionBar_backgroundSplit=0x000015e8;
    public static final int ActionBar_backgroundStacked=0x000015e9;
    public static final int ActionBar_contentInsetEnd=0x000015ea;
    public static final int ActionBar_contentInsetEndWithActions=0x000015eb;
    public static final int ActionBar_contentInsetLeft=0x000015ec;
    public static final int ActionBar_contentInsetRight=0x000015ed;
    public static final int ActionBar_contentInsetStart=0x000015ee;
    public static final int ActionBar_contentInsetStartWithNavigation=0x000015ef;
    public static final int ActionBar_customNavigationLayout=0x000015f0;
    public static final int ActionBar_displayOptions=0x000015f1;
    public static final int ActionBar_divider=0x000015f2;
    public static final int ActionBar_elevation=0x000015f3;
    public static final int ActionBar_height=0x000015f4;
    public static final int ActionBar_hideOnContentScroll=0x000015f5;
    public static final int ActionBar_homeAsUpIndicator=0x000015f6;
    public static final int ActionBar_homeLayout=0x000015f7;
    public static final int ActionBar_icon=0x000015f8;
    public static final int ActionBar_indeterminateProgressStyle=0x000015f9;
    public static final int ActionBar_itemPadding=0x000015fa;
    public static final int ActionBar_logo=0x000015fb;
    public static final int ActionBar_navigationMode=0x000015fc;
    public static final int ActionBar_popupTheme=0x000015fd;
    public static final int ActionBar_progressBarPadding=0x000015fe;
    public static final int ActionBar_progressBarStyle=0x000015ff;
    public static final int ActionBar_subtitle=0x00001600;
    public static final int ActionBar_subtitleTextStyle=0x00001601;
    public static final int ActionBar_title=0x00001602;
    public static final int ActionBar_titleTextStyle=0x00001603;
    public static final int ActionMenuItemView_android_minWidth=0x00001605;
    public static final int ActionMode_background=0x00001606;
    public static final int ActionMode_backgroundSplit=0x00001607;
    public static final int ActionMode_closeItemLayout=0x00001608;
    public static final int ActionMode_height=0x00001609;
    public static final int ActionMode_subtitleTextStyle=0x0000160a;
    public static final int ActionMode_titleTextStyle=0x0000160b;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=0x0000160c;
    public static final int ActivityChooserView_initialActivityCount=0x0000160d;
    public static final int AlertDialog_android_layout=0x0000160e;
    public static final int AlertDialog_buttonIconDimen=0x0000160f;
    public static final int AlertDialog_buttonPanelSideLayout=0x00001610;
    public static final int AlertDialog_listItemLayout=0x00001611;
    public static final int AlertDialog_listLayout=0x00001612;
    public static final int AlertDialog_multiChoiceItemLayout=0x00001613;
    public static final int AlertDialog_showTitle=0x00001614;
    public static final int AlertDialog_singleChoiceItemLayout=0x00001615;
    public static final int AnimatedStateListDrawableCompat_android_constantSize=0x00001616;
    public static final int AnimatedStateListDrawableCompat_android_dither=0x00001617;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=0x00001618;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=0x00001619;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding=0x0000161a;
    public static final int AnimatedStateListDrawableCompat_android_visible=0x0000161b;
    public static final int AnimatedStateListDrawableItem_android_drawable=0x0000161c;
    public static final int AnimatedStateListDrawableItem_android_id=0x0000161d;
    public static final int AnimatedStateListDrawableTransition_android_drawable=0x0000161e;
    public static final int AnimatedStateListDrawableTransition_android_fromId=0x0000161f;
    public static final int AnimatedStateListDrawableTransition_android_reversible=0x00001620;
    public static final int AnimatedStateListDrawableTransition_android_toId=0x00001621;
    /**
     * AppBarLayoutStates_ and AppBarLayout_Layout_ come before AppBarLayout_android_* in line
     * order, but they take the values after that run. States runs 0x162a to 0x162d and Layout runs
     * 0x162e to 0x162f. The plain AppBarLayout_ run is 0x1622 to 0x1629. Each prefix is its own
     * contiguous run.
     */
    public static final int AppBarLayoutStates_state_collapsed=0x0000162a;
    public static final int AppBarLayoutStates_state_collapsible=0x0000162b;
    public static final int AppBarLayoutStates_state_liftable=0x0000162c;
    public static final int AppBarLayoutStates_state_lifted=0x0000162d;
    public static final int AppBarLayout_Layout_layout_scrollFlags=0x0000162e;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator=0x0000162f;
    /**
     * The AppBarLayout_ run holds 8 constants, 0x1622 to 0x1629. The next value, 0x162a, is the
     * first AppBarLayoutStates_ entry above.
     */
    public static final int AppBarLayout_android_background=0x00001622;
    public static final int AppBarLayout_android_keyboardNavigationCluster=0x00001623;
    public static final int AppBarLayout_android_touchscreenBlocksFocus=0x00001624;
    public static final int AppBarLayout_elevation=0x00001625;
    public static final int AppBarLayout_expanded=0x00001626;
    public static final int AppBarLayout_liftOnScroll=0x00001627;
    public static final int AppBarLayout_liftOnScrollTargetViewId=0x00001628;
    public static final int AppBarLayout_statusBarForeground=0x00001629;
    public static final int AppCompatImageView_android_src=0x00001630;
    public static final int AppCompatImageView_srcCompat=0x00001631;
    public static final int AppCompatImageView_tint=0x00001632;
    public static final int AppCompatImageView_tintMode=0x00001633;
    public static final int AppCompatSeekBar_android_thumb=0x00001634;
    public static final int AppCompatSeekBar_tickMark=0x00001635;
    public static final int AppCompatSeekBar_tickMarkTint=0x00001636;
    public static final int AppCompatSeekBar_tickMarkTintMode=0x00001637;
    public static final int AppCompatTextHelper_android_drawableBottom=0x00001638;
    public static final int AppCompatTextHelper_android_drawableEnd=0x00001639;
    public static final int AppCompatTextHelper_android_drawableLeft=0x0000163a;
    public static final int AppCompatTextHelper_android_drawableRight=0x0000163b;
    public static final int AppCompatTextHelper_android_drawableStart=0x0000163c;
    public static final int AppCompatTextHelper_android_drawableTop=0x0000163d;
    public static final int AppCompatTextHelper_android_textAppearance=0x0000163e;
    public static final int AppCompatTextView_android_textAppearance=0x0000163f;
    public static final int AppCompatTextView_autoSizeMaxTextSize=0x00001640;
    public static final int AppCompatTextView_autoSizeMinTextSize=0x00001641;
    public static final int AppCompatTextView_autoSizePresetSizes=0x00001642;
    public static final int AppCompatTextView_autoSizeStepGranularity=0x00001643;
    public static final int AppCompatTextView_autoSizeTextType=0x00001644;
    public static final int AppCompatTextView_drawableBottomCompat=0x00001645;
    public static final int AppCompatTextView_drawableEndCompat=0x00001646;
    public static final int AppCompatTextView_drawableLeftCompat=0x00001647;
    public static final int AppCompatTextView_drawableRightCompat=0x00001648;
    public static final int AppCompatTextView_drawableStartCompat=0x00001649;
    public static final int AppCompatTextView_drawableTint=0x0000164a;
    public static final int AppCompatTextView_drawableTintMode=0x0000164b;
    public static final int AppCompatTextView_drawableTopCompat=0x0000164c;
    public static final int AppCompatTextView_firstBaselineToTopHeight=0x0000164d;
    public static final int AppCompatTextView_fontFamily=0x0000164e;
    public static final int AppCompatTextView_fontVariationSettings=0x0000164f;
    public static final int AppCompatTextView_lastBaselineToBottomHeight=0x00001650;
    public static final int AppCompatTextView_lineHeight=0x00001651;
    public static final int AppCompatTextView_textAllCaps=0x00001652;
    public static final int AppCompatTextView_textLocale=0x00001653;
    /**
     * The AppCompatTheme_ run goes from 0x1654 to 0x16d2. 0x16d2 minus 0x1654 is 0x7e, or 126, so
     * it holds 127 constants. The run ends right before
     * AppUpdate_NumberProgressBar_progress_reached_color at 0x16d3.
     */
    public static final int AppCompatTheme_actionBarDivider=0x00001654;
    public static final int AppCompatTheme_actionBarItemBackground=0x00001655;
    public static final int AppCompatTheme_actionBarPopupTheme=0x00001656;
    public static final int AppCompatTheme_actionBarSize=0x00001657;
    public static final int AppCompatTheme_actionBarSplitStyle=0x00001658;
    public static final int AppCompatTheme_actionBarStyle=0x00001659;
    public static final int AppCompatTheme_actionBarTabBarStyle=0x0000165a;
    public static final int AppCompatTheme_actionBarTabStyle=0x0000165b;
    public static final int AppCompatTheme_actionBarTabTextStyle=0x0000165c;
    public static final int AppCompatTheme_actionBarTheme=0x0000165d;
    public static final int AppCompatTheme_actionBarWidgetTheme=0x0000165e;
    public static final int AppCompatTheme_actionButtonStyle=0x0000165f;
    public static final int AppCompatTheme_actionDropDownStyle=0x00001660;
    public static final int AppCompatTheme_actionMenuTextAppearance=0x00001661;
    public static final int AppCompatTheme_actionMenuTextColor=0x00001662;
    public static final int AppCompatTheme_actionModeBackground=0x00001663;
    public static final int AppCompatTheme_actionModeCloseButtonStyle=0x00001664;
    public static final int AppCompatTheme_actionModeCloseContentDescription=0x00001665;
    public static final int AppCompatTheme_actionModeCloseDrawable=0x00001666;
    public static final int AppCompatTheme_actionModeCopyDrawable=0x00001667;
    public static final int AppCompatTheme_actionModeCutDrawable=0x00001668;
    public static final int AppCompatTheme_actionModeFindDrawable=0x00001669;
    public static final int AppCompatTheme_actionModePasteDrawable=0x0000166a;
    public static final int AppCompatTheme_actionModePopupWindowStyle=0x0000166b;
    public static final int AppCompatTheme_actionModeSelectAllDrawable=0x0000166c;
    public static final int AppCompatTheme_actionModeShareDrawable=0x0000166d;
    public static final int AppCompatTheme_actionModeSplitBackground=0x0000166e;
    public static final int AppCompatTheme_actionModeStyle=0x0000166f;
    public static final int AppCompatTheme_actionModeTheme=0x00001670;
    public static final int AppCompatTheme_actionModeWebSearchDrawable=0x00001671;
    public static final int AppCompatTheme_actionOverflowButtonStyle=0x00001672;
    public static final int AppCompatTheme_actionOverflowMenuStyle=0x00001673;
    public static final int AppCompatTheme_activityChooserViewStyle=0x00001674;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle=0x00001675;
    public static final int AppCompatTheme_alertDialogCenterButtons=0x00001676;
    public static final int AppCompatTheme_alertDialogStyle=0x00001677;
    public static final int AppCompatTheme_alertDialogTheme=0x00001678;
    /**
     * The android_ entries sort between alertDialogTheme and autoCompleteTextViewStyle, because
     * "an" falls between "al" and "au". Their values (0x1679, 0x167a) keep that position in the
     * run.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle=0x00001679;
    public static final int AppCompatTheme_android_windowIsFloating=0x0000167a;
    public static final int AppCompatTheme_autoCompleteTextViewStyle=0x0000167b;
    public static final int AppCompatTheme_borderlessButtonStyle=0x0000167c;
    public static final int AppCompatTheme_buttonBarButtonStyle=0x0000167d;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle=0x0000167e;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle=0x0000167f;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle=0x00001680;
    public static final int AppCompatTheme_buttonBarStyle=0x00001681;
    public static final int AppCompatTheme_buttonStyle=0x00001682;
    public static final int AppCompatTheme_buttonStyleSmall=0x00001683;
    public static final int AppCompatTheme_checkboxStyle=0x00001684;
    public static final int AppCompatTheme_checkedTextViewStyle=0x00001685;
    public static final int AppCompatTheme_colorAccent=0x00001686;
    public static final int AppCompatTheme_colorBackgroundFloating=0x00001687;
    public static final int AppCompatTheme_colorButtonNormal=0x00001688;
    public static final int AppCompatTheme_colorControlActivated=0x00001689;
    public static final int AppCompatTheme_colorControlHighlight=0x0000168a;
    public static final int AppCompatTheme_colorControlNormal=0x0000168b;
    public static final int AppCompatTheme_colorError=0x0000168c;
    public static final int AppCompatTheme_colorPrimary=0x0000168d;
    public static final int AppCompatTheme_colorPrimaryDark=0x0000168e;
    public static final int AppCompatTheme_colorSwitchThumbNormal=0x0000168f;
    public static final int AppCompatTheme_controlBackground=0x00001690;
    public static final int AppCompatTheme_dialogCornerRadius=0x00001691;
    public static final int AppCompatTheme_dialogPreferredPadding=0x00001692;
    public static final int AppCompatTheme_dialogTheme=0x00001693;
    public static final int AppCompatTheme_dividerHorizontal=0x00001694;
    public static final int AppCompatTheme_dividerVertical=0x00001695;
    public static final int AppCompatTheme_dropDownListViewStyle=0x00001696;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight=0x00001697;
    public static final int AppCompatTheme_editTextBackground=0x00001698;
    public static final int AppCompatTheme_editTextColor=0x00001699;
    public static final int AppCompatTheme_editTextStyle=0x0000169a;
    public static final int AppCompatTheme_homeAsUpIndicator=0x0000169b;
    public static final int AppCompatTheme_imageButtonStyle=0x0000169c;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator=0x0000169d;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated=0x0000169e;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated=0x0000169f;
    public static final int AppCompatTheme_listDividerAlertDialog=0x000016a0;
    public static final int AppCompatTheme_listMenuViewStyle=0x000016a1;
    public static final int AppCompatTheme_listPopupWindowStyle=0x000016a2;
    public static final int AppCompatTheme_listPreferredItemHeight=0x000016a3;
    public static final int AppCompatTheme_listPreferredItemHeightLarge=0x000016a4;
    public static final int AppCompatTheme_listPreferredItemHeightSmall=0x000016a5;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd=0x000016a6;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft=0x000016a7;
    public static final int AppCompatTheme_listPreferredItemPaddingRight=0x000016a8;
    public static final int AppCompatTheme_listPreferredItemPaddingStart=0x000016a9;
    public static final int AppCompatTheme_panelBackground=0x000016aa;
    public static final int AppCompatTheme_panelMenuListTheme=0x000016ab;
    public static final int AppCompatTheme_panelMenuListWidth=0x000016ac;
    public static final int AppCompatTheme_popupMenuStyle=0x000016ad;
    public static final int AppCompatTheme_popupWindowStyle=0x000016ae;
    public static final int AppCompatTheme_radioButtonStyle=0x000016af;
    public static final int AppCompatTheme_ratingBarStyle=0x000016b0;
    public static final int AppCompatTheme_ratingBarStyleIndicator=0x000016b1;
    public static final int AppCompatTheme_ratingBarStyleSmall=0x000016b2;
    public static final int AppCompatTheme_searchViewStyle=0x000016b3;
    public static final int AppCompatTheme_seekBarStyle=0x000016b4;
    public static final int AppCompatTheme_selectableItemBackground=0x000016b5;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless=0x000016b6;
    public static final int AppCompatTheme_spinnerDropDownItemStyle=0x000016b7;
    public static final int AppCompatTheme_spinnerStyle=0x000016b8;
    public static final int AppCompatTheme_switchStyle=0x000016b9;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu=0x000016ba;
    public static final int AppCompatTheme_textAppearanceListItem=0x000016bb;
    public static final int AppCompatTheme_textAppearanceListItemSecondary=0x000016bc;
    public static final int AppCompatTheme_textAppearanceListItemSmall=0x000016bd;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader=0x000016be;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle=0x000016bf;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle=0x000016c0;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu=0x000016c1;
    public static final int AppCompatTheme_textColorAlertDialogListItem=0x000016c2;
    public static final int AppCompatTheme_textColorSearchUrl=0x000016c3;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle=0x000016c4;
    public static final int AppCompatTheme_toolbarStyle=0x000016c5;
    public static final int AppCompatTheme_tooltipForegroundColor=0x000016c6;
    public static final int AppCompatTheme_tooltipFrameBackground=0x000016c7;
    public static final int AppCompatTheme_viewInflaterClass=0x000016c8;
    public static final int AppCompatTheme_windowActionBar=0x000016c9;
    public static final int AppCompatTheme_windowActionBarOverlay=0x000016ca;
    public static final int AppCompatTheme_windowActionModeOverlay=0x000016cb;
    public static final int AppCompatTheme_windowFixedHeightMajor=0x000016cc;
    public static final int AppCompatTheme_windowFixedHeightMinor=0x000016cd;
    public static final int AppCompatTheme_windowFixedWidthMajor=0x000016ce;
    public static final int AppCompatTheme_windowFixedWidthMinor=0x000016cf;
    public static final int AppCompatTheme_windowMinWidthMajor=0x000016d0;
    public static final int AppCompatTheme_windowMinWidthMinor=0x000016d1;
    public static final int AppCompatTheme_windowNoTitle=0x000016d2;
    public static final int AppUpdate_NumberProgressBar_progress_reached_color=0x000016d3;
    public static final int AppUpdate_NumberProgressBar_progress_text_color=0x000016d4;
    public static final int AppUpdate_NumberProgressBar_progress_text_size=0x000016d5;
    public static final int AppUpdate_NumberProgressBar_progress_unreached_color=0x000016d6;
    public static final int Badge_backgroundColor=0x000016d7;
    public static final int Badge_badgeGravity=0x000016d8;
    public static final int Badge_badgeTextColor=0x000016d9;
    public static final int Badge_horizontalOffset=0x000016da;
    public static final int Badge_maxCharacterCount=0x000016db;
    public static final int Badge_number=0x000016dc;
    public static final int Badge_verticalOffset=0x000016dd;
    public static final int BallPulseFooter_srlAnimatingColor=0x000016de;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle=0x000016df;
    public static final int BallPulseFooter_srlNormalColor=0x000016e0;
    public static final int BaseProgressIndicator_android_indeterminate=0x000016e1;
    public static final int BaseProgressIndicator_hideAnimationBehavior=0x000016e2;
    public static final int BaseProgressIndicator_indicatorColor=0x000016e3;
    public static final int BaseProgressIndicator_minHideDelay=0x000016e4;
    public static final int BaseProgressIndicator_showAnimationBehavior=0x000016e5;
    public static final int BaseProgressIndicator_showDelay=0x000016e6;
    public static final int BaseProgressIndicator_trackColor=0x000016e7;
    public static final int BaseProgressIndicator_trackCornerRadius=0x000016e8;
    public static final int BaseProgressIndicator_trackThickness=0x000016e9;
    public static final int BezierRadarHeader_srlAccentColor=0x000016ea;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag=0x000016eb;
    public static final int BezierRadarHeader_srlPrimaryColor=0x000016ec;
    public static final int BottomAppBar_backgroundTint=0x000016ed;
    public static final int BottomAppBar_elevation=0x000016ee;
    public static final int BottomAppBar_fabAlignmentMode=0x000016ef;
    public static final int BottomAppBar_fabAnimationMode=0x000016f0;
    public static final int BottomAppBar_fabCradleMargin=0x000016f1;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius=0x000016f2;
    public static final int BottomAppBar_fabCradleVerticalOffset=0x000016f3;
    public static final int BottomAppBar_hideOnScroll=0x000016f4;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets=0x000016f5;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets=0x000016f6;
    public static final int BottomAppBar_paddingRightSystemWindowInsets=0x000016f7;
    public static final int BottomNavigationView_elevation=0x000016f8;
    public static final int BottomNavigationView_itemBackground=0x000016f9;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled=0x000016fa;
    public static final int BottomNavigationView_itemIconSize=0x000016fb;
    public static final int BottomNavigationView_itemIconTint=0x000016fc;
    public static final int BottomNavigationView_itemTextAppearanceActive=0x000016fd;
    public static final int BottomNavigationView_itemTextAppearanceInactive=0x000016fe;
    public static final int BottomNavigationView_itemTextColor=0x000016ff;
    public static final int BottomNavigationView_labelVisibilityMode=0x00001700;
    public static final int BottomNavigationView_menu=0x00001701;
    /**
     * BottomSheetBehavior_Layout_ runs from 0x1702 to 0x1713. 0x1713 minus 0x1702 is 0x11, or 17,
     * so the run holds 18 constants.
     */
    public static final int BottomSheetBehavior_Layout_android_elevation=0x00001702;
    public static final int BottomSheetBehavior_Layout_android_maxWidth=0x00001703;
    public static final int BottomSheetBehavior_Layout_backgroundTint=0x00001704;
    public static final int BottomSheetBehavior_Layout_behavior_draggable=0x00001705;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset=0x00001706;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents=0x00001707;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio=0x00001708;
    public static final int BottomSheetBehavior_Layout_behavior_hideable=0x00001709;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight=0x0000170a;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags=0x0000170b;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=0x0000170c;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored=0x0000170d;
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets=0x0000170e;
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets=0x0000170f;
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets=0x00001710;
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets=0x00001711;
    public static final int BottomSheetBehavior_Layout_shapeAppearance=0x00001712;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay=0x00001713;
    public static final int ButtonBarLayout_allowStacking=0x00001714;
    public static final int CameraView_captureMode=0x00001715;
    public static final int CameraView_flash=0x00001716;
    public static final int CameraView_lensFacing=0x00001717;
    public static final int CameraView_pinchToZoomEnabled=0x00001718;
    public static final int CameraView_scaleType=0x00001719;
    public static final int Capability_queryPatterns=0x0000171a;
    public static final int Capability_shortcutMatchRequired=0x0000171b;
    public static final int CardView_android_minHeight=0x0000171c;
    public static final int CardView_android_minWidth=0x0000171d;
    public static final int CardView_cardBackgroundColor=0x0000171e;
    public static final int CardView_cardCornerRadius=0x0000171f;
    public static final int CardView_cardElevation=0x00001720;
    public static final int CardView_cardMaxElevation=0x00001721;
    public static final int CardView_cardPreventCornerOverlap=0x00001722;
    public static final int CardView_cardUseCompatPadding=0x00001723;
    public static final int CardView_contentPadding=0x00001724;
    public static final int CardView_contentPaddingBottom=0x00001725;
    public static final int CardView_contentPaddingLeft=0x00001726;
    public static final int CardView_contentPaddingRight=0x00001727;
    public static final int CardView_contentPaddingTop=0x00001728;
    /**
     * ChipGroup_ sorts before Chip_ by name, since 'G' comes before '_', but its values (0x1753 to
     * 0x1759) are higher than the Chip_ values below (0x1729 to 0x172e). This is the same
     * name-versus-value split as with ActionBarLayout_ above.
     */
    public static final int ChipGroup_checkedChip=0x00001753;
    public static final int ChipGroup_chipSpacing=0x00001754;
    public static final int ChipGroup_chipSpacingHorizontal=0x00001755;
    public static final int ChipGroup_chipSpacingVertical=0x00001756;
    public static final int ChipGroup_selectionRequired=0x00001757;
    public static final int ChipGroup_singleLine=0x00001758;
    public static final int ChipGroup_singleSelection=0x00001759;
    /**
     * The Chip_ run starts at 0x1729, one past CardView_contentPaddingTop at 0x1728. The values
     * stay contiguous across the CardView_ and Chip_ groups even though ChipGroup_ appears between
     * them in line order.
     */
    public static final int Chip_android_checkable=0x00001729;
    public static final int Chip_android_ellipsize=0x0000172a;
    public static final int Chip_android_maxWidth=0x0000172b;
    public static final int Chip_android_text=0x0000172c;
    public static final int Chip_android_textAppearance=0x0000172d;
    public static final int Chip_android_textColor=0x0000172e;
  }
}
