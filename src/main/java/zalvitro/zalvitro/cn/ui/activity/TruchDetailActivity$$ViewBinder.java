/*
 * Binds TruchDetailActivity's twelve views, the title bar plus eleven text fields, by looking each
 * id up in the source and casting it into the matching field; unbind nulls all twelve. No click
 * handlers are attached here.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.zalvitro.clgl.R;

public class TruchDetailActivity$$ViewBinder<T extends zalvitro.zalvitro.cn.ui.activity.TruchDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks an id, binding throws with the quoted field
    // description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    // castView converts to the field's declared type, here TitleBar, so a layout view of another
    // type fails at bind time.
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_info_contact, "field 'mContact'");
    target.mContact = finder.castView(view, R.id.tv_info_contact, "field 'mContact'");
    view = finder.findRequiredView(source, R.id.tv_info_plate, "field 'mPlate'");
    target.mPlate = finder.castView(view, R.id.tv_info_plate, "field 'mPlate'");
    // The id tv_info_type feeds mPlateType and tv_info_leng feeds mLeng; field names differ from
    // ids, so keep both sides in step when renaming.
    view = finder.findRequiredView(source, R.id.tv_info_type, "field 'mPlateType'");
    target.mPlateType = finder.castView(view, R.id.tv_info_type, "field 'mPlateType'");
    view = finder.findRequiredView(source, R.id.tv_info_leng, "field 'mLeng'");
    target.mLeng = finder.castView(view, R.id.tv_info_leng, "field 'mLeng'");
    view = finder.findRequiredView(source, R.id.tv_info_load, "field 'mLoad'");
    target.mLoad = finder.castView(view, R.id.tv_info_load, "field 'mLoad'");
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_info_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_info_id, "field 'mId'");
    target.mId = finder.castView(view, R.id.tv_info_id, "field 'mId'");
    view = finder.findRequiredView(source, R.id.tv_info_deviceId, "field 'mDeviceId'");
    target.mDeviceId = finder.castView(view, R.id.tv_info_deviceId, "field 'mDeviceId'");
    view = finder.findRequiredView(source, R.id.tv_info_device, "field 'mDevice'");
    target.mDevice = finder.castView(view, R.id.tv_info_device, "field 'mDevice'");
    view = finder.findRequiredView(source, R.id.tv_info_sim, "field 'mSim'");
    target.mSim = finder.castView(view, R.id.tv_info_sim, "field 'mSim'");
    view = finder.findRequiredView(source, R.id.tv_info_due, "field 'mDue'");
    target.mDue = finder.castView(view, R.id.tv_info_due, "field 'mDue'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the activity be collected apart from its views; any field added in
    // bind needs a matching line here.
    target.mTitle = null;
    target.mContact = null;
    target.mPlate = null;
    target.mPlateType = null;
    target.mLeng = null;
    target.mLoad = null;
    target.mName = null;
    target.mId = null;
    target.mDeviceId = null;
    target.mDevice = null;
    target.mSim = null;
    target.mDue = null;
  }
}
