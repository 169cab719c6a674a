package today.lbq.com.today;

/**
 * 自动生成的资源引用静态类
 */
public final class R {
	public R() {}

	/** 定义在attrs.xml
	* @attr description
	*/
	public static final class styleable {
		public styleable() {}
		/** Window background Drawable
		*
		* <p>This may be a reference to another resource, in the form
		* "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme
		* attribute in the form
		* "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		* @attr ref today.lbq.com.today.R.styleable#PullToRefresh_ptrRefreshableViewBackground
		*/
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		  * 用于AdapterView的背景
		  *
		  *
		  * <p>必须是color类型.
		  *
		  * @attr ref today.lbq.com.today.R.styleable#PullToRefresh_ptrAdapterViewBackground
		  */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		  * 用于上拉或者下拉动作时绘制到"Refreshable View"上(AdapterView、ListView)
		  *
		  *
		  * <p>必须是参考dimension的形式,”@[+][package:]type/name“或者"?[package:][type:]name"
		  *
		  * @attr ref today.lbq.com.today.R.styleable#PullToRefresh_ptrDrawableTop
		  */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		  * 用于上拉或者下拉动作时绘制到"Refreshable View"上(AdapterView、ListView)
		  *
		  *
		  * <p>必须是参考dimension的形式,”@[+][package:]type/name“或者"?[package:][type:]name"
		  *
		  * @attr ref today.lbq.com.today.R.styleable#PullToRefresh_ptrDrawableBottom
		  */
		public static final int PullToRefresh_ptrDrawableBottom = 18;


