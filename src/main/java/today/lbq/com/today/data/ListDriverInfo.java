/*
 * Serializable holder for one test question: its text, four option texts, the number of the right
 * option and an optional picture url.
 */
package today.lbq.com.today.data;

import java.io.Serializable;

/**
 * 驾考 - 一道题目
 */
public class ListDriverInfo implements Serializable {

	/**
	 * Fixed, so serialized questions still match this class after compatible field changes.
	 */
	private static final long serialVersionUID = 8361412285613931452L;
	private int id;
	private String question;// 题目
	private int answer;// 正确答案: 1 到 4, 对应 item1 到 item4
	private String item1;
	private String item2;
	private String item3;
	/**
	 * item3 and item4 may be null or empty for two-option questions; DriverActivity hides such
	 * options.
	 */
	private String item4;
	private String explains;// 答案解释
	private String url;// 图片地址, 没有图片时为空

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	/**
	 * DriverActivity compares this with the 1-based chosen value and uses answer - 1 as an index
	 * into four items, so only 1 to 4 name an option.
	 */
	public int getAnswer() {
		return answer;
	}

	public void setAnswer(int answer) {
		this.answer = answer;
	}

	public String getItem1() {
		return item1;
	}

	public void setItem1(String item1) {
		this.item1 = item1;
	}

	public String getItem2() {
		return item2;
	}

	public void setItem2(String item2) {
		this.item2 = item2;
	}

	public String getItem3() {
		return item3;
	}

	public void setItem3(String item3) {
		this.item3 = item3;
	}

	public String getItem4() {
		return item4;
	}

	public void setItem4(String item4) {
		this.item4 = item4;
	}

	public String getExplains() {
		return explains;
	}

	public void setExplains(String explains) {
		this.explains = explains;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
