/*
 * Holds only int constants, split by kind into six static nested classes (styleable, style, attr,
 * bool, anim, array), with no methods and no state that changes. Every value is a compile-time
 * constant, so a class that reads one has the number copied in when it is compiled, and an edit
 * here reaches that class only after it is rebuilt. The shown numbers occupy separate ranges per
 * class: anim 1 to 64, array 65 to 68, attr 69 to 1243, bool 1244 to 1253, style 4811 to 5032,
 * styleable 0x15e7 (5607) to 7408. No shown number therefore appears in two classes.
 */
package unnamed;

/**
 * Final and without instance members, so code reaches the values through the nested class names,
 * as in R2.attr.actionBarSize, which evaluates to 72. Because each field is a static final int set
 * from a literal, it is a constant expression and may serve as a case label in a switch statement,
 * which an int read at run time could not.
 */
public final class R2 {
  /**
   * Each name pairs a group with an attribute part, as in TabLayout_tabIndicatorColor. Many
   * attribute parts also appear as names in the attr class below, but with other numbers:
   * TabLayout_tabIndicatorColor is 7167 while attr.tabIndicatorColor is 1077. Passing a styleable
   * constant where an attr constant is expected, or the reverse, therefore hands over a different
   * number. Values up to Chip_android_textColor are written as hex literals and the rest in
   * decimal; both are plain ints and compare directly.
   */
  public static final class styleable {
    /**
     * This line sits above the ActionBar_ lines because the hex part of the class is laid out in
     * character-code order of the full name, where 'L' sorts before '_'. The numbers follow group
     * order instead: ActionBar_ takes 0x15e7 to 0x1603, and this single ActionBarLayout_ entry
     * takes the next value, 0x1604 (5636). Adjacent lines in this block therefore need not hold
     * adjacent numbers.
     */
    public static final int ActionBarLayout_android_layout_gravity=0x00001604;
    /**
     * The ActionBar_ group runs from 0x15e7 (5607) to 0x1603 (5635), 29 entries, each one higher
     * than the line before, in alphabetical order of the attribute part.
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
    /**
     * ActionBar_elevation is 0x15f3 (5619) while attr.elevation is 395. The same attribute part
     * recurs as AppBarLayout_elevation (0x1625), BottomAppBar_elevation (0x16ee),
     * BottomNavigationView_elevation (0x16f8) and SnackbarLayout_elevation (7118), a distinct
     * number in every group, so a lookup must use the constant of the group it reads.
     */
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
    /**
     * ActionBar_popupTheme is 0x15fd (5629); the same attribute part is Spinner_popupTheme 7124
     * and Toolbar_popupTheme 7287, and attr.popupTheme is not among the attr lines of this class,
     * so no attr number can be paired with these three here.
     */
    public static final int ActionBar_popupTheme=0x000015fd;
    public static final int ActionBar_progressBarPadding=0x000015fe;
    public static final int ActionBar_progressBarStyle=0x000015ff;
    public static final int ActionBar_subtitle=0x00001600;
    public static final int ActionBar_subtitleTextStyle=0x00001601;
    public static final int ActionBar_title=0x00001602;
    public static final int ActionBar_titleTextStyle=0x00001603;
    /**
     * Numbering picks up at 0x1605, one past ActionBarLayout_android_layout_gravity on the line
     * far above, which confirms that values in the hex part follow group order while lines follow
     * name order.
     */
    public static final int ActionMenuItemView_android_minWidth=0x00001605;
    /**
     * The six ActionMode_ entries take 0x1606 to 0x160b. ActionMode_background and
     * ActionBar_background share an attribute part yet hold 0x1606 and 0x15e7, so one cannot be
     * used to index the other group.
     */
    public static final int ActionMode_background=0x00001606;
    public static final int ActionMode_backgroundSplit=0x00001607;
    public static final int ActionMode_closeItemLayout=0x00001608;
    public static final int ActionMode_height=0x00001609;
    public static final int ActionMode_subtitleTextStyle=0x0000160a;
    public static final int ActionMode_titleTextStyle=0x0000160b;
    /**
     * Two entries, 0x160c and 0x160d. Their attribute parts match
     * attr.expandActivityOverflowButtonDrawable (419) and attr.initialActivityCount (543), numbers
     * unrelated to these two.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=0x0000160c;
    public static final int ActivityChooserView_initialActivityCount=0x0000160d;
    /**
     * AlertDialog_ takes eight values, 0x160e to 0x1615. Attribute parts that start with android_
     * are sorted like any other text, so here android_layout comes first simply because 'a'
     * precedes 'b', 'l', 'm' and 's'.
     */
    public static final int AlertDialog_android_layout=0x0000160e;
    public static final int AlertDialog_buttonIconDimen=0x0000160f;
    public static final int AlertDialog_buttonPanelSideLayout=0x00001610;
    public static final int AlertDialog_listItemLayout=0x00001611;
    public static final int AlertDialog_listLayout=0x00001612;
    public static final int AlertDialog_multiChoiceItemLayout=0x00001613;
    public static final int AlertDialog_showTitle=0x00001614;
    public static final int AlertDialog_singleChoiceItemLayout=0x00001615;
    /**
     * The six AnimatedStateListDrawableCompat_ entries (0x1616 to 0x161b, decimal 5654 to 5659)
     * have the same six attribute parts, in the same order, as StateListDrawable_ further down at
     * 7130 to 7135; matching parts differ by 1476 in every pair.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize=0x00001616;
    public static final int AnimatedStateListDrawableCompat_android_dither=0x00001617;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration=0x00001618;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration=0x00001619;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding=0x0000161a;
    public static final int AnimatedStateListDrawableCompat_android_visible=0x0000161b;
    /**
     * AnimatedStateListDrawableItem_ holds two entries, 0x161c and 0x161d, while
     * StateListDrawableItem_ below holds only android_drawable at 7136, so the two groups are not
     * mirror images the way the two StateListDrawable groups above are.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable=0x0000161c;
    public static final int AnimatedStateListDrawableItem_android_id=0x0000161d;
    /**
     * Four entries, 0x161e to 0x1621. This group shares no name prefix with the Transition_ group
     * further down (7318 to 7328); the two sets of numbers are unrelated.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable=0x0000161e;
    public static final int AnimatedStateListDrawableTransition_android_fromId=0x0000161f;
    public static final int AnimatedStateListDrawableTransition_android_reversible=0x00001620;
    public static final int AnimatedStateListDrawableTransition_android_toId=0x00001621;
    /**
     * Line order and number order part ways here. The four AppBarLayoutStates_ lines hold 0x162a
     * to 0x162d, the two AppBarLayout_Layout_ lines after them hold 0x162e and 0x162f, and the
     * eight AppBarLayout_ lines below those hold the lower 0x1622 to 0x1629. Numbers go by group
     * (AppBarLayout_, then AppBarLayoutStates_, then AppBarLayout_Layout_); lines go by character
     * code, where 'S' sorts before '_' and 'L' before 'a'.
     */
    public static final int AppBarLayoutStates_state_collapsed=0x0000162a;
    public static final int AppBarLayoutStates_state_collapsible=0x0000162b;
    public static final int AppBarLayoutStates_state_liftable=0x0000162c;
    public static final int AppBarLayoutStates_state_lifted=0x0000162d;
    /**
     * Both AppBarLayout_Layout_ values, 0x162e (5678) and 0x162f (5679), are higher than every
     * AppBarLayout_ value below them, though they are written first.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags=0x0000162e;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator=0x0000162f;
    /**
     * AppBarLayout_ spans 0x1622 (5666) to 0x1629 (5673), eight entries in alphabetical order of
     * the attribute part, which ends at statusBarForeground.
     */
    public static final int AppBarLayout_android_background=0x00001622;
    public static final int AppBarLayout_android_keyboardNavigationCluster=0x00001623;
    public static final int AppBarLayout_android_touchscreenBlocksFocus=0x00001624;
    public static final int AppBarLayout_elevation=0x00001625;
    public static final int AppBarLayout_expanded=0x00001626;
    public static final int AppBarLayout_liftOnScroll=0x00001627;
    public static final int AppBarLayout_liftOnScrollTargetViewId=0x00001628;
    public static final int AppBarLayout_statusBarForeground=0x00001629;
    /**
     * Numbering resumes at 0x1630, right after AppBarLayout_Layout_layout_scrollInterpolator at
     * 0x162f, so from here the lines and the numbers again rise together.
     */
    public static final int AppCompatImageView_android_src=0x00001630;
    public static final int AppCompatImageView_srcCompat=0x00001631;
    public static final int AppCompatImageView_tint=0x00001632;
    public static final int AppCompatImageView_tintMode=0x00001633;
    /**
     * AppCompatSeekBar_ takes 0x1634 to 0x1637. Its last three attribute parts match
     * attr.tickMark, tickMarkTint and tickMarkTintMode, which are 1144, 1145 and 1146: consecutive
     * in both lists, but 4 apart from 0x1635 would be wrong, as the offset is 4517.
     */
    public static final int AppCompatSeekBar_android_thumb=0x00001634;
    public static final int AppCompatSeekBar_tickMark=0x00001635;
    public static final int AppCompatSeekBar_tickMarkTint=0x00001636;
    public static final int AppCompatSeekBar_tickMarkTintMode=0x00001637;
    /**
     * Seven AppCompatTextHelper_ entries, 0x1638 to 0x163e. Its android_textAppearance (0x163e)
     * and AppCompatTextView_android_textAppearance (0x163f) share a name tail and sit one apart
     * only because the two groups are adjacent.
     */
    public static final int AppCompatTextHelper_android_drawableBottom=0x00001638;
    public static final int AppCompatTextHelper_android_drawableEnd=0x00001639;
    public static final int AppCompatTextHelper_android_drawableLeft=0x0000163a;
    public static final int AppCompatTextHelper_android_drawableRight=0x0000163b;
    public static final int AppCompatTextHelper_android_drawableStart=0x0000163c;
    public static final int AppCompatTextHelper_android_drawableTop=0x0000163d;
    public static final int AppCompatTextHelper_android_textAppearance=0x0000163e;
    /**
     * AppCompatTextView_ holds 21 entries, 0x163f to 0x1653. The five autoSize parts here line up
     * with attr 126 to 130, one per part in the same order.
     */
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
    /**
     * AppCompatTextView_fontFamily is 0x164e (5710); TextAppearance_fontFamily is 7197 and
     * attr.fontFamily is 470, three numbers for one attribute part depending on which list is
     * read.
     */
    public static final int AppCompatTextView_fontFamily=0x0000164e;
    public static final int AppCompatTextView_fontVariationSettings=0x0000164f;
    public static final int AppCompatTextView_lastBaselineToBottomHeight=0x00001650;
    public static final int AppCompatTextView_lineHeight=0x00001651;
    /**
     * AppCompatTextView_textAllCaps is 0x1652 (5714), against TextAppearance_textAllCaps 7199 and
     * attr.textAllCaps 1100.
     */
    public static final int AppCompatTextView_textAllCaps=0x00001652;
    public static final int AppCompatTextView_textLocale=0x00001653;
    /**
     * AppCompatTheme_ is the longest group shown: 127 entries from 0x1654 (5716) to 0x16d2 (5842).
     * Its first entry pairs with attr.actionBarDivider, which is 69, so the offset here is 5647;
     * the offset does not hold across the whole group, because attr interleaves names from other
     * groups, such as actionLayout at 82.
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
     * The android_ attribute parts sit in alphabetical place within the group:
     * android_windowAnimationStyle (0x1679) falls between alertDialogTheme and
     * autoCompleteTextViewStyle because "al" < "an" < "au".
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
    /**
     * AppCompatTheme_colorAccent is 0x1686 (5766) while attr.colorAccent is 270; code that reads
     * an index into this group must use the styleable number.
     */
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
    /**
     * The ten window entries, 0x16c9 (5833) to 0x16d2, match attr 1230 to 1239 one for one with a
     * fixed offset of 4603, since no other attr name sorts between windowActionBar and
     * windowNoTitle.
     */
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
    /**
     * The names here hold several underscores, so no fixed split position separates group from
     * attribute part; the four entries share the prefix AppUpdate_NumberProgressBar_ and run
     * 0x16d3 to 0x16d6.
     */
    public static final int AppUpdate_NumberProgressBar_progress_reached_color=0x000016d3;
    public static final int AppUpdate_NumberProgressBar_progress_text_color=0x000016d4;
    public static final int AppUpdate_NumberProgressBar_progress_text_size=0x000016d5;
    public static final int AppUpdate_NumberProgressBar_progress_unreached_color=0x000016d6;
    /**
     * Seven Badge_ entries, 0x16d7 to 0x16dd. Their attribute parts map to scattered attr numbers
     * (backgroundColor 133, badgeGravity 143, horizontalOffset 521, verticalOffset 1213), because
     * attr is one alphabetical list across all groups.
     */
    public static final int Badge_backgroundColor=0x000016d7;
    public static final int Badge_badgeGravity=0x000016d8;
    public static final int Badge_badgeTextColor=0x000016d9;
    public static final int Badge_horizontalOffset=0x000016da;
    public static final int Badge_maxCharacterCount=0x000016db;
    public static final int Badge_number=0x000016dc;
    public static final int Badge_verticalOffset=0x000016dd;
    /**
     * BallPulseFooter_, BezierRadarHeader_, SmartRefreshLayout_ and TwoLevelHeader_ all use the
     * srl prefix in their attribute parts; BezierRadarHeader_srlAccentColor is 0x16ea and
     * SmartRefreshLayout_srlAccentColor 7072, so the shared prefix does not mean a shared number.
     */
    public static final int BallPulseFooter_srlAnimatingColor=0x000016de;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle=0x000016df;
    public static final int BallPulseFooter_srlNormalColor=0x000016e0;
    /**
     * Nine entries, 0x16e1 to 0x16e9. BaseProgressIndicator_trackColor is 0x16e7 (5863),
     * Slider_trackColor is 7066 and attr.trackColor is 1177: one attribute part, three numbers.
     */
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
    /**
     * BottomAppBar_ takes eleven values, 0x16ed to 0x16f7; the fab parts match attr 432 to 436 in
     * the same order.
     */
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
    /**
     * Ten entries, 0x16f8 to 0x1701. The run crosses from 0x16ff (5887) to 0x1700 (5888) with no
     * skip; the change in the third hex digit is only carry.
     */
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
     * BottomSheetBehavior_Layout_ has 18 entries, 0x1702 to 0x1713. Its eight behavior parts are
     * 0x1705 to 0x170c, consecutive here, while their attr numbers are 152 to 156 and 158 to 160:
     * attr 157 is behavior_overlapTop, which belongs to ScrollingViewBehavior_Layout_ (7004), so
     * the offset jumps by one after hideable.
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
    /**
     * A single-entry group at 0x1714; its attribute part is attr.allowStacking, 112.
     */
    public static final int ButtonBarLayout_allowStacking=0x00001714;
    /**
     * Five CameraView_ entries, 0x1715 to 0x1719. CameraView_scaleType is 0x1719 (5913) and
     * PreviewView_scaleType is 6980; they share the attribute part scaleType but not the number.
     */
    public static final int CameraView_captureMode=0x00001715;
    public static final int CameraView_flash=0x00001716;
    public static final int CameraView_lensFacing=0x00001717;
    public static final int CameraView_pinchToZoomEnabled=0x00001718;
    public static final int CameraView_scaleType=0x00001719;
    public static final int Capability_queryPatterns=0x0000171a;
    public static final int Capability_shortcutMatchRequired=0x0000171b;
    /**
     * CardView_ takes 13 values, 0x171c to 0x1728 (5928). Its five contentPadding parts also
     * appear under ShapeableImageView_, which adds contentPaddingEnd and contentPaddingStart for
     * seven, at 7032 to 7038.
     */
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
     * ChipGroup_ lines come before Chip_ lines for the same reason as ActionBarLayout_ earlier:
     * 'G' sorts before '_'. The numbers run the other way; ChipGroup_ holds 0x1753 to 0x1759 (5971
     * to 5977), above the Chip_ values 0x1729 to 0x172e below.
     */
    public static final int ChipGroup_checkedChip=0x00001753;
    public static final int ChipGroup_chipSpacing=0x00001754;
    public static final int ChipGroup_chipSpacingHorizontal=0x00001755;
    public static final int ChipGroup_chipSpacingVertical=0x00001756;
    public static final int ChipGroup_selectionRequired=0x00001757;
    public static final int ChipGroup_singleLine=0x00001758;
    public static final int ChipGroup_singleSelection=0x00001759;
    /**
     * Chip_ starts at 0x1729 (5929), one past CardView_contentPaddingTop at 0x1728; the six shown
     * entries end at 0x172e (5934).
     */
    public static final int Chip_android_checkable=0x00001729;
    public static final int Chip_android_ellipsize=0x0000172a;
    public static final int Chip_android_maxWidth=0x0000172b;
    public static final int Chip_android_text=0x0000172c;
    public static final int Chip_android_textAppearance=0x0000172d;
    public static final int Chip_android_textColor=0x0000172e;
    // Nested styleable holder with integer constants for view attributes from
    // PageRefreshLayout through TwoLevelHeader.
    public static final int PageRefreshLayout_stateEnabled=6968;

