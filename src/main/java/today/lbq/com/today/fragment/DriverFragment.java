/*
 * Sets up a driving-test practice session and launches DriverActivity with the chosen licence
 * model, subject and test type. Each onResume resets the model to c1, rebuilds the model popup
 * list and calls updateTestType. That method reads a saved question position from the
 * DRIVER_POSITION preferences, under a key built from model and subject, and offers a continue
 * option only when the position is above 0. Changing the subject radio group or picking a model
 * from the popup reruns updateTestType for the new key. The begin button builds a title from the
 * selections, clears the saved position when a restart is chosen, and passes subject, testType,
 * model and title as intent extras.
 */
package today.lbq.com.today.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import today.lbq.com.today.Activity.DriverActivity;
import today.lbq.com.today.Consts;
import today.lbq.com.today.MyApplication;
import today.lbq.com.today.R;
import today.lbq.com.today.data.Adapter.IGetView;
import today.lbq.com.today.data.Adapter.ListDataAdapter;
import today.lbq.com.today.widget.ListPopupWindow;

public class DriverFragment extends Fragment implements Consts, View.OnClickListener{
    private static String TAG = "DriverFragment";

    private Context context;
    private View convertView;
    private MyApplication mApp;
    private TextView title_name;
    private RadioGroup mSubjectGroup;
    private RadioButton mSubject;
    private RadioButton mSubject1;
    private RadioButton mSubject4;
    /**
     * Either 1 or 4; recomputed from mSubject4 in updateTestType and again in the begin click
     * before each use.
     */
    private int subject = 1;
    private RadioGroup mTestTypeGroup;
    private RadioButton mTestType;
    private RadioButton mTestType1;
    private RadioButton mTestType2;
    private RadioButton mTestType3;
    /**
     * Either "rand" or "order"; set in the begin click and sent to DriverActivity.
     */
    private String testType = "rand";
    private Spinner mModel;
    private TextView mModel1;
    private ImageView mShowModel;
    private Button mBegin;
    private ListPopupWindow mPopWindow;
    private ListDataAdapter<String> mAdapter;
    /**
     * Model code such as c1 or b2, and part of the saved position key; reset to c1 on every resume
     * and otherwise changed only by the popup item listener.
     */
    private String tModel;
    /**
     * Private preferences file holding one integer per model and subject, under keys like
     * position_c1_1.
     */
    private SharedPreferences driver_position;

    public DriverFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        convertView = inflater.inflate(R.layout.fragment_driver, container, false);
        context = inflater.getContext();

