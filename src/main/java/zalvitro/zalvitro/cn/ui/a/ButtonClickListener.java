package zalvitro.zalvitro.cn.ui.a;

import android.view.View;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

/**
 * Carries the action key ("s" for location, "33" for the play icon), the row position and the
 * truck captured at bind time.
 */
public class ButtonClickListener implements View.OnClickListener {
    final TruckListAdapter owner;
    private int position;
    private TruckInfoBean truck;
    private String actionType;

    ButtonClickListener(TruckListAdapter owner, String actionType, int position, TruckInfoBean truck) {
        this.owner = owner;
        this.position = position;
        this.truck = truck;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            default:
        }
    }
}
