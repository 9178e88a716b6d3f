package com.garsalor.osla.tvhdpro.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garsalor.osla.tvhdpro.Model.Chaine;
import com.garsalor.osla.tvhdpro.Model.RealPosition;
import com.garsalor.osla.tvhdpro.R;
import com.garsalor.osla.tvhdpro.Utils.Constants;

import java.util.ArrayList;

/**
 * Shows the channels in the player's drawer. filter() works on the very list it was given, so
 * that the player reads the filtered channels by their positions in the list.
 */
public class NavDrawerListAdapter extends ArrayAdapter<Chaine> {

    private final ArrayList<Chaine> chaines;
    private final ArrayList<Chaine> allChaines;

    public NavDrawerListAdapter(Context context, ArrayList<Chaine> chaines) {
        super(context, R.layout.list_item, chaines);
        this.chaines = chaines;
        this.allChaines = new ArrayList<>(chaines);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getNomChaine());
        return view;
    }

    /**
     * Keeps the channels whose name contains the text, ignoring case, and records in
     * Constants.listOriginalIndex, for each channel shown both before and after the call, its row
     * in the narrower of the two lists and its row in the wider one.
     */
    public void filter(String text) {
        String wanted = text.toLowerCase();
        ArrayList<Chaine> before = new ArrayList<>(chaines);
        chaines.clear();
        Constants.listOriginalIndex.clear();
        for (Chaine chaine : allChaines) {
            if (chaine.getNomChaine().toLowerCase().contains(wanted)) {
                chaines.add(chaine);
            }
        }
        ArrayList<Chaine> narrower = chaines.size() <= before.size() ? chaines : before;
        ArrayList<Chaine> wider = narrower == chaines ? before : chaines;
        for (int i = 0; i < narrower.size(); i++) {
            int row = wider.indexOf(narrower.get(i));
            if (row >= 0) {
                Constants.listOriginalIndex.add(new RealPosition(i, row));
            }
        }
        notifyDataSetChanged();
    }
}
