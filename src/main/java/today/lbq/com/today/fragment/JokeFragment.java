/*
 * Reuses Joke2Fragment's whole view and only hides its rgJoke group, so the user cannot switch
 * away from what that view shows.
 */
package today.lbq.com.today.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import today.lbq.com.today.R;

/**
 * The text jokes of Joke2Fragment alone, without its radio group.
 */
public class JokeFragment extends Joke2Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inherited view must contain rgJoke, or findViewById returns null and this line
        // throws.
        view.findViewById(R.id.rgJoke).setVisibility(View.GONE);
        return view;
    }
}
