/*
 * Holds one parsed dictionary reply: status code, reason text and, on success, a single
 * ListDictionaryInfo. fromJsonObject always reads error_code and reason. Only when the code is 0
 * does it copy the "result" object's text fields and the tongyi and fanyi arrays. For any other
 * code, result stays null. JSON errors are not caught here and propagate to the caller.
 */
package today.lbq.com.today.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.lbq.com.today.utils.Utils;

public class ListDictionaryResult extends BaseData {

	private static final long serialVersionUID = -3650664933284961242L;
	private int error_code;// 状态码
	private String reason;// 返回说明

	private ListDictionaryInfo result;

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

	public ListDictionaryInfo getResult() {
		return result;
	}

	public void setResult(ListDictionaryInfo result) {
		this.result = result;
	}

	public static ListDictionaryResult fromJsonObject(JSONObject jsonObject)
			throws JSONException {
		ListDictionaryResult listDictionaryResult = new ListDictionaryResult();

		// getInt and getString throw JSONException when the key is missing or of the wrong type,
		// aborting the whole parse.
		listDictionaryResult.setError_code(jsonObject.getInt("error_code"));
		listDictionaryResult.setReason(jsonObject.getString("reason"));

		if (jsonObject.getInt("error_code") == 0) {
			// On success "result" must be an object; each text field goes through optString, which
			// yields an empty string for a missing key, then through Utils.nullToEmpty.
			JSONObject item = jsonObject.getJSONObject("result");
			ListDictionaryInfo result = new ListDictionaryInfo();
			result.setBushou(Utils.nullToEmpty(item.optString("bushou")));
			result.setHead(Utils.nullToEmpty(item.optString("head")));
			result.setPinyin(Utils.nullToEmpty(item.optString("pinyin")));
			result.setChengyujs(Utils.nullToEmpty(item.optString("chengyujs")));
			result.setFrom_(Utils.nullToEmpty(item.optString("from_")));
			result.setExample(Utils.nullToEmpty(item.optString("example")));
			result.setYufa(Utils.nullToEmpty(item.optString("yufa")));
			result.setCiyujs(Utils.nullToEmpty(item.optString("ciyujs")));
			result.setYinzhengjs(Utils.nullToEmpty(item.optString("yinzhengjs")));
			// optString turns a JSON null into the text "null", which selects a null array here;
			// any other value, including a missing key, reaches getJSONArray, which throws unless
			// the value is an array.
			if (!"null".equals(item.optString("tongyi"))) {
				JSONArray array = item.getJSONArray("tongyi");
				if (array != null) {
					result.setTongyi(array);
				} else {
					result.setTongyi(null);
				}
			} else {
				result.setTongyi(null);
			}
			if (!"null".equals(item.optString("fanyi"))) {
				JSONArray array = item.getJSONArray("fanyi");
				if (array != null) {
					result.setFanyi(array);
				} else {
					result.setFanyi(null);
				}
			} else {
				result.setFanyi(null);
			}

			listDictionaryResult.setResult(result);
		}

		return listDictionaryResult;
	}

}
