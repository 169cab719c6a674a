/*
 * Supplies the row view for a list position, reusing convertView when one is passed in.
 */
package today.lbq.com.today.data.Adapter;

import android.view.View;
import android.view.ViewGroup;

public interface IGetView {
    public View getView(int position, View convertView, ViewGroup parent);
}
