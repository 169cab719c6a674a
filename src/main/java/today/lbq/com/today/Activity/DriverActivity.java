/*
 * Fetches one list of driving-test questions with a GET through the shared Volley queue, then
 * shows them one per page in a ViewPager whose adapter reads list and chosen. Answers live only in
 * chosen, count and error. Each page's radio-group listener updates them and showCount displays
 * them, and a page rebuilt after scrolling away replays its answer from chosen. The progress bar
 * is hidden on both success and failure. A failed request or a result with no list shows mEmpty
 * and sets no adapter.
 */
package today.lbq.com.today.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import today.lbq.com.today.Consts;
import today.lbq.com.today.MyApplication;
import today.lbq.com.today.R;
import today.lbq.com.today.data.ListDriverInfo;
import today.lbq.com.today.data.ListDriverResult;
import today.lbq.com.today.utils.ImageUtils;
import today.lbq.com.today.utils.UrlUtils;
import today.lbq.com.today.utils.Utils;

/**
 * Driving test practice: the questions for the extras subject, model and testType, one a page.
 * In order mode the page shown is saved under position_<model>_<subject> in DRIVER_POSITION, and
 * the next start opens there.
 */
public class DriverActivity extends Activity implements Consts, ViewPager.OnPageChangeListener {

	private static String TAG = "DriverActivity";

	private int subject;
	private String testType;
	private String model;
	private ViewPager mViewPager;
	private TextView mEmpty;
	private TextView mCount;
	private TextView mError;
	private View mProgressBar;
	private SharedPreferences driver_position;