    /**
     * Six entries, 6969 to 6974. Their attribute parts match attr assetName (123),
     * tileBackgroundColor (1148) and zoomEnabled (1243) among others; those attr numbers are
     * spread across the whole attr list.
     */
    public static final int PictureLongScaleImageView_assetName=6969;
    public static final int PictureLongScaleImageView_panEnabled=6970;
    public static final int PictureLongScaleImageView_quickScaleEnabled=6971;
    public static final int PictureLongScaleImageView_src=6972;
    public static final int PictureLongScaleImageView_tileBackgroundColor=6973;
    public static final int PictureLongScaleImageView_zoomEnabled=6974;

    /**
     * In this decimal part, groups are laid out in group order: PopupWindow_ (6975 to 6977) comes
     * before PopupWindowBackgroundState_ (6978), the reverse of character-code order, where 'B'
     * would precede '_'. The hex part above does the opposite, as with ChipGroup_ before Chip_.
     */
    public static final int PopupWindow_android_popupAnimationStyle=6975;
    public static final int PopupWindow_android_popupBackground=6976;
    public static final int PopupWindow_overlapAnchor=6977;

    public static final int PopupWindowBackgroundState_state_above_anchor=6978;

    /**
     * PreviewView_ holds 6979 and 6980; its implementationMode part is attr 535.
     */
    public static final int PreviewView_implementationMode=6979;
    public static final int PreviewView_scaleType=6980;

