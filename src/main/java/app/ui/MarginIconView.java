/*
 * Image view that sets its own wrap-content LinearLayout params with a 3 dp right margin,
 * converted to pixels by MapScreenHelper, so icons added in code to a LinearLayout are spaced
 * apart.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.map.MapScreenHelper;

public class MarginIconView extends AppCompatImageView {
    public MarginIconView(Context context) {
        super(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, MapScreenHelper.dpToPx(context, 3), 0);
        setLayoutParams(layoutParams);

    }
}
