/*
 * Binds a list of LabeledIndex items to single TextView rows and reports taps as the tapped item.
 * setList installs the adapter, setOnEffectClickListener maps an item click back to that adapter's
 * item, and setViewType only changes the column count.
 */
package com.galvolix.audioeffects.effects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import app.effects.settings.LabeledIndex;
import app.view.ids.LayoutRes;

/**
 * Shows effects as rows of icon and label: one column in view type 0, a grid otherwise. A click
 * hands the row's LabeledIndex to the listener.
 */
public class EffectsList extends GridView {

    public interface OnEffectClickListener {
        void onEffectClick(LabeledIndex data);
    }

    public EffectsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<LabeledIndex> list) {
        // Each call installs a new adapter in place of the old one. Because no text view id is
        // given, ArrayAdapter needs the row layout's root to be a TextView, which the cast below
        // also relies on.
        setAdapter(new ArrayAdapter<LabeledIndex>(getContext(), LayoutRes.effect_list_item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                LabeledIndex item = getItem(position);
                // Rows are recycled, so the label and the icon are both set on every call;
                // otherwise a reused row would keep the previous item's values.
                row.setText(item.label);
                row.setCompoundDrawablesWithIntrinsicBounds(item.iconId, 0, 0, 0);
                return row;
            }
        });
    }

    public void setOnEffectClickListener(final OnEffectClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the installed adapter, so this cast holds only for adapters
                // set through setList.
                listener.onEffectClick((LabeledIndex) getItemAtPosition(position));
            }
        });
    }

    public void setViewType(int viewType) {
        // Any value other than 0 gives three columns, for example 2 gives 3.
        setNumColumns(viewType == 0 ? 1 : 3);
    }
}