    /**
     * Five PropertySet_ entries, 6981 to 6985. PropertySet_visibilityMode is 6985;
     * attr.visibilityMode is 1216.
     */
    public static final int PropertySet_android_alpha=6981;
    public static final int PropertySet_android_visibility=6982;
    public static final int PropertySet_layout_constraintTag=6983;
    public static final int PropertySet_motionProgress=6984;
    public static final int PropertySet_visibilityMode=6985;

    /**
     * RadialViewGroup_ (6986) and RangeSlider_ (6987, 6988) are short groups; RangeSlider_values
     * pairs with attr.values, 1212.
     */
    public static final int RadialViewGroup_materialCircleRadius=6986;

    public static final int RangeSlider_minSeparation=6987;
    public static final int RangeSlider_values=6988;

    /**
     * RecycleListView_ (6989, 6990) is a separate group from RecyclerView_ (6991 onward); the
     * names differ by one letter but share no entries.
     */
    public static final int RecycleListView_paddingBottomNoButtons=6989;
    public static final int RecycleListView_paddingTopNoTitle=6990;

    /**
     * RecyclerView_ takes twelve values, 6991 to 7002. RecyclerView_android_orientation (6993) and
     * ViewPager2_android_orientation (7348) share a name tail and differ in number.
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

    /**
     * Two single-entry groups: 7003 pairs with attr.insetForeground (544) and 7004 with
     * attr.behavior_overlapTop (157).
     */
    public static final int ScrimInsetsFrameLayout_insetForeground=7003;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=7004;

