/*
 * Displays the detail screen for one dated entry whose day, month, year, title, description and
 * picture URL arrive as intent extras. onCreate inflates the layout and finds the title-bar back
 * button, the two right-hand text buttons and the no-network banner. It then fills the content
 * views from the intent. The banner is shown only when the system reports no usable active
 * network, and tapping it opens the system settings screen. The back button, or any left button
 * given a null listener, closes the activity through onBackEvent.
 */
package today.lbq.com.today.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import today.lbq.com.today.R;
import today.lbq.com.today.utils.ImageUtils;

public class TodayDetailActivity extends Activity {

	private Context context;
	private int day;
	private int month;
	private int year;
	private String des;
	private String pic;
	private String title;

	private TextView mDetailTitle;

	private TextView mDate;
	private TextView mTitle;
	private TextView mDes;
	private TextView mLunar;
	private ImageView mPic;
	// 返回按钮
	protected ImageView leftView;
	protected LinearLayout alertView;// 无网络提醒
	// 右侧按钮
	private TextView rightViewText;
	private TextView rightViewText2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or every lookup would return
		// null.
		setContentView(R.layout.activity_today_detail);

		mDetailTitle = (TextView) findViewById(R.id.title_name);
		context = TodayDetailActivity.this;
		onCreateLeftView();
		onCreateRightView();

		onCreateNetworkAlertLayout();

		mDate = (TextView) findViewById(R.id.tvDate);
		mTitle = (TextView) findViewById(R.id.tvTitle);
		mDes = (TextView) findViewById(R.id.tvDes);
		mPic = (ImageView) findViewById(R.id.ivPic);
		// Runs last because it writes into the views looked up just above.
		initProcess(getIntent());
	}

	private void initProcess(Intent intent) {
		// Missing int extras default to 0; with year 1949, month 10 and day 1 the date line reads
		// "1949年10月1日".
		day = intent.getIntExtra("day", 0);
		month = intent.getIntExtra("month", 0);
		year = intent.getIntExtra("year", 0);
		des = intent.getStringExtra("des");
		pic = intent.getStringExtra("pic");
		title = intent.getStringExtra("title");
		mDate.setText(year + "年" + month + "月" + day + "日");
		mDetailTitle.setText(title);
		mTitle.setText(title);
		mDes.setText(des);
		// Only an exact empty string skips the image load; any other value, including null, is
		// handed to ImageUtils.
		if (!"".equals(pic)) {
			ImageUtils.displayWebImage(pic, mPic);
		}
	}

	/**
	 * 无网络提醒 # 工具栏区域
	 */
	public void onCreateNetworkAlertLayout() {
		alertView = (LinearLayout) findViewById(R.id.banner_networkalert_ll);
		refreshNetworkAlertView();
	}

	/**
	 * 打开关闭无网络提醒
	 * 
	 * @param isOpen
	 */
	public void toggleAlertView(boolean isOpen) {
		// alertView is null when the layout has no banner, and then the call does nothing.
		if (alertView != null) {
			alertView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
			// The click listener is set again on every toggle, whether the banner is being shown
			// or hidden.
			alertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * 刷新无网络提醒
	 */
	public void refreshNetworkAlertView() {
		// Inverted: the banner is opened exactly when isNetworkAvailable is false.
		toggleAlertView(!isNetworkAvailable());
	}

	/**
	 * 网络判断
	 */
	public boolean isNetworkAvailable() {
		NetworkInfo currentNetwork = getActiveNetworkInfo();
		// A null active network means no connection, so this returns false without touching
		// isAvailable.
		return currentNetwork != null && currentNetwork.isAvailable();
	}

	public NetworkInfo getActiveNetworkInfo() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivity.getActiveNetworkInfo();
	}

	/**
	 * 创建左边按钮
	 */
	public View onCreateLeftView() {
		leftView = (ImageView) findViewById(R.id.title_btn_left);
		if (leftView != null) {
			leftView.setOnClickListener(this.mBackListener);

		}
		return leftView;
	}

	/**
	 * Field initializers run when the instance is constructed, before onCreate, so this listener
	 * already exists when onCreateLeftView attaches it.
	 */
	protected View.OnClickListener mBackListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			onBackEvent();
		}
	};

	public void setLeftButton(int iconId, View.OnClickListener listener) {
		if (leftView != null) {
			leftView.setVisibility(View.VISIBLE);
			setLeftButtonImg(iconId);

			// A null listener restores the default close-on-back behaviour rather than clearing
			// the click handler.
			if (listener == null) {
				leftView.setOnClickListener(this.mBackListener);
			} else {
				leftView.setOnClickListener(listener);
			}
		}
	}

	public void setLeftButtonImg(int resid) {
		// Zero or negative resource ids are ignored, leaving the current background unchanged.
		if (resid > 0) {
			leftView.setBackgroundDrawable(getResources().getDrawable(resid));
		}
	}

	protected void setLeftViewName(Intent intent) {
		if (leftView != null && leftView instanceof ImageView) {
		}
	}

	/**
	 * 重置右边的按钮
	 */
	public void resetRightButton() {
		// Nothing is hidden unless both right-hand views were found.
		if (rightViewText != null && rightViewText2 != null) {
			rightViewText.setVisibility(View.GONE);
			rightViewText2.setVisibility(View.GONE);
		}
	}

	public View onCreateRightView() {
		rightViewText = (TextView) findViewById(R.id.title_btn_right_text);
		rightViewText2 = (TextView) findViewById(R.id.title_btn_right_text2);

		return rightViewText;
	}

	/**
	 * 返回事件：关闭界面
	 * 
	 * @return 始终返回 false
	 */
	public boolean onBackEvent() {
		this.finish();
		return false;
	}
}