        title_name = (TextView) convertView.findViewById(R.id.title_name);
        title_name.setText(R.string.tab_name_5);
        mSubjectGroup = (RadioGroup)convertView.findViewById(R.id.subject);
        mSubject1 = (RadioButton)convertView.findViewById(R.id.subject1);
        mSubject4 = (RadioButton)convertView.findViewById(R.id.subject4);
        // Only the subject group has a listener. updateTestType checks buttons in the test type
        // group, so it does not retrigger this listener.
        mSubjectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateTestType();
            }
        });
        // Must be opened before updateTestType first runs in onResume, because that method reads
        // from it.
        driver_position = context.getSharedPreferences("DRIVER_POSITION", Context.MODE_PRIVATE);
        mTestTypeGroup = (RadioGroup)convertView.findViewById(R.id.testType);
        mTestType1 = (RadioButton)convertView.findViewById(R.id.testType1);
        mTestType2 = (RadioButton)convertView.findViewById(R.id.testType2);
        mTestType3 = (RadioButton)convertView.findViewById(R.id.testType3);
        mModel1 = (TextView)convertView.findViewById(R.id.model1);
        mShowModel = (ImageView) convertView.findViewById(R.id.show_model);
        mBegin = (Button)convertView.findViewById(R.id.btnBegin);
        mBegin.setOnClickListener(this);
        mShowModel.setOnClickListener(this);

        return convertView;
    }

    // Offers the "continue" option only when a saved position exists for the current model and subject
    private void updateTestType() {
        int position;
        if(mSubject4.isChecked()) {
            subject = 4;
        } else {
            subject = 1;
        }
        // Key example: model c2 with subject 4 reads position_c2_4; a missing key counts as 0,
        // which hides the continue option.
        position = driver_position.getInt("position_" + tModel + "_" + subject, 0);
        if(position > 0) {
            mTestType2.setText(getString(R.string.testType2_1));
            mTestType3.setVisibility(View.VISIBLE);
            // When a saved position exists, the continue option is preselected and replaces
            // whatever the user had checked; otherwise the random option is selected.
            mTestType3.setChecked(true);
        } else {
            mTestType2.setText(getString(R.string.testType2));
            mTestType3.setVisibility(View.INVISIBLE);
            mTestType1.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_model:
                toggleModelPopup();
                break;
            case R.id.btnBegin:
                // The title starts from the displayed model name. Subject 4 replaces it outright,
                // while subject 1 appends its label, e.g. the C1 model text followed by the
                // subject 1 string.
                String title = mModel1.getText().toString();

                if(mSubject4.isChecked()) {
                    title= getString(R.string.subject4);
                    subject = 4;
                } else {
                    subject = 1;
                    title += getString(R.string.subject1);
                }

                // Restart and continue both run in order mode; they differ only in whether the
                // saved position is cleared first.
                if(mTestType2.isChecked() || mTestType3.isChecked()) {
                    if(mTestType2.isChecked()) {
                        // Restarting writes 0 for this model and subject. commit writes
                        // synchronously, so the reset is stored before the activity is launched.
                        SharedPreferences.Editor editor = driver_position.edit();
                        editor.putInt("position_" + tModel + "_" + subject, 0);
                        editor.commit();
                    }
                    // Continue and restart get the same title suffix.
                    title += getString(R.string.testType2);
                    testType = "order";
                } else {
                    testType = "rand";
                    title += getString(R.string.testType1);
                }

                // subject goes as an int extra; testType, model and title go as strings.
                Intent intent = new Intent();
                intent.setClass(context, DriverActivity.class);
                intent.putExtra("subject", subject);
                intent.putExtra("testType", testType);
                intent.putExtra("model", tModel);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment selects c1 again, which matches loadModels resetting the
        // label to the first entry.
        tModel = "c1";
        mSubject = (RadioButton)convertView.findViewById(mSubjectGroup.getCheckedRadioButtonId());
        mTestType = (RadioButton)convertView.findViewById(mTestTypeGroup.getCheckedRadioButtonId());

        // updateTestType then refreshes the test type options for c1 and the currently checked
        // subject.
        loadModels();
        updateTestType();
    }

    /**
     * Model codes in the same order as getModelsText. The popup maps a clicked index to a code
     * through this list, so both lists must stay aligned.
     */
    private List<String> getModels() {
        List<String> list = new ArrayList<String>();
        list.add("c1");
        list.add("c2");
        list.add("a1");
        list.add("a2");
        list.add("b1");
        list.add("b2");
        return list;
    }

    /**
     * Display labels, index-aligned with getModels; index 0 is the default label set by
     * loadModels.
     */
    private List<String> getModelsText() {
        List<String> list = new ArrayList<String>();
        list.add("小型汽车C1驾驶证");
        list.add("小型自动档汽车C2驾驶证");
        list.add("大型载客汽车A1驾驶证");
        list.add("牵引车A2驾驶证");
        list.add("中型客车B1驾驶证");
        list.add("大型货车B2驾驶证");
        return list;
    }

    /**
     * Builds a new adapter on each call, but creates the popup window only once and reuses it.
     */
    private void loadModels() {
        final List<String> modelTextList = getModelsText();
        final List<String> modelList = getModels();
        mModel1.setText(modelTextList.get(0));
        mAdapter = ListDataAdapter.createAdapter(modelTextList, mGetView);

        if (mPopWindow == null) {
            mPopWindow = new ListPopupWindow(context);
        }
        mPopWindow.setAnchorView(mModel1);
        mPopWindow.setAdapter(mAdapter);
        mPopWindow.setModal(true);
        // The clicked position indexes both lists. For example, position 3 shows the A2 text and
        // sets tModel to a2, and the saved position for that model is then checked again.
        mPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mModel1.setText(modelTextList.get(position));
                tModel = modelList.get(position);
                updateTestType();
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Row builder handed to the adapter. It reads mAdapter and context when called, and by the
     * time the popup is shown onCreateView and loadModels have set both.
     */
    private IGetView mGetView = new IGetView() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when none is recycled; a reused row just gets its text replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_model, parent, false);
            }

            String model = mAdapter.getItem(position);
            TextView nameView = (TextView) convertView.findViewById(R.id.model_name);
            nameView.setText(model);

            return convertView;
        }
    };

    /**
     * The null check covers clicks that arrive before onResume has created the popup; otherwise
     * each click switches between showing and dismissing it.
     */
    private void toggleModelPopup() {
        if (mPopWindow != null) {
            if (!mPopWindow.isShowing()) {
                mPopWindow.show();
            } else {
                mPopWindow.dismiss();
            }
        }
    }



}
