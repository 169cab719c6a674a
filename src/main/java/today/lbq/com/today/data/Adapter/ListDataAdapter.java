/*
 * Adapter that forwards every row request to the IGetView given at creation; createAdapter is its
 * only way in.
 */
package today.lbq.com.today.data.Adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose rows come from an IGetView, so a caller needs no adapter class of its own.
 */
public class ListDataAdapter<T> extends ArrayAdapter<T> {

    private IGetView getView;

    private ListDataAdapter(List<T> list, IGetView getView) {
        // context stays null here, so row code must take a context from parent or convertView.
        super(null, list);
        this.getView = getView;
    }

    public static <T> ListDataAdapter<T> createAdapter(List<T> list, IGetView getView) {
        return new ListDataAdapter<T>(list, getView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The callback gets only the position and must look up the item itself.
        return getView.getView(position, convertView, parent);
    }
}
