/*
 * Passes a click on a view bound by PushMessageActivity$$ViewBinder to the activity's onClick,
 * after ButterKnife's debouncing base has dropped rapid repeat clicks.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageClickListener extends DebouncingOnClickListener {
    final PushMessageActivity$$ViewBinder binder;
    final PushMessageActivity activity;

    PushMessageClickListener(PushMessageActivity$$ViewBinder binder, PushMessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
