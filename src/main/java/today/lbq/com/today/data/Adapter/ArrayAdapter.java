/*
 * Base list adapter whose count, items and ids come straight from the held list; subclasses only
 * build the row views.
 */
package today.lbq.com.today.data.Adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list that it does not copy: after changing the list, call notifyDataSetChanged.
 * Subclasses give getView.
 */
public abstract class ArrayAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public ArrayAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter can exist before its data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows are inserted or removed before it.
        return position;
    }
}
