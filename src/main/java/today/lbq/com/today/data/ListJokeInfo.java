/*
 * Plain data holder for one joke, text or picture; every field is a string, the times included.
 */
package today.lbq.com.today.data;

/**
 * 笑话 - 一条段子或趣图
 */
public class ListJokeInfo extends BaseData {

	/**
	 * Fixed, so serialized jokes still match this class after compatible field changes.
	 */
	private static final long serialVersionUID = -1460392950432735585L;
	private String content;// 内容
	private String hashId;
	/**
	 * Held as text, not parsed into a number.
	 */
	private String unixtime;
	private String updatetime;// 更新时间
	private String url;// 图片地址, 只有趣图有

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHashId() {
		return hashId;
	}

	public void setHashId(String hashId) {
		this.hashId = hashId;
	}

	public String getUnixtime() {
		return unixtime;
	}

	public void setUnixtime(String unixtime) {
		this.unixtime = unixtime;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
