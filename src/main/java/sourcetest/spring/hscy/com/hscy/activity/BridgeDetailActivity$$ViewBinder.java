/*
 * Wires BridgeDetailActivity's annotated TextView fields to views found by ID and clears them
 * again. bind looks up each ID through the supplied Finder, which fails if the view is absent,
 * then casts it to the field's type and stores it on the target. unbind sets the same nineteen
 * fields back to null, so the target holds no view references afterwards. The field list here must
 * match the @Bind annotations on the activity, one pair of lines per field.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class BridgeDetailActivity$$ViewBinder<T extends BridgeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, which is the activity itself when ButterKnife.bind(this)
   * is used; the quoted descriptions only name the field in failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from the layout, so one missing view stops
    // binding at that field and every later field stays unset.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView converts the found view to the field's TextView type; a view of an incompatible
    // class makes it fail, naming the same field in the message.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_longtitude, "field 'tvLongtitude'");
    target.tvLongtitude = finder.castView(view, R.id.tv_longtitude, "field 'tvLongtitude'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_hole, "field 'tvHole'");
    target.tvHole = finder.castView(view, R.id.tv_hole, "field 'tvHole'");
    view = finder.findRequiredView(source, R.id.tv_pier, "field 'tvPier'");
    target.tvPier = finder.castView(view, R.id.tv_pier, "field 'tvPier'");
    view = finder.findRequiredView(source, R.id.tv_waterMax, "field 'tvWaterMax'");
    target.tvWaterMax = finder.castView(view, R.id.tv_waterMax, "field 'tvWaterMax'");
    view = finder.findRequiredView(source, R.id.tv_waterMin, "field 'tvWaterMin'");
    target.tvWaterMin = finder.castView(view, R.id.tv_waterMin, "field 'tvWaterMin'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_length, "field 'tvLength'");
    target.tvLength = finder.castView(view, R.id.tv_length, "field 'tvLength'");
    view = finder.findRequiredView(source, R.id.tv_buildTime, "field 'tvBuildTime'");
    target.tvBuildTime = finder.castView(view, R.id.tv_buildTime, "field 'tvBuildTime'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'tvCharge'");
    target.tvCharge = finder.castView(view, R.id.tv_charge, "field 'tvCharge'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Releases every view reference; after this the activity's fields are null, so any later setText
   * on them would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAddress = null;
    target.tvLongtitude = null;
    target.tvLatitude = null;
    target.tvType = null;
    target.tvHole = null;
    target.tvPier = null;
    target.tvWaterMax = null;
    target.tvWaterMin = null;
    target.tvHeight = null;
    target.tvLength = null;
    target.tvBuildTime = null;
    target.tvYear = null;
    target.tvState = null;
    target.tvCharge = null;
    target.tvUnit = null;
    target.tvPhone = null;
    target.tvMobile = null;
    target.tvRemark = null;
  }
}
