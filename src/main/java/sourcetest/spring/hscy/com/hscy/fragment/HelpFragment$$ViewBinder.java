/*
 * Wires HelpFragment's annotated fields to views in its layout and routes three clicks to its
 * onClick. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target; unbind clears those fields. bind must run after the layout is
 * inflated, and unbind after the view is destroyed.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sourcetest.spring.hscy.com.hscy.R;

public class HelpFragment$$ViewBinder<T extends HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error message.
    view = finder.findRequiredView(source, R.id.ll_help_laws, "field 'llHelpLaws' and method 'onClick'");
    target.llHelpLaws = finder.castView(view, R.id.ll_help_laws, "field 'llHelpLaws'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, then
    // forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_publish_mes, "field 'llHelpPublishMes' and method 'onClick'");
    target.llHelpPublishMes = finder.castView(view, R.id.ll_help_publish_mes, "field 'llHelpPublishMes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_push, "field 'llHelpPush' and method 'onClick'");
    target.llHelpPush = finder.castView(view, R.id.ll_help_push, "field 'llHelpPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without click handling.
    view = finder.findRequiredView(source, R.id.vp_help, "field 'vpHelp'");
    target.vpHelp = finder.castView(view, R.id.vp_help, "field 'vpHelp'");
    view = finder.findRequiredView(source, R.id.tv_help_choice1, "field 'tvHelpChoice1'");
    target.tvHelpChoice1 = finder.castView(view, R.id.tv_help_choice1, "field 'tvHelpChoice1'");
    view = finder.findRequiredView(source, R.id.tv_help_choice2, "field 'tvHelpChoice2'");
    target.tvHelpChoice2 = finder.castView(view, R.id.tv_help_choice2, "field 'tvHelpChoice2'");
    view = finder.findRequiredView(source, R.id.tv_help_choice3, "field 'tvHelpChoice3'");
    target.tvHelpChoice3 = finder.castView(view, R.id.tv_help_choice3, "field 'tvHelpChoice3'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.llHelpLaws = null;
    target.llHelpPublishMes = null;
    target.llHelpPush = null;
    target.vpHelp = null;
    target.tvHelpChoice1 = null;
    target.tvHelpChoice2 = null;
    target.tvHelpChoice3 = null;
  }
}
