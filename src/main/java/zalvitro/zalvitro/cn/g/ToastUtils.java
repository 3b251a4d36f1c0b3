/*
 * Shows toasts through one shared Toast object, so a new message replaces the text of the visible
 * one instead of queuing behind it. Whichever method creates the Toast first fixes its duration;
 * later calls only change the text.
 */
package zalvitro.zalvitro.cn.g;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils
{
    private static Toast toast;
    // 显示

    public static void showShortToast(Context context, CharSequence text)
    {
        if (toast == null)
        {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        else
        {
            // Appending "" converts the text to a plain String, which drops any styling spans.
            toast.setText(text + "");
        }

        toast.show();

    }

    public static void showLongToast(Context context, CharSequence text)
    {
        if (toast == null)
        {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        }
        else
        {
            toast.setText(text);
        }
        toast.show();
    }
}