		/** PullToRefresh 的全部属性
		  */
		public static final int[] PullToRefresh = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012 };
	}

	/** 样式ID
	*/
	public static final class style {
		public style() {}
		public static final int LoginFormContainer = 0x7f0b0000;
		public static final int ModelViewField = 0x7f0b0001;
		public static final int ProgrssBarHorizonal = 0x7f0b0002;
		public static final int TitleButtonStyle = 0x7f0b0003;
		public static final int TitleNameStyle = 0x7f0b0004;
		public static final int FieldLabel = 0x7f0b0005;
	}

	public static final class string {
		public string() {}
		/** 下拉刷新
     The text shown when you're pulling
        */
		public static final int pull_to_refresh_pull_label = 0x7f060000;
		/** 刷新中...
     The text shown when refreshing
        */
		public static final int pull_to_refresh_refreshing_label = 0x7f060001;
		/** 放手刷新
     The text shown when release to refresh
        */
		public static final int pull_to_refresh_release_label = 0x7f060002;
		/** 下拉即可加载更多
     The text shown when you're pulling
        */
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f060003;
		/** 加载中...
     The text shown when refreshing
        */
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f060004;
		/** 放手即可加载更多
     The text shown when release to refresh
        */
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f060005;
		public static final int action_forgot_password = 0x7f060006;
		public static final int action_settings = 0x7f060007;
		public static final int action_sign_in_register = 0x7f060008;
		public static final int action_sign_in_short = 0x7f060009;
		public static final int app_name = 0x7f06000a;
		public static final int error_field_required = 0x7f06000b;
		public static final int error_incorrect_password = 0x7f06000c;
		public static final int error_invalid_email = 0x7f06000d;
		public static final int error_invalid_password = 0x7f06000e;
		public static final int exit = 0x7f06000f;
		public static final int input = 0x7f060010;
		public static final int loading = 0x7f060011;
		public static final int login_progress_signing_in = 0x7f060012;
		public static final int model = 0x7f060013;
		public static final int prompt_loginname = 0x7f060014;
		public static final int prompt_password = 0x7f060015;
		public static final int pull_to_load = 0x7f060016;
		public static final int rb1 = 0x7f060017;
		public static final int rb2 = 0x7f060018;
		public static final int search = 0x7f060019;
		public static final int subject1 = 0x7f06001a;
		public static final int subject4 = 0x7f06001b;
		public static final int tab_name_1 = 0x7f06001c;
		public static final int tab_name_2 = 0x7f06001d;
		public static final int tab_name_3 = 0x7f06001e;
		public static final int tab_name_4 = 0x7f06001f;
		public static final int tab_name_5 = 0x7f060020;
		public static final int testType1 = 0x7f060021;
		public static final int testType2 = 0x7f060022;
		public static final int testType2_1 = 0x7f060023;
		public static final int testType3 = 0x7f060024;
		public static final int title_activity_login = 0x7f060025;
	}

	public static final class mipmap {
		public mipmap() {}
		public static final int account_arrow_down = 0x7f030000;
		public static final int account_arrow_down_pressed = 0x7f030001;
		public static final int ajp = 0x7f030002;
		public static final int avatar = 0x7f030003;
		public static final int ic_launcher = 0x7f030004;
		public static final int icon_album_banner = 0x7f030005;
		public static final int icon_app_logo = 0x7f030006;
		public static final int icon_cb_checked = 0x7f030007;
		public static final int icon_cb_normal = 0x7f030008;
		public static final int icon_drop = 0x7f030009;
		public static final int icon_login_avatar1 = 0x7f03000a;
		public static final int icon_null = 0x7f03000b;
		public static final int icon_refresh = 0x7f03000c;
		public static final int icon_splash = 0x7f03000d;
		public static final int icon_tab_01_normal = 0x7f03000e;
		public static final int icon_tab_01_pressed = 0x7f03000f;
		public static final int icon_tab_02_normal = 0x7f030010;
		public static final int icon_tab_02_pressed = 0x7f030011;
		public static final int icon_tab_03_normal = 0x7f030012;
		public static final int icon_tab_03_pressed = 0x7f030013;
		public static final int icon_tab_04_normal = 0x7f030014;
		public static final int icon_tab_04_pressed = 0x7f030015;
		public static final int login_page_bg = 0x7f030016;
		public static final int msg_error = 0x7f030017;
		public static final int pop_normal = 0x7f030018;
		public static final int pop_pressed = 0x7f030019;
		public static final int send = 0x7f03001a;
		public static final int title_back_normal = 0x7f03001b;
		public static final int title_back_pressed = 0x7f03001c;
	}

	public static final class layout {
		public layout() {}
		public static final int activity_driver = 0x7f040000;
		public static final int activity_joke_pic_detail = 0x7f040001;
		public static final int activity_login = 0x7f040002;
		public static final int activity_splash = 0x7f040003;
		public static final int activity_today_detail = 0x7f040004;
		public static final int base_load_empty_layout = 0x7f040005;
		public static final int custom_common_title = 0x7f040006;
		public static final int custom_title = 0x7f040007;
		public static final int driver_view = 0x7f040008;
		public static final int fragment_dictionary = 0x7f040009;
		public static final int fragment_driver = 0x7f04000a;
		public static final int fragment_joke = 0x7f04000b;
		public static final int fragment_joke2 = 0x7f04000c;
		public static final int fragment_joke_and_pic = 0x7f04000d;
		public static final int fragment_joke_pic = 0x7f04000e;
		public static final int fragment_me = 0x7f04000f;
		public static final int fragment_today = 0x7f040010;
		public static final int joke_grid_image_item = 0x7f040011;
		public static final int joke_item = 0x7f040012;
		public static final int list_item_model = 0x7f040013;
		/**
		  * 用于横向滑动的header，footer
		 */
		public static final int pull_to_refresh_header_horizontal = 0x7f040014;
		/**
		  * 用于纵向滑动的header，footer
		 */
		public static final int pull_to_refresh_header_vertical = 0x7f040015;
		/** 首页导航栏
     */
		public static final int tab_indicator01 = 0x7f040016;
		/** 首页导航栏
     */
		public static final int tab_indicator02 = 0x7f040017;
		/** 首页导航栏
     */
		public static final int tab_indicator03 = 0x7f040018;
		/** 首页导航栏
     */
		public static final int tab_indicator04 = 0x7f040019;
		/** 首页导航栏
     */
		public static final int tab_indicator05 = 0x7f04001a;
		public static final int today_item = 0x7f04001b;
		/** 首页 - 五个标签
     */
		public static final int activity_main = 0x7f04001c;
	}

	public static final class id {
		public id() {}
		public static final int EText = 0x7f0a0032;
		public static final int bGo = 0x7f0a0033;
		/** 网络没有连接信息条
     */
		public static final int banner_networkalert_ll = 0x7f0a0025;
		public static final int imageView1 = 0x7f0a0026;
		public static final int rb1 = 0x7f0a0028;
		public static final int rb2 = 0x7f0a0029;
		public static final int rgJoke = 0x7f0a0027;
		public static final int both = 0x7f0a0003;
		public static final int disabled = 0x7f0a0004;
		public static final int manualOnly = 0x7f0a0005;
		public static final int pullDownFromTop = 0x7f0a0006;
		public static final int pullFromEnd = 0x7f0a0007;
		public static final int pullFromStart = 0x7f0a0008;
		public static final int pullUpFromBottom = 0x7f0a0009;
		public static final int flip = 0x7f0a000a;
		public static final int rotate = 0x7f0a000b;
		public static final int driverViewPager = 0x7f0a000c;
		public static final int empty_tv = 0x7f0a000d;
		public static final int tvErrorText = 0x7f0a0010;
		public static final int tvCount = 0x7f0a000f;
		public static final int tongji = 0x7f0a000e;
		public static final int progressBar = 0x7f0a0012;
		public static final int tvError = 0x7f0a0011;
		public static final int ivPic = 0x7f0a0013;
		public static final int tvContent = 0x7f0a0014;
		public static final int tvUpdatetime = 0x7f0a0015;
		public static final int realcontent = 0x7f0a0016;
		public static final int ll_splash = 0x7f0a0017;
		/** 今天 - Dialog
     */
		public static final int tvDate = 0x7f0a0018;
		/** 今天 - Dialog
     */
		public static final int tvTitle = 0x7f0a0019;
		/** 今天 - Dialog
     */
		public static final int tvDes = 0x7f0a001a;
		/** 今天 - Dialog
     */
		public static final int empty_ll = 0x7f0a001b;
		/** 今天 - Header 
     */
		public static final int commen_title = 0x7f0a001c;
		/** 今天 - Header 
     */
		public static final int linear_layout = 0x7f0a001d;
		/** 今天 - Header 
     */
		public static final int title_btn_left = 0x7f0a001e;
		/** 今天 - Header 
     */
		public static final int title_name = 0x7f0a001f;
		/** 今天 - Header 
     */
		public static final int title_radiogroup = 0x7f0a0020;
		/** 今天 - Header 
     */
		public static final int title_radio_0 = 0x7f0a0021;
		/** 今天 - Header 
     */
		public static final int title_radio_1 = 0x7f0a0022;
		/** 今天 - Header 
     */
		public static final int title_btn_right_text2 = 0x7f0a0023;
		/** 今天 - Header 
     */
		public static final int title_btn_right_text = 0x7f0a0024;
		public static final int imageView = 0x7f0a0030;
		public static final int explains = 0x7f0a0031;
		public static final int question = 0x7f0a002a;
		public static final int fl_inner = 0x7f0a0056;
		public static final int item = 0x7f0a002b;
		/** 今天
     */
		public static final int item1 = 0x7f0a002c;
		/** 今天
     */
		public static final int item2 = 0x7f0a002d;
		/** 今天
     */
		public static final int item3 = 0x7f0a002e;
		/** 今天
     */
		public static final int item4 = 0x7f0a002f;
		public static final int webview = 0x7f0a0002;
		public static final int scrollview = 0x7f0a0001;
		public static final int scrollView = 0x7f0a0034;
		public static final int gridview = 0x7f0a0000;
		public static final int bushou = 0x7f0a0035;
		public static final int head = 0x7f0a0036;
		public static final int pinyin = 0x7f0a0037;
		public static final int chengyujs = 0x7f0a0038;
		public static final int from_ = 0x7f0a0039;
		public static final int example = 0x7f0a003a;
		public static final int yufa = 0x7f0a003b;
		public static final int ciyujs = 0x7f0a003c;
		public static final int yinzhengjs = 0x7f0a003d;
		public static final int tongyi = 0x7f0a003e;
		public static final int fanyi = 0x7f0a003f;
		public static final int tvModel = 0x7f0a0040;
		/** 模板 Spinner
     */
		public static final int model1 = 0x7f0a0041;
		/** 模板 Spinner
     */
		public static final int show_model = 0x7f0a0042;
		/** 模板 Spinner
     */
		public static final int textView = 0x7f0a0043;
		/** 模板 Item xml
     */
		public static final int subject = 0x7f0a0044;
		/** 模板 Item xml
     */
		public static final int subject1 = 0x7f0a0045;
		/** 模板 Item xml
     */
		public static final int subject4 = 0x7f0a0046;
		/** 模板 Item xml
     */
		public static final int testType = 0x7f0a0047;
		/** 模板 Item xml
     */
		public static final int testType1 = 0x7f0a0048;
		/** 模板 Item xml
     */
		public static final int testType2 = 0x7f0a0049;
		/** 模板 Item xml
     */
		public static final int testType3 = 0x7f0a004a;
		public static final int btnBegin = 0x7f0a004b;
		public static final int content_layout = 0x7f0a004d;
		public static final int jokeListView = 0x7f0a004c;
		public static final int picGridView = 0x7f0a004e;
		public static final int rbJoke = 0x7f0a004f;
		public static final int rbPic = 0x7f0a0050;
		public static final int btnExit = 0x7f0a0051;
		public static final int todayListView = 0x7f0a0052;
		public static final int item_image = 0x7f0a0053;
		public static final int item_content = 0x7f0a0054;
		public static final int model_name = 0x7f0a0055;
		/**
		  * 用于下拉刷新header，footer的id
		 */
		public static final int pull_to_refresh_image = 0x7f0a0057;
		/**
		  * 用于下拉刷新header，footer的id
		 */
		public static final int pull_to_refresh_progress = 0x7f0a0058;
		/**
		  * 用于下拉刷新header，footer的id
		 */
		public static final int pull_to_refresh_sub_text = 0x7f0a005a;
		/**
		  * 用于下拉刷新header，footer的id
		 */
		public static final int pull_to_refresh_text = 0x7f0a0059;
		/** 首页导航栏
     */
		public static final int tab_indext_0ImageView = 0x7f0a005b;
		/** 首页导航栏
     */
		public static final int tabText = 0x7f0a005c;
		/** 首页导航栏
     */
		public static final int tabImageView = 0x7f0a005d;
		public static final int tab3_redpoint_tv = 0x7f0a005e;
		public static final int tab4_redpoint_tv = 0x7f0a005f;
		public static final int todayTitle = 0x7f0a0060;
		public static final int todayImage = 0x7f0a0061;
		public static final int todayDes = 0x7f0a0062;
		/** 首页导航栏
     */
		public static final int tabs = 0x7f0a0063;
		public static final int tab1 = 0x7f0a0064;
		public static final int tab2 = 0x7f0a0065;
		public static final int tab3 = 0x7f0a0066;
		public static final int tab4 = 0x7f0a0067;
		public static final int tab5 = 0x7f0a0068;
	}

	public static final class drawable {
		public drawable() {}
		public static final int btn_normal = 0x7f020000;
		public static final int btn_ok_bg = 0x7f020001;
		public static final int btn_ok_normal = 0x7f020002;
		public static final int btn_ok_pressed = 0x7f020003;
		public static final int btn_pressed = 0x7f020004;
		public static final int btn_search_bg = 0x7f020005;
		public static final int checkbox_bg = 0x7f020006;
		/**  Progressbar 
	 ***********************************************************
 */
		public static final int custom_progressbar_bg = 0x7f020007;
		public static final int default_ptr_flip = 0x7f020008;
		public static final int default_ptr_rotate = 0x7f020009;
		public static final int editsharp = 0x7f02000a;
		public static final int edittext_normal = 0x7f02000b;
		public static final int indicator_arrow = 0x7f02000c;
		public static final int indicator_bg_bottom = 0x7f02000d;
		public static final int indicator_bg_top = 0x7f02000e;
		/** ListView用
     * 用于listitem的被点击背景
     */
		public static final int list_item_color = 0x7f02000f;
		public static final int popmemu_bg = 0x7f020010;
		public static final int radio_style = 0x7f020011;
		public static final int radio_style2 = 0x7f020012;
		public static final int radio_style_checked = 0x7f020013;
		public static final int radio_style_checked2 = 0x7f020014;
		public static final int radio_style_normal = 0x7f020015;
		public static final int radio_style_normal2 = 0x7f020016;
		public static final int selector_account_arrow_bg = 0x7f020017;
		public static final int tab_01_bg = 0x7f020018;
		public static final int tab_02_bg = 0x7f020019;
		public static final int tab_03_bg = 0x7f02001a;
		public static final int tab_04_bg = 0x7f02001b;
		public static final int title_back_bg = 0x7f02001c;
		/** 蓝色 按钮监听状态
     */
		public static final int title_rb_bg = 0x7f02001d;
		/** 白色 按钮监听状态
     */
		public static final int title_rb_bg_2 = 0x7f02001e;
		/** 蓝色 按钮未按下状态
     */
		public static final int title_rb_normal = 0x7f02001f;
		/** 白色 按钮未按下状态
     */
		public static final int title_rb_normal_2 = 0x7f020020;
		/** 蓝色 按钮按下状态
     */
		public static final int title_rb_pressed = 0x7f020021;
		/** 白色 按钮按下状态
     */
		public static final int title_rb_pressed_2 = 0x7f020022;
		public static final int unread_dot = 0x7f020023;
	}

	public static final class dimen {
		public dimen() {}
		/**  Default screen margins, per the Android Design guidelines. 

        Activity margins
     */
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int fab_margin = 0x7f070002;
		public static final int header_footer_left_right_padding = 0x7f070003;
		public static final int header_footer_top_bottom_padding = 0x7f070004;
		public static final int indicator_corner_radius = 0x7f070005;
		public static final int indicator_internal_padding = 0x7f070006;
		public static final int indicator_right_padding = 0x7f070007;
		public static final int text_margin = 0x7f070008;
		public static final int title_bar_height = 0x7f070009;
	}

	public static final class color {
		public color() {}
		/** ListView用
     */
		public static final int backgroubd_color2 = 0x7f090000;
		public static final int backgroubd_color3 = 0x7f090001;
		public static final int black05 = 0x7f090002;
		public static final int colorAccent = 0x7f090003;
		public static final int colorPrimary = 0x7f090004;
		public static final int colorPrimaryDark = 0x7f090005;
		public static final int gray_bg = 0x7f090006;
		public static final int gray_dark = 0x7f090007;
		public static final int green_bg_90 = 0x7f090008;
		public static final int line_color = 0x7f090009;
		public static final int radio_text_color = 0x7f090010;
		public static final int tab_text_color = 0x7f090011;
		public static final int title_color = 0x7f09000a;
		public static final int title_color2 = 0x7f09000b;
		/** 未选中
     */
		public static final int title_color_light = 0x7f09000c;
		/** 透明色
     */
		public static final int transparent = 0x7f09000d;
		/** 颜色常量
     */
		public static final int white = 0x7f09000e;
		public static final int yellow = 0x7f09000f;
		/** 选中
     */
		public static final int title_text_color = 0x7f090012;
	}

	/** 属性
     */
	public static final class attr {
		public attr() {}
		/** Window background Drawable
		*
		* <p>This may be a reference to another resource, in the form
		* "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme
		* attribute in the form
		* "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
		*/
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		/**
		  * 刷新模式，可以设置：<br/>
		  * PULL_FROM_START：在顶部下拉触发刷新，在底部上拉无效<br/>
		  * PULL_FROM_END：在底部上拉触发刷新，在顶部下拉无效<br/>
		  * BOTH：顶部下拉和底部上拉都可以触发刷新<br/>
		  * MANUAL_REFRESH_ONLY：只能手动调用触发刷新<br/>
		  * DISABLED：禁止下拉和上拉刷新
		 */
		public static final int ptrMode = 0x7f010004;
		/**
		  * 开启显示上拉或者下拉的时候Header和Footer的显示状态
		 */
		public static final int ptrShowIndicator = 0x7f010005;
		/**
		  * 用于顶部和底部的
		 */
		public static final int ptrDrawable = 0x7f010006;
		/**
		  * 用于顶部的
		 */
		public static final int ptrDrawableStart = 0x7f010007;
		/**
		  * 用于底部的
		 */
		public static final int ptrDrawableEnd = 0x7f010008;
		/**
		  * 是否滚动过后使用过滚动来处理
		 */
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int ptrAnimationStyle = 0x7f01000c;
		/**
		  * 作为刷新支持的（将要被debugging来的，虽然这里问题显示的是false，但一旦设置成false，将会把scroll failsafe disabled 关闭掉。这将会导致后边刷新不能被使用）<br/>
		  * 不要使用除非你知道你在干什么。
		 */
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		/**
		  * 用于AdapterView的背景
		  *
		  *
		  * <p>必须是color类型.
		 */
		public static final int ptrAdapterViewBackground = 0x7f010010;
		/**
		  * 用于上拉或者下拉动作时绘制到"Refreshable View"上(AdapterView、ListView)
		  *
		  *
		  * <p>必须是参考dimension的形式,”@[+][package:]type/name“或者"?[package:][type:]name"
		 */
		public static final int ptrDrawableTop = 0x7f010011;
		/**
		  * 用于上拉或者下拉动作时绘制到"Refreshable View"上(AdapterView、ListView)
		  *
		  *
		  * <p>必须是参考dimension的形式,”@[+][package:]type/name“或者"?[package:][type:]name"
		 */
		public static final int ptrDrawableBottom = 0x7f010012;
	}

	public static final class array {
		public array() {}
		public static final int modelArr = 0x7f080000;
	}

	public static final class anim {
		public anim() {}
		public static final int slide_in_from_bottom = 0x7f050000;
		public static final int slide_in_from_top = 0x7f050001;
		public static final int slide_out_to_bottom = 0x7f050002;
		public static final int slide_out_to_top = 0x7f050003;
	}
}
