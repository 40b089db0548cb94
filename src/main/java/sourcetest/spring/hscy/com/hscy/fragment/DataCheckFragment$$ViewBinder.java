/*
 * Generated ButterKnife binder for DataCheckFragment: bind looks up each annotated view in the
 * inflated layout by id and assigns it to the matching fragment field, and unbind clears the same
 * fields. ButterKnife.bind and ButterKnife.unbind in the fragment reach this class through its
 * name. So bind must run after the layout exists, and unbind before the views are dropped.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class DataCheckFragment$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.fragment.DataCheckFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field description in its message, if the id is
    // absent from the source layout, so a layout missing any of these ids fails at bind time
    // rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_Certname, "field 'tvCertname'");
    target.tvCertname = finder.<TextView>castView(view, R.id.tv_Certname, "field 'tvCertname'");
    view = finder.findRequiredView(source, R.id.tv_Shipname, "field 'tvShipname'");
    target.tvShipname = finder.<TextView>castView(view, R.id.tv_Shipname, "field 'tvShipname'");
    view = finder.findRequiredView(source, R.id.tv_Awarddate, "field 'tvAwarddate'");
    target.tvAwarddate = finder.<TextView>castView(view, R.id.tv_Awarddate, "field 'tvAwarddate'");
    view = finder.findRequiredView(source, R.id.tv_Usefuldate, "field 'tvUsefuldate'");
    target.tvUsefuldate = finder.<TextView>castView(view, R.id.tv_Usefuldate, "field 'tvUsefuldate'");
    view = finder.findRequiredView(source, R.id.tv_Certunit, "field 'tvCertunit'");
    target.tvCertunit = finder.<TextView>castView(view, R.id.tv_Certunit, "field 'tvCertunit'");
    view = finder.findRequiredView(source, R.id.tv_Inspcode, "field 'tvInspcode'");
    target.tvInspcode = finder.<TextView>castView(view, R.id.tv_Inspcode, "field 'tvInspcode'");
    view = finder.findRequiredView(source, R.id.sf_check_year, "field 'sfCheckYear'");
    target.sfCheckYear = finder.<SwipeRefreshLayout>castView(view, R.id.sf_check_year, "field 'sfCheckYear'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field bound above lets the fragment stop referencing the old view tree once its
    // view is destroyed.
    target.tvCertname = null;
    target.tvShipname = null;
    target.tvAwarddate = null;
    target.tvUsefuldate = null;
    target.tvCertunit = null;
    target.tvInspcode = null;
    target.sfCheckYear = null;
  }
}
