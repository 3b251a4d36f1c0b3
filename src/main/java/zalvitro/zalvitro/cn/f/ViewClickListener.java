/*
 * Callback that receives a clicked View together with a string label for it.
 */
package zalvitro.zalvitro.cn.f;

import android.view.View;

public  interface ViewClickListener {
    public void onViewClick(String whichView, View view);
}
