package com.garrolor.furnitourrauch;

public final class R {

    public static final class string {
        public static int validator_throw_x_exceeds_maxValue = 2131756422;
        public static int validator_throw_x_exceeds_minLength = 2131756423;
        public static int validator_throw_x_exceeds_minValue = 2131756424;
        public static int validator_throw_x_invalid = 2131756425;
        public static int validator_throw_x_isEmpty = 2131756426;
        public static int validator_throw_x_mustBeSelected = 2131756427;
        public static int validator_throw_x_mustExist = 2131756428;
        public static int validator_throw_x_nan = 2131756429;
        public static int validator_throw_x_notEnteredSuccessfully = 2131756430;
        public static int webservice_error_occured = 2131756431;
        public static int zebra_datawedge_intent_key_data_string = 2131756432;
        public static int zebra_datawedge_intent_key_label_type = 2131756433;
        public static int zebra_datawedge_intent_key_source = 2131756434;
        public static int zebra_datawedge_scanner_action = 2131756435;
        public static int zxing_app_name = 2131756436;
        public static int zxing_button_ok = 2131756437;
        public static int zxing_msg_camera_framework_bug = 2131756438;
        public static int zxing_msg_default_status = 2131756439;

        private string() {
        }
    }

    public static final class xml {
        public static int media_capabilities = 2131951616;
        public static int network_security_config = 2131951617;
        public static int provider_paths = 2131951618;

