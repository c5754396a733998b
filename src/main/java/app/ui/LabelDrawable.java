package app.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A shape with a word on it, for a button that shows by its image alone. A drawable resource names it as
 * {@code <drawable class="app.ui.LabelDrawable" android:text="..." android:textColor="...">} with the
 * shape's own attributes and elements (solid, size, corners).
 */
public class LabelDrawable extends GradientDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        TypedArray a = r.obtainAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        paint.setColor(a.getColor(0, Color.WHITE));
        CharSequence word = a.getText(1);
        text = word == null ? "" : word.toString();
        a.recycle();
        super.inflate(r, parser, attrs, theme);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect b = getBounds();
        paint.setTextSize(b.height() * 0.45f);
        float width = paint.measureText(text);
        if (width > b.width() * 0.9f) {
            paint.setTextSize(paint.getTextSize() * b.width() * 0.9f / width);
        }
        canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    /** None: a copy made from it would be a plain shape, without the word. */
    @Override
    public ConstantState getConstantState() {
        return null;
    }
}
