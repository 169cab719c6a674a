/*
 * Looks up the word typed into the input field through a JSON web service and shows the returned
 * entry in a scrollable panel. Tapping the go button hides the keyboard and the panel, then
 * juheDictionary builds a GET URL from the configured dictionary address and queues a Volley
 * request on the application-wide queue. The response is kept in the resp field, and setResult
 * parses it into a ListDictionaryResult. It fills each TextView and reveals the panel only when
 * the error code is 0; otherwise it shows the service's reason as a toast. Views are looked up in
 * onCreateView, so the click, keyboard and result methods all need it to have run first.
 */
package today.lbq.com.today.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.lbq.com.today.Consts;
import today.lbq.com.today.MyApplication;
import today.lbq.com.today.R;
import today.lbq.com.today.data.ListDictionaryInfo;
import today.lbq.com.today.data.ListDictionaryResult;
import today.lbq.com.today.utils.UrlUtils;

/**
 * The fragment is its own click listener, so onClick tells the input field and the go button apart
 * by view id.
 */
public class DictionaryFragment extends Fragment implements View.OnClickListener{
    private static String TAG = "DictionaryFragment";

    private String mParam1;
    private String mParam2;

    /**
     * Set from the inflater in onCreateView; hiddenKeyBoard and the error toast both use it, so
     * they need onCreateView to have run first.
     */
    private Context context;
    /**
     * Root of the inflated layout; its window token is what the soft keyboard is hidden from.
     */
    private View convertView;
    private Button bGo;
    private TextView title_name;
    private TextView bushou;
    private TextView head;
    private TextView pinyin;
    private TextView chengyujs;
    private TextView from_;
    private TextView example;
    private TextView yufa;
    private TextView ciyujs;
    private TextView yinzhengjs;
    private TextView tongyi;
    private TextView fanyi;
    private EditText mText;
    /**
     * Holds all result fields; it is hidden while a lookup is in flight and shown again only after
     * a successful result has been filled in.
     */
    private ScrollView scrollView;

    private MyApplication mApp;
    /**
     * Taken from the static MyApplication.mQueue, so every lookup goes through the one
     * application-wide Volley queue.
     */
    private RequestQueue mRequestQueue;

    private OnFragmentInteractionListener mListener;

    public DictionaryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        convertView = inflater.inflate(R.layout.fragment_dictionary, container, false);
        context = inflater.getContext();
        mApp = MyApplication.getInstance();
        mRequestQueue = MyApplication.mQueue;

        scrollView = (ScrollView) convertView.findViewById(R.id.scrollView);
        bushou = (TextView) convertView.findViewById(R.id.bushou);
        head = (TextView) convertView.findViewById(R.id.head);
        pinyin = (TextView) convertView.findViewById(R.id.pinyin);
        chengyujs = (TextView) convertView.findViewById(R.id.chengyujs);
        from_ = (TextView) convertView.findViewById(R.id.from_);
        example = (TextView) convertView.findViewById(R.id.example);
        yufa = (TextView) convertView.findViewById(R.id.yufa);
        ciyujs = (TextView) convertView.findViewById(R.id.ciyujs);
        yinzhengjs = (TextView) convertView.findViewById(R.id.yinzhengjs);
        tongyi = (TextView) convertView.findViewById(R.id.tongyi);
        fanyi = (TextView) convertView.findViewById(R.id.fanyi);
        mText = (EditText) convertView.findViewById(R.id.EText);
        bGo = (Button) convertView.findViewById(R.id.bGo);
        title_name = (TextView) convertView.findViewById(R.id.title_name);
        title_name.setText(R.string.tab_name_2);
        mText.setOnClickListener(this);
        bGo.setOnClickListener(this);

