package com.dataeye.design;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_bottom = 0x7f010044;

    public static int slide_out_bottom = 0x7f010045;

    private anim() {}
  }

  public static final class attr {
    public static int HorizontalProgressReachColor = 0x7f040000;

    public static int HorizontalProgressReachHeight = 0x7f040001;

    public static int HorizontalProgressTextColor = 0x7f040002;

    public static int HorizontalProgressTextOffset = 0x7f040003;

    public static int HorizontalProgressTextSize = 0x7f040004;

    public static int HorizontalProgressUnReachColor = 0x7f040005;

    public static int HorizontalProgressUnReachHeight = 0x7f040006;

    public static int WheelStyle = 0x7f040009;

    public static int addFooterTag = 0x7f040033;

    public static int animationDuration = 0x7f040042;

    public static int collapseText = 0x7f040104;

    public static int countdown_auto_start = 0x7f04018d;

    public static int countdown_duration = 0x7f04018e;

    public static int countdown_finish_text = 0x7f04018f;

    public static int countdown_highlight_color = 0x7f040190;

    public static int countdown_highlight_end_index = 0x7f040191;

    public static int countdown_highlight_start_index = 0x7f040192;

    public static int countdown_interval = 0x7f040193;

    public static int countdown_template = 0x7f040194;

    public static int deleteIcon = 0x7f0401d8;

    public static int editIcon = 0x7f040202;

    public static int elementBorderColor = 0x7f040206;

    public static int elementBorderDashGap = 0x7f040207;

    public static int elementBorderDashWidth = 0x7f040208;

    public static int elementBorderWidth = 0x7f040209;

    public static int elementPadding = 0x7f04020a;

    public static int expandText = 0x7f040228;

    public static int footerTagBackground = 0x7f040292;

    public static int footerTagDrawableEnd = 0x7f040293;

    public static int footerTagTextColor = 0x7f040294;

    public static int footerTagTextSize = 0x7f040295;

    public static int iconBackground = 0x7f0402c6;

    public static int iconPadding = 0x7f0402ca;

    public static int iconSize = 0x7f0402cb;

    public static int left_icon = 0x7f040376;

    public static int left_icon_click_finish = 0x7f040377;

    public static int left_icon_height = 0x7f040378;

    public static int left_icon_padding = 0x7f040379;

    public static int left_icon_width = 0x7f04037a;

    public static int left_padding = 0x7f04037b;

    public static int left_text = 0x7f04037c;

    public static int left_text_color = 0x7f04037d;

    public static int left_text_size = 0x7f04037e;

    public static int lineSpacing = 0x7f040385;

    public static int maxHeight = 0x7f0403f2;

    public static int maxLine = 0x7f0403f4;

    public static int maxScale = 0x7f0403f7;

    public static int minScale = 0x7f040407;

    public static int multi_status_view_all_status_img_margin_top = 0x7f040446;

    public static int multi_status_view_all_status_padding_bottom = 0x7f040447;

    public static int multi_status_view_all_status_padding_top = 0x7f040448;

    public static int multi_status_view_custom_empty_layout = 0x7f040449;

    public static int multi_status_view_full_of_height = 0x7f04044a;

    public static int multi_status_view_no_data_btn_text = 0x7f04044b;

    public static int multi_status_view_no_data_btn_text_color = 0x7f04044c;

    public static int multi_status_view_no_data_img = 0x7f04044d;

    public static int multi_status_view_no_data_img_height = 0x7f04044e;

    public static int multi_status_view_no_data_img_width = 0x7f04044f;

    public static int multi_status_view_no_data_main_text = 0x7f040450;

    public static int multi_status_view_no_data_main_text_color = 0x7f040451;

    public static int multi_status_view_no_data_main_text_size = 0x7f040452;

    public static int multi_status_view_no_data_sub_text = 0x7f040453;

    public static int multi_status_view_no_data_sub_text_color = 0x7f040454;

    public static int multi_status_view_no_data_sub_text_size = 0x7f040455;

    public static int multi_status_view_no_net_btn_text_color = 0x7f040456;

    public static int multi_status_view_no_net_main_text_color = 0x7f040457;

    public static int multi_status_view_no_net_setting_text_color = 0x7f040458;

    public static int multi_status_view_no_net_sub_text_color = 0x7f040459;

    public static int multi_status_view_support_app_bar_scroll = 0x7f04045a;

    public static int normal_drawable = 0x7f040464;

    public static int right_icon = 0x7f0404c8;

    public static int right_icon_height = 0x7f0404c9;

    public static int right_icon_padding = 0x7f0404ca;

    public static int right_icon_position = 0x7f0404cb;

    public static int right_icon_width = 0x7f0404cc;

    public static int right_padding = 0x7f0404cd;

    public static int right_text = 0x7f0404ce;

    public static int right_text_color = 0x7f0404cf;

    public static int right_text_size = 0x7f0404d0;

    public static int rotateIcon = 0x7f0404d3;

    public static int scaleIcon = 0x7f0404d9;

    public static int sd_background_color = 0x7f0404e4;

    public static int sd_banner_auto_loop = 0x7f0404e5;

    public static int sd_banner_auto_loop_smooth_scroll = 0x7f0404e6;

    public static int sd_banner_indicator_gravity = 0x7f0404e7;

    public static int sd_banner_indicator_height = 0x7f0404e8;

    public static int sd_banner_indicator_margin = 0x7f0404e9;

    public static int sd_banner_indicator_marginBottom = 0x7f0404ea;

    public static int sd_banner_indicator_marginLeft = 0x7f0404eb;

    public static int sd_banner_indicator_marginRight = 0x7f0404ec;

    public static int sd_banner_indicator_marginTop = 0x7f0404ed;

    public static int sd_banner_indicator_normal_color = 0x7f0404ee;

    public static int sd_banner_indicator_normal_width = 0x7f0404ef;

    public static int sd_banner_indicator_radius = 0x7f0404f0;

    public static int sd_banner_indicator_selected_color = 0x7f0404f1;

    public static int sd_banner_indicator_selected_width = 0x7f0404f2;

    public static int sd_banner_indicator_space = 0x7f0404f3;

    public static int sd_banner_infinite_loop = 0x7f0404f4;

    public static int sd_banner_loop_time = 0x7f0404f5;

    public static int sd_banner_orientation = 0x7f0404f6;

    public static int sd_banner_radius = 0x7f0404f7;

    public static int sd_banner_round_bottom_left = 0x7f0404f8;

    public static int sd_banner_round_bottom_right = 0x7f0404f9;

    public static int sd_banner_round_top_left = 0x7f0404fa;

    public static int sd_banner_round_top_right = 0x7f0404fb;

    public static int sd_border_color = 0x7f0404fc;

    public static int sd_border_width = 0x7f0404fd;

    public static int sd_dialog_action_cancel_style = 0x7f0404fe;

    public static int sd_dialog_action_confirm_style = 0x7f0404ff;

    public static int sd_dialog_close_icon_style = 0x7f040500;

    public static int sd_dialog_max_width = 0x7f040501;

    public static int sd_dialog_message_style = 0x7f040502;

    public static int sd_dialog_min_width = 0x7f040503;

    public static int sd_dialog_paddingBottomWhenNotAction = 0x7f040504;

    public static int sd_dialog_paddingBottomWhenNotContent = 0x7f040505;

    public static int sd_dialog_paddingBottomWhenNotContentAndAction = 0x7f040506;

    public static int sd_dialog_paddingTopWhenNotTitle = 0x7f040507;

    public static int sd_dialog_radius = 0x7f040508;

    public static int sd_dialog_radius_left_bottom = 0x7f040509;

    public static int sd_dialog_radius_left_top = 0x7f04050a;

    public static int sd_dialog_radius_right_bottom = 0x7f04050b;

    public static int sd_dialog_radius_right_top = 0x7f04050c;

    public static int sd_dialog_root_view_background_color = 0x7f04050d;

    public static int sd_dialog_root_view_style = 0x7f04050e;

    public static int sd_dialog_style_type = 0x7f04050f;

    public static int sd_dialog_title_style = 0x7f040510;

    public static int sd_input_background_border_color = 0x7f040511;

    public static int sd_input_background_border_color_error = 0x7f040512;

    public static int sd_input_background_color = 0x7f040513;

    public static int sd_input_background_color_filled = 0x7f040514;

    public static int sd_input_background_color_filled_error = 0x7f040515;

    public static int sd_input_background_radius_default = 0x7f040516;

    public static int sd_input_background_radius_filled = 0x7f040517;

    public static int sd_input_clearabled = 0x7f040518;

    public static int sd_input_color_hint = 0x7f040519;

    public static int sd_input_color_line_default = 0x7f04051a;

    public static int sd_input_color_line_disabled = 0x7f04051b;

    public static int sd_input_color_line_error = 0x7f04051c;

    public static int sd_input_color_line_focus = 0x7f04051d;

    public static int sd_input_error = 0x7f04051e;

    public static int sd_input_helper_text = 0x7f04051f;

    public static int sd_input_helper_text_color_default = 0x7f040520;

    public static int sd_input_helper_text_color_disabled = 0x7f040521;

    public static int sd_input_helper_text_color_error = 0x7f040522;

    public static int sd_input_helper_text_line_height = 0x7f040523;

    public static int sd_input_helper_text_margin_top = 0x7f040524;

    public static int sd_input_helper_text_size = 0x7f040525;

    public static int sd_input_hint = 0x7f040526;

    public static int sd_input_input_text_color = 0x7f040527;

    public static int sd_input_input_text_line_height = 0x7f040528;

    public static int sd_input_input_text_padding_h = 0x7f040529;

    public static int sd_input_input_text_padding_v = 0x7f04052a;

    public static int sd_input_input_text_size = 0x7f04052b;

    public static int sd_input_label_text = 0x7f04052c;

    public static int sd_input_label_text_color = 0x7f04052d;

    public static int sd_input_label_text_color_filled = 0x7f04052e;

    public static int sd_input_label_text_line_height = 0x7f04052f;

    public static int sd_input_label_text_margin_bottom = 0x7f040530;

    public static int sd_input_label_text_size = 0x7f040531;

    public static int sd_input_label_text_weight_filled = 0x7f040532;

    public static int sd_input_lines = 0x7f040533;

    public static int sd_input_max_length = 0x7f040534;

    public static int sd_input_padding = 0x7f040535;

    public static int sd_input_position = 0x7f040536;

    public static int sd_input_style_type = 0x7f040537;

    public static int sd_input_text = 0x7f040538;

    public static int sd_input_width_line_default = 0x7f040539;

    public static int sd_input_width_line_error = 0x7f04053a;

    public static int sd_input_width_line_focus = 0x7f04053b;

    public static int sd_loading_backgroundColor = 0x7f04053c;

    public static int sd_loading_icon_color = 0x7f04053d;

    public static int sd_loading_icon_height = 0x7f04053e;

    public static int sd_loading_icon_margin = 0x7f04053f;

    public static int sd_loading_icon_width = 0x7f040540;

    public static int sd_loading_radius = 0x7f040541;

    public static int sd_loading_strokeColor = 0x7f040542;

    public static int sd_loading_strokeWidth = 0x7f040543;

    public static int sd_loading_text = 0x7f040544;

    public static int sd_loading_text_color = 0x7f040545;

    public static int sd_loading_text_size = 0x7f040546;

    public static int sd_loading_type = 0x7f040547;

    public static int sd_loading_view_size = 0x7f040548;

    public static int sd_password_cursor_color = 0x7f040549;

    public static int sd_password_cursor_height = 0x7f04054a;

    public static int sd_password_cursor_radius = 0x7f04054b;

    public static int sd_password_cursor_width = 0x7f04054c;

    public static int sd_password_dot_color = 0x7f04054d;

    public static int sd_password_dot_size = 0x7f04054e;

    public static int sd_password_is_error = 0x7f04054f;

    public static int sd_password_item_count = 0x7f040550;

    public static int sd_password_item_height = 0x7f040551;

    public static int sd_password_item_margin = 0x7f040552;

    public static int sd_password_item_width = 0x7f040553;

    public static int sd_password_mode = 0x7f040554;

    public static int sd_password_show_cursor = 0x7f040555;

    public static int sd_password_text_color = 0x7f040556;

    public static int sd_password_text_size = 0x7f040557;

    public static int sd_password_underline_color = 0x7f040558;

    public static int sd_password_underline_color_error = 0x7f040559;

    public static int sd_password_underline_thickness = 0x7f04055a;

    public static int sd_password_underline_thickness_entered = 0x7f04055b;

    public static int sd_protocol_view_agree_icon = 0x7f040571;

    public static int sd_protocol_view_head_text = 0x7f040572;

    public static int sd_protocol_view_protocol_between_text = 0x7f040573;

    public static int sd_protocol_view_protocol_one_text = 0x7f040574;

    public static int sd_protocol_view_protocol_text_color = 0x7f040575;

    public static int sd_protocol_view_protocol_three_text = 0x7f040576;

    public static int sd_protocol_view_protocol_two_text = 0x7f040577;

    public static int sd_protocol_view_text_color = 0x7f040578;

    public static int sd_protocol_view_text_size = 0x7f040579;

    public static int sd_protocol_view_un_agree_icon = 0x7f04057a;

    public static int sd_radius = 0x7f04057b;

    public static int sd_radius_left_bottom = 0x7f04057c;

    public static int sd_radius_left_top = 0x7f04057d;

    public static int sd_radius_right_bottom = 0x7f04057e;

    public static int sd_radius_right_top = 0x7f04057f;

    public static int sd_show_soft_input_on_focus = 0x7f040580;

    public static int sd_text_align = 0x7f040581;

    public static int sd_text_font = 0x7f040582;

    public static int sd_text_font_family = 0x7f040583;

    public static int sd_text_font_line_height = 0x7f040584;

    public static int sd_text_font_weight = 0x7f040585;

    public static int sd_text_view_bottom_line = 0x7f040586;

    public static int sd_text_view_bottom_line_color = 0x7f040587;

    public static int sd_text_view_bottom_line_height = 0x7f040588;

    public static int sd_text_view_bottom_line_margin = 0x7f040589;

    public static int sd_text_view_line_spacing_correction = 0x7f04058a;

    public static int sd_text_view_radius = 0x7f04058b;

    public static int sd_text_view_radius_left_bottom = 0x7f04058c;

    public static int sd_text_view_radius_left_top = 0x7f04058d;

    public static int sd_text_view_radius_right_bottom = 0x7f04058e;

    public static int sd_text_view_radius_right_top = 0x7f04058f;

    public static int sd_text_view_text_bold = 0x7f040590;

    public static int selected_drawable = 0x7f040598;

    public static int status_view_btn_background = 0x7f04063a;

    public static int status_view_btn_margin_top = 0x7f04063b;

    public static int status_view_btn_text = 0x7f04063c;

    public static int status_view_btn_text_color = 0x7f04063d;

    public static int status_view_btn_text_size = 0x7f04063e;

    public static int status_view_img = 0x7f04063f;

    public static int status_view_img_height = 0x7f040640;

    public static int status_view_img_width = 0x7f040641;

    public static int status_view_main_margin_top = 0x7f040642;

    public static int status_view_main_text = 0x7f040643;

    public static int status_view_main_text_color = 0x7f040644;

    public static int status_view_main_text_size = 0x7f040645;

    public static int status_view_padding_bottom = 0x7f040646;

    public static int status_view_padding_top = 0x7f040647;

    public static int status_view_sub_text = 0x7f040648;

    public static int status_view_sub_text_color = 0x7f040649;

    public static int status_view_sub_text_margin_top = 0x7f04064a;

    public static int status_view_sub_text_size = 0x7f04064b;

    public static int tagBackground = 0x7f040683;

    public static int tagMarginBottom = 0x7f040684;

    public static int tagMarginEnd = 0x7f040685;

    public static int tagMarginStart = 0x7f040686;

    public static int tagMarginTop = 0x7f040687;

    public static int tagMinHeight = 0x7f040688;

    public static int tagPaddingBottom = 0x7f040689;

    public static int tagPaddingEnd = 0x7f04068a;

    public static int tagPaddingStart = 0x7f04068b;

    public static int tagPaddingTop = 0x7f04068c;

    public static int tagTextBold = 0x7f04068d;

    public static int tagTextColor = 0x7f04068e;

    public static int tagTextSize = 0x7f04068f;

    public static int textColor = 0x7f0406cf;

    public static int title = 0x7f040706;

    public static int title_color = 0x7f040716;

    public static int title_size = 0x7f040717;

    public static int trimLines = 0x7f040748;

    public static int wheel_atmosphericEnabled = 0x7f0407a1;

    public static int wheel_curtainColor = 0x7f0407a2;

    public static int wheel_curtainCorner = 0x7f0407a3;

    public static int wheel_curtainEnabled = 0x7f0407a4;

    public static int wheel_curtainRadius = 0x7f0407a5;

    public static int wheel_curvedEnabled = 0x7f0407a6;

    public static int wheel_curvedIndicatorSpace = 0x7f0407a7;

    public static int wheel_curvedMaxAngle = 0x7f0407a8;

    public static int wheel_cyclicEnabled = 0x7f0407a9;

    public static int wheel_dateMode = 0x7f0407aa;

    public static int wheel_dayLabel = 0x7f0407ab;

    public static int wheel_firstLabel = 0x7f0407ac;

    public static int wheel_firstVisible = 0x7f0407ad;

    public static int wheel_hourLabel = 0x7f0407ae;

    public static int wheel_indicatorColor = 0x7f0407af;

    public static int wheel_indicatorEnabled = 0x7f0407b0;

    public static int wheel_indicatorSize = 0x7f0407b1;

    public static int wheel_isDecimal = 0x7f0407b2;

    public static int wheel_itemSpace = 0x7f0407b3;

    public static int wheel_itemTextAlign = 0x7f0407b4;

    public static int wheel_itemTextBoldSelected = 0x7f0407b5;

    public static int wheel_itemTextColor = 0x7f0407b6;

    public static int wheel_itemTextColorSelected = 0x7f0407b7;

    public static int wheel_itemTextSize = 0x7f0407b8;

    public static int wheel_itemTextSizeSelected = 0x7f0407b9;

    public static int wheel_label = 0x7f0407ba;

    public static int wheel_maxNumber = 0x7f0407bb;

    public static int wheel_maxWidthText = 0x7f0407bc;

    public static int wheel_minNumber = 0x7f0407bd;

    public static int wheel_minuteLabel = 0x7f0407be;

    public static int wheel_monthLabel = 0x7f0407bf;

    public static int wheel_sameWidthEnabled = 0x7f0407c0;

    public static int wheel_secondLabel = 0x7f0407c1;

    public static int wheel_stepNumber = 0x7f0407c2;

    public static int wheel_thirdLabel = 0x7f0407c3;

    public static int wheel_thirdVisible = 0x7f0407c4;

    public static int wheel_timeMode = 0x7f0407c5;

    public static int wheel_visibleItemCount = 0x7f0407c6;

    public static int wheel_yearLabel = 0x7f0407c7;

    private attr() {}
  }

  public static final class color {
    public static int black = 0x7f060049;

    public static int color_222222 = 0x7f060067;

    public static int color_999999 = 0x7f06008e;

    public static int color_EEEEEE = 0x7f0600ae;

    public static int color_EFEFEF = 0x7f0600b0;

    public static int color_F2F2F2 = 0x7f0600b4;

    public static int color_FC573F = 0x7f0600be;

    public static int color_sl = 0x7f0600de;

    public static int purple_200 = 0x7f0604a1;

    public static int purple_500 = 0x7f0604a2;

    public static int purple_700 = 0x7f0604a3;

    public static int sd_comp_input_border_field_bg_default = 0x7f0604a7;

    public static int sd_comp_input_border_filed_bg_disabled = 0x7f0604a8;

    public static int sd_comp_input_border_filed_bg_error = 0x7f0604a9;

    public static int sd_comp_input_color_caret = 0x7f0604aa;

    public static int sd_comp_input_color_field_bg_default = 0x7f0604ab;

    public static int sd_comp_input_color_field_bg_disabled = 0x7f0604ac;

    public static int sd_comp_input_color_field_bg_error = 0x7f0604ad;

    public static int sd_comp_input_color_field_bg_filled_default = 0x7f0604ae;

    public static int sd_comp_input_color_field_bg_filled_disabled = 0x7f0604af;

    public static int sd_comp_input_color_field_bg_filled_error = 0x7f0604b0;

    public static int sd_comp_input_color_helper_text_default = 0x7f0604b1;

    public static int sd_comp_input_color_helper_text_disabled = 0x7f0604b2;

    public static int sd_comp_input_color_helper_text_error = 0x7f0604b3;

    public static int sd_comp_input_color_input_text_default = 0x7f0604b4;

    public static int sd_comp_input_color_input_text_disabled = 0x7f0604b5;

    public static int sd_comp_input_color_input_text_focus = 0x7f0604b6;

    public static int sd_comp_input_color_label_text_default = 0x7f0604b7;

    public static int sd_comp_input_color_label_text_disabled = 0x7f0604b8;

    public static int sd_comp_input_color_label_text_filled_default = 0x7f0604b9;

    public static int sd_comp_input_color_label_text_focus = 0x7f0604ba;

    public static int sd_comp_input_color_line_default = 0x7f0604bb;

    public static int sd_comp_input_color_line_disabled = 0x7f0604bc;

    public static int sd_comp_input_color_line_error = 0x7f0604bd;

    public static int sd_comp_input_color_line_focus = 0x7f0604be;

    public static int sd_comp_input_color_placeholder = 0x7f0604bf;

    public static int sd_comp_input_color_required_mark = 0x7f0604c0;

    public static int sd_comp_input_color_unit_text_amount = 0x7f0604c1;

    public static int sd_comp_input_color_word_limit_text = 0x7f0604c2;

    public static int sd_comp_password_color_caret = 0x7f0604c3;

    public static int sd_comp_password_color_container_bg = 0x7f0604c4;

    public static int sd_comp_password_color_underline_default = 0x7f0604c5;

    public static int sd_comp_password_color_underline_error = 0x7f0604c6;

    public static int sd_comp_password_font_field_color = 0x7f0604c7;

    public static int sd_dialog_base_message_font_color = 0x7f0604c8;

    public static int sd_dialog_base_title_font_color = 0x7f0604c9;

    public static int sd_divider_bg = 0x7f0604ca;

    public static int sd_ref_color_palette_black = 0x7f0604cb;

    public static int sd_ref_color_palette_cyan_0 = 0x7f0604cc;

    public static int sd_ref_color_palette_cyan_100 = 0x7f0604cd;

    public static int sd_ref_color_palette_cyan_200 = 0x7f0604ce;

    public static int sd_ref_color_palette_cyan_300 = 0x7f0604cf;

    public static int sd_ref_color_palette_cyan_400 = 0x7f0604d0;

    public static int sd_ref_color_palette_cyan_500 = 0x7f0604d1;

    public static int sd_ref_color_palette_cyan_600 = 0x7f0604d2;

    public static int sd_ref_color_palette_cyan_700 = 0x7f0604d3;

    public static int sd_ref_color_palette_gold_0 = 0x7f0604d4;

    public static int sd_ref_color_palette_gold_100 = 0x7f0604d5;

    public static int sd_ref_color_palette_gold_200 = 0x7f0604d6;

    public static int sd_ref_color_palette_gold_300 = 0x7f0604d7;

    public static int sd_ref_color_palette_gold_400 = 0x7f0604d8;

    public static int sd_ref_color_palette_gold_500 = 0x7f0604d9;

    public static int sd_ref_color_palette_gold_600 = 0x7f0604da;

    public static int sd_ref_color_palette_gold_700 = 0x7f0604db;

    public static int sd_ref_color_palette_grape_0 = 0x7f0604dc;

    public static int sd_ref_color_palette_grape_100 = 0x7f0604dd;

    public static int sd_ref_color_palette_grape_200 = 0x7f0604de;

    public static int sd_ref_color_palette_grape_300 = 0x7f0604df;

    public static int sd_ref_color_palette_grape_400 = 0x7f0604e0;

    public static int sd_ref_color_palette_grape_500 = 0x7f0604e1;

    public static int sd_ref_color_palette_grape_600 = 0x7f0604e2;

    public static int sd_ref_color_palette_grape_700 = 0x7f0604e3;

    public static int sd_ref_color_palette_grey_0 = 0x7f0604e4;

    public static int sd_ref_color_palette_grey_100 = 0x7f0604e5;

    public static int sd_ref_color_palette_grey_200 = 0x7f0604e6;

    public static int sd_ref_color_palette_grey_300 = 0x7f0604e7;

    public static int sd_ref_color_palette_grey_400 = 0x7f0604e8;

    public static int sd_ref_color_palette_grey_500 = 0x7f0604e9;

    public static int sd_ref_color_palette_grey_600 = 0x7f0604ea;

    public static int sd_ref_color_palette_grey_700 = 0x7f0604eb;

    public static int sd_ref_color_palette_orange_0 = 0x7f0604ec;

    public static int sd_ref_color_palette_orange_100 = 0x7f0604ed;

    public static int sd_ref_color_palette_orange_200 = 0x7f0604ee;

    public static int sd_ref_color_palette_orange_300 = 0x7f0604ef;

    public static int sd_ref_color_palette_orange_400 = 0x7f0604f0;

    public static int sd_ref_color_palette_orange_500 = 0x7f0604f1;

    public static int sd_ref_color_palette_orange_600 = 0x7f0604f2;

    public static int sd_ref_color_palette_orange_700 = 0x7f0604f3;

    public static int sd_ref_color_palette_red_0 = 0x7f0604f4;

    public static int sd_ref_color_palette_red_100 = 0x7f0604f5;

    public static int sd_ref_color_palette_red_200 = 0x7f0604f6;

    public static int sd_ref_color_palette_red_300 = 0x7f0604f7;

    public static int sd_ref_color_palette_red_400 = 0x7f0604f8;

    public static int sd_ref_color_palette_red_500 = 0x7f0604f9;

    public static int sd_ref_color_palette_red_600 = 0x7f0604fa;

    public static int sd_ref_color_palette_red_700 = 0x7f0604fb;

    public static int sd_ref_color_palette_white = 0x7f0604fc;

    public static int sd_ref_palette_grey2 = 0x7f0604fd;

    public static int sd_ref_palette_grey6 = 0x7f0604fe;

    public static int sd_ref_shadow_100_color = 0x7f0604ff;

    public static int sd_ref_shadow_200_color = 0x7f060500;

    public static int sd_ref_shadow_300_color = 0x7f060501;

    public static int sd_ref_shadow_400_color = 0x7f060502;

    public static int sd_sys_color_disabled = 0x7f060503;

    public static int sd_sys_color_error = 0x7f060504;

    public static int sd_sys_color_gradient_orange = 0x7f060505;

    public static int sd_sys_color_gradient_purple = 0x7f060506;

    public static int sd_sys_color_gradient_red = 0x7f060507;

    public static int sd_sys_color_link_text = 0x7f060508;

    public static int sd_sys_color_on_primary = 0x7f060509;

    public static int sd_sys_color_on_surface_coloured = 0x7f06050a;

    public static int sd_sys_color_on_surface_primary = 0x7f06050b;

    public static int sd_sys_color_on_surface_secondary = 0x7f06050c;

    public static int sd_sys_color_overlay = 0x7f06050d;

    public static int sd_sys_color_pending = 0x7f06050e;

    public static int sd_sys_color_primary = 0x7f06050f;

    public static int sd_sys_color_secondary = 0x7f060510;

    public static int sd_sys_color_shadow = 0x7f060511;

    public static int sd_sys_color_success = 0x7f060512;

    public static int sd_sys_color_surface_primary = 0x7f060513;

    public static int sd_sys_color_surface_secondary = 0x7f060514;

    public static int sd_trans = 0x7f060515;

    public static int teal_200 = 0x7f060527;

    public static int teal_700 = 0x7f060528;

    public static int white = 0x7f060551;

    private color() {}
  }

  public static final class dimen {
    public static int sd_comp_input_font_helper_text_line_height = 0x7f070434;

    public static int sd_comp_input_font_helper_text_size = 0x7f070435;

    public static int sd_comp_input_font_input_line_height = 0x7f070436;

    public static int sd_comp_input_font_input_size = 0x7f070437;

    public static int sd_comp_input_font_input_text_line_height_amount = 0x7f070438;

    public static int sd_comp_input_font_input_text_line_height_textarea_medium = 0x7f070439;

    public static int sd_comp_input_font_input_text_line_height_textarea_small = 0x7f07043a;

    public static int sd_comp_input_font_input_text_size_amount = 0x7f07043b;

    public static int sd_comp_input_font_input_text_size_textarea_medium = 0x7f07043c;

    public static int sd_comp_input_font_input_text_size_textarea_small = 0x7f07043d;

    public static int sd_comp_input_font_label_text_line_height = 0x7f07043e;

    public static int sd_comp_input_font_label_text_size = 0x7f07043f;

    public static int sd_comp_input_font_label_text_weight_filled = 0x7f070440;

    public static int sd_comp_input_font_space_label_text_margin_bottom = 0x7f070441;

    public static int sd_comp_input_font_unit_line_height_amount = 0x7f070442;

    public static int sd_comp_input_font_unit_size_amount = 0x7f070443;

    public static int sd_comp_input_font_unit_text_weight = 0x7f070444;

    public static int sd_comp_input_font_word_limit_line_height = 0x7f070445;

    public static int sd_comp_input_shape_field_corner_default = 0x7f070446;

    public static int sd_comp_input_shape_field_corner_filled = 0x7f070447;

    public static int sd_comp_input_size_line_width_default = 0x7f070448;

    public static int sd_comp_input_size_line_width_error = 0x7f070449;

    public static int sd_comp_input_size_line_width_focus = 0x7f07044a;

    public static int sd_comp_input_space_container_padding = 0x7f07044b;

    public static int sd_comp_input_space_helper_text_margin_top = 0x7f07044c;

    public static int sd_comp_input_space_input_padding_horizontal = 0x7f07044d;

    public static int sd_comp_input_space_input_padding_vertical = 0x7f07044e;

    public static int sd_comp_password_color_container_padding_horizontal = 0x7f07044f;

    public static int sd_comp_password_font_field_line_height = 0x7f070450;

    public static int sd_comp_password_font_field_size = 0x7f070451;

    public static int sd_comp_password_size_caret_height = 0x7f070452;

    public static int sd_comp_password_size_caret_width = 0x7f070453;

    public static int sd_comp_password_size_dot = 0x7f070454;

    public static int sd_comp_password_size_field_height = 0x7f070455;

    public static int sd_comp_password_size_field_width = 0x7f070456;

    public static int sd_comp_password_size_underline_width_default = 0x7f070457;

    public static int sd_comp_password_size_underline_width_strong = 0x7f070458;

    public static int sd_comp_password_space_container_padding_vertical = 0x7f070459;

    public static int sd_comp_password_space_field_gap = 0x7f07045a;

    public static int sd_dialog_base_message_font_size = 0x7f07045b;

    public static int sd_dialog_base_message_line_height = 0x7f07045c;

    public static int sd_dialog_base_message_padding_bottom = 0x7f07045d;

    public static int sd_dialog_base_message_padding_left = 0x7f07045e;

    public static int sd_dialog_base_message_padding_right = 0x7f07045f;

    public static int sd_dialog_base_message_padding_top = 0x7f070460;

    public static int sd_dialog_base_message_padding_whenNotAction = 0x7f070461;

    public static int sd_dialog_base_message_padding_whenNotTitle = 0x7f070462;

    public static int sd_dialog_base_padding_bottom = 0x7f070463;

    public static int sd_dialog_base_padding_left = 0x7f070464;

    public static int sd_dialog_base_padding_right = 0x7f070465;

    public static int sd_dialog_base_padding_top = 0x7f070466;

    public static int sd_dialog_base_radius_left_bottom = 0x7f070467;

    public static int sd_dialog_base_radius_left_top = 0x7f070468;

    public static int sd_dialog_base_radius_right_bottom = 0x7f070469;

    public static int sd_dialog_base_radius_right_top = 0x7f07046a;

    public static int sd_dialog_base_title_font_size = 0x7f07046b;

    public static int sd_dialog_base_title_line_height = 0x7f07046c;

    public static int sd_dialog_base_title_padding_bottom = 0x7f07046d;

    public static int sd_dialog_base_title_padding_left = 0x7f07046e;

    public static int sd_dialog_base_title_padding_right = 0x7f07046f;

    public static int sd_dialog_base_title_padding_top = 0x7f070470;

    public static int sd_dialog_base_title_padding_whenNotContent = 0x7f070471;

    public static int sd_dialog_base_title_padding_whenNotContentAndAction = 0x7f070472;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_picker_btn_cancel = 0x7f0801ec;

    public static int bg_picker_btn_confirm = 0x7f0801ed;

    public static int icon_input_close = 0x7f08051b;

    public static int icon_input_search = 0x7f08051c;

    public static int icon_input_select = 0x7f08051d;

    public static int member_level_month = 0x7f08066a;

    public static int member_level_quarter = 0x7f08066b;

    public static int member_level_year = 0x7f08066c;

    public static int protocol_agree = 0x7f0806f3;

    public static int protocol_no_agree = 0x7f0806f4;

    public static int sd_input_background_color = 0x7f080735;

    public static int sd_input_background_color_filled = 0x7f080736;

    public static int sd_input_border_color_filled = 0x7f080737;

    public static int sd_input_input_text_color = 0x7f080738;

    public static int sd_input_label_text_color = 0x7f080739;

    public static int sd_input_label_text_color_filled = 0x7f08073a;

    public static int sd_input_text_cursor = 0x7f08073b;

    public static int sd_tag_background = 0x7f08073c;

    public static int status_btn_bg = 0x7f0807ba;

    public static int status_btn_pressed_bg = 0x7f0807bb;

    public static int status_btn_un_pressed_bg = 0x7f0807bc;

    public static int status_view_no_data_img = 0x7f0807c1;

    public static int status_view_no_fans_img = 0x7f0807c3;

    public static int status_view_no_net_img = 0x7f0807c6;

    private drawable() {}
  }

  public static final class id {
    public static int accept_root = 0x7f0a0019;

    public static int all = 0x7f0a0081;

    public static int back = 0x7f0a00cb;

    public static int black = 0x7f0a00e9;

    public static int bold = 0x7f0a00ef;

    public static int bottom = 0x7f0a00f2;

    public static int bottom_sheet = 0x7f0a0104;

    public static int center = 0x7f0a01a9;

    public static int circle = 0x7f0a01ee;

    public static int container = 0x7f0a0214;

    public static int coordinator = 0x7f0a0246;

    public static int dialog_picker_cancel = 0x7f0a029a;

    public static int dialog_picker_confirm = 0x7f0a029b;

    public static int dialog_picker_title = 0x7f0a029d;

    public static int extra_bold = 0x7f0a0379;

    public static int horizontal = 0x7f0a0483;

    public static int hour_12_has_second = 0x7f0a0490;

    public static int hour_12_no_second = 0x7f0a0491;

    public static int hour_24_has_second = 0x7f0a0492;

    public static int hour_24_no_second = 0x7f0a0493;

    public static int left = 0x7f0a06ab;

    public static int medium = 0x7f0a07bc;

    public static int medium_black = 0x7f0a07bd;

    public static int month_day = 0x7f0a07fd;

    public static int none = 0x7f0a08a5;

    public static int origin = 0x7f0a08e8;

    public static int protocol = 0x7f0a09ca;

    public static int protocol_agree = 0x7f0a09cc;

    public static int regular = 0x7f0a0a52;

    public static int resize_input_content_host = 0x7f0a0a63;

    public static int resize_input_root = 0x7f0a0a64;

    public static int right = 0x7f0a0a75;

    public static int sd_banner_data_key = 0x7f0a0afc;

    public static int sd_banner_pos_key = 0x7f0a0afd;

    public static int sd_bottom_sheet_cancel = 0x7f0a0afe;

    public static int sd_bottom_sheet_title = 0x7f0a0aff;

    public static int sd_canvas_view_element_border = 0x7f0a0b00;

    public static int sd_canvas_view_element_container = 0x7f0a0b01;

    public static int sd_dialog_close_close_id = 0x7f0a0b02;

    public static int sd_dialog_content_id = 0x7f0a0b03;

    public static int sd_dialog_edit_input = 0x7f0a0b04;

    public static int sd_dialog_edit_right_icon = 0x7f0a0b05;

    public static int sd_dialog_layout = 0x7f0a0b06;

    public static int sd_dialog_operator_layout_id = 0x7f0a0b07;

    public static int sd_dialog_root_layout = 0x7f0a0b08;

    public static int sd_dialog_title_id = 0x7f0a0b09;

    public static int sd_input_close_icon = 0x7f0a0b0a;

    public static int sd_input_edit_view = 0x7f0a0b0b;

    public static int sd_input_footer_view = 0x7f0a0b0c;

    public static int sd_input_header_view = 0x7f0a0b0d;

    public static int sd_input_helper_text = 0x7f0a0b0e;

    public static int sd_input_label_text = 0x7f0a0b0f;

    public static int sd_input_underline = 0x7f0a0b10;

    public static int sd_loading_text = 0x7f0a0b11;

    public static int sd_view_offset_helper = 0x7f0a0b12;

    public static int space = 0x7f0a0b81;

    public static int tag_on_apply_window_listener = 0x7f0a0c47;

    public static int tag_window_insets_animation_callback = 0x7f0a0c59;

    public static int title = 0x7f0a0c94;

    public static int top = 0x7f0a0cb2;

    public static int touch_outside = 0x7f0a0cfd;

    public static int vertical = 0x7f0a1096;

    public static int wheel_picker_date_day_label = 0x7f0a10e6;

    public static int wheel_picker_date_day_wheel = 0x7f0a10e7;

    public static int wheel_picker_date_month_label = 0x7f0a10e8;

    public static int wheel_picker_date_month_wheel = 0x7f0a10e9;

    public static int wheel_picker_date_year_label = 0x7f0a10ea;

    public static int wheel_picker_date_year_wheel = 0x7f0a10eb;

    public static int wheel_picker_linkage_first_label = 0x7f0a10f0;

    public static int wheel_picker_linkage_first_wheel = 0x7f0a10f1;

    public static int wheel_picker_linkage_loading = 0x7f0a10f2;

    public static int wheel_picker_linkage_second_label = 0x7f0a10f3;

    public static int wheel_picker_linkage_second_wheel = 0x7f0a10f4;

    public static int wheel_picker_linkage_third_label = 0x7f0a10f5;

    public static int wheel_picker_linkage_third_wheel = 0x7f0a10f6;

    public static int wheel_picker_option_label = 0x7f0a10f9;

    public static int wheel_picker_option_wheel = 0x7f0a10fa;

    public static int wheel_picker_time_hour_label = 0x7f0a10fb;

    public static int wheel_picker_time_hour_wheel = 0x7f0a10fc;

    public static int wheel_picker_time_meridiem_wheel = 0x7f0a10fd;

    public static int wheel_picker_time_minute_label = 0x7f0a10fe;

    public static int wheel_picker_time_minute_wheel = 0x7f0a10ff;

    public static int wheel_picker_time_second_label = 0x7f0a1100;

    public static int wheel_picker_time_second_wheel = 0x7f0a1101;

    public static int year_month = 0x7f0a1115;

    public static int year_month_day = 0x7f0a1116;

    private id() {}
  }

  public static final class layout {
    public static int dialog_picker_footer_style_default = 0x7f0d0122;

    public static int dialog_picker_header_style_default = 0x7f0d0123;

    public static int dialog_picker_title_style_default = 0x7f0d0124;

    public static int layout_protocol_view = 0x7f0d0360;

    public static int layout_title_bar = 0x7f0d0364;

    public static int sd_bottom_sheet_dialog = 0x7f0d03cb;

    public static int sd_dialog_fragment_bottom_sheet = 0x7f0d03cc;

    public static int sd_dialog_fragment_resize_input = 0x7f0d03cd;

    public static int sd_input_editview = 0x7f0d03ce;

    public static int wheel_picker_date = 0x7f0d044d;

    public static int wheel_picker_linkage = 0x7f0d044f;

    public static int wheel_picker_option = 0x7f0d0450;

    public static int wheel_picker_time = 0x7f0d0451;

    private layout() {}
  }

  public static final class string {
    public static int banner_adapter_null_error = 0x7f130128;

    public static int cancel = 0x7f130156;

    public static int confirm = 0x7f1301c2;

    public static int confirm_exit = 0x7f1301c3;

    public static int picker_confirm = 0x7f13072a;

    public static int sd_dialog_base_message_font_family = 0x7f13088c;

    public static int sd_dialog_base_message_font_weight = 0x7f13088d;

    public static int sd_dialog_base_message_text_align = 0x7f13088e;

    public static int sd_dialog_base_title_font_family = 0x7f13088f;

    public static int sd_dialog_base_title_font_weight = 0x7f130890;

    public static int sd_dialog_base_title_text_align = 0x7f130891;

    public static int sd_loading_default_text = 0x7f130892;

    public static int sd_tool_fixellipsize = 0x7f130893;

    public static int status_not_data_default_main_text = 0x7f130a0e;

    public static int status_not_net_default_btn_text = 0x7f130a17;

    public static int status_not_net_default_main_text = 0x7f130a18;

    public static int status_not_net_default_sub_text = 0x7f130a19;

    private string() {}
  }

  public static final class style {
    public static int AppBaseTheme = 0x7f14000e;

    public static int AppConfigTheme = 0x7f14000f;

    public static int AppRootTheme = 0x7f140010;

    public static int BottomSheetDialogAnimation = 0x7f140134;

    public static int MultiStatusView = 0x7f140182;

    public static int SDInput = 0x7f1401ab;

    public static int SDPasswordEditView = 0x7f1401ac;

    public static int SDProtocolView = 0x7f1401ad;

    public static int Sd = 0x7f1401ae;

    public static int Sd_BaseDialog = 0x7f1401af;

    public static int Sd_BaseStyleDialog = 0x7f1401b0;

    public static int Sd_BaseStyleDialog_CancelAction = 0x7f1401b1;

    public static int Sd_BaseStyleDialog_ConfirmAction = 0x7f1401b2;

    public static int Sd_BaseStyleDialog_Message = 0x7f1401b3;

    public static int Sd_BaseStyleDialog_RootView = 0x7f1401b4;

    public static int Sd_BaseStyleDialog_Title = 0x7f1401b5;

    public static int Sd_BottomSheet = 0x7f1401b6;

    public static int Sd_BottomSheetResizeInput = 0x7f1401b7;

    public static int Sd_Dialog = 0x7f1401b8;

    public static int Sd_Dialog_Action = 0x7f1401b9;

    public static int Sd_Dialog_CancelAction = 0x7f1401ba;

    public static int Sd_Dialog_ConfirmAction = 0x7f1401bb;

    public static int Sd_Dialog_Message = 0x7f1401bd;

    public static int Sd_Dialog_RootView = 0x7f1401be;

    public static int Sd_Dialog_Title = 0x7f1401bf;

    public static int Sd_Dialog_Width300 = 0x7f1401c0;

    public static int Sd_LoadingDialog = 0x7f1401c1;

    public static int Sd_PickerBottomSheet = 0x7f1401c2;

    public static int StatusView = 0x7f14021f;

    public static int Theme = 0x7f1402bc;

    public static int WheelDefault = 0x7f1403a8;

    public static int WheelPickerOption = 0x7f1403a9;

    private style() {}
  }

  public static final class styleable {
    public static int BaseWheelLayout_wheel_atmosphericEnabled = 0x00000000;

    public static int BaseWheelLayout_wheel_curtainColor = 0x00000001;

    public static int BaseWheelLayout_wheel_curtainCorner = 0x00000002;

    public static int BaseWheelLayout_wheel_curtainEnabled = 0x00000003;

    public static int BaseWheelLayout_wheel_curtainRadius = 0x00000004;

    public static int BaseWheelLayout_wheel_curvedEnabled = 0x00000005;

    public static int BaseWheelLayout_wheel_curvedIndicatorSpace = 0x00000006;

    public static int BaseWheelLayout_wheel_curvedMaxAngle = 0x00000007;

    public static int BaseWheelLayout_wheel_cyclicEnabled = 0x00000008;

    public static int BaseWheelLayout_wheel_indicatorColor = 0x00000009;

    public static int BaseWheelLayout_wheel_indicatorEnabled = 0x0000000a;

    public static int BaseWheelLayout_wheel_indicatorSize = 0x0000000b;

    public static int BaseWheelLayout_wheel_itemSpace = 0x0000000c;

    public static int BaseWheelLayout_wheel_itemTextAlign = 0x0000000d;

    public static int BaseWheelLayout_wheel_itemTextBoldSelected = 0x0000000e;

    public static int BaseWheelLayout_wheel_itemTextColor = 0x0000000f;

    public static int BaseWheelLayout_wheel_itemTextColorSelected = 0x00000010;

    public static int BaseWheelLayout_wheel_itemTextSize = 0x00000011;

    public static int BaseWheelLayout_wheel_itemTextSizeSelected = 0x00000012;

    public static int BaseWheelLayout_wheel_maxWidthText = 0x00000013;

    public static int BaseWheelLayout_wheel_sameWidthEnabled = 0x00000014;

    public static int BaseWheelLayout_wheel_visibleItemCount = 0x00000015;

    public static int CountDownTextView_countdown_auto_start = 0x00000000;

    public static int CountDownTextView_countdown_duration = 0x00000001;

    public static int CountDownTextView_countdown_finish_text = 0x00000002;

    public static int CountDownTextView_countdown_highlight_color = 0x00000003;

    public static int CountDownTextView_countdown_highlight_end_index = 0x00000004;

    public static int CountDownTextView_countdown_highlight_start_index = 0x00000005;

    public static int CountDownTextView_countdown_interval = 0x00000006;

    public static int CountDownTextView_countdown_template = 0x00000007;

    public static int DateWheelLayout_wheel_dateMode = 0x00000000;

    public static int DateWheelLayout_wheel_dayLabel = 0x00000001;

    public static int DateWheelLayout_wheel_monthLabel = 0x00000002;

    public static int DateWheelLayout_wheel_yearLabel = 0x00000003;

    public static int DrawableIndicator_normal_drawable = 0x00000000;

    public static int DrawableIndicator_selected_drawable = 0x00000001;

    public static int ExpandableTextView_animationDuration = 0x00000000;

    public static int ExpandableTextView_collapseText = 0x00000001;

    public static int ExpandableTextView_expandText = 0x00000002;

    public static int ExpandableTextView_textColor = 0x00000003;

    public static int ExpandableTextView_trimLines = 0x00000004;

    public static int LinkageWheelLayout_wheel_firstLabel = 0x00000000;

    public static int LinkageWheelLayout_wheel_firstVisible = 0x00000001;

    public static int LinkageWheelLayout_wheel_secondLabel = 0x00000002;

    public static int LinkageWheelLayout_wheel_thirdLabel = 0x00000003;

    public static int LinkageWheelLayout_wheel_thirdVisible = 0x00000004;

    public static int MaxHeightFrameLayout_maxHeight = 0x00000000;

    public static int MaxHeightLinearLayout_maxHeight = 0x00000000;

    public static int MultiStatusView_multi_status_view_all_status_img_margin_top = 0x00000000;

    public static int MultiStatusView_multi_status_view_all_status_padding_bottom = 0x00000001;

    public static int MultiStatusView_multi_status_view_all_status_padding_top = 0x00000002;

    public static int MultiStatusView_multi_status_view_custom_empty_layout = 0x00000003;

    public static int MultiStatusView_multi_status_view_full_of_height = 0x00000004;

    public static int MultiStatusView_multi_status_view_no_data_btn_text = 0x00000005;

    public static int MultiStatusView_multi_status_view_no_data_btn_text_color = 0x00000006;

    public static int MultiStatusView_multi_status_view_no_data_img = 0x00000007;

    public static int MultiStatusView_multi_status_view_no_data_img_height = 0x00000008;

    public static int MultiStatusView_multi_status_view_no_data_img_width = 0x00000009;

    public static int MultiStatusView_multi_status_view_no_data_main_text = 0x0000000a;

    public static int MultiStatusView_multi_status_view_no_data_main_text_color = 0x0000000b;

    public static int MultiStatusView_multi_status_view_no_data_main_text_size = 0x0000000c;

    public static int MultiStatusView_multi_status_view_no_data_sub_text = 0x0000000d;

    public static int MultiStatusView_multi_status_view_no_data_sub_text_color = 0x0000000e;

    public static int MultiStatusView_multi_status_view_no_data_sub_text_size = 0x0000000f;

    public static int MultiStatusView_multi_status_view_no_net_btn_text_color = 0x00000010;

    public static int MultiStatusView_multi_status_view_no_net_main_text_color = 0x00000011;

    public static int MultiStatusView_multi_status_view_no_net_setting_text_color = 0x00000012;

    public static int MultiStatusView_multi_status_view_no_net_sub_text_color = 0x00000013;

    public static int MultiStatusView_multi_status_view_support_app_bar_scroll = 0x00000014;

    public static int OptionWheelLayout_wheel_label = 0x00000000;

    public static int RoundImageView_sd_radius = 0x00000000;

    public static int RoundImageView_sd_radius_left_bottom = 0x00000001;

    public static int RoundImageView_sd_radius_left_top = 0x00000002;

    public static int RoundImageView_sd_radius_right_bottom = 0x00000003;

    public static int RoundImageView_sd_radius_right_top = 0x00000004;

    public static int SDBanner_sd_banner_auto_loop = 0x00000000;

    public static int SDBanner_sd_banner_auto_loop_smooth_scroll = 0x00000001;

    public static int SDBanner_sd_banner_indicator_gravity = 0x00000002;

    public static int SDBanner_sd_banner_indicator_height = 0x00000003;

    public static int SDBanner_sd_banner_indicator_margin = 0x00000004;

    public static int SDBanner_sd_banner_indicator_marginBottom = 0x00000005;

    public static int SDBanner_sd_banner_indicator_marginLeft = 0x00000006;

    public static int SDBanner_sd_banner_indicator_marginRight = 0x00000007;

    public static int SDBanner_sd_banner_indicator_marginTop = 0x00000008;

    public static int SDBanner_sd_banner_indicator_normal_color = 0x00000009;

    public static int SDBanner_sd_banner_indicator_normal_width = 0x0000000a;

    public static int SDBanner_sd_banner_indicator_radius = 0x0000000b;

    public static int SDBanner_sd_banner_indicator_selected_color = 0x0000000c;

    public static int SDBanner_sd_banner_indicator_selected_width = 0x0000000d;

    public static int SDBanner_sd_banner_indicator_space = 0x0000000e;

    public static int SDBanner_sd_banner_infinite_loop = 0x0000000f;

    public static int SDBanner_sd_banner_loop_time = 0x00000010;

    public static int SDBanner_sd_banner_orientation = 0x00000011;

    public static int SDBanner_sd_banner_radius = 0x00000012;

    public static int SDBanner_sd_banner_round_bottom_left = 0x00000013;

    public static int SDBanner_sd_banner_round_bottom_right = 0x00000014;

    public static int SDBanner_sd_banner_round_top_left = 0x00000015;

    public static int SDBanner_sd_banner_round_top_right = 0x00000016;

    public static int SDBottomSheetCustomDef_sd_dialog_radius = 0x00000000;

    public static int SDBottomSheetCustomDef_sd_dialog_radius_left_bottom = 0x00000001;

    public static int SDBottomSheetCustomDef_sd_dialog_radius_left_top = 0x00000002;

    public static int SDBottomSheetCustomDef_sd_dialog_radius_right_bottom = 0x00000003;

    public static int SDBottomSheetCustomDef_sd_dialog_radius_right_top = 0x00000004;

    public static int SDCanvasView_deleteIcon = 0x00000000;

    public static int SDCanvasView_editIcon = 0x00000001;

    public static int SDCanvasView_elementBorderColor = 0x00000002;

    public static int SDCanvasView_elementBorderDashGap = 0x00000003;

    public static int SDCanvasView_elementBorderDashWidth = 0x00000004;

    public static int SDCanvasView_elementBorderWidth = 0x00000005;

    public static int SDCanvasView_elementPadding = 0x00000006;

    public static int SDCanvasView_iconBackground = 0x00000007;

    public static int SDCanvasView_iconPadding = 0x00000008;

    public static int SDCanvasView_iconSize = 0x00000009;

    public static int SDCanvasView_maxScale = 0x0000000a;

    public static int SDCanvasView_minScale = 0x0000000b;

    public static int SDCanvasView_rotateIcon = 0x0000000c;

    public static int SDCanvasView_scaleIcon = 0x0000000d;

    public static int SDCircleLoadingView_sd_loading_strokeColor = 0x00000000;

    public static int SDCircleLoadingView_sd_loading_strokeWidth = 0x00000001;

    public static int SDCircleLoadingView_sd_loading_view_size = 0x00000002;

    public static int SDConstraintLayout_sd_radius = 0x00000000;

    public static int SDConstraintLayout_sd_radius_left_bottom = 0x00000001;

    public static int SDConstraintLayout_sd_radius_left_top = 0x00000002;

    public static int SDConstraintLayout_sd_radius_right_bottom = 0x00000003;

    public static int SDConstraintLayout_sd_radius_right_top = 0x00000004;

    public static int SDDialogCommonDef_sd_dialog_action_cancel_style = 0x00000000;

    public static int SDDialogCommonDef_sd_dialog_action_confirm_style = 0x00000001;

    public static int SDDialogCommonDef_sd_dialog_max_width = 0x00000002;

    public static int SDDialogCommonDef_sd_dialog_message_style = 0x00000003;

    public static int SDDialogCommonDef_sd_dialog_min_width = 0x00000004;

    public static int SDDialogCommonDef_sd_dialog_root_view_style = 0x00000005;

    public static int SDDialogCommonDef_sd_dialog_title_style = 0x00000006;

    public static int SDDialogMessageTvCustomDef_sd_dialog_paddingBottomWhenNotAction = 0x00000000;

    public static int SDDialogMessageTvCustomDef_sd_dialog_paddingTopWhenNotTitle = 0x00000001;

    public static int SDDialogRootViewDef_sd_background_color = 0x00000000;

    public static int SDDialogRootViewDef_sd_dialog_radius = 0x00000001;

    public static int SDDialogRootViewDef_sd_dialog_radius_left_bottom = 0x00000002;

    public static int SDDialogRootViewDef_sd_dialog_radius_left_top = 0x00000003;

    public static int SDDialogRootViewDef_sd_dialog_radius_right_bottom = 0x00000004;

    public static int SDDialogRootViewDef_sd_dialog_radius_right_top = 0x00000005;

    public static int SDDialogTitleTvCustomDef_sd_dialog_paddingBottomWhenNotContent = 0x00000000;

    public static int SDDialogTitleTvCustomDef_sd_dialog_paddingBottomWhenNotContentAndAction = 0x00000001;

    public static int SDFlowLayout_lineSpacing = 0x00000000;

    public static int SDFlowLayout_maxLine = 0x00000001;

    public static int SDHorizontalProgressStyle_HorizontalProgressReachColor = 0x00000000;

    public static int SDHorizontalProgressStyle_HorizontalProgressReachHeight = 0x00000001;

    public static int SDHorizontalProgressStyle_HorizontalProgressTextColor = 0x00000002;

    public static int SDHorizontalProgressStyle_HorizontalProgressTextOffset = 0x00000003;

    public static int SDHorizontalProgressStyle_HorizontalProgressTextSize = 0x00000004;

    public static int SDHorizontalProgressStyle_HorizontalProgressUnReachColor = 0x00000005;

    public static int SDHorizontalProgressStyle_HorizontalProgressUnReachHeight = 0x00000006;

    public static int SDInput_android_enabled = 0x00000000;

    public static int SDInput_android_inputType = 0x00000001;

    public static int SDInput_sd_input_background_border_color = 0x00000002;

    public static int SDInput_sd_input_background_border_color_error = 0x00000003;

    public static int SDInput_sd_input_background_color = 0x00000004;

    public static int SDInput_sd_input_background_color_filled = 0x00000005;

    public static int SDInput_sd_input_background_color_filled_error = 0x00000006;

    public static int SDInput_sd_input_background_radius_default = 0x00000007;

    public static int SDInput_sd_input_background_radius_filled = 0x00000008;

    public static int SDInput_sd_input_clearabled = 0x00000009;

    public static int SDInput_sd_input_color_hint = 0x0000000a;

    public static int SDInput_sd_input_color_line_default = 0x0000000b;

    public static int SDInput_sd_input_color_line_disabled = 0x0000000c;

    public static int SDInput_sd_input_color_line_error = 0x0000000d;

    public static int SDInput_sd_input_color_line_focus = 0x0000000e;

    public static int SDInput_sd_input_error = 0x0000000f;

    public static int SDInput_sd_input_helper_text = 0x00000010;

    public static int SDInput_sd_input_helper_text_color_default = 0x00000011;

    public static int SDInput_sd_input_helper_text_color_disabled = 0x00000012;

    public static int SDInput_sd_input_helper_text_color_error = 0x00000013;

    public static int SDInput_sd_input_helper_text_line_height = 0x00000014;

    public static int SDInput_sd_input_helper_text_margin_top = 0x00000015;

    public static int SDInput_sd_input_helper_text_size = 0x00000016;

    public static int SDInput_sd_input_hint = 0x00000017;

    public static int SDInput_sd_input_input_text_color = 0x00000018;

    public static int SDInput_sd_input_input_text_line_height = 0x00000019;

    public static int SDInput_sd_input_input_text_padding_h = 0x0000001a;

    public static int SDInput_sd_input_input_text_padding_v = 0x0000001b;

    public static int SDInput_sd_input_input_text_size = 0x0000001c;

    public static int SDInput_sd_input_label_text = 0x0000001d;

    public static int SDInput_sd_input_label_text_color = 0x0000001e;

    public static int SDInput_sd_input_label_text_color_filled = 0x0000001f;

    public static int SDInput_sd_input_label_text_line_height = 0x00000020;

    public static int SDInput_sd_input_label_text_margin_bottom = 0x00000021;

    public static int SDInput_sd_input_label_text_size = 0x00000022;

    public static int SDInput_sd_input_label_text_weight_filled = 0x00000023;

    public static int SDInput_sd_input_lines = 0x00000024;

    public static int SDInput_sd_input_max_length = 0x00000025;

    public static int SDInput_sd_input_padding = 0x00000026;

    public static int SDInput_sd_input_position = 0x00000027;

    public static int SDInput_sd_input_style_type = 0x00000028;

    public static int SDInput_sd_input_text = 0x00000029;

    public static int SDInput_sd_input_width_line_default = 0x0000002a;

    public static int SDInput_sd_input_width_line_error = 0x0000002b;

    public static int SDInput_sd_input_width_line_focus = 0x0000002c;

    public static int SDInput_sd_show_soft_input_on_focus = 0x0000002d;

    public static int SDLinearLayout_sd_radius = 0x00000000;

    public static int SDLinearLayout_sd_radius_left_bottom = 0x00000001;

    public static int SDLinearLayout_sd_radius_left_top = 0x00000002;

    public static int SDLinearLayout_sd_radius_right_bottom = 0x00000003;

    public static int SDLinearLayout_sd_radius_right_top = 0x00000004;

    public static int SDLoading_android_orientation = 0x00000000;

    public static int SDLoading_sd_loading_backgroundColor = 0x00000001;

    public static int SDLoading_sd_loading_icon_color = 0x00000002;

    public static int SDLoading_sd_loading_icon_height = 0x00000003;

    public static int SDLoading_sd_loading_icon_margin = 0x00000004;

    public static int SDLoading_sd_loading_icon_width = 0x00000005;

    public static int SDLoading_sd_loading_radius = 0x00000006;

    public static int SDLoading_sd_loading_text = 0x00000007;

    public static int SDLoading_sd_loading_text_color = 0x00000008;

    public static int SDLoading_sd_loading_text_size = 0x00000009;

    public static int SDLoading_sd_loading_type = 0x0000000a;

    public static int SDPasswordEditText_NotOpen_sd_password_cursor_color = 0x00000000;

    public static int SDPasswordEditText_NotOpen_sd_password_cursor_height = 0x00000001;

    public static int SDPasswordEditText_NotOpen_sd_password_cursor_radius = 0x00000002;

    public static int SDPasswordEditText_NotOpen_sd_password_cursor_width = 0x00000003;

    public static int SDPasswordEditText_NotOpen_sd_password_dot_color = 0x00000004;

    public static int SDPasswordEditText_NotOpen_sd_password_dot_size = 0x00000005;

    public static int SDPasswordEditText_NotOpen_sd_password_item_height = 0x00000006;

    public static int SDPasswordEditText_NotOpen_sd_password_item_width = 0x00000007;

    public static int SDPasswordEditText_NotOpen_sd_password_text_color = 0x00000008;

    public static int SDPasswordEditText_NotOpen_sd_password_text_size = 0x00000009;

    public static int SDPasswordEditText_NotOpen_sd_password_underline_color = 0x0000000a;

    public static int SDPasswordEditText_NotOpen_sd_password_underline_color_error = 0x0000000b;

    public static int SDPasswordEditText_NotOpen_sd_password_underline_thickness = 0x0000000c;

    public static int SDPasswordEditText_NotOpen_sd_password_underline_thickness_entered = 0x0000000d;

    public static int SDPasswordEditText_sd_password_cursor_color = 0x00000000;

    public static int SDPasswordEditText_sd_password_is_error = 0x00000001;

    public static int SDPasswordEditText_sd_password_item_count = 0x00000002;

    public static int SDPasswordEditText_sd_password_item_margin = 0x00000003;

    public static int SDPasswordEditText_sd_password_mode = 0x00000004;

    public static int SDPasswordEditText_sd_password_show_cursor = 0x00000005;

    public static int SDProtocolView_sd_protocol_view_agree_icon = 0x00000000;

    public static int SDProtocolView_sd_protocol_view_head_text = 0x00000001;

    public static int SDProtocolView_sd_protocol_view_protocol_between_text = 0x00000002;

    public static int SDProtocolView_sd_protocol_view_protocol_one_text = 0x00000003;

    public static int SDProtocolView_sd_protocol_view_protocol_text_color = 0x00000004;

    public static int SDProtocolView_sd_protocol_view_protocol_three_text = 0x00000005;

    public static int SDProtocolView_sd_protocol_view_protocol_two_text = 0x00000006;

    public static int SDProtocolView_sd_protocol_view_text_color = 0x00000007;

    public static int SDProtocolView_sd_protocol_view_text_size = 0x00000008;

    public static int SDProtocolView_sd_protocol_view_un_agree_icon = 0x00000009;

    public static int SDSpinnerLoadingView_android_color = 0x00000000;

    public static int SDSpinnerLoadingView_sd_loading_view_size = 0x00000001;

    public static int SDTagFlowLayout_addFooterTag = 0x00000000;

    public static int SDTagFlowLayout_footerTagBackground = 0x00000001;

    public static int SDTagFlowLayout_footerTagDrawableEnd = 0x00000002;

    public static int SDTagFlowLayout_footerTagTextColor = 0x00000003;

    public static int SDTagFlowLayout_footerTagTextSize = 0x00000004;

    public static int SDTagFlowLayout_tagBackground = 0x00000005;

    public static int SDTagFlowLayout_tagMarginBottom = 0x00000006;

    public static int SDTagFlowLayout_tagMarginEnd = 0x00000007;

    public static int SDTagFlowLayout_tagMarginStart = 0x00000008;

    public static int SDTagFlowLayout_tagMarginTop = 0x00000009;

    public static int SDTagFlowLayout_tagMinHeight = 0x0000000a;

    public static int SDTagFlowLayout_tagPaddingBottom = 0x0000000b;

    public static int SDTagFlowLayout_tagPaddingEnd = 0x0000000c;

    public static int SDTagFlowLayout_tagPaddingStart = 0x0000000d;

    public static int SDTagFlowLayout_tagPaddingTop = 0x0000000e;

    public static int SDTagFlowLayout_tagTextBold = 0x0000000f;

    public static int SDTagFlowLayout_tagTextColor = 0x00000010;

    public static int SDTagFlowLayout_tagTextSize = 0x00000011;

    public static int SDTextCommonStyleDef_android_background = 0x00000006;

    public static int SDTextCommonStyleDef_android_drawablePadding = 0x0000000d;

    public static int SDTextCommonStyleDef_android_ellipsize = 0x00000004;

    public static int SDTextCommonStyleDef_android_gravity = 0x00000005;

    public static int SDTextCommonStyleDef_android_lineSpacingExtra = 0x0000000e;

    public static int SDTextCommonStyleDef_android_maxLines = 0x0000000b;

    public static int SDTextCommonStyleDef_android_paddingBottom = 0x0000000a;

    public static int SDTextCommonStyleDef_android_paddingLeft = 0x00000007;

    public static int SDTextCommonStyleDef_android_paddingRight = 0x00000009;

    public static int SDTextCommonStyleDef_android_paddingTop = 0x00000008;

    public static int SDTextCommonStyleDef_android_singleLine = 0x0000000c;

    public static int SDTextCommonStyleDef_android_textColor = 0x00000002;

    public static int SDTextCommonStyleDef_android_textColorHint = 0x00000003;

    public static int SDTextCommonStyleDef_android_textSize = 0x00000000;

    public static int SDTextCommonStyleDef_android_textStyle = 0x00000001;

    public static int SDTextCommonStyleDef_sd_text_font_line_height = 0x0000000f;

    public static int SDTextCommonStyleDef_sd_text_font_weight = 0x00000010;

    public static int SDTextView_sd_text_view_bottom_line = 0x00000000;

    public static int SDTextView_sd_text_view_bottom_line_color = 0x00000001;

    public static int SDTextView_sd_text_view_bottom_line_height = 0x00000002;

    public static int SDTextView_sd_text_view_bottom_line_margin = 0x00000003;

    public static int SDTextView_sd_text_view_line_spacing_correction = 0x00000004;

    public static int SDTextView_sd_text_view_radius = 0x00000005;

    public static int SDTextView_sd_text_view_radius_left_bottom = 0x00000006;

    public static int SDTextView_sd_text_view_radius_left_top = 0x00000007;

    public static int SDTextView_sd_text_view_radius_right_bottom = 0x00000008;

    public static int SDTextView_sd_text_view_radius_right_top = 0x00000009;

    public static int SDTextView_sd_text_view_text_bold = 0x0000000a;

    public static int SDZoomableLayout_maxScale = 0x00000000;

    public static int SDZoomableLayout_minScale = 0x00000001;

    public static int SdLayout_android_maxHeight = 0x00000001;

    public static int SdLayout_android_maxWidth = 0x00000000;

    public static int SdLayout_android_minHeight = 0x00000003;

    public static int SdLayout_android_minWidth = 0x00000002;

    public static int SdLayout_sd_radius = 0x00000004;

    public static int SdLayout_sd_radius_left_bottom = 0x00000005;

    public static int SdLayout_sd_radius_left_top = 0x00000006;

    public static int SdLayout_sd_radius_right_bottom = 0x00000007;

    public static int SdLayout_sd_radius_right_top = 0x00000008;

    public static int StatusView_status_view_btn_background = 0x00000000;

    public static int StatusView_status_view_btn_margin_top = 0x00000001;

    public static int StatusView_status_view_btn_text = 0x00000002;

    public static int StatusView_status_view_btn_text_color = 0x00000003;

    public static int StatusView_status_view_btn_text_size = 0x00000004;

    public static int StatusView_status_view_img = 0x00000005;

    public static int StatusView_status_view_img_height = 0x00000006;

    public static int StatusView_status_view_img_width = 0x00000007;

    public static int StatusView_status_view_main_margin_top = 0x00000008;

    public static int StatusView_status_view_main_text = 0x00000009;

    public static int StatusView_status_view_main_text_color = 0x0000000a;

    public static int StatusView_status_view_main_text_size = 0x0000000b;

    public static int StatusView_status_view_padding_bottom = 0x0000000c;

    public static int StatusView_status_view_padding_top = 0x0000000d;

    public static int StatusView_status_view_sub_text = 0x0000000e;

    public static int StatusView_status_view_sub_text_color = 0x0000000f;

    public static int StatusView_status_view_sub_text_margin_top = 0x00000010;

    public static int StatusView_status_view_sub_text_size = 0x00000011;

    public static int TimeWheelLayout_wheel_hourLabel = 0x00000000;

    public static int TimeWheelLayout_wheel_minuteLabel = 0x00000001;

    public static int TimeWheelLayout_wheel_secondLabel = 0x00000002;

    public static int TimeWheelLayout_wheel_timeMode = 0x00000003;

    public static int TitleBarView_left_icon = 0x00000000;

    public static int TitleBarView_left_icon_click_finish = 0x00000001;

    public static int TitleBarView_left_icon_height = 0x00000002;

    public static int TitleBarView_left_icon_padding = 0x00000003;

    public static int TitleBarView_left_icon_width = 0x00000004;

    public static int TitleBarView_left_padding = 0x00000005;

    public static int TitleBarView_left_text = 0x00000006;

    public static int TitleBarView_left_text_color = 0x00000007;

    public static int TitleBarView_left_text_size = 0x00000008;

    public static int TitleBarView_maxHeight = 0x00000009;

    public static int TitleBarView_right_icon = 0x0000000a;

    public static int TitleBarView_right_icon_height = 0x0000000b;

    public static int TitleBarView_right_icon_padding = 0x0000000c;

    public static int TitleBarView_right_icon_position = 0x0000000d;

    public static int TitleBarView_right_icon_width = 0x0000000e;

    public static int TitleBarView_right_padding = 0x0000000f;

    public static int TitleBarView_right_text = 0x00000010;

    public static int TitleBarView_right_text_color = 0x00000011;

    public static int TitleBarView_right_text_size = 0x00000012;

    public static int TitleBarView_title = 0x00000013;

    public static int TitleBarView_title_color = 0x00000014;

    public static int TitleBarView_title_size = 0x00000015;

    public static int WheelView_wheel_atmosphericEnabled = 0x00000000;

    public static int WheelView_wheel_curtainColor = 0x00000001;

    public static int WheelView_wheel_curtainCorner = 0x00000002;

    public static int WheelView_wheel_curtainEnabled = 0x00000003;

    public static int WheelView_wheel_curtainRadius = 0x00000004;

    public static int WheelView_wheel_curvedEnabled = 0x00000005;

    public static int WheelView_wheel_curvedIndicatorSpace = 0x00000006;

    public static int WheelView_wheel_curvedMaxAngle = 0x00000007;

    public static int WheelView_wheel_cyclicEnabled = 0x00000008;

    public static int WheelView_wheel_indicatorColor = 0x00000009;

    public static int WheelView_wheel_indicatorEnabled = 0x0000000a;

    public static int WheelView_wheel_indicatorSize = 0x0000000b;

    public static int WheelView_wheel_itemSpace = 0x0000000c;

    public static int WheelView_wheel_itemTextAlign = 0x0000000d;

    public static int WheelView_wheel_itemTextBoldSelected = 0x0000000e;

    public static int WheelView_wheel_itemTextColor = 0x0000000f;

    public static int WheelView_wheel_itemTextColorSelected = 0x00000010;

    public static int WheelView_wheel_itemTextSize = 0x00000011;

    public static int WheelView_wheel_itemTextSizeSelected = 0x00000012;

    public static int WheelView_wheel_maxWidthText = 0x00000013;

    public static int WheelView_wheel_sameWidthEnabled = 0x00000014;

    public static int WheelView_wheel_visibleItemCount = 0x00000015;

    public static int[] BaseWheelLayout = {
      0x7f0407a1, 0x7f0407a2, 0x7f0407a3, 0x7f0407a4, 0x7f0407a5, 0x7f0407a6,
      0x7f0407a7, 0x7f0407a8, 0x7f0407a9, 0x7f0407af, 0x7f0407b0, 0x7f0407b1,
      0x7f0407b3, 0x7f0407b4, 0x7f0407b5, 0x7f0407b6, 0x7f0407b7, 0x7f0407b8,
      0x7f0407b9, 0x7f0407bc, 0x7f0407c0, 0x7f0407c6
    };

    public static int[] CountDownTextView = {
      0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f040191, 0x7f040192,
      0x7f040193, 0x7f040194
    };

    public static int[] DateWheelLayout = {
      0x7f0407aa, 0x7f0407ab, 0x7f0407bf, 0x7f0407c7
    };

    public static int[] DrawableIndicator = {
      0x7f040464, 0x7f040598
    };

    public static int[] ExpandableTextView = {
      0x7f040042, 0x7f040104, 0x7f040228, 0x7f0406cf, 0x7f040748
    };

    public static int[] LinkageWheelLayout = {
      0x7f0407ac, 0x7f0407ad, 0x7f0407c1, 0x7f0407c3, 0x7f0407c4
    };

    public static int[] MaxHeightFrameLayout = {
      0x7f0403f2
    };

    public static int[] MaxHeightLinearLayout = {
      0x7f0403f2
    };

    public static int[] MultiStatusView = {
      0x7f040446, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f04044a, 0x7f04044b,
      0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f04044f, 0x7f040450, 0x7f040451,
      0x7f040452, 0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456, 0x7f040457,
      0x7f040458, 0x7f040459, 0x7f04045a
    };

    public static int[] OptionWheelLayout = {
      0x7f0407ba
    };

    public static int[] RoundImageView = {
      0x7f04057b, 0x7f04057c, 0x7f04057d, 0x7f04057e, 0x7f04057f
    };

    public static int[] SDBanner = {
      0x7f0404e5, 0x7f0404e6, 0x7f0404e7, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea,
      0x7f0404eb, 0x7f0404ec, 0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0,
      0x7f0404f1, 0x7f0404f2, 0x7f0404f3, 0x7f0404f4, 0x7f0404f5, 0x7f0404f6,
      0x7f0404f7, 0x7f0404f8, 0x7f0404f9, 0x7f0404fa, 0x7f0404fb
    };

    public static int[] SDBottomSheetCustomDef = {
      0x7f040508, 0x7f040509, 0x7f04050a, 0x7f04050b, 0x7f04050c
    };

    public static int[] SDCanvasView = {
      0x7f0401d8, 0x7f040202, 0x7f040206, 0x7f040207, 0x7f040208, 0x7f040209,
      0x7f04020a, 0x7f0402c6, 0x7f0402ca, 0x7f0402cb, 0x7f0403f7, 0x7f040407,
      0x7f0404d3, 0x7f0404d9
    };

    public static int[] SDCircleLoadingView = {
      0x7f040542, 0x7f040543, 0x7f040548
    };

    public static int[] SDConstraintLayout = {
      0x7f04057b, 0x7f04057c, 0x7f04057d, 0x7f04057e, 0x7f04057f
    };

    public static int[] SDDialogCommonDef = {
      0x7f0404fe, 0x7f0404ff, 0x7f040501, 0x7f040502, 0x7f040503, 0x7f04050e,
      0x7f040510
    };

    public static int[] SDDialogMessageTvCustomDef = {
      0x7f040504, 0x7f040507
    };

    public static int[] SDDialogRootViewDef = {
      0x7f0404e4, 0x7f040508, 0x7f040509, 0x7f04050a, 0x7f04050b, 0x7f04050c
    };

    public static int[] SDDialogTitleTvCustomDef = {
      0x7f040505, 0x7f040506
    };

    public static int[] SDFlowLayout = {
      0x7f040385, 0x7f0403f4
    };

    public static int[] SDHorizontalProgressStyle = {
      0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005,
      0x7f040006
    };

    public static int[] SDInput = {
      0x0101000e, 0x01010220, 0x7f040511, 0x7f040512, 0x7f040513, 0x7f040514,
      0x7f040515, 0x7f040516, 0x7f040517, 0x7f040518, 0x7f040519, 0x7f04051a,
      0x7f04051b, 0x7f04051c, 0x7f04051d, 0x7f04051e, 0x7f04051f, 0x7f040520,
      0x7f040521, 0x7f040522, 0x7f040523, 0x7f040524, 0x7f040525, 0x7f040526,
      0x7f040527, 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c,
      0x7f04052d, 0x7f04052e, 0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532,
      0x7f040533, 0x7f040534, 0x7f040535, 0x7f040536, 0x7f040537, 0x7f040538,
      0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f040580
    };

    public static int[] SDLinearLayout = {
      0x7f04057b, 0x7f04057c, 0x7f04057d, 0x7f04057e, 0x7f04057f
    };

    public static int[] SDLoading = {
      0x010100c4, 0x7f04053c, 0x7f04053d, 0x7f04053e, 0x7f04053f, 0x7f040540,
      0x7f040541, 0x7f040544, 0x7f040545, 0x7f040546, 0x7f040547
    };

    public static int[] SDPasswordEditText = {
      0x7f040549, 0x7f04054f, 0x7f040550, 0x7f040552, 0x7f040554, 0x7f040555
    };

    public static int[] SDPasswordEditText_NotOpen = {
      0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e,
      0x7f040551, 0x7f040553, 0x7f040556, 0x7f040557, 0x7f040558, 0x7f040559,
      0x7f04055a, 0x7f04055b
    };

    public static int[] SDProtocolView = {
      0x7f040571, 0x7f040572, 0x7f040573, 0x7f040574, 0x7f040575, 0x7f040576,
      0x7f040577, 0x7f040578, 0x7f040579, 0x7f04057a
    };

    public static int[] SDSpinnerLoadingView = {
      0x010101a5, 0x7f040548
    };

    public static int[] SDTagFlowLayout = {
      0x7f040033, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040683,
      0x7f040684, 0x7f040685, 0x7f040686, 0x7f040687, 0x7f040688, 0x7f040689,
      0x7f04068a, 0x7f04068b, 0x7f04068c, 0x7f04068d, 0x7f04068e, 0x7f04068f
    };

    public static int[] SDTextCommonStyleDef = {
      0x01010095, 0x01010097, 0x01010098, 0x0101009a, 0x010100ab, 0x010100af,
      0x010100d4, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x01010153,
      0x0101015d, 0x01010171, 0x01010217, 0x7f040584, 0x7f040585
    };

    public static int[] SDTextView = {
      0x7f040586, 0x7f040587, 0x7f040588, 0x7f040589, 0x7f04058a, 0x7f04058b,
      0x7f04058c, 0x7f04058d, 0x7f04058e, 0x7f04058f, 0x7f040590
    };

    public static int[] SDZoomableLayout = {
      0x7f0403f7, 0x7f040407
    };

    public static int[] SdLayout = {
      0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x7f04057b, 0x7f04057c,
      0x7f04057d, 0x7f04057e, 0x7f04057f
    };

    public static int[] StatusView = {
      0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f04063d, 0x7f04063e, 0x7f04063f,
      0x7f040640, 0x7f040641, 0x7f040642, 0x7f040643, 0x7f040644, 0x7f040645,
      0x7f040646, 0x7f040647, 0x7f040648, 0x7f040649, 0x7f04064a, 0x7f04064b
    };

    public static int[] TimeWheelLayout = {
      0x7f0407ae, 0x7f0407be, 0x7f0407c1, 0x7f0407c5
    };

    public static int[] TitleBarView = {
      0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037b,
      0x7f04037c, 0x7f04037d, 0x7f04037e, 0x7f0403f2, 0x7f0404c8, 0x7f0404c9,
      0x7f0404ca, 0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce, 0x7f0404cf,
      0x7f0404d0, 0x7f040706, 0x7f040716, 0x7f040717
    };

    public static int[] WheelView = {
      0x7f0407a1, 0x7f0407a2, 0x7f0407a3, 0x7f0407a4, 0x7f0407a5, 0x7f0407a6,
      0x7f0407a7, 0x7f0407a8, 0x7f0407a9, 0x7f0407af, 0x7f0407b0, 0x7f0407b1,
      0x7f0407b3, 0x7f0407b4, 0x7f0407b5, 0x7f0407b6, 0x7f0407b7, 0x7f0407b8,
      0x7f0407b9, 0x7f0407bc, 0x7f0407c0, 0x7f0407c6
    };

    private styleable() {}
  }
}
