/*
 * Shows two pageable feeds fetched over HTTP with Volley: text jokes in a pull-to-refresh list and
 * joke pictures in a pull-to-refresh grid, with a radio group choosing which one is visible. Each
 * pull sets that feed's page counter and calls its fetch method. The fetch method builds a query
 * string and queues a JSON request tagged with the fragment. On reply it stores the JSON and calls
 * the matching setter, which parses it, replaces or extends the backing list and decides whether
 * pulling up stays enabled. Both feeds share one isRefreshing flag and one empty-view TextView, so
 * while either fetch is in flight a pull on either view is turned away. The text feed loads as
 * soon as the view is built; the picture feed loads only when its tab is chosen.
 */
package today.lbq.com.today.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import today.lbq.com.today.Activity.JokePicDetailActivity;
import today.lbq.com.today.Consts;
import today.lbq.com.today.MyApplication;
import today.lbq.com.today.R;
import today.lbq.com.today.data.Adapter.ArrayAdapter;
import today.lbq.com.today.data.ListJokeInfo;
import today.lbq.com.today.data.ListJokeResult;
import today.lbq.com.today.utils.DateUtils;
import today.lbq.com.today.utils.ImageUtils;
import today.lbq.com.today.utils.UrlUtils;

public class Joke2Fragment extends Fragment implements Consts {

    /**
     * Log tag for the request URLs, raw replies and errors written by both feeds.
     */
    private static String TAG = "Joke2Fragment";

    private PullToRefreshListView lv;
    private PullToRefreshGridView gv;
    private JokeListviewAdapter mAdapter;
    private JokePicListviewAdapter mPicAdapter;
    /**
     * Backing list of the text adapter: replaced when page 1 arrives and extended for later pages.
     */
    private List<ListJokeInfo> list;
    private RequestQueue mRequestQueue;
    private List<ListJokeInfo> listPic;
    /**
     * Shared by both feeds: set when either fetch starts and cleared after its reply is processed
     * or the request fails.
     */
    private boolean isRefreshing;//标志位
    /**
     * One-based page of the text feed, sent as the page parameter of the next request.
     */
    private int page;
    /**
     * Page size requested; a reply holding exactly this many items keeps pull-up loading enabled.
     */
    private int pagesize;
    /**
     * Last text reply, stored by the response listener and read by setListView.
     */
    private JSONObject resp;
    private TextView mEmpty;
    private Context context;//上下文
    private MyApplication mApp; //MyApplication 用于存放RequestQueue
    private View convertView;
    private RadioGroup mRadioGroup;//RadioGroup 切换 段子和图片
    /**
     * Picture-feed counterparts of page, pagesize and resp, used by juheJokePic and setGridView.
     */
    private int pagePic;
    private int pagesizePic;
    private JSONObject respPic;

