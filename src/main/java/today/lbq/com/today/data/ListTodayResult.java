/*
 * Holds a parsed list of historical events for a date, with the status code, reason text and
 * count. fromJsonObject reads error_code and reason, and only when the code is 0 does it map each
 * element of the "result" array to a ListTodayInfo. These objects supply the day, month, year,
 * title, description and picture that a detail screen shows.
 */
package today.lbq.com.today.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史上的今天
 */
public class ListTodayResult extends BaseData {

	private static final long serialVersionUID = -2393053946337397327L;
	private int mCount;// 数目
	private int error_code;// 状态码
	private String reason;// 返回说明

	/**
	 * Initialised to an empty list and replaced on a successful parse, so it is non-null unless a
	 * caller sets null.
	 */
	private List<ListTodayInfo> resultList = new ArrayList<ListTodayInfo>();

	public int getmCount() {
		return mCount;
	}

	public void setmCount(int mCount) {
		this.mCount = mCount;
	}

	public int getError_code() {
		return error_code;
	}

	public String getReason() {
		return reason;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public List<ListTodayInfo> getResultList() {
		return resultList;
	}

	public void setResultList(List<ListTodayInfo> resultList) {
		this.resultList = resultList;
	}

	/**
	 * JSON errors are only logged; a missing error_code or reason leaves the defaults (0 and
	 * null), and a result that is not an array leaves the list empty.
	 */
	public static ListTodayResult fromJsonObject(JSONObject jsonObject) {
		ListTodayResult listTodayResult = new ListTodayResult();
		try {
			listTodayResult.setError_code(jsonObject.getInt("error_code"));
			listTodayResult.setReason(jsonObject.getString("reason"));

			if (jsonObject.getInt("error_code") == 0) {
				// An empty array still replaces the list with a new empty one, and mCount is then
				// set to 0.
				JSONArray array = jsonObject.getJSONArray("result");

				int size = array.length();
				listTodayResult.resultList = new ArrayList<ListTodayInfo>(size);
				for (int i = 0; i < size; i++) {
					JSONObject item = array.getJSONObject(i);
					ListTodayInfo result = new ListTodayInfo();
					// The opt getters never throw on a missing field: ints and the id become 0 and
					// strings become "", so a missing pic gives an empty URL.
					result.setDay(item.optInt("day"));
					result.setDes(item.optString("des"));
					result.setId(item.optLong("id"));
					result.setLunar(item.optString("lunar"));
					result.setMonth(item.optInt("month"));
					result.setPic(item.optString("pic"));
					result.setTitle(item.optString("title"));
					result.setYear(item.optInt("year"));
					listTodayResult.resultList.add(result);
				}
				// Set after the loop; the opt getters cannot fail, but getJSONObject throws if an
				// element is not an object, and mCount then stays 0.
				listTodayResult.setmCount(size);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listTodayResult;
	}
}
