/*
 * Wraps an AlertDialog.Builder: message and buttons go straight to it, while the title is held
 * back until create, so that type 1 can leave it out.
 */
package zalvitro.zalvitro.cn.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's confirm dialogs (exit, logout, call) on android.app.AlertDialog.
 */
public class AlertDialogBuilder {
    private final AlertDialog.Builder builder;
    private String title;
    private int type = 0;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * @param type 0 (default): title and message; 1 (the call prompt): message only, no title
     */
    public AlertDialogBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public AlertDialog create() {
        // Because the title is applied only here, setTitle and setType may come in any order, and
        // a null title leaves the dialog untitled. The title stays on the wrapped builder, so
        // after one create with type 0, a later create with type 1 still shows it.
        if (type != 1 && title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
