/*
 * Fetches an image with a Volley ImageRequest on the shared queue and sets it on the view when it
 * arrives. Failures are only logged, leaving the view unchanged.
 */
package today.lbq.com.today.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import today.lbq.com.today.MyApplication;

public class ImageUtils {

    private static String TAG = "ImageUtils";

    /**
     * Loads the picture at url into imageView through the application's request queue.
     */
    public static void displayWebImage(String url, final ImageView imageView) {
        // A maximum width and height of 0 mean no downscaling; RGB_565 uses two bytes a pixel and
        // has no alpha.
        ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                imageView.setImageBitmap(response);
            }
        }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // String.valueOf logs a null message as the text null.
                Log.e(TAG, String.valueOf(error.getMessage()), error);
            }
        });
        MyApplication.mQueue.add(imageRequest);
    }
}
