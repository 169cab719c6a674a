/*
 * Shared Serializable base for the result classes, with a fixed serialVersionUID.
 */
package today.lbq.com.today.data;

import java.io.Serializable;

public class BaseData implements Serializable {

	private static final long serialVersionUID = -3315314175507739235L;

	@Override
	public String toString() {
		return super.toString();
	}

}