    /**
     * Seventeen SearchView_ entries, 7005 to 7021, with four android_ parts first as they sort
     * before "c".
     */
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

    /**
     * ShapeAppearance_ holds ten consecutive values, 7022 to 7031, but its attr counterparts are
     * not consecutive: cornerFamily parts are attr 320 to 324, then attr inserts cornerRadius
     * (325) and the two cornerRect parts (326, 327) from other groups, and cornerSize parts
     * continue at 328 to 332.
     */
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

    /**
     * Eleven entries, 7032 to 7042. ShapeableImageView_shapeAppearance is 7039 and
     * BottomSheetBehavior_Layout_shapeAppearance is 0x1712, another attribute part with one number
     * per group.
     */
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

    /**
     * SignInButton_ takes 7043 to 7045; its buttonSize and colorScheme parts are attr 190 and 287.
     */
    public static final int SignInButton_buttonSize=7043;
    public static final int SignInButton_colorScheme=7044;
    public static final int SignInButton_scopeUris=7045;

    /**
     * SlideLayout_ holds 7046 and 7047 only.
     */
    public static final int SlideLayout_slideCriticalValue=7046;
    public static final int SlideLayout_slideDirection=7047;

    /**
     * Slider_ spans 22 values, 7048 to 7069. Its five android_ parts come first (7048 to 7052),
     * then halo, label, thumb, tick and track parts in alphabetical order.
     */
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
     * SmartRefreshLayout_ is the longest group in the decimal part at 37 entries, 7070 to 7106,
     * with the two android_ parts first and the srl parts after them in alphabetical order.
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
     * The SmartRefreshLayout_Layout_ entries (7107, 7108) follow the main group. Character-code
     * order would have put them first ('L' before 'a'), so this placement shows again that the
     * decimal part is laid out group by group.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=7107;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=7108;

    /**
     * Snackbar_ (7109 to 7111) precedes SnackbarLayout_ (7112 to 7119), group order again.
     */
    public static final int Snackbar_snackbarButtonStyle=7109;
    public static final int Snackbar_snackbarStyle=7110;
    public static final int Snackbar_snackbarTextViewStyle=7111;

    public static final int SnackbarLayout_actionTextColorAlpha=7112;
    public static final int SnackbarLayout_android_maxWidth=7113;
    public static final int SnackbarLayout_animationMode=7114;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha=7115;
    /**
     * SnackbarLayout_backgroundTint is 7116 while attr.backgroundTint is 141; the part also
     * appears under BottomAppBar_, BottomSheetBehavior_Layout_, Tooltip_ and
     * ViewBackgroundHelper_, each with its own number.
     */
    public static final int SnackbarLayout_backgroundTint=7116;
    public static final int SnackbarLayout_backgroundTintMode=7117;
    public static final int SnackbarLayout_elevation=7118;
    public static final int SnackbarLayout_maxActionInlineWidth=7119;

    /**
     * Spinner_ takes 7120 to 7124, four android_ parts then popupTheme.
     */
    public static final int Spinner_android_dropDownWidth=7120;
    public static final int Spinner_android_entries=7121;
    public static final int Spinner_android_popupBackground=7122;
    public static final int Spinner_android_prompt=7123;
    public static final int Spinner_popupTheme=7124;

    /**
     * State_ holds 7125 and 7126. State_constraints (7126), Variant_constraints (7335) and
     * attr.constraints (298) are three different numbers.
     */
    public static final int State_android_id=7125;
    public static final int State_constraints=7126;

    /**
     * StateLayout_ takes 7127 to 7129; empty_layout and error_layout match attr 399 and 418.
     */
    public static final int StateLayout_empty_layout=7127;
    public static final int StateLayout_error_layout=7128;
    public static final int StateLayout_loading_layout=7129;

    /**
     * These six entries (7130 to 7135) mirror AnimatedStateListDrawableCompat_ at 0x1616 to 0x161b
     * part for part; a change to one list's membership would not carry to the other.
     */
    public static final int StateListDrawable_android_constantSize=7130;
    public static final int StateListDrawable_android_dither=7131;
    public static final int StateListDrawable_android_enterFadeDuration=7132;
    public static final int StateListDrawable_android_exitFadeDuration=7133;
    public static final int StateListDrawable_android_variablePadding=7134;
    public static final int StateListDrawable_android_visible=7135;

    /**
     * StateListDrawableItem_ (7136) and StateSet_ (7137) are single-entry groups;
     * StateSet_defaultState pairs with attr.defaultState, 357.
     */
    public static final int StateListDrawableItem_android_drawable=7136;

    public static final int StateSet_defaultState=7137;

    /**
     * SwipeMenuLayout_ holds 7138 to 7140; its ios part is attr 545.
     */
    public static final int SwipeMenuLayout_ios=7138;
    public static final int SwipeMenuLayout_leftSwipe=7139;
    public static final int SwipeMenuLayout_swipeEnable=7140;

    /**
     * SwitchCompat_ takes 14 values, 7141 to 7154, three android_ parts first. Its
     * thumbTextPadding, thumbTint and thumbTintMode parts are attr 1138 to 1140; its track parts
     * are 1176, 1183 and 1184, not consecutive in attr because track colors and sizes from other
     * groups sort between them.
     */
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

    /**
     * A single entry at 7155; its attribute part is attr.useMaterialThemeColors, 1211.
     */
    public static final int SwitchMaterial_useMaterialThemeColors=7155;

    /**
     * TabItem_ takes 7156 to 7158, all android_ parts.
     */
    public static final int TabItem_android_icon=7156;
    public static final int TabItem_android_layout=7157;
    public static final int TabItem_android_text=7158;

