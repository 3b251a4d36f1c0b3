/*
 * Passes a click on a view bound by SetActivity$$ViewBinder to SetActivity.onClick, once
 * ButterKnife's debouncing base has let it through.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityClickListener extends DebouncingOnClickListener {
    final SetActivity$$ViewBinder binder;
    final SetActivity activity;

    SetActivityClickListener(SetActivity$$ViewBinder binder, SetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
