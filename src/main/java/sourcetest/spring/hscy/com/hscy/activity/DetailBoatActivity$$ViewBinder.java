/*
 * Connects the boat-detail screen's sixteen TextViews to a DetailBoatActivity. bind finds each
 * view by id in source, casts it to TextView and stores it in the field named in the description
 * string. unbind nulls the same sixteen fields. No listeners are attached; the activity fills
 * these views with text after its network request returns.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class DetailBoatActivity$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.activity.DetailBoatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView fails with the same description if the view under this id is not a TextView.
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_mmsi, "field 'tvMmsi'");
    target.tvMmsi = (TextView) finder.castView(view, R.id.tv_mmsi, "field 'tvMmsi'");
    view = finder.findRequiredView(source, R.id.tv_lat, "field 'tvLat'");
    target.tvLat = (TextView) finder.castView(view, R.id.tv_lat, "field 'tvLat'");
    view = finder.findRequiredView(source, R.id.tv_lng, "field 'tvLng'");
    target.tvLng = (TextView) finder.castView(view, R.id.tv_lng, "field 'tvLng'");
    view = finder.findRequiredView(source, R.id.tv_angle, "field 'tvAngle'");
    target.tvAngle = (TextView) finder.castView(view, R.id.tv_angle, "field 'tvAngle'");
    view = finder.findRequiredView(source, R.id.tv_breadth, "field 'tvBreadth'");
    target.tvBreadth = (TextView) finder.castView(view, R.id.tv_breadth, "field 'tvBreadth'");
    view = finder.findRequiredView(source, R.id.tv_long, "field 'tvLong'");
    target.tvLong = (TextView) finder.castView(view, R.id.tv_long, "field 'tvLong'");
    view = finder.findRequiredView(source, R.id.tv_max_weight, "field 'tvMaxWeight'");
    target.tvMaxWeight = (TextView) finder.castView(view, R.id.tv_max_weight, "field 'tvMaxWeight'");
    view = finder.findRequiredView(source, R.id.tv_dead_weight, "field 'tvDeadWeight'");
    target.tvDeadWeight = (TextView) finder.castView(view, R.id.tv_dead_weight, "field 'tvDeadWeight'");
    view = finder.findRequiredView(source, R.id.tv_holding_weight, "field 'tvHoldingWeight'");
    target.tvHoldingWeight = (TextView) finder.castView(view, R.id.tv_holding_weight, "field 'tvHoldingWeight'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_depth, "field 'tvDepth'");
    target.tvDepth = (TextView) finder.castView(view, R.id.tv_depth, "field 'tvDepth'");
    // The toolbar text view is bound like the others, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.tv_action_bar, "field 'tvActionBar'");
    target.tvActionBar = (TextView) finder.castView(view, R.id.tv_action_bar, "field 'tvActionBar'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tvShipName'");
    target.tvShipName = (TextView) finder.castView(view, R.id.tv_ship_name, "field 'tvShipName'");
    // The field name is used as it stands, and it must match the field declared on the activity.
    view = finder.findRequiredView(source, R.id.tv_updata_time, "field 'tvUpdataTime'");
    target.tvUpdataTime = (TextView) finder.castView(view, R.id.tv_updata_time, "field 'tvUpdataTime'");
  }

  /**
   * Clears every reference that bind set, in the same order. Reading any of these fields after
   * unbind gives null.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvMmsi = null;
    target.tvLat = null;
    target.tvLng = null;
    target.tvAngle = null;
    target.tvBreadth = null;
    target.tvLong = null;
    target.tvMaxWeight = null;
    target.tvDeadWeight = null;
    target.tvHoldingWeight = null;
    target.tvType = null;
    target.tvDepth = null;
    target.tvActionBar = null;
    target.tvShipName = null;
    target.tvUpdataTime = null;
  }
}
