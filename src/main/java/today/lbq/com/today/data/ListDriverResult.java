/*
 * Holds a parsed list of quiz questions with the status code, reason text and item count.
 * fromJsonObject reads error_code and reason, and only when the code is 0 does it turn each entry
 * of the "result" array into a ListDriverInfo. JSON errors are printed and swallowed, so the
 * caller always gets an object, possibly only partly filled.
 */
package today.lbq.com.today.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDriverResult implements Serializable {
	/**
	 * Set to the array length only after every item parsed; stays 0 if the loop throws midway.
	 */
	private int mCount;// 数目
	private int error_code;// 状态码
	private String reason;// 返回说明

	// 题目列表
	private List<ListDriverInfo> result;

	public int getmCount() {
		return mCount;
	}

	public void setmCount(int mCount) {
		this.mCount = mCount;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public List<ListDriverInfo> getResult() {
		return result;
	}

	public void setResult(List<ListDriverInfo> result) {
		this.result = result;
	}

	public static ListDriverResult fromJsonObject(JSONObject jsonObject) {
		ListDriverResult listDriverResult = new ListDriverResult();

		try {
			listDriverResult.setError_code(jsonObject.getInt("error_code"));
			listDriverResult.setReason(jsonObject.getString("reason"));

			if (jsonObject.getInt("error_code") == 0) {
				JSONArray array = jsonObject.getJSONArray("result");

				// An empty array leaves result null and mCount 0, not an empty list.
				if (array.length() > 0) {
					int size = array.length();
					listDriverResult.result = new ArrayList<ListDriverInfo>(
							size);
					for (int i = 0; i < size; i++) {
						JSONObject item = array.getJSONObject(i);
						ListDriverInfo result = new ListDriverInfo();
						result.setId(item.getInt("id"));
						result.setQuestion(item.getString("question"));
						// The answer arrives as a string; a non-numeric value throws
						// NumberFormatException, which the JSONException catch below does not
						// handle.
						result.setAnswer(Integer.parseInt(item
								.getString("answer")));
						result.setItem1(item.getString("item1"));
						result.setItem2(item.getString("item2"));
						result.setItem3(item.getString("item3"));
						result.setItem4(item.getString("item4"));
						result.setExplains(item.getString("explains"));
						result.setUrl(item.getString("url"));
						listDriverResult.result.add(result);
					}
					// If item 3 of 5 fails, result keeps the first two items but mCount remains 0.
					listDriverResult.setmCount(size);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listDriverResult;
	}

}
