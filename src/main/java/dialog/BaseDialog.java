package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A plain dialog host for the screens' own layouts, in the theme they give (full screen, animated...). */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
