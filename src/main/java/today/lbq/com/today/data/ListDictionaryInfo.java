/*
 * Plain data holder for one idiom entry: text fields plus two JSON arrays, set and read through
 * getters and setters that do no checks.
 */
package today.lbq.com.today.data;

import org.json.JSONArray;

/**
 * 成语词典 - 一条成语
 */
public class ListDictionaryInfo extends BaseData {

	/**
	 * Fixed, so serialized entries still match this class after compatible field changes.
	 */
	private static final long serialVersionUID = 2951606405624394419L;
	private String bushou;// 部首
	private String head;// 首字
	private String pinyin;// 拼音
	private String chengyujs;// 成语解释
	private String from_;// 出处
	private String example;// 举例
	private String yufa;// 语法
	private String ciyujs;// 词语解释
	private String yinzhengjs;// 引证解释
	/**
	 * Kept as a JSONArray rather than a Java list; callers walk it themselves.
	 */
	private JSONArray tongyi;// 同义词
	private JSONArray fanyi;// 反义词

	public String getBushou() {
		return bushou;
	}

	public void setBushou(String bushou) {
		this.bushou = bushou;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getChengyujs() {
		return chengyujs;
	}

	public void setChengyujs(String chengyujs) {
		this.chengyujs = chengyujs;
	}

	public String getFrom_() {
		return from_;
	}

	public void setFrom_(String from_) {
		this.from_ = from_;
	}

	public String getExample() {
		return example;
	}

	public void setExample(String example) {
		this.example = example;
	}

	public String getYufa() {
		return yufa;
	}

	public void setYufa(String yufa) {
		this.yufa = yufa;
	}

	public String getCiyujs() {
		return ciyujs;
	}

	public void setCiyujs(String ciyujs) {
		this.ciyujs = ciyujs;
	}

	public String getYinzhengjs() {
		return yinzhengjs;
	}

	public void setYinzhengjs(String yinzhengjs) {
		this.yinzhengjs = yinzhengjs;
	}

	/**
	 * Returns the held array itself, so a caller's changes to it show in this entry.
	 */
	public JSONArray getTongyi() {
		return tongyi;
	}

	public void setTongyi(JSONArray tongyi) {
		this.tongyi = tongyi;
	}

	/**
	 * Also the held array itself, not a copy.
	 */
	public JSONArray getFanyi() {
		return fanyi;
	}

	public void setFanyi(JSONArray fanyi) {
		this.fanyi = fanyi;
	}
}
