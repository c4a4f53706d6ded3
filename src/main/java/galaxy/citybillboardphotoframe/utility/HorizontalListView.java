/*
 * A Gallery with only the two-argument constructor, so it can be inflated from XML but not built
 * in code from a Context alone.
 */
package galaxy.citybillboardphotoframe.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal, scrolling row of adapter items.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
