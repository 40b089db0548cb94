/*
 * Wires the six views of the published-message detail screen into fields of the target activity,
 * and clears them again. bind looks up each view id through the Finder and casts the view to the
 * field's type. unbind nulls every field so the activity stops holding the views.
 * ButterKnife.bind(this) in the activity's onCreate is what drives bind.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import sourcetest.spring.hscy.com.hscy.R;

public class DetailPublishedMesActivity$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.activity.DetailPublishedMesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout. The quoted field
    // description is what its error message names.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_des_content, "field 'tvDesContent'");
    target.tvDesContent = finder.castView(view, R.id.tv_des_content, "field 'tvDesContent'");
    view = finder.findRequiredView(source, R.id.pr_punished_mes_pic, "field 'prPunishedMesPic'");
    target.prPunishedMesPic = finder.castView(view, R.id.pr_punished_mes_pic, "field 'prPunishedMesPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_mes_type, "field 'tvMesType'");
    target.tvMesType = finder.castView(view, R.id.tv_mes_type, "field 'tvMesType'");
  }

  /**
   * Sets each of the six bound fields back to null, in the same order bind assigned them.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDate = null;
    target.tvDesContent = null;
    target.prPunishedMesPic = null;
    target.tvTitle = null;
    target.tvMesType = null;
  }
}
