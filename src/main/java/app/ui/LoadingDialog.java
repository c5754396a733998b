package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The screens' loading indicator: a spinner over the screen while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
