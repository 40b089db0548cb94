/*
 * Wires five views from HelpPushFragment's layout into its fields, and clears them again. bind
 * looks up each id in the source through the ButterKnife finder and casts the view to the field's
 * type. unbind sets the same five fields back to null.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

//绑定注解生成类
public class HelpPushFragment$$ViewBinder<T extends HelpPushFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id goes through a lookup followed by a cast. findRequiredView fails with a message
    // naming the field when the id is absent. castView reports a view of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = (View) finder.findRequiredView(source, R.id.iv_date_search, "field 'ivDateSearch'");
    target.ivDateSearch = (ImageView) finder.castView(view, R.id.iv_date_search, "field 'ivDateSearch'");
    view = (View) finder.findRequiredView(source, R.id.lv_punish, "field 'lvPunish'");
    target.lvPunish = (ListView) finder.castView(view, R.id.lv_punish, "field 'lvPunish'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_info, "field 'tvNoInfo'");
    target.tvNoInfo = (TextView) finder.castView(view, R.id.tv_no_info, "field 'tvNoInfo'");
  }

  @Override
  public void unbind(T target) {
    // From here until bind runs again, every bound view field of the fragment is null.
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ivDateSearch = null;
    target.lvPunish = null;
    target.tvNoInfo = null;
  }
}
