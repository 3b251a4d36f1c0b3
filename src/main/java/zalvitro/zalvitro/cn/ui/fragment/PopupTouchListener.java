/*
 * Closes MessageFragment's edit popup on any touch that reaches the popup's root view. Returning
 * false leaves the touch unconsumed.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final MessageFragment fragment;

    PopupTouchListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.dismissPopup();
        return false;
    }
}
