/*
 * Supplies the rows of a list of effect previews. Each row shows a frame's effect thumbnail with
 * an effect applied according to its position, a label, and a highlight if it is the selected row.
 * getView decodes the thumbnail, then uses the position both to choose an Effects method and to
 * index the name array, which keeps position, effect and label tied together. setSelectedItem only
 * stores the index, so the highlight changes when rows are next drawn.
 */
package galaxy.citybillboardphotoframe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.activities.Effects;
import galaxy.citybillboardphotoframe.model.FrameModel;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Nineteen labels, one for each position from 0 to 18 handled in getView; index k labels the
     * row at position k.
     */
    public String[] name = {"Original","Greyscale", "Sepia", "Bloom", "Kakao", "Old", "Moon", "Night", "Gold", "Blue", "Charm", "Happy", "Candy", "Smoky", "Green", "Toon", "Moonrise", "Midnight", "Punch"};
    Context context;
    ArrayList<FrameModel> frames;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called.
     */
    private int selectedpos;

    public ThemeAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        this.frames = frames;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Rows are recycled, so a reused view still shows its old bitmap and label until they are
        // overwritten below; positions 0 to 18 overwrite both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.theme_item, null);
        }

        ImageView img_editing = (ImageView) convertView.findViewById(R.id.img_theme);
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_name);
        LinearLayout layLinear = (LinearLayout) convertView.findViewById(R.id.layLinear);

        // The resource is decoded again on every getView call, since nothing here caches the
        // bitmap.
        int resource = frames.get(position).getEffect_thumb();

        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(),
                resource);

        img_editing.setImageBitmap(mBitmap);


        // The Effects method numbers do not follow the positions: position 3 calls applyEffect4
        // and position 7 calls applyEffect9. Adding an entry therefore needs its position, its
        // Effects method and its name index added together.
        if (position == 0) {
            Effects.applyEffectNone(img_editing);
            txt_name.setText(name[0]);
        }
        if (position == 1) {
            Effects.applyEffect1(img_editing);
            txt_name.setText(name[1]);
        }
        if (position == 2) {
            Effects.applyEffect2(img_editing);
            txt_name.setText(name[2]);
        }

        if (position == 3) {
            Effects.applyEffect4(img_editing);
            txt_name.setText(name[3]);
        }
        if (position == 4) {
            Effects.applyEffect5(img_editing);
            txt_name.setText(name[4]);

        }
        if (position == 5) {
            Effects.applyEffect6(img_editing);
            txt_name.setText(name[5]);
        }
        if (position == 6) {
            Effects.applyEffect7(img_editing);
            txt_name.setText(name[6]);
        }
        if (position == 7) {
            Effects.applyEffect9(img_editing);
            txt_name.setText(name[7]);
        }

        if (position == 8) {
            Effects.applyEffect11(img_editing);
            txt_name.setText(name[8]);
        }

        if (position == 9) {
            Effects.applyEffect12(img_editing);
            txt_name.setText(name[9]);
        }

        if (position == 10) {
            Effects.applyEffect14(img_editing);
            txt_name.setText(name[10]);
        }

        if (position == 11) {
            Effects.applyEffect15(img_editing);
            txt_name.setText(name[11]);
        }

        if (position == 12) {
            Effects.applyEffect16(img_editing);
            txt_name.setText(name[12]);
        }

        if (position == 13) {
            Effects.applyEffect17(img_editing);
            txt_name.setText(name[13]);
        }

        if (position == 14) {
            Effects.applyEffect18(img_editing);
            txt_name.setText(name[14]);
        }

        if (position == 15) {
            Effects.applyEffect19(img_editing);
            txt_name.setText(name[15]);
        }

        if (position == 16) {
            Effects.applyEffect20(img_editing);
            txt_name.setText(name[16]);
        }

        if (position == 17) {
            Effects.applyEffect21(img_editing);
            txt_name.setText(name[17]);
        }

        if (position == 18) {
            Effects.applyEffect22(img_editing);
            txt_name.setText(name[18]);
        }

        // The background is set in both branches so that a recycled row which was highlighted
        // loses the highlight.
        if (position == selectedpos) {
            layLinear.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            layLinear.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        return convertView;
    }

    /**
     * Nothing here refreshes the list; the caller has to trigger a redraw, for example with
     * notifyDataSetChanged, before the new highlight appears.
     */
    public void setSelectedItem(int position)
    {
        selectedpos = position;
    }
}
