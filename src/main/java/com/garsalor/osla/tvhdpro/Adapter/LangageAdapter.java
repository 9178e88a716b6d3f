/*
 * Lists movie or series languages in list_item cells, setting each cell's text to the language
 * name rather than the object's toString(). It relies on the ArrayAdapter superclass to create or
 * recycle the view.
 */
package com.garsalor.osla.tvhdpro.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garsalor.osla.tvhdpro.Model.Langage;
import com.garsalor.osla.tvhdpro.R;

import java.util.List;

/**
 * Shows the languages of the movies or the series by name.
 */
public class LangageAdapter extends ArrayAdapter<Langage> {

    public LangageAdapter(Context context, List<Langage> langages) {
        super(context, R.layout.list_item, langages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only while list_item's root is a TextView, which ArrayAdapter already
        // requires when it is given no text field id.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getNom());
        return view;
    }
}
