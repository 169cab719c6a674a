/*
 * Hosts a two-button radio group that swaps a content area between a JokeFragment and a
 * JokePicFragment. A JokeFragment is placed each time the view is built. Each check change
 * replaces the content with a new instance of the chosen fragment, using the FragmentManager that
 * holds this fragment, obtained in onCreate. When this fragment is being removed, onDestroyView
 * removes whatever fragment sits in the content area.
 */
package today.lbq.com.today.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import today.lbq.com.today.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class JokeAndPicFragment extends Fragment {
    private String TAG = "JokeAndPicFragment";
    private Context mContext;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View view;
    private RadioGroup mRadioGroup;
    private RadioButton mJoke;
    private RadioButton mPic;
    private FrameLayout mContentFL;

    private FragmentManager fragmentManager;
    /**
     * Reassigned for every swap, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment jokeFragment;
    private Fragment jokePicFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the manager this fragment belongs to, not its child manager, so the swapped content
        // is added to that same manager; onDestroyView takes it out again.
        fragmentManager = getFragmentManager();//获取对应的fragment处理类
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The content sits in this fragment's view, so it leaves the manager with this fragment.
        if (isRemoving()) {
            fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.content_layout)).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the layout is not attached here; the fragment host attaches
        // the returned view.
        view = View.inflate(getActivity(), R.layout.fragment_joke_and_pic, null);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rgJoke);
        mJoke = (RadioButton) view.findViewById(R.id.rbJoke);
        mPic = (RadioButton) view.findViewById(R.id.rbPic);

        // Runs on every view creation, so the content returns to the text feed whichever button
        // was checked before.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_layout,new JokeFragment());//显示段子
        fragmentTransaction.commit();

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each switch commits a new fragment instance, so the chosen feed starts over
                // rather than resuming an earlier one.
                switch (checkedId){
                    case R.id.rbJoke:
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_layout,new JokeFragment());//显示段子
                        fragmentTransaction.commit();
                        break;
                    case R.id.rbPic:
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_layout,new JokePicFragment());//显示图片
                        fragmentTransaction.commit();
                        break;
                }
            }
        });
        // Inflate the layout for this fragment
        return view;
    }

}
