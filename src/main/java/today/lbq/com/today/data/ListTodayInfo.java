/*
 * Plain data holder for one history event. Its id, date, title, des and pic match the columns of
 * DBManager's today_record, while lunar has no column there.
 */
package today.lbq.com.today.data;

/**
 * 历史上的今天 - 一条事件
 */
public class ListTodayInfo extends BaseData {

	/**
	 * Fixed, so serialized events still match this class after compatible field changes.
	 */
	private static final long serialVersionUID = 4126504863473117212L;
	private long id;
	private int year;
	private int month;
	private int day;
	private String title;// 标题
	private String des;// 描述
	private String pic;// 图片地址
	private String lunar;// 农历

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getLunar() {
		return lunar;
	}

	public void setLunar(String lunar) {
		this.lunar = lunar;
	}
}