    private TextView title_name;
    private RadioButton mRb1;
    private RadioButton mRb2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An answer still on its way would reach a fragment that has no activity any more.
        MyApplication.mQueue.cancelAll(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        convertView = inflater.inflate(R.layout.fragment_joke2, container, false);
        context = inflater.getContext();
        mApp = MyApplication.getInstance();
        mRequestQueue = MyApplication.mQueue;
        mRadioGroup = (RadioGroup) convertView.findViewById(R.id.rgJoke);
        /**
         * ListView 的 设置
         */
        lv = (PullToRefreshListView) convertView
                .findViewById(R.id.jokeListView);
        lv.setPullToRefreshEnabled(true);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling from the top resets to page 1 so the reply replaces the list; pulling
                // from the bottom asks for the next page so the reply is appended. For example,
                // after pages 1 and 2, a pull-up requests page 3 and a pull-down requests page 1
                // again.
                if (!isRefreshing) {
                    if (lv.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
                        page = 1;
                    }else if (lv.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                        page++;
                    }
                    juheJoke();
                }else{
                    // Ends the spinner at once, because no reply of this pull will arrive to end
                    // it.
                    lv.onRefreshComplete();
                }

            }
        });
        // Pulling both ways is allowed at first; setListView narrows this to pull-down only once a
        // short page arrives.
        lv.setMode(PullToRefreshBase.Mode.BOTH);

        gv = (PullToRefreshGridView) convertView.findViewById(R.id.picGridView);
        gv.setPullToRefreshEnabled(true);
        gv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                // Same paging rule as the list, applied to pagePic.
                if (!isRefreshing) {
                    if (gv.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        pagePic = 1;
                    } else if (gv.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        pagePic++;
                    }
                    juheJokePic();
                } else {
                    gv.onRefreshComplete();
                }
            }
        });
        //双向加载（下拉刷新和上拉加载）
        gv.setMode(PullToRefreshBase.Mode.BOTH);
        // A tap on a picture cell opens the detail screen with that item's content, url and
        // updatetime in a Bundle stored under the extra "data".
        gv.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListJokeInfo info = mPicAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(context, JokePicDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("content", info.getContent());
                bundle.putString("url", info.getUrl());
                bundle.putString("updatetime", info.getUpdatetime());
                intent.putExtra("data",bundle);
                startActivity(intent);
            }
        });

        /**
         * 设置listview 为空的时候显示的内容
         */
        mEmpty = (TextView) convertView.findViewById(R.id.empty_tv);
        // The list shows this TextView while its adapter has no items; the grid reuses the same
        // view after a tab switch.
        lv.setEmptyView(mEmpty);

        // State is reset on every view creation: the text feed starts at page 1 with 10 items per
        // page, pictures at page 1 with 15.
        isRefreshing = false;
        page = 1;
        pagePic = 1;
        pagesize = 10;
        pagesizePic = 15;

        list = new ArrayList<ListJokeInfo>();
        listPic = new ArrayList<ListJokeInfo>();

        title_name = (TextView) convertView.findViewById(R.id.title_name);
        title_name.setVisibility(View.GONE);//标题隐藏

        mRadioGroup.setVisibility(View.VISIBLE);//导航条的显示
        mRb1 = (RadioButton) convertView.findViewById(R.id.rb1);
        mRb2 = (RadioButton) convertView.findViewById(R.id.rb2);

        // Tab labels come from string resources: rb1 selects the text list and rb2 the picture
        // grid.
        mRb1.setText(R.string.rb1);
        mRb2.setText(R.string.rb2);

        // Switching reloads the chosen view from its first page.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1:
                        //在empty 显示的时候，再切换radiobutton的时候，出现异常 所以，重新设置listview 的empty 值
                        lv.setEmptyView(mEmpty);
                        lv.setVisibility(View.VISIBLE);
                        gv.setVisibility(View.GONE);
                        page = 1;
                        juheJoke();//调用真正获取数据的方法
                        break;
                    case R.id.rb2:
                        //在empty 显示的时候，再切换radiobutton的时候，出现异常 所以，重新设置gridview 的empty 值
                        gv.setEmptyView(mEmpty);
                        lv.setVisibility(View.GONE);
                        gv.setVisibility(View.VISIBLE);
                        pagePic = 1;
                        juheJokePic();
                }
            }
        });
        // Only the text feed is fetched here; the grid stays empty until its tab is first chosen.
        juheJoke();//调用真正获取数据的方法
        return convertView;
    }

    /**
     * 获取文字段子信息
     */
    public void juheJoke() {
        //状态为设置为正在刷新中
        isRefreshing = true;
        // The request key is sent with every text-feed call.
        String APPKEY = "YOUR_JUHE_APPKEY";
        String url = JOKE_URL;
        DateUtils dateUtils = new DateUtils();
        // Only the first ten characters of the number's decimal text are sent as time, so
        // substring throws if getTime returns fewer than ten digits.
        long time = dateUtils.getTime();// 当前时间转成对应格式编号
        String sTime = String.valueOf(time);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", APPKEY);
        params.put("sort", "desc");
        params.put("page", page);
        params.put("pagesize", pagesize);
        params.put("time", sTime.substring(0, 10));
        // UrlUtils encodes the map and the result is appended after "?" to JOKE_URL from Consts.
        url = url + "?" + UrlUtils.urlencode(params);
        Log.d(TAG, url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        //获取数据后调用onRefreshComplete()方法
                        lv.onRefreshComplete();
                        Log.d(TAG, response.toString());
                        // Kept in a field because setListView takes no argument and reads the
                        // reply from here.
                        resp = response;
                        try {
                            setListView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure shows its message in the shared empty view and clears the flag, so the
                // next pull can try again; a failed pull-up gives back the page it asked for.
                mEmpty.setText("获取数据失败");
                Log.e(TAG, error.getMessage(), error);
                isRefreshing = false;
                // Gives back the page this pull asked for: a failed pull-up from page 2 requests
                // page 3, drops back to 2, and the next pull-up asks for 3 again; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                lv.onRefreshComplete();
            }
        }
        );
        // The fragment is the tag, so cancelAll(this) in onDestroy drops this request.
        jsonObjectRequest.setTag(this);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * 将获取到的段子信息展示出来
     *
     * @throws JSONException
     */
    public void setListView() throws JSONException {
        // With no stored reply or a reply that does not parse to a result, the list is left as it
        // was and only the flag is cleared.
        if (resp != null) {
            ListJokeResult r = ListJokeResult.fromJsonObject(resp);
            if (r != null) {
                //获取结果信息
                int error_code = r.getError_code();
                String reason = r.getReason();
                int count = r.getmCount();
                if (error_code == 0) {
                    // A full page means more may follow. With pagesize 10, a reply of 10 keeps
                    // both directions; 7 turns off pull-up; 0 also shows a toast and ends the
                    // spinner.
                    if (count == pagesize) {
                        lv.setMode(PullToRefreshBase.Mode.BOTH);
                        // getActivity() is called here, so this setter needs the fragment to be
                        // attached when the reply arrives.
                        lv.setLoadingDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_refresh));
                        lv.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                    } else {
                        if (count == 0) {
                            Toast.makeText(context, "没有更多数据...", Toast.LENGTH_SHORT).show();
                            lv.onRefreshComplete();
                        }
                        //设置禁止上拉加载
                        lv.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                    }

                    //将获取到的数据存到list 中
                    if ((list.size() > 0) && (page != 1)) {
                        list.addAll(r.getResultList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        list = r.getResultList();
                        mAdapter = new JokeListviewAdapter(getActivity(), list);
                        // An empty first page does not replace the adapter already on the view; it
                        // writes a message into the empty view instead.
                        if (mAdapter.getCount() > 0) {
                            lv.setAdapter(mAdapter);
                        } else {
                            mEmpty.setText("没有获取到数据");
                        }
                    }
                } else {
                    // A non-zero error code is only logged; the list and the pull mode stay as
                    // they were.
                    Log.i(TAG, "error_code:" + error_code);
                    Log.i(TAG, "reason:" + reason);
                }
            }
        }
        // Cleared on every path through this method, so the next pull is accepted.
        isRefreshing = false;
    }

    /**
     * Row adapter for text jokes. Each row shows the content and its update time, and a long press
     * on the content copies it.
     */
    public class JokeListviewAdapter extends ArrayAdapter<ListJokeInfo> {

        public JokeListviewAdapter(Context context, List<ListJokeInfo> list) {
            super(context, list);
        }

        public ListJokeInfo getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListJokeInfo t = getItem(position);
            final ViewHolder viewHolder;
            // Recycled rows keep their subviews in the tag, so each row is inflated and searched
            // only once.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(Joke2Fragment.this.getActivity(), R.layout.joke_item, null);
                viewHolder.content = (TextView) convertView.findViewById(R.id.tvContent);
                viewHolder.updatetime = (TextView) convertView.findViewById(R.id.tvUpdatetime);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (t != null) {
                viewHolder.content.setText(t.getContent());
                viewHolder.updatetime.setText(t.getUpdatetime());
                // The listener is set again on every bind so that a recycled row copies the item
                // it now shows, captured in the final t.
                viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Uses the older android.text ClipboardManager, which stores plain text
                        // through setText.
                        ClipboardManager clipboardManager = (ClipboardManager) Joke2Fragment.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(t.getContent());
                        Toast.makeText(Joke2Fragment.this.context, "已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches the two TextViews of one text row.
         */
        private class ViewHolder {
            public TextView content;
            public TextView updatetime;
        }
    }

    /**
     * 搞笑图片信息
     */
    public void juheJokePic() {
        //状态为设置为正在刷新中
        isRefreshing = true;
        // Unlike the text feed, the picture request sends only key, page and pagesize, with no
        // sort or time.
        String APPKEY = "YOUR_JUHE_APPKEY";
        String url = JOKE_PIC_URL;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("key", APPKEY);
        params.put("page", pagePic);
        params.put("pagesize", pagesizePic);
        url = url + "?" + UrlUtils.urlencode(params);
        Log.d(TAG, url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        //获取数据后调用onRefreshComplete()方法
                        gv.onRefreshComplete();
                        Log.d(TAG, response.toString());
                        // Read by setGridView, the same way resp is read by setListView.
                        respPic = response;
                        try {
                            setGridView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mEmpty.setText("获取数据失败");
                Log.e(TAG, error.getMessage(), error);
                isRefreshing = false;
                // Same rollback as the text feed, applied to pagePic.
                if (pagePic > 1) {
                    pagePic--;
                }
                gv.onRefreshComplete();
            }
        }
        );
        // Tagged with the fragment so onDestroy's cancelAll(this) cancels it too.
        jsonObjectRequest.setTag(this);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * 将获取到的图片信息展示出来
     *
     * @throws JSONException
     */
    public void setGridView() throws JSONException {
        // Mirrors setListView for the grid, but with 15 items per page.
        if (respPic != null) {
            ListJokeResult r = ListJokeResult.fromJsonObject(respPic);
            if (r != null) {
                //获取结果信息
                int error_code = r.getError_code();
                String reason = r.getReason();
                int count = r.getmCount();
                if (error_code == 0) {
                    // With pagesizePic 15, a reply of exactly 15 keeps pull-up enabled; any fewer
                    // switches to pull-down only.
                    if (count == pagesizePic) {
                        gv.setMode(PullToRefreshBase.Mode.BOTH);
                        gv.setLoadingDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_refresh));
                        gv.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
                    } else {
                        if (count == 0) {
                            Toast.makeText(context, "没有更多数据...", Toast.LENGTH_SHORT).show();
                            gv.onRefreshComplete();
                        }
                        //设置禁止上拉加载
                        gv.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                    }

                    //将获取到的数据存到list 中
                    if ((listPic.size() > 0) && (pagePic != 1)) {
                        listPic.addAll(r.getResultList());
                        mPicAdapter.notifyDataSetChanged();
                    } else {
                        listPic = r.getResultList();
                        mPicAdapter = new JokePicListviewAdapter(getActivity(), listPic);
                        if (mPicAdapter.getCount() > 0) {
                            gv.setAdapter(mPicAdapter);
                        } else {
                            mEmpty.setText("没有获取到数据");
                        }
                    }
                } else {
                    Log.i(TAG, "error_code:" + error_code);
                    Log.i(TAG, "reason:" + reason);
                }
            }
        }
        // Cleared whether the reply was used, rejected by its error code or did not parse.
        isRefreshing = false;
    }

    /**
     * Grid-cell adapter for pictures. Each cell shows an image loaded from the item's url with its
     * content text beneath.
     */
    public class JokePicListviewAdapter extends ArrayAdapter<ListJokeInfo> {

        public JokePicListviewAdapter(Context context, List<ListJokeInfo> list) {
            super(context, list);
        }

        public ListJokeInfo getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListJokeInfo t = getItem(position);
            final ViewHolder viewHolder;
            // Cells are recycled the same way as the text rows, through a ViewHolder kept in the
            // tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(Joke2Fragment.this.getActivity(), R.layout.joke_grid_image_item, null);
                viewHolder.content = (TextView) convertView.findViewById(R.id.item_content);
                viewHolder.pic = (ImageView) convertView.findViewById(R.id.item_image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (t != null) {
                // Called on every bind, so a recycled cell is pointed at the current item's url.
                ImageUtils.displayWebImage(t.getUrl(), viewHolder.pic);
                viewHolder.content.setText(t.getContent());
            }
            return convertView;
        }

        /**
         * Caches the text and image views of one picture cell.
         */
        private class ViewHolder {
            public TextView content;
            public ImageView pic;
        }

    }

}