    /**
     * TabLayout_ has 26 entries, 7159 to 7184. Its parts line up with attr 1076 to 1095 at offset
     * 6090 until tabSelectedTextColor (7181 vs 1091); attr then holds tabStyle at 1092, which this
     * group has no entry for, so tabTextAppearance is 7182 against 1093 and the offset drops to
     * 6089. No single offset converts between the two lists.
     */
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

    /**
     * TextAppearance_ spans 16 values, 7185 to 7200. The twelve android_ parts come first, so
     * TextAppearance_android_fontFamily (7185) and TextAppearance_fontFamily (7197) are twelve
     * apart though their names differ only by the prefix.
     */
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

    /**
     * A single entry at 7201, pairing with attr.textInputLayoutFocusedRectEnabled, 1126.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=7201;

    /**
     * TextInputLayout_ holds 65 entries, 7202 to 7266, the second-longest group shown after
     * AppCompatTheme_. Its eleven box parts (7207 to 7217) match attr 169 to 179 at a fixed offset
     * of 7038 because nothing else in attr sorts between them, but counterEnabled (7218) pairs
     * with attr 333, an offset of 6885.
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

    /**
     * ThemeEnforcement_ holds 7267 to 7269; its two enforce parts are attr 407 and 408.
     */
    public static final int ThemeEnforcement_android_textAppearance=7267;
    public static final int ThemeEnforcement_enforceMaterialTheme=7268;
    public static final int ThemeEnforcement_enforceTextAppearance=7269;

    /**
     * Toolbar_ spans 30 values, 7270 to 7299. Its six contentInset parts (7275 to 7280) repeat
     * ActionBar_ 0x15ea to 0x15ef (5610 to 5615) and attr 301 to 306: three sets of numbers for
     * the same six names.
     */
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
    /**
     * titleMargins (7297) follows titleMarginTop (7296) because uppercase letters sort before
     * lowercase ones: 'T' is 0x54, 's' 0x73. attr shows the same order, titleMargin at 1157
     * through titleMargins at 1162.
     */
    public static final int Toolbar_titleMargins=7297;
    public static final int Toolbar_titleTextAppearance=7298;
    public static final int Toolbar_titleTextColor=7299;

    /**
     * Tooltip_ holds seven entries, 7300 to 7306, six android_ parts then backgroundTint.
     */
    public static final int Tooltip_android_layout_margin=7300;
    public static final int Tooltip_android_minHeight=7301;
    public static final int Tooltip_android_minWidth=7302;
    public static final int Tooltip_android_padding=7303;
    public static final int Tooltip_android_text=7304;
    public static final int Tooltip_android_textAppearance=7305;
    public static final int Tooltip_backgroundTint=7306;

    /**
     * Transform_ takes eleven values, 7307 to 7317, every part carrying the android_ prefix.
     */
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

