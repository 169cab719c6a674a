/*
 * Hosts one content area whose fragment is replaced whenever the checked tab changes. tab2 to tab5
 * map to four fragments, and any other id, tab1 included, gives the default. The listener is
 * attached in onPostCreate, after state restore, and tab1 is checked only on a fresh start, which
 * drives the first replace through onCheckedChanged. Each change builds a new fragment instance.
 */
package today.lbq.com.today.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import today.lbq.com.today.R;
import today.lbq.com.today.fragment.DictionaryFragment;
import today.lbq.com.today.fragment.DriverFragment;
import today.lbq.com.today.fragment.Joke2Fragment;
import today.lbq.com.today.fragment.JokeAndPicFragment;
import today.lbq.com.today.fragment.TodayFragment;

/**
 * Launcher: five tabs, each swapping its fragment into realcontent.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Set after a recreated activity has brought back its tab and that tab's fragment.
        ((RadioGroup) findViewById(R.id.tabs)).setOnCheckedChangeListener(this);
        // On recreation the restored fragment and checked tab are kept as they are, so no replace
        // happens here.
        if (savedInstanceState == null) {
            // RadioGroup.check would report the change twice.
            ((RadioButton) findViewById(R.id.tab1)).setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        switch (checkedId) {
            case R.id.tab2:
                fragment = new DictionaryFragment();
                break;
            case R.id.tab3:
                fragment = new Joke2Fragment();
                break;
            case R.id.tab4:
                fragment = new JokeAndPicFragment();
                break;
            case R.id.tab5:
                fragment = new DriverFragment();
                break;
            // Covers tab1 and any id not listed above.
            default:
                fragment = new TodayFragment();
        }
        // replace removes whatever fragment sits in realcontent; commit runs the change later on
        // the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.realcontent, fragment).commit();
    }
}
