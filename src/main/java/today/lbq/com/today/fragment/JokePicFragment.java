/*
 * Builds on JokeFragment, whose group is already hidden, and checks rb2 so the inherited view
 * shows what rb2 selects.
 */
package today.lbq.com.today.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import today.lbq.com.today.R;

/**
 * The joke pictures of Joke2Fragment alone: its grid, chosen through its own radio button, which
 * is then hidden with the group.
 */
public class JokePicFragment extends JokeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A hidden group still passes the check to any change listener attached by this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((RadioButton) view.findViewById(R.id.rb2)).setChecked(true);
        return view;
    }
}
