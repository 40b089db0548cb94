/*
 * Fills the annotated TextView fields of WharfDetailActivity from its layout.
 * ButterKnife.bind(this) in that activity finds this class by name and calls bind. bind looks up
 * each id in the layout, casts the view to the field's type and assigns it directly to the field.
 * unbind sets the same fields back to null. The ids and fields here must match the @Bind
 * annotations in WharfDetailActivity one for one.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class WharfDetailActivity$$ViewBinder<T extends WharfDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched, here the activity itself. finder
   * abstracts how ids are looked up in that source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so an absent view is reported when binding rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView casts to the field's declared type, which is TextView for every field here. The
    // same description is used if the cast fails.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_longtitude, "field 'tvLongtitude'");
    target.tvLongtitude = finder.castView(view, R.id.tv_longtitude, "field 'tvLongtitude'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_cargo_type, "field 'tvCargoType'");
    target.tvCargoType = finder.castView(view, R.id.tv_cargo_type, "field 'tvCargoType'");
    view = finder.findRequiredView(source, R.id.tv_berth_count, "field 'tvBerthCount'");
    target.tvBerthCount = finder.castView(view, R.id.tv_berth_count, "field 'tvBerthCount'");
    view = finder.findRequiredView(source, R.id.tv_berth_ton, "field 'tvBerthTon'");
    target.tvBerthTon = finder.castView(view, R.id.tv_berth_ton, "field 'tvBerthTon'");
    view = finder.findRequiredView(source, R.id.tv_elevating_capacity, "field 'tvElevatingCapacity'");
    target.tvElevatingCapacity = finder.castView(view, R.id.tv_elevating_capacity, "field 'tvElevatingCapacity'");
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'tvCharge'");
    target.tvCharge = finder.castView(view, R.id.tv_charge, "field 'tvCharge'");
    view = finder.findRequiredView(source, R.id.tv_duty, "field 'tvDuty'");
    target.tvDuty = finder.castView(view, R.id.tv_duty, "field 'tvDuty'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Clears every field bound above, so the activity no longer holds these views after unbinding.
   * Any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAddress = null;
    target.tvLongtitude = null;
    target.tvLatitude = null;
    target.tvRegion = null;
    target.tvCargoType = null;
    target.tvBerthCount = null;
    target.tvBerthTon = null;
    target.tvElevatingCapacity = null;
    target.tvCharge = null;
    target.tvDuty = null;
    target.tvPhone = null;
    target.tvMobile = null;
    target.tvRemark = null;
  }
}
