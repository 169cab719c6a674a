/*
 * Holds a parsed joke list with the status code, reason text and count. fromJsonObject reads
 * error_code and reason, and only for code 0 does it read the "data" array inside the "result"
 * object into ListJokeInfo entries. JSON errors are printed and swallowed, returning whatever was
 * filled so far.
 */
package today.lbq.com.today.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笑话列表
 */
public class ListJokeResult extends BaseData {

	private static final long serialVersionUID = 7161886179121247953L;

	private int mCount;// 数目
	private int error_code;// 状态码
	private String reason;// 返回说明

	/**
	 * Starts as an empty list, so callers get an empty list rather than null unless setResultList
	 * is passed null.
	 */
	private List<ListJokeInfo> resultList = new ArrayList<ListJokeInfo>();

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

	public List<ListJokeInfo> getResultList() {
		return resultList;
	}

	public void setResultList(List<ListJokeInfo> resultList) {
		this.resultList = resultList;
	}

	public static ListJokeResult fromJsonObject(JSONObject jsonObject) {
		ListJokeResult listJokeResult = new ListJokeResult();
		try {
			listJokeResult.setError_code(jsonObject.getInt("error_code"));
			listJokeResult.setReason(jsonObject.getString("reason"));

			if (jsonObject.getInt("error_code") == 0) {
				JSONObject resultObject = jsonObject.getJSONObject("result");
				// An empty result object leaves resultList empty and mCount 0.
				if (resultObject.length() > 0) {
					// A non-empty result object must contain a "data" array; otherwise
					// getJSONArray throws and the list stays empty.
					JSONArray array = resultObject.getJSONArray("data");
					int size = array.length();
					listJokeResult.resultList = new ArrayList<ListJokeInfo>(
							size);
					for (int i = 0; i < size; i++) {
						JSONObject item = array.getJSONObject(i);
						ListJokeInfo result = new ListJokeInfo();
						result.setContent(item.getString("content"));
						result.setHashId(item.getString("hashId"));
						result.setUnixtime(item.getString("unixtime"));
						result.setUpdatetime(item.getString("updatetime"));
						// url is optional: any failure reading it is swallowed and that item keeps
						// its default url while still being added.
						try {
							result.setUrl(item.getString("url"));
						} catch (Exception e) {

						}
						listJokeResult.resultList.add(result);
					}
					// Reached only when every item parsed, so a mid-loop failure leaves mCount 0
					// even though earlier items are in the list.
					listJokeResult.setmCount(size);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listJokeResult;
	}
}