        private xml() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppTheme_AppBarOverlay = 2131820556;
        public static int AppTheme_NoActionBar = 2131820557;
        public static int AppTheme_PopupOverlay = 2131820558;
        public static int AppThemeTransparentMatchParent = 2131820559;
        public static int AppThemeTransparentWrapContent = 2131820560;
        public static int ButtonStyle = 2131820837;
        public static int ButtonStyleOld = 2131820838;
        public static int ButtonStyle_Dark = 2131820839;
        public static int ButtonStyle_Dialog = 2131820840;
        public static int ButtonStyle_Flashlight = 2131820841;
        public static int ButtonStyle_SIP_Del = 2131820842;
        public static int ButtonStyle_SIP_Hex = 2131820843;
        public static int ButtonStyle_SIP_Num = 2131820844;
        public static int ButtonitemImage = 2131820845;
        public static int ButtonitemLayout = 2131820846;
        public static int ButtonitemText = 2131820847;
        public static int CardViewLayout_selectable = 2131820851;
        public static int CardView_Button = 2131820852;
        public static int CardView_Default = 2131820853;
        public static int CardView_List = 2131820854;
        public static int CardView_NarrowList = 2131820855;
        public static int CardView_NarrowList_Rounded = 2131820856;
        public static int CardView_SimpleItem = 2131820857;
        public static int CompanyInfoLabel = 2131820858;
        public static int CompanyInfoLicenseOption = 2131820859;
        public static int CompanyInfoProductLabel = 2131820860;
        public static int EditStyle = 2131820861;
        public static int EditStyle_Small = 2131820862;
        public static int FullscreenActionBarStyle = 2131820863;
        public static int HorizontalLine = 2131820864;
        public static int HorizontalSpacer = 2131820865;
        public static int ImageButtonStyle = 2131820866;
        public static int ImageButtonStyle2 = 2131820867;
        public static int ImageButtonStyle_Keyboard = 2131820868;
        public static int ImageButtonStyle_Password = 2131820869;
        public static int ImageButtonStyle_Pick = 2131820870;
        public static int ImageButtonStyle_Scan = 2131820871;
        public static int ImageButtonStyle_noClick = 2131820872;
        public static int ImageCamera = 2131820873;
        public static int LabelStyle_Activated = 2131820874;
        public static int LabelStyle_Bad = 2131820875;
        public static int LabelStyle_Bold = 2131820876;
        public static int LabelStyle_Deactivated = 2131820877;
        public static int LabelStyle_Default = 2131820878;
        public static int LabelStyle_Default_Note = 2131820879;
        public static int LabelStyle_DisplayLabel = 2131820880;
        public static int LabelStyle_DisplayText = 2131820881;
        public static int LabelStyle_Evaluation_TristateButton = 2131820882;
        public static int LabelStyle_Good = 2131820883;
        public static int LabelStyle_Group = 2131820884;
        public static int LabelStyle_Group_End = 2131820885;
        public static int LabelStyle_Group_Start = 2131820886;
        public static int LabelStyle_Info = 2131820887;
        public static int LabelStyle_Info1 = 2131820888;
        public static int LabelStyle_Info2 = 2131820889;
        public static int LabelStyle_InfoDebugmode = 2131820890;
        public static int LabelStyle_Info_Note = 2131820891;
        public static int LabelStyle_ItemTitle = 2131820892;
        public static int LabelStyle_LoggedIn = 2131820893;
        public static int LabelStyle_LoggedOff = 2131820894;
        public static int LabelStyle_NoRecords = 2131820895;
        public static int LabelStyle_RecyclerHeader = 2131820896;
        public static int LabelStyle_RecyclerHeader_Cell = 2131820897;
        public static int LabelStyle_Selected = 2131820898;
        public static int LabelStyle_Signature_Text_Info_Big = 2131820899;
        public static int LabelStyle_Signature_Text_Info_Small = 2131820900;
        public static int LabelStyle_Subheader = 2131820901;
        public static int LabelStyle_Variable = 2131820902;
        public static int LabelStyle_Viewer_Bold = 2131820903;
        public static int LabelStyle_Viewer_Button = 2131820904;
        public static int LabelStyle_Viewer_Default = 2131820905;
        public static int LabelStyle_Viewer_Label = 2131820906;
        public static int LabelStyle_Viewer_Logfile = 2131820907;
        public static int LabelStyle_Viewer_Logfile_Row1 = 2131820908;
        public static int LabelStyle_Viewer_Retoure = 2131820909;
        public static int LabelStyle_Viewer_SmallText = 2131820910;
        public static int LabelStyle_Viewer_SmallTimestamp = 2131820911;
        public static int LayoutForMessages = 2131820912;
        public static int NavBarText = 2131820933;
        public static int NavBarTitle = 2131820934;
        public static int NestedScrollBarStyle = 2131820935;
        public static int RecyclerScroller_Base = 2131820950;
        public static int RecyclerScroller_Down = 2131820951;
        public static int RecyclerScroller_Up = 2131820952;
        public static int RecyclerViewContainer = 2131820953;
        public static int RecyclerViewContainer_Logfile = 2131820954;
        public static int ScrollViewChildArea = 2131820972;
        public static int SpinnerStylePopup = 2131821035;
        public static int SpinnerStyle_ExistingItem = 2131821036;
        public static int SwitchStyle_Default = 2131821037;
        public static int TaskbarFooter = 2131821038;
        public static int TaskbarHeader = 2131821039;
        public static int TitleStyle = 2131821379;
        public static int WindowStyle_Blank = 2131821764;
        public static int WindowStyle_Dark = 2131821765;
        public static int zxing_CaptureTheme = 2131821766;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CaptureSignatureView_Layout = {2130903040, 2130903041};
        public static int CaptureSignatureView_Layout_CaptureSignatureView_Layout_left = 0;
        public static int CaptureSignatureView_Layout_CaptureSignatureView_Layout_top = 1;
        public static int[] CustomView_Layout = {2130903044, 2130903045};
        public static int CustomView_Layout_LayoutX = 0;
        public static int CustomView_Layout_LayoutY = 1;
        public static int[] DisplayValueTextView = {2130903042, 2130903043};
        public static int DisplayValueTextView_DisplayValueTextView_emptysymbolmode = 0;
        public static int DisplayValueTextView_DisplayValueTextView_oversizemode = 1;
        public static int[] MenuLayout = {2130903050, 2130903051, 2130903052, 2130903053};
        public static int MenuLayout_MenuLayout_fieldsPerRecord = 0;
        public static int MenuLayout_MenuLayout_fixedRecordSize = 1;
        public static int MenuLayout_MenuLayout_gap = 2;
        public static int MenuLayout_MenuLayout_orientation = 3;
        public static int[] MenuLayout_Layout = {2130903046, 2130903047, 2130903048, 2130903049};
        public static int MenuLayout_Layout_MenuLayout_Layout_fixedHeight = 0;
        public static int MenuLayout_Layout_MenuLayout_Layout_fixedWidth = 1;
        public static int MenuLayout_Layout_MenuLayout_Layout_leading = 2;
        public static int MenuLayout_Layout_MenuLayout_Layout_weight = 3;
        public static int[] NumberPickerView = {2130903054, 2130903055};
        public static int NumberPickerView_NumberPickerView_textColor = 0;
        public static int NumberPickerView_NumberPickerView_textSize = 1;
        public static int[] ProgressView = {2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061};
        public static int ProgressView_ProgressView_backColorBusyEnd = 0;
        public static int ProgressView_ProgressView_backColorBusyStart = 1;
        public static int ProgressView_ProgressView_backColorDone = 2;
        public static int ProgressView_ProgressView_borderColor = 3;
        public static int ProgressView_ProgressView_needleColor = 4;
        public static int ProgressView_ProgressView_progress = 5;
        public static int[] zxing_camera_preview = {2130904364, 2130904365, 2130904367, 2130904370};
        public static int zxing_camera_preview_zxing_framing_rect_height = 0;
        public static int zxing_camera_preview_zxing_framing_rect_width = 1;
        public static int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
        public static int zxing_camera_preview_zxing_use_texture_view = 3;
        public static int[] zxing_finder = {2130904366, 2130904368, 2130904371, 2130904372, 2130904373};
        public static int zxing_finder_zxing_possible_result_points = 0;
        public static int zxing_finder_zxing_result_view = 1;
        public static int zxing_finder_zxing_viewfinder_laser = 2;
        public static int zxing_finder_zxing_viewfinder_laser_visibility = 3;
        public static int zxing_finder_zxing_viewfinder_mask = 4;
        public static int[] zxing_view = {2130904369};
        public static int zxing_view_zxing_scanner_layout = 0;

        private styleable() {
        }
    }
}
