/*
 * Connects each annotated TextView field of DetailFriendsShareBoatActivity to the view with the
 * matching ID, and clears them again. ButterKnife.bind(this) in the activity's onCreate reaches
 * bind. For every field, bind looks the view up in source and casts it to the field's type. unbind
 * sets all eleven fields back to null.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * Typed on T so one binder serves the activity and any subclass; it assigns the fields directly,
 * so they cannot be private in the activity.
 */
public class DetailFriendsShareBoatActivity$$ViewBinder<T extends DetailFriendsShareBoatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the quoted field description if the ID is
    // absent, so every listed ID must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_Shipname, "field 'tvShipname'");
    // castView casts the found view to the field's type and reports the same description if the
    // types do not match.
    target.tvShipname = finder.castView(view, R.id.tv_Shipname, "field 'tvShipname'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_mmsi, "field 'tvMmsi'");
    target.tvMmsi = finder.castView(view, R.id.tv_mmsi, "field 'tvMmsi'");
    view = finder.findRequiredView(source, R.id.tv_breadth, "field 'tvBreadth'");
    target.tvBreadth = finder.castView(view, R.id.tv_breadth, "field 'tvBreadth'");
    view = finder.findRequiredView(source, R.id.tv_long, "field 'tvLong'");
    target.tvLong = finder.castView(view, R.id.tv_long, "field 'tvLong'");
    view = finder.findRequiredView(source, R.id.tv_max_weight, "field 'tvMaxWeight'");
    target.tvMaxWeight = finder.castView(view, R.id.tv_max_weight, "field 'tvMaxWeight'");
    view = finder.findRequiredView(source, R.id.tv_dead_weight, "field 'tvDeadWeight'");
    target.tvDeadWeight = finder.castView(view, R.id.tv_dead_weight, "field 'tvDeadWeight'");
    view = finder.findRequiredView(source, R.id.tv_holding_weight, "field 'tvHoldingWeight'");
    target.tvHoldingWeight = finder.castView(view, R.id.tv_holding_weight, "field 'tvHoldingWeight'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_depth, "field 'tvDepth'");
    target.tvDepth = finder.castView(view, R.id.tv_depth, "field 'tvDepth'");
  }

  /**
   * Drops the view references held by the activity; the fields must not be read after this call.
   */
  @Override public void unbind(T target) {
    target.tvShipname = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvMmsi = null;
    target.tvBreadth = null;
    target.tvLong = null;
    target.tvMaxWeight = null;
    target.tvDeadWeight = null;
    target.tvHoldingWeight = null;
    target.tvType = null;
    target.tvDepth = null;
  }
}
