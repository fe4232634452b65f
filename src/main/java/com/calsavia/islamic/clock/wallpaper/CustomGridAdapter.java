package com.calsavia.islamic.clock.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter that pairs each label in web with the drawable id at the same index in Imageid.
 */
public class CustomGridAdapter extends BaseAdapter {
    private Context mContext;
    private final String[] web;
    private final int[] Imageid;
    public CustomGridAdapter(Context c,String[] web,int[] Imageid ) {
        mContext = c;
        this.Imageid = Imageid;
        this.web = web;
    }

    @Override
    public int getCount() {
        // The label array sets the size, so Imageid must be at least as long or getView throws at
        // the last positions.
        return web.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return no real data, so callers must work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // If there is no view to reuse we need to inflate a new one

        if (convertView == null) {

            convertView = li.inflate(R.layout.grid_item, null); // This is the name of our XML View
        }

        TextView tv = convertView.findViewById(R.id.grid_text); // Grid text is the TextView in grid_item
        ImageView image = convertView.findViewById(R.id.logo); // logo is the ImageView in grid_item


        // set the value for the TextView
        tv.setText(web[position]);
        // Bottom padding is set again on every bind, so recycled views get the same spacing.
        tv.setPadding(0, 0, 0, 20);
        // set the image from the image array for the ImageView
        image.setImageResource(Imageid[position]);


        return convertView;
    }
}
