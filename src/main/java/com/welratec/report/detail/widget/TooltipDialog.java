package com.welratec.report.detail.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Explains a report label: its title and its help text, closed with OK. */
public class TooltipDialog extends AlertDialog {

    public TooltipDialog(Context context, String title, String text) {
        super(context);
        setTitle(title);
        setMessage(text);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
