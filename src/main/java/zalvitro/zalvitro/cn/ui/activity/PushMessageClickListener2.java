/*
 * Hands a click on a view bound by PushMessageActivity$$ViewBinder to the activity's onClick, once
 * ButterKnife's debouncing base has filtered rapid repeats.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageClickListener2 extends DebouncingOnClickListener {
    final PushMessageActivity$$ViewBinder binder;
    final PushMessageActivity activity;

    PushMessageClickListener2(PushMessageActivity$$ViewBinder binder, PushMessageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
