/*
 * Sends a click on a view bound by PushMessageActivity$$ViewBinder to the activity's onClick,
 * after ButterKnife's debouncing base has discarded rapid repeat clicks.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageClickListener5 extends DebouncingOnClickListener {
    final PushMessageActivity$$ViewBinder binder;
    final PushMessageActivity activity;

    PushMessageClickListener5(PushMessageActivity$$ViewBinder binder, PushMessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