    /**
     * Transition_ spans eleven entries, 7318 to 7328. Its constraintSetEnd and constraintSetStart
     * parts are attr 294 and 295.
     */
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
     * TwoLevelHeader_ takes 7329 to 7334. From TwoLevelHeader_srlFloorDuration on, the lines put
     * spaces around '='; spacing has no effect on the value.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=7329;
    public static final int TwoLevelHeader_srlEnableTwoLevel=7330;
    public static final int TwoLevelHeader_srlFloorDuration = 7331;
    public static final int TwoLevelHeader_srlFloorRage = 7332;
    public static final int TwoLevelHeader_srlMaxRage = 7333;
    public static final int TwoLevelHeader_srlRefreshRage = 7334;
    /**
     * Variant_ holds five entries, 7335 to 7339; its four region parts have no matching lines in
     * the attr class.
     */
    public static final int Variant_constraints = 7335;
    public static final int Variant_region_heightLessThan = 7336;
    public static final int Variant_region_heightMoreThan = 7337;
    public static final int Variant_region_widthLessThan = 7338;
    public static final int Variant_region_widthMoreThan = 7339;
    /**
     * View_ holds 7340 to 7344. View_android_theme (7341) and View_theme (7344) are separate
     * entries, and attr.theme is 1130. ViewBackgroundHelper_ follows at 7345 in group order,
     * though 'B' sorts before '_'.
     */
    public static final int View_android_focusable = 7340;
    public static final int View_android_theme = 7341;
    public static final int View_paddingEnd = 7342;
    public static final int View_paddingStart = 7343;
    public static final int View_theme = 7344;
    public static final int ViewBackgroundHelper_android_background = 7345;
    public static final int ViewBackgroundHelper_backgroundTint = 7346;
    public static final int ViewBackgroundHelper_backgroundTintMode = 7347;
    /**
     * ViewPager2_ (7348) and ViewStubCompat_ (7349 to 7351) are short groups, each part carrying
     * the android_ prefix.
     */
    public static final int ViewPager2_android_orientation = 7348;
    public static final int ViewStubCompat_android_id = 7349;
    public static final int ViewStubCompat_android_inflatedId = 7350;
    public static final int ViewStubCompat_android_layout = 7351;
    /**
     * ViewfinderView_ spans 35 entries, 7352 to 7386. Its frameRatio (7363) is one past
     * framePaddingTop (7362), but in attr frameRatio is 492, two past framePaddingTop at 490,
     * because attr.framePosition (491) sorts between them and has no entry in this group.
     */
    public static final int ViewfinderView_cornerColor = 7352;
    public static final int ViewfinderView_cornerRectHeight = 7353;
    public static final int ViewfinderView_cornerRectWidth = 7354;
    public static final int ViewfinderView_frameColor = 7355;
    public static final int ViewfinderView_frameGravity = 7356;
    public static final int ViewfinderView_frameHeight = 7357;
    public static final int ViewfinderView_frameLineWidth = 7358;
    public static final int ViewfinderView_framePaddingBottom = 7359;
    public static final int ViewfinderView_framePaddingLeft = 7360;
    public static final int ViewfinderView_framePaddingRight = 7361;
    public static final int ViewfinderView_framePaddingTop = 7362;
    public static final int ViewfinderView_frameRatio = 7363;
    public static final int ViewfinderView_frameWidth = 7364;
    public static final int ViewfinderView_gridColumn = 7365;
    public static final int ViewfinderView_gridHeight = 7366;
    public static final int ViewfinderView_labelText = 7367;
    public static final int ViewfinderView_labelTextColor = 7368;
    public static final int ViewfinderView_labelTextLocation = 7369;
    public static final int ViewfinderView_labelTextPadding = 7370;
    public static final int ViewfinderView_labelTextSize = 7371;
    public static final int ViewfinderView_labelTextWidth = 7372;
    public static final int ViewfinderView_laserColor = 7373;
    public static final int ViewfinderView_laserDrawable = 7374;
    public static final int ViewfinderView_laserStyle = 7375;
    public static final int ViewfinderView_maskColor = 7376;
    public static final int ViewfinderView_pointColor = 7377;
    public static final int ViewfinderView_pointDrawable = 7378;
    public static final int ViewfinderView_pointRadius = 7379;
    public static final int ViewfinderView_pointStrokeColor = 7380;
    public static final int ViewfinderView_pointStrokeRatio = 7381;
    public static final int ViewfinderView_scannerAnimationDelay = 7382;
    public static final int ViewfinderView_scannerLineHeight = 7383;
    public static final int ViewfinderView_scannerLineMoveDistance = 7384;
    public static final int ViewfinderView_showPointAnim = 7385;
    public static final int ViewfinderView_viewfinderStyle = 7386;
    /**
     * Groups led by a lowercase letter come last in both group and character-code order. The six
     * wheelview entries, 7387 to 7392, match attr 1224 to 1229 at a fixed offset of 6163.
     */
    public static final int pickerview_wheelview_dividerColor = 7387;
    public static final int pickerview_wheelview_gravity = 7388;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 7389;
    public static final int pickerview_wheelview_textColorCenter = 7390;
    public static final int pickerview_wheelview_textColorOut = 7391;
    public static final int pickerview_wheelview_textSize = 7392;
    /**
     * ucrop_AspectRatioTextView_ takes 7393 to 7395, matching attr 1194 to 1196.
     */
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7393;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7394;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7395;
    /**
     * ucrop_UCropView_ holds 13 entries, 7396 to 7408, matching attr 1197 to 1209 at offset 6199;
     * for example ucrop_UCropView_ucrop_frame_color is 7400 and attr.ucrop_frame_color is 1201.
     * 7408 is the highest value in the class.
     */
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 7396;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 7397;
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 7398;
    public static final int ucrop_UCropView_ucrop_dimmed_color = 7399;
    public static final int ucrop_UCropView_ucrop_frame_color = 7400;
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 7401;
    public static final int ucrop_UCropView_ucrop_grid_color = 7402;
    public static final int ucrop_UCropView_ucrop_grid_column_count = 7403;
    public static final int ucrop_UCropView_ucrop_grid_row_count = 7404;
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 7405;
    public static final int ucrop_UCropView_ucrop_show_frame = 7406;
    public static final int ucrop_UCropView_ucrop_show_grid = 7407;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7408;
  }
  /**
   * The style class holds 222 values, 4811 to 5032, each one more than the line before, with lines
   * in character-code order of the full name. So the Base_V7_ entries (4970 to 4977) follow
   * Base_V28_ (4968, 4969) because '2' sorts before '7', and the Base_ThemeOverlay_ entries (4887
   * to 4898) precede Base_Theme_ (4899 to 4932) because 'O' sorts before '_'.
   */
  public static final class style {
    public static final int ActionSheetDialogStyle = 4811;
    public static final int AlertDialogTheme = 4812;
    /**
     * AlertDialog_AppCompat is 4813 and Base_AlertDialog_AppCompat 4824; names that differ only by
     * a Base_ prefix get unrelated numbers, since every Base_ name sorts later.
     */
    public static final int AlertDialog_AppCompat = 4813;
    public static final int AlertDialog_AppCompat_Light = 4814;
    public static final int AndroidThemeColorAccentYellow = 4815;
    public static final int Animation_AppCompat_Dialog = 4816;
    public static final int Animation_AppCompat_DropDownUp = 4817;
    public static final int Animation_AppCompat_Tooltip = 4818;
    public static final int Animation_Design_BottomSheetDialog = 4819;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4820;
    /**
     * AppBaseTheme_Dark (4821) and BaseNoActionBarTheme (4823) are separate from the Base_
     * entries: BaseNoActionBarTheme precedes Base_AlertDialog_AppCompat (4824) because 'N' sorts
     * before '_', and it is a different entry from Base_Theme_NoActionBar at 4932.
     */
    public static final int AppBaseTheme_Dark = 4821;
    public static final int AppUpdate_UpdateDialog = 4822;
    public static final int BaseNoActionBarTheme = 4823;
    public static final int Base_AlertDialog_AppCompat = 4824;
    public static final int Base_AlertDialog_AppCompat_Light = 4825;
    public static final int Base_Animation_AppCompat_Dialog = 4826;
    public static final int Base_Animation_AppCompat_DropDownUp = 4827;
    public static final int Base_Animation_AppCompat_Tooltip = 4828;
    public static final int Base_CardView = 4829;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 4830;
    public static final int Base_DialogWindowTitle_AppCompat = 4831;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4832;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4833;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4834;
    /**
     * The Base_TextAppearance_AppCompat entries run from 4835 to 4879, 45 in all;
     * MaterialComponents ones follow at 4880 to 4883 and Widget ones at 4884 to 4886.
     */
    public static final int Base_TextAppearance_AppCompat = 4835;
    public static final int Base_TextAppearance_AppCompat_Body1 = 4836;
    public static final int Base_TextAppearance_AppCompat_Body2 = 4837;
    public static final int Base_TextAppearance_AppCompat_Button = 4838;
    public static final int Base_TextAppearance_AppCompat_Caption = 4839;
    public static final int Base_TextAppearance_AppCompat_Display1 = 4840;
    public static final int Base_TextAppearance_AppCompat_Display2 = 4841;
    public static final int Base_TextAppearance_AppCompat_Display3 = 4842;
    public static final int Base_TextAppearance_AppCompat_Display4 = 4843;
    public static final int Base_TextAppearance_AppCompat_Headline = 4844;
    public static final int Base_TextAppearance_AppCompat_Inverse = 4845;
    public static final int Base_TextAppearance_AppCompat_Large = 4846;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4847;
    /**
     * The Light_Widget entries (4848, 4849) fall between Large_Inverse (4847) and Medium (4850)
     * because "La" < "Li" < "Me" in plain character order.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4848;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4849;
    public static final int Base_TextAppearance_AppCompat_Medium = 4850;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4851;
    public static final int Base_TextAppearance_AppCompat_Menu = 4852;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 4853;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4854;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4855;
    public static final int Base_TextAppearance_AppCompat_Small = 4856;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4857;
    public static final int Base_TextAppearance_AppCompat_Subhead = 4858;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4859;
    public static final int Base_TextAppearance_AppCompat_Title = 4860;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4861;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 4862;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4863;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4864;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4865;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4866;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4867;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4868;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4869;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 4870;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4871;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4872;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4873;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4874;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4875;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4876;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4877;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4878;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4879;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 4880;
    public static final int Base_TextAppearance_MaterialComponents_Button = 4881;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4882;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4883;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4884;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4885;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4886;
    /**
     * Twelve Base_ThemeOverlay_ entries, 4887 to 4898, ahead of Base_Theme_ for the 'O' before '_'
     * reason given on the class.
     */
    public static final int Base_ThemeOverlay_AppCompat = 4887;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4888;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 4889;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4890;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4891;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4892;
    public static final int Base_ThemeOverlay_AppCompat_Light = 4893;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4894;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4895;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4896;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4897;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4898;
    /**
     * Base_Theme_ spans 34 entries, 4899 to 4932.
     */
    public static final int Base_Theme_AppCompat = 4899;
    public static final int Base_Theme_AppCompat_CompactMenu = 4900;
    public static final int Base_Theme_AppCompat_Dialog = 4901;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4902;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 4903;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4904;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4905;
    public static final int Base_Theme_AppCompat_Light = 4906;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4907;
    public static final int Base_Theme_AppCompat_Light_Dialog = 4908;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4909;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4910;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4911;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4912;
    public static final int Base_Theme_MaterialComponents = 4913;
    public static final int Base_Theme_MaterialComponents_Bridge = 4914;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 4915;
    public static final int Base_Theme_MaterialComponents_Dialog = 4916;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4917;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4918;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4919;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4920;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4921;
    public static final int Base_Theme_MaterialComponents_Light = 4922;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4923;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4924;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4925;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4926;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4927;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4928;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4929;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4930;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4931;
    public static final int Base_Theme_NoActionBar = 4932;
    /**
     * The versioned Base_ entries sort by digit characters, not by number: V11 (4933 to 4935),
     * V12, V14 (4938 to 4950), V21, V22, V23, V26, V28 and V7 last (4970 to 4977).
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 4933;
    public static final int Base_V11_Theme_AppCompat_Dialog = 4934;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4935;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4936;
    public static final int Base_V12_Widget_AppCompat_EditText = 4937;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 4938;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4939;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4940;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4941;
    public static final int Base_V14_Theme_MaterialComponents = 4942;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 4943;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 4944;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4945;
    public static final int Base_V14_Theme_MaterialComponents_Light = 4946;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4947;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4948;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4949;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4950;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4951;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 4952;
    public static final int Base_V21_Theme_AppCompat = 4953;
    public static final int Base_V21_Theme_AppCompat_Dialog = 4954;
    public static final int Base_V21_Theme_AppCompat_Light = 4955;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4956;
    public static final int Base_V21_Theme_MaterialComponents = 4957;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 4958;
    public static final int Base_V21_Theme_MaterialComponents_Light = 4959;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4960;
    public static final int Base_V22_Theme_AppCompat = 4961;
    public static final int Base_V22_Theme_AppCompat_Light = 4962;
    public static final int Base_V23_Theme_AppCompat = 4963;
    public static final int Base_V23_Theme_AppCompat_Light = 4964;
    public static final int Base_V26_Theme_AppCompat = 4965;
    public static final int Base_V26_Theme_AppCompat_Light = 4966;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 4967;
    public static final int Base_V28_Theme_AppCompat = 4968;
    public static final int Base_V28_Theme_AppCompat_Light = 4969;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4970;
    public static final int Base_V7_Theme_AppCompat = 4971;
    public static final int Base_V7_Theme_AppCompat_Dialog = 4972;
    public static final int Base_V7_Theme_AppCompat_Light = 4973;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4974;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4975;
    public static final int Base_V7_Widget_AppCompat_EditText = 4976;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 4977;
    /**
     * Base_Widget_AppCompat_ holds the final 55 entries, 4978 to 5032; 5000 falls in the middle
     * and marks no boundary.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 4978;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 4979;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4980;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 4981;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 4982;
    public static final int Base_Widget_AppCompat_ActionButton = 4983;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4984;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4985;
    public static final int Base_Widget_AppCompat_ActionMode = 4986;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 4987;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4988;
    public static final int Base_Widget_AppCompat_Button = 4989;
    public static final int Base_Widget_AppCompat_ButtonBar = 4990;
    /**
     * Base_Widget_AppCompat_ButtonBar_AlertDialog (4991) precedes
     * Base_Widget_AppCompat_Button_Borderless (4992) because "ButtonB" sorts before "Button_".
     */
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4991;
    public static final int Base_Widget_AppCompat_Button_Borderless = 4992;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4993;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4994;
    public static final int Base_Widget_AppCompat_Button_Colored = 4995;
    public static final int Base_Widget_AppCompat_Button_Small = 4996;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4997;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4998;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4999;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 5000;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 5001;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 5002;
    public static final int Base_Widget_AppCompat_EditText = 5003;
    public static final int Base_Widget_AppCompat_ImageButton = 5004;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 5005;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 5006;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 5007;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 5008;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5009;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 5010;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 5011;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 5012;
    public static final int Base_Widget_AppCompat_ListMenuView = 5013;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 5014;
    public static final int Base_Widget_AppCompat_ListView = 5015;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 5016;
    public static final int Base_Widget_AppCompat_ListView_Menu = 5017;
    public static final int Base_Widget_AppCompat_PopupMenu = 5018;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 5019;
    public static final int Base_Widget_AppCompat_PopupWindow = 5020;
    public static final int Base_Widget_AppCompat_ProgressBar = 5021;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 5022;
    public static final int Base_Widget_AppCompat_RatingBar = 5023;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 5024;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 5025;
    public static final int Base_Widget_AppCompat_SearchView = 5026;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 5027;
    public static final int Base_Widget_AppCompat_SeekBar = 5028;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 5029;
    public static final int Base_Widget_AppCompat_Spinner = 5030;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 5031;
    public static final int Base_Widget_AppCompat_TextView = 5032;
  }
  /**
   * The attr class lists names in character-code order with values rising by one per line, from 69
   * to 578 and from 1076 to 1243. The first value, 69, is one past array.scan_home_label (68), and
   * the last, 1243, is one below bool.abc_action_bar_embed_tabs (1244). Since attr mixes names
   * from every group, runs of consecutive attr values rarely line up with a styleable group.
   */
  public static final class attr {
    /**
     * actionBarDivider is 69 here and 0x1654 (5716) as AppCompatTheme_actionBarDivider; the attr
     * number and the styleable number are kept apart.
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
     * animate_relativeTo (116) precedes animationMode (117) because '_' (0x5F) sorts before 'i'
     * (0x69).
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
    /**
     * background is 132; ActionBar_background is 0x15e7 and ActionMode_background 0x1606, so one
     * attribute name maps to several styleable numbers but to a single attr number.
     */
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
    /**
     * The behavior_ run, 150 to 160, mixes groups: 152 to 156 and 158 to 160 match
     * BottomSheetBehavior_Layout_, 157 matches ScrollingViewBehavior_Layout_, and autoHide and
     * autoShrink (150, 151) match no styleable line here.
     */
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
    /**
     * buttonGravity is 187; Toolbar_buttonGravity is 7272, an offset that holds for that one pair
     * only.
     */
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
    /**
     * constraintSet (293), constraintSetEnd, constraintSetStart, constraint_referenced_ids,
     * constraint_referenced_tags and constraints (298) show the sort order: uppercase before '_',
     * '_' before lowercase.
     */
    public static final int constraintSet=293;
    public static final int constraintSetEnd=294;
    public static final int constraintSetStart=295;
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
    /**
     * cornerColor (319) sorts just ahead of the cornerFamily run (320 to 324);
     * ViewfinderView_cornerColor is 7352.
     */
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
    /**
     * el_duration, el_expanded and el_parallax (392 to 394) precede elevation (395) because '_'
     * sorts before 'e'.
     */
    public static final int el_duration=392;
    public static final int el_expanded=393;
    public static final int el_parallax=394;
    public static final int elevation=395;
    public static final int elevationOverlayColor=396;
    public static final int elevationOverlayEnabled=397;
    /**
     * emptyView (398) precedes empty_layout (399) since 'V' sorts before '_'; errorView (417) and
     * error_layout (418) follow the same rule.
     */
    public static final int emptyView=398;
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
    /**
     * The frame run, 483 to 493, includes framePosition at 491, which ViewfinderView_ has no entry
     * for; that one extra name is why frameRatio is 492 here but only one past framePaddingTop in
     * ViewfinderView_.
     */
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
    /**
     * ios is 545 and SwipeMenuLayout_ios 7138.
     */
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
    public static final int labelText=578;
    /**
     * tabIndicatorAnimationMode is 1076 and TabLayout_tabIndicatorAnimationMode 7166, an offset of
     * 6090 that holds only up to tabSelectedTextColor.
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

    /**
     * tabStyle (1092) has no entry in the TabLayout_ group, so it shifts the attr numbers after it
     * by one relative to TabLayout_: tabTextAppearance is 1093 here and 7182 there.
     */
    public static final int tabStyle=1092;