	/**
	 * Null until the response arrives; getCount and showCount read it, so the adapter is set only
	 * after it is known to be non-null.
	 */
	private List<ListDriverInfo> list;
	// 每题所选的答案 1 到 4, 0 为未答
	private int[] chosen;
	private int count;// 已答题数
	private int error;// 答错题数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver);
		Intent intent = getIntent();
		// Falls back to 1 when the launching intent carries no subject extra.
		subject = intent.getIntExtra("subject", 1);
		testType = intent.getStringExtra("testType");
		model = intent.getStringExtra("model");
		((TextView) findViewById(R.id.title_name)).setText(intent.getStringExtra("title"));
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mViewPager = (ViewPager) findViewById(R.id.driverViewPager);
		mEmpty = (TextView) findViewById(R.id.empty_tv);
		mCount = (TextView) findViewById(R.id.tvCount);
		mError = (TextView) findViewById(R.id.tvError);
		mProgressBar = findViewById(R.id.progressBar);
		// One private preferences file for every model and subject; positionKey keeps their saved
		// pages apart.
		driver_position = getSharedPreferences("DRIVER_POSITION", Context.MODE_PRIVATE);
		// Sends the request at once; the pager has no adapter until the response is handled.
		juheDriver();
	}

	public void juheDriver() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", DRIVER_APPKEY);
		params.put("subject", subject);
		params.put("model", model);
		params.put("testType", testType);
		// UrlUtils turns each value into text with String.valueOf, so a missing model or testType
		// extra is sent as the text null.
		String url = DRIVER_URL + "?" + UrlUtils.urlencode(params);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						mProgressBar.setVisibility(View.GONE);
						// Volley delivers this callback on the main thread, so the views can be
						// set up directly here.
						setViewPager(ListDriverResult.fromJsonObject(response));
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, error.getMessage(), error);
				mProgressBar.setVisibility(View.GONE);
				showEmpty("获取数据失败");
			}
		});
		MyApplication.mQueue.add(jsonObjectRequest);
	}

	private void setViewPager(ListDriverResult r) {
		list = r.getResult();
		// An empty result leaves the list null.
		if (list == null) {
			// An error_code of 0 with no list means the call succeeded but returned no questions,
			// so a fixed message is shown; any other code shows the server's reason.
			showEmpty(r.getError_code() == 0 ? "没有获取到数据" : r.getReason());
			return;
		}
		// One slot per question, all 0, meaning unanswered.
		chosen = new int[list.size()];
		showCount();
		mViewPager.setAdapter(new DriverPagerAdapter());
		mViewPager.setOnPageChangeListener(this);
		if ("order".equals(testType)) {
			// The listener is attached first, so a jump away from page 0 is saved again under the
			// same key; ViewPager clamps an index beyond the list, e.g. a saved 120 with 4
			// questions opens page 3.
			mViewPager.setCurrentItem(driver_position.getInt(positionKey(), 0));
		}
	}

	private void showEmpty(String text) {
		mEmpty.setText(text);
		mEmpty.setVisibility(View.VISIBLE);
	}

	private void showCount() {
		// Two answers out of four questions show 已答2/4.
		mCount.setText("已答" + count + "/" + list.size());
		mError.setText(String.valueOf(error));
	}

	private String positionKey() {
		// Model c1 and subject 4 give position_c1_4; testType is not part of the key.
		return "position_" + model + "_" + subject;
	}

	@Override
	public void onPageSelected(int position) {
		if ("order".equals(testType)) {
			// commit writes synchronously on every page change, so the last page viewed is on disk
			// before the next change.
			driver_position.edit().putInt(positionKey(), position).commit();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Marks the chosen option right or wrong and shows the explanation; an answered question
	 * takes no second answer.
	 */
	private void showAnswer(View view, ListDriverInfo info, int choice) {
		// choice is 1-based, so choice 1 checks child 0. From the listener that button is already
		// checked, and during a replay in instantiateItem no listener is attached yet, so this
		// check records nothing twice.
		RadioGroup group = (RadioGroup) view.findViewById(R.id.item);
		((RadioButton) group.getChildAt(choice - 1)).setChecked(true);
		for (int i = 0; i < group.getChildCount(); i++) {
			// Disabling every child blocks further taps, alongside the chosen[position] guard in
			// the listener.
			group.getChildAt(i).setEnabled(false);
		}
		TextView explains = (TextView) view.findViewById(R.id.explains);
		if (choice == info.getAnswer()) {
			explains.setTextColor(Color.rgb(0x2e, 0x7d, 0x32));
			explains.setText("回答正确\n" + info.getExplains());
		} else {
			explains.setTextColor(Color.rgb(0xc6, 0x28, 0x28));
			// answer is 1-based, so an answer of 3 names item3 at index 2.
			explains.setText("回答错误，正确答案：" + getItems(info)[info.getAnswer() - 1] + "\n" + info.getExplains());
		}
		explains.setVisibility(View.VISIBLE);
	}

	private String[] getItems(ListDriverInfo info) {
		// Index i holds item i+1, matching the 1-based answer and chosen values.
		return new String[]{info.getItem1(), info.getItem2(), info.getItem3(), info.getItem4()};
	}

	private class DriverPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own inflated view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// A fresh view each call; the answered state comes from chosen, so a page rebuilt
			// after scrolling away looks the same as before.
			final View view = View.inflate(DriverActivity.this, R.layout.driver_view, null);
			// The number shown is position + 1, so position 0 reads 1、 before the question; the
			// tests find pages by this prefix.
			final ListDriverInfo info = list.get(position);
			((TextView) view.findViewById(R.id.question)).setText(position + 1 + "、" + info.getQuestion());
			ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
			// A null or empty url hides the image; any other url is loaded asynchronously.
			if ("".equals(Utils.nullToEmpty(info.getUrl()))) {
				imageView.setVisibility(View.GONE);
			} else {
				ImageUtils.displayWebImage(info.getUrl(), imageView);
			}
			// Judgement questions have only two options.
			String[] items = getItems(info);
			RadioGroup group = (RadioGroup) view.findViewById(R.id.item);
			for (int i = 0; i < items.length; i++) {
				RadioButton button = (RadioButton) group.getChildAt(i);
				button.setText(items[i]);
				// Options that are null or empty are hidden, so the group needs at least four
				// child buttons.
				button.setVisibility("".equals(Utils.nullToEmpty(items[i])) ? View.GONE : View.VISIBLE);
			}
			// Replays an earlier answer before the listener is attached, so count and error are
			// not raised again.
			if (chosen[position] > 0) {
				showAnswer(view, info, chosen[position]);
			}
			group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Only the first pick on a page counts; later check changes are ignored.
					if (chosen[position] == 0) {
						// Turns the checked button's id into its 1-based place, e.g. the second
						// button gives 2.
						chosen[position] = group.indexOfChild(group.findViewById(checkedId)) + 1;
						count++;
						if (chosen[position] != info.getAnswer()) {
							error++;
						}
						showCount();
						showAnswer(view, info, chosen[position]);
					}
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem added.
			container.removeView((View) object);
		}
	}
}
