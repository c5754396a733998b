package com.welratec.report.overview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.taltator.avtrackpro.vts.R;

import app.ui.binding.FixTableLayoutBinding;

/**
 * The report table with fixed headers: a title row, a fixed first column (and an optional
 * checkbox column), the scrolling cells and an optional footer row. app.table.TableAdapter fills it.
 */
public class FixTableLayout extends FrameLayout {

    private final FixTableLayoutBinding binding;
    private final float cellHeight;
    private final float headerCellHeight;
    private final int cellTextColor = Color.BLACK;
    private final int cellBackgroundColor = Color.WHITE;
    private final int customCellTextColor = Color.BLACK;
    private final int customCellBackgroundColor;
    private final int dividerColor;
    private final int dividerColorHeader;
    private final int horizontalHeaderBackgroundColor;
    private final int horizontalHeaderTextColor = Color.WHITE;
    private final int verticalHeaderBackgroundColor = Color.WHITE;
    private final int verticalHeaderTextColor = Color.BLACK;
    private final int bottomHeaderBackgroundColor;
    private final int bottomHeaderTextColor = Color.WHITE;
    private final boolean showCheckbox = false;
    private final boolean showFooter = false;
    private final boolean showHeaderDivider = true;

    public FixTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FixTableLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        headerCellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        dividerColor = ContextCompat.getColor(context, R.color.dividerColor);
        dividerColorHeader = ContextCompat.getColor(context, R.color.colorFlitrackBlue);
        horizontalHeaderBackgroundColor = ContextCompat.getColor(context, R.color.ActionBar);
        bottomHeaderBackgroundColor = ContextCompat.getColor(context, R.color.ActionBar);
        customCellBackgroundColor = ContextCompat.getColor(context, R.color.colorSettingBg);
    }

    public FixTableLayoutBinding getBinding() { return binding; }
    public float getCellHeight() { return cellHeight; }
    public float getHeaderCellHeight() { return headerCellHeight; }
    public int getCellTextColor() { return cellTextColor; }
    public int getCellBackgroundColor() { return cellBackgroundColor; }
    public int getCustomCellTextColor() { return customCellTextColor; }
    public int getCustomCellBackgroundColor() { return customCellBackgroundColor; }
    public int getDividerColor() { return dividerColor; }
    public int getDividerColorHeader() { return dividerColorHeader; }
    public int getHorizontalHeaderBackgroundColor() { return horizontalHeaderBackgroundColor; }
    public int getHorizontalHeaderTextColor() { return horizontalHeaderTextColor; }
    public int getVerticalHeaderBackgroundColor() { return verticalHeaderBackgroundColor; }
    public int getVerticalHeaderTextColor() { return verticalHeaderTextColor; }
    public int getBottomHeaderBackgroundColor() { return bottomHeaderBackgroundColor; }
    public int getBottomHeaderTextColor() { return bottomHeaderTextColor; }
    public boolean getShowCheckbox() { return showCheckbox; }
    public boolean getShowFooter() { return showFooter; }
    public boolean getShowHeaderDivider() { return showHeaderDivider; }
}
