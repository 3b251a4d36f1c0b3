/*
 * Butter Knife binder for PersonalFragment. bind fills the title bar, the avatar and five text
 * fields from the source by id, then puts a debouncing click listener on the password,
 * push-message and logout rows. All three listeners call the same target.onClick, which chooses
 * the action by the clicked view's id. findRequiredView fails with the given description if any id
 * is missing from the layout.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.zalvitro.clgl.R;

import de.hdodenhof.circleimageview.CircleImageView;

import zalvitro.zalvitro.cn.ui.widget.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.personal_iv_avatar, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.personal_iv_avatar, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'mPlate'");
    target.mPlate = finder.castView(view, R.id.tv_plate, "field 'mPlate'");
    view = finder.findRequiredView(source, R.id.tv_plate_name, "field 'mPlateName'");
    target.mPlateName = finder.castView(view, R.id.tv_plate_name, "field 'mPlateName'");
    view = finder.findRequiredView(source, R.id.tv_plate_number, "field 'mPlateNumber'");
    target.mPlateNumber = finder.castView(view, R.id.tv_plate_number, "field 'mPlateNumber'");
    view = finder.findRequiredView(source, R.id.tv_mile_day, "field 'mMileDay'");
    target.mMileDay = finder.castView(view, R.id.tv_mile_day, "field 'mMileDay'");
    view = finder.findRequiredView(source, R.id.tv_mile_moth, "field 'mMileMoth'");
    target.mMileMoth = finder.castView(view, R.id.tv_mile_moth, "field 'mMileMoth'");
    // The three listener classes act the same way, because each one forwards to onClick, which
    // switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_update_pwd, "method 'onClick'");
    view.setOnClickListener(new UpdatePwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_push_message, "method 'onClick'");
    view.setOnClickListener(new PushMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    view.setOnClickListener(new LogoutClickListener(this, target));
  }

  /**
   * Only the seven fields are cleared. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mHead = null;
    target.mPlate = null;
    target.mPlateName = null;
    target.mPlateNumber = null;
    target.mMileDay = null;
    target.mMileMoth = null;
  }
}
