/*
 * Wires nine views of the marker point detail layout into MarkerPointDetailActivity's TextView
 * fields, and releases them on unbind. bind looks each id up in source, casts the view and stores
 * it on target; unbind sets the same nine fields to null.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * Serves MarkerPointDetailActivity or any subclass of it, since the fields it assigns are declared
 * there.
 */
public class MarkerPointDetailActivity$$ViewBinder<T extends MarkerPointDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view that is not a TextView, stops binding with an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.tv_longtitude, "field 'tvLongtitude'");
    target.tvLongtitude = finder.castView(view, R.id.tv_longtitude, "field 'tvLongtitude'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.tv_add_person, "field 'tvAddPerson'");
    target.tvAddPerson = finder.castView(view, R.id.tv_add_person, "field 'tvAddPerson'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_add_date, "field 'tvAddDate'");
    target.tvAddDate = finder.castView(view, R.id.tv_add_date, "field 'tvAddDate'");
    view = finder.findRequiredView(source, R.id.tv_guid, "field 'tvGuid'");
    target.tvGuid = finder.castView(view, R.id.tv_guid, "field 'tvGuid'");
  }

  /**
   * Must stay in step with bind: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvType = null;
    target.tvDetails = null;
    target.tvLongtitude = null;
    target.tvLatitude = null;
    target.tvAddPerson = null;
    target.tvUnit = null;
    target.tvAddDate = null;
    target.tvGuid = null;
  }
}
