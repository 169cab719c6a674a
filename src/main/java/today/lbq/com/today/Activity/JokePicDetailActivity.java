/*
 * Shows one picture joke from the fields its caller packs into the intent. The picture loads
 * asynchronously and appears when it arrives.
 */
package today.lbq.com.today.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import today.lbq.com.today.R;
import today.lbq.com.today.utils.ImageUtils;

/**
 * Detail of one joke picture: the "data" bundle of the launching intent holds content, url and
 * updatetime.
 */
public class JokePicDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joke_pic_detail);
		// Callers must supply this bundle: the getString calls below have no fallback when it is
		// absent.
		Bundle data = getIntent().getBundleExtra("data");

		((TextView) findViewById(R.id.title_name)).setText(R.string.rb2);
		findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tvContent)).setText(data.getString("content"));
		((TextView) findViewById(R.id.tvUpdatetime)).setText(data.getString("updatetime"));
		ImageUtils.displayWebImage(data.getString("url"), (ImageView) findViewById(R.id.ivPic));
	}
}
