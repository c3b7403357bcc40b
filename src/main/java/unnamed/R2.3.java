package unnamed;

/**
 * Holds two groups of int constants, each numbered without gaps in the order the names are listed.
 * Because every field is static final and set from a literal, it is a compile-time constant. The
 * Java compiler copies the number into each class that reads it, so a class compiled against an
 * older value keeps that value until it is recompiled too.
 */
public final class R2 {
    /**
     * The values here run from 7331 to 7408 in steps of one, which makes 78 constants. They sit
     * above the whole range used in style (4811 to 5032), so no int here equals one there, and a
     * value alone is enough to tell which group it came from.
     */
    public static final class styleable {
        /**
         * First value of this group. Every later field is the one before plus one, so a field's
         * value is 7331 plus the number of fields above it. For example, Variant_constraints is
         * fifth and holds 7331 + 4 = 7335.
         */
        public static final int TwoLevelHeader_srlFloorDuration = 7331;
        public static final int TwoLevelHeader_srlFloorRage = 7332;
        public static final int TwoLevelHeader_srlMaxRage = 7333;
        public static final int TwoLevelHeader_srlRefreshRage = 7334;
        /**
         * The prefix before the first underscore groups related names: TwoLevelHeader, Variant,
         * View, ViewfinderView and so on. Numbering runs straight across those groups with no gap
         * or reset between them.
         */
        public static final int Variant_constraints = 7335;
        public static final int Variant_region_heightLessThan = 7336;
        public static final int Variant_region_heightMoreThan = 7337;
        public static final int Variant_region_widthLessThan = 7338;
        public static final int Variant_region_widthMoreThan = 7339;
        /**
         * Names carrying an android_ part sit next to names without it under the same prefix, for
         * instance View_android_theme here and View_theme at 7344. They are separate fields with
         * separate values, and one can't be used in place of the other.
         */
        public static final int View_android_focusable = 7340;
        public static final int View_android_theme = 7341;
        public static final int View_paddingEnd = 7342;
        public static final int View_paddingStart = 7343;
        public static final int View_theme = 7344;
        public static final int ViewBackgroundHelper_android_background = 7345;
        public static final int ViewBackgroundHelper_backgroundTint = 7346;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7347;
        public static final int ViewPager2_android_orientation = 7348;
        public static final int ViewStubCompat_android_id = 7349;
        public static final int ViewStubCompat_android_inflatedId = 7350;
        public static final int ViewStubCompat_android_layout = 7351;
        /**
         * ViewfinderView has the largest run in this group, 35 names from 7352 to 7386. Adding or
         * removing one of them here would move every later value in this group by one.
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
         * Names that start with a lowercase letter come after all those that start with an
         * uppercase letter. They continue the same count from 7387 rather than starting a range of
         * their own.
         */
        public static final int pickerview_wheelview_dividerColor = 7387;
        public static final int pickerview_wheelview_gravity = 7388;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 7389;
        public static final int pickerview_wheelview_textColorCenter = 7390;
        public static final int pickerview_wheelview_textColorOut = 7391;
        public static final int pickerview_wheelview_textSize = 7392;
        /**
         * Names from here to the end share the ucrop_ prefix and are numbered 7393 to 7408 in the
         * order listed.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7393;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7394;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7395;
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
        /**
         * Last and highest value in this group. A field added after it would take 7409 if the
         * no-gap rule is kept.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7408;
    }

    /**
     * The values here run from 4811 to 5032 in steps of one, which makes 222 constants. All of
     * them are below the lowest value in styleable.
     */
    public static final class style {
        /**
         * First value of this group. A field's value is 4811 plus its position counted from zero,
         * so AppBaseTheme_Dark, the eleventh field, holds 4811 + 10 = 4821.
         */
        public static final int ActionSheetDialogStyle = 4811;
        /**
         * AlertDialogTheme and AlertDialog_AppCompat differ only in the underscore. They are
         * distinct names with distinct values.
         */
        public static final int AlertDialogTheme = 4812;
        public static final int AlertDialog_AppCompat = 4813;
        public static final int AlertDialog_AppCompat_Light = 4814;
        public static final int AndroidThemeColorAccentYellow = 4815;
        public static final int Animation_AppCompat_Dialog = 4816;
        public static final int Animation_AppCompat_DropDownUp = 4817;
        public static final int Animation_AppCompat_Tooltip = 4818;
        public static final int Animation_Design_BottomSheetDialog = 4819;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4820;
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
         * The V-number names are placed in text order, not number order. V11, V12, V14, V21, V22,
         * V23, V26 and V28 come before V7, which follows at 4970.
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
        /**
         * V7 comes after V28 because its names are compared as text. Putting it in numeric order
         * would renumber every field from here on and those V-number fields that would follow it.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4970;
        public static final int Base_V7_Theme_AppCompat = 4971;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4972;
        public static final int Base_V7_Theme_AppCompat_Light = 4973;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4974;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4975;
        public static final int Base_V7_Widget_AppCompat_EditText = 4976;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4977;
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
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4991;
        public static final int Base_Widget_AppCompat_Button_Borderless = 4992;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4993;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4994;
        public static final int Base_Widget_AppCompat_Button_Colored = 4995;
        public static final int Base_Widget_AppCompat_Button_Small = 4996;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4997;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4998;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4999;
        /**
         * 5000 is simply the next number in the run. It carries no meaning of its own and does not
         * start a new group.
         */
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
        /**
         * Last and highest value in this group. A field added after it would take 5033, which is
         * still far below the first value in styleable, so the two ranges stay apart.
         */
        public static final int Base_Widget_AppCompat_TextView = 5032;
    }
}
