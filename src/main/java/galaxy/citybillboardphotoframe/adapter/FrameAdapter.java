/*
 * Adapts a list of FrameModel items to plain ImageViews that each show the item's thumbnail, with
 * the position used as the item id. The list is held by reference, so changes to it show after
 * notifyDataSetChanged.
 */
package galaxy.citybillboardphotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import galaxy.citybillboardphotoframe.model.FrameModel;

import java.util.ArrayList;

/**
 * Lists the frames, each item showing its thumbnail.
 */
public class FrameAdapter extends BaseAdapter {

    Context context;
    ArrayList<FrameModel> frames;

    public FrameAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int i) {
        return frames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view, which must be an ImageView made here; any other type throws
        // ClassCastException.
        ImageView img_frame = convertView == null ? new ImageView(context) : (ImageView) convertView;
        img_frame.setImageResource(frames.get(position).getEffect_thumb());
        return img_frame;
    }
}