    public static final int tabTextAppearance=1093;

    public static final int tabTextColor=1094;

    public static final int tabUnboundedRipple=1095;

    public static final int targetId=1096;

    public static final int telltales_tailColor=1097;

    public static final int telltales_tailScale=1098;

    public static final int telltales_velocityMode=1099;

    /**
     * textAllCaps is 1100; the styleable copies are AppCompatTextView_textAllCaps 0x1652 and
     * TextAppearance_textAllCaps 7199.
     */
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

    /**
     * theme is 1130; View_theme is 7344 and View_android_theme 7341, the latter a different name.
     */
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

    /**
     * The titleMargin run, 1157 to 1162, ends with titleMargins after titleMarginTop because
     * uppercase 'T' sorts before lowercase 's'.
     */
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

    /**
     * The sixteen ucrop_ values, 1194 to 1209, are consecutive and match the two ucrop styleable
     * groups at offset 6199, 7393 to 7408.
     */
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

    /**
     * values is 1212; RangeSlider_values is 6988.
     */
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

    /**
     * The six wheelview_ values, 1224 to 1229, map to the pickerview_wheelview_ styleable entries
     * 7387 to 7392 one for one.
     */
    public static final int wheelview_dividerColor=1224;

    public static final int wheelview_gravity=1225;