        return convertView;
    }

    /**
     * @see Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the input field clears the previous word, so each tap starts a new query
            // from empty text.
            case R.id.EText:
                mText.setText("");
                break;
            case R.id.bGo:
                // The panel is hidden before the request goes out, so results for the previous
                // word are not visible while waiting; if the request fails, the panel stays
                // hidden.
                hiddenKeyBoard();
                scrollView.setVisibility(View.GONE);
                juheDictionary();
                break;
        }
    }

    /**
     * Latest response body, written by the Volley listener just before it calls setResult;
     * setResult takes no argument and reads this field instead.
     */
    private JSONObject resp;
    /**
     * Builds the query from three pairs: the key, the current input text and a request for JSON
     * output. The URL becomes the dictionary address, then '?', then the encoded pairs, whose
     * order follows the HashMap and is not fixed.
     */
    public void juheDictionary() {
        String APPKEY = "YOUR_JUHE_APPKEY";
        String url = Consts.DICTIONARY_URL;
        Map params = new HashMap();
        params.put("key", APPKEY);
        params.put("word", mText.getText());
        params.put("dtype", "json");

        url += "?" + UrlUtils.urlencode(params);

        // The request body is null because this is a GET. Volley's default delivery runs the
        // listener on the main thread, so setResult can change views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        resp = response;
                        try {
                            setResult();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged; the user sees no message and the panel
                // stays hidden.
                Log.e(TAG, error.getMessage(), error);
            }
        });
        mRequestQueue.add(jsonObjectRequest);

    }

    /**
     * Maps the stored response onto the views. Nothing happens when resp is null or cannot be
     * turned into a result. A non-zero error_code shows the service's reason as a short toast
     * instead.
     */
    private void setResult() throws JSONException {
        if(resp != null) {
            ListDictionaryResult r = ListDictionaryResult.fromJsonObject(resp);
            if (r != null) {
                int error_code = r.getError_code();
                String reason = r.getReason();

                if (error_code == 0) {
                    ListDictionaryInfo info = r.getResult();
                    // An error code of 0 with no result object leaves the panel hidden.
                    if (info != null) {
                        bushou.setText(info.getBushou());
                        head.setText(info.getHead());
                        pinyin.setText(info.getPinyin());
                        chengyujs.setText(info.getChengyujs());
                        from_.setText(info.getFrom_());
                        example.setText(info.getExample());
                        yufa.setText(info.getYufa());
                        ciyujs.setText(info.getCiyujs());
                        yinzhengjs.setText(info.getYinzhengjs());
                        // Synonyms, and antonyms below, arrive as JSON arrays that are joined with
                        // two spaces and then trimmed. Example: ["a","b"] builds "a  b  " and
                        // shows "a  b". A missing array yields an empty string, which also clears
                        // the text from the previous lookup.
                        String tongyiStr = "";
                        if(info.getTongyi() != null) {
                            JSONArray tongyiArray = info.getTongyi();
                            for(int i = 0;i < tongyiArray.length(); i++) {
                                tongyiStr = tongyiStr + tongyiArray.getString(i) + "  ";
                            }
                        }
                        tongyi.setText(tongyiStr.trim());
                        String fanyiStr = "";
                        if(info.getFanyi() != null) {
                            JSONArray fanyiArray = info.getFanyi();
                            for(int i = 0;i < fanyiArray.length(); i++) {
                                fanyiStr = fanyiStr + fanyiArray.getString(i) + "  ";
                            }
                        }
                        fanyi.setText(fanyiStr.trim());
                        // Set last, after every field, so a JSONException thrown while joining the
                        // arrays leaves the panel hidden.
                        scrollView.setVisibility(View.VISIBLE);

                    }
                } else {
                    Log.i(TAG, "error_code:" + error_code);
                    Log.i(TAG, "reason:" + reason);
                    Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard closed each time the fragment returns to the foreground.
        hiddenKeyBoard();
    }

    /**
     * Needs both context and convertView from onCreateView. A flags value of 0 hides the keyboard
     * even when it was opened explicitly.
     */
    protected void hiddenKeyBoard() {
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(convertView.getWindowToken(), 0);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
