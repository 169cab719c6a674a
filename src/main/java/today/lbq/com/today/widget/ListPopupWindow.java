/*
 * Offers only the context constructor; every other behaviour is the platform class's own.
 */
package today.lbq.com.today.widget;

import android.content.Context;

/**
 * The model picker's popup list: the platform's ListPopupWindow does the work.
 */
public class ListPopupWindow extends android.widget.ListPopupWindow {

    public ListPopupWindow(Context context) {
        super(context);
    }
}