    public static final int wheelview_lineSpacingMultiplier=1226;

    public static final int wheelview_textColorCenter=1227;

    public static final int wheelview_textColorOut=1228;

    public static final int wheelview_textSize=1229;

    /**
     * The ten window values, 1230 to 1239, match AppCompatTheme_ 0x16c9 to 0x16d2 in the same
     * order.
     */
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
     * zoomEnabled, 1243, is the highest attr value; PictureLongScaleImageView_zoomEnabled is 6974.
     */
    public static final int zoomEnabled=1243;
  }
  /**
   * bool holds ten values, 1244 to 1253, in character-code order of the name, starting one past
   * attr.zoomEnabled.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs=1244;
    public static final int abc_allow_stacked_button_bar=1245;
    public static final int abc_config_actionMenuItemAllCaps=1246;
    public static final int abc_config_closeDialogWhenTouchOutside=1247;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1248;
    /**
     * The three enable_system_ entries are consecutive, 1249 to 1251, since nothing else in the
     * class sorts between them.
     */
    public static final int enable_system_alarm_service_default=1249;
    public static final int enable_system_foreground_service_default=1250;
    public static final int enable_system_job_service_default=1251;
    public static final int mtrl_btn_textappearance_all_caps=1252;
    public static final int workmanager_test_configuration=1253;
  }
  // Nested constant classes for resource ids: animations, arrays and attributes.
  public static final class anim {
    /**
     * anim starts at 1 and rises by one per line to 64 at ucrop_loader_circle_scale, so no
     * constant anywhere in the shown classes is 0; names run in character-code order, abc_ first
     * and ucrop_ last.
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

    /**
     * The btn_checkbox_ entries take 13 to 18 and the btn_radio_ entries 19 to 24, each set
     * consecutive because its names share a prefix.
     */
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

    /**
     * The seven fragment_ entries take 29 to 35.
     */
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

    /**
     * pickerview_ (41 to 44) precedes picture_ (45 to 56) because 'k' sorts before 'u'.
     */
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

    /**
     * The six ucrop_ entries take 59 to 64, the last anim values.
     */
    public static final int ucrop_anim_fade_in=59;

    public static final int ucrop_close=60;

    public static final int ucrop_item_animation_fall_down=61;

    public static final int ucrop_layout_animation_fall_down=62;

    public static final int ucrop_loader_circle_path=63;

    public static final int ucrop_loader_circle_scale=64;
  }
  /**
   * array holds four values, 65 to 68, following anim's 64 and followed by attr's 69, so the two
   * classes meet with no shared number.
   */
  public static final class array {
    public static final int ime_home_code=65;

    public static final int scan_action_list=66;

    public static final int scan_data_name=67;

    public static final int scan_home_label=68;
  }
}
