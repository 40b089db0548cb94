/*
 * Copies thirteen views from the camera detail layout into the matching TextView fields of a
 * CameraDetailActivity, and clears them again on unbind. bind runs once for each ButterKnife.bind
 * call. It looks up each id in source, casts the view and stores it on target. unbind nulls the
 * same fields so the activity no longer holds the views, so the two methods must list the same
 * fields.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * The generic bound lets this binder serve CameraDetailActivity or any subclass of it, since the
 * fields it writes are declared there.
 */
public class CameraDetailActivity$$ViewBinder<T extends CameraDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast in two steps; the quoted field text is used only in the error
   * raised for a missing or wrongly typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout that lacks any of these ids
    // stops binding at that id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_longtitude, "field 'tvLongtitude'");
    target.tvLongtitude = finder.castView(view, R.id.tv_longtitude, "field 'tvLongtitude'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_pitch, "field 'tvPitch'");
    target.tvPitch = finder.castView(view, R.id.tv_pitch, "field 'tvPitch'");
    view = finder.findRequiredView(source, R.id.tv_tilt, "field 'tvTilt'");
    target.tvTilt = finder.castView(view, R.id.tv_tilt, "field 'tvTilt'");
    view = finder.findRequiredView(source, R.id.tv_northangle, "field 'tvNorthangle'");
    target.tvNorthangle = finder.castView(view, R.id.tv_northangle, "field 'tvNorthangle'");
    view = finder.findRequiredView(source, R.id.tv_kmdata, "field 'tvKmdata'");
    target.tvKmdata = finder.castView(view, R.id.tv_kmdata, "field 'tvKmdata'");
    view = finder.findRequiredView(source, R.id.tv_ip_addr, "field 'tvIpAddr'");
    target.tvIpAddr = finder.castView(view, R.id.tv_ip_addr, "field 'tvIpAddr'");
    view = finder.findRequiredView(source, R.id.tv_build_factory, "field 'tvBuildFactory'");
    target.tvBuildFactory = finder.castView(view, R.id.tv_build_factory, "field 'tvBuildFactory'");
    view = finder.findRequiredView(source, R.id.tv_expire_date, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tv_expire_date, "field 'tvExpireDate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Nulls every field set in bind, in the same order, so none keeps a reference to views from a
   * layout that is gone.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvAddress = null;
    target.tvLongtitude = null;
    target.tvLatitude = null;
    target.tvType = null;
    target.tvPitch = null;
    target.tvTilt = null;
    target.tvNorthangle = null;
    target.tvKmdata = null;
    target.tvIpAddr = null;
    target.tvBuildFactory = null;
    target.tvExpireDate = null;
    target.tvRemark = null;
  }
}
