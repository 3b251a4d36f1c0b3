/*
 * Holds at most one ProgressDialog for its Context: show makes it on first use and shows it, and
 * dismiss hides it. setCancelable may come before or after show, since the flag is kept in a field
 * and applied on every show.
 */
package zalvitro.zalvitro.cn.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.zalvitro.clgl.R;

/**
 * The loading indicator of BaseActivity and BaseFragment: a progress dialog made on the first
 * show and reused. dismiss() is harmless when nothing shows.
 */
public class LoadingDialog {
    private final Context context;
    private ProgressDialog dialog;
    private boolean cancelable = true;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * @param fm   not used: the dialog is a plain window, not a fragment
     * @param type what to say; 10002 (the only type used) is the normal loading text
     */
    public void show(FragmentManager fm, int type) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            // Touching outside never closes it; the back key does only while cancelable.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(context.getString(R.string.loading_normal_str));
        dialog.setCancelable(cancelable);
        // A second show while the dialog is visible does nothing more, and one dismiss then hides
        // it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Applies to the dialog now showing and to later ones. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
