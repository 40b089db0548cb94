/*
 * Connects the fragment's @Bind fields to its layout. bind finds each required view by id in
 * source and casts it into the matching field of target. unbind sets the same eight fields back to
 * null, so target no longer holds those views.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import sourcetest.spring.hscy.com.hscy.R;

public class HelpPublishMesFragment$$ViewBinder<T extends HelpPublishMesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error. castView does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.sp_publish_type, "field 'spPublishType'");
    target.spPublishType = finder.castView(view, R.id.sp_publish_type, "field 'spPublishType'");
    // The field rvPunishedMes is filled from the id lv_punished_mes; the names differ, and only
    // the id is looked up.
    view = finder.findRequiredView(source, R.id.lv_punished_mes, "field 'rvPunishedMes'");
    target.rvPunishedMes = finder.castView(view, R.id.lv_punished_mes, "field 'rvPunishedMes'");
    view = finder.findRequiredView(source, R.id.tv_no_info, "field 'tvNoInfo'");
    target.tvNoInfo = finder.castView(view, R.id.tv_no_info, "field 'tvNoInfo'");
    view = finder.findRequiredView(source, R.id.fl_publish_mes, "field 'flPublishMes'");
    target.flPublishMes = finder.castView(view, R.id.fl_publish_mes, "field 'flPublishMes'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.tv_mes_search, "field 'tvMesSearch'");
    target.tvMesSearch = finder.castView(view, R.id.tv_mes_search, "field 'tvMesSearch'");
  }

  /**
   * ButterKnife.unbind in the fragment's onDestroyView reaches this method; from then on, any of
   * these fields read is null.
   */
  @Override public void unbind(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.spPublishType = null;
    target.rvPunishedMes = null;
    target.tvNoInfo = null;
    target.flPublishMes = null;
    target.imageView2 = null;
    target.tvMesSearch = null;
  }
}
