/*
 * Connects the views of a DataSearchFragment layout to that fragment's fields and sends clicks on
 * its tab rows back to the fragment. bind looks up each required view by id through the
 * ButterKnife Finder, casts it to the field's type and stores it on target. The five LinearLayout
 * rows also get a click listener that forwards to target.onClick. unbind clears the same eleven
 * fields, so bind must run before the fragment touches any of them, and unbind after its view is
 * torn down.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sourcetest.spring.hscy.com.hscy.R;

public class DataSearchFragment$$ViewBinder<T extends DataSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent from source. The quoted
    // description names the field and method, so that error says which binding broke.
    view = finder.findRequiredView(source, R.id.ll_publish_simple, "field 'llPublishSimple' and method 'onClick'");
    target.llPublishSimple = finder.castView(view, R.id.ll_publish_simple, "field 'llPublishSimple'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so one tap
    // switches the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_publish_strict, "field 'llPublishStrict' and method 'onClick'");
    target.llPublishStrict = finder.castView(view, R.id.ll_publish_strict, "field 'llPublishStrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_year, "field 'llCheckYear' and method 'onClick'");
    target.llCheckYear = finder.castView(view, R.id.ll_check_year, "field 'llCheckYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_boat_info, "field 'llBoatInfo' and method 'onClick'");
    target.llBoatInfo = finder.castView(view, R.id.ll_boat_info, "field 'llBoatInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sailor_info, "field 'llSailorInfo' and method 'onClick'");
    target.llSailorInfo = finder.castView(view, R.id.ll_sailor_info, "field 'llSailorInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the five marker TextViews are only stored on the fragment. No click handler is
    // attached to them.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_Choice1, "field 'tvChoice1'");
    target.tvChoice1 = finder.castView(view, R.id.tv_Choice1, "field 'tvChoice1'");
    view = finder.findRequiredView(source, R.id.tv_Choice2, "field 'tvChoice2'");
    target.tvChoice2 = finder.castView(view, R.id.tv_Choice2, "field 'tvChoice2'");
    view = finder.findRequiredView(source, R.id.tv_Choice3, "field 'tvChoice3'");
    target.tvChoice3 = finder.castView(view, R.id.tv_Choice3, "field 'tvChoice3'");
    view = finder.findRequiredView(source, R.id.tv_Choice4, "field 'tvChoice4'");
    target.tvChoice4 = finder.castView(view, R.id.tv_Choice4, "field 'tvChoice4'");
    view = finder.findRequiredView(source, R.id.tv_Choice5, "field 'tvChoice5'");
    target.tvChoice5 = finder.castView(view, R.id.tv_Choice5, "field 'tvChoice5'");
  }

  /**
   * Nulls every field set in bind so the fragment holds no references into its destroyed view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.llPublishSimple = null;
    target.llPublishStrict = null;
    target.llCheckYear = null;
    target.llBoatInfo = null;
    target.llSailorInfo = null;
    target.viewPager = null;
    target.tvChoice1 = null;
    target.tvChoice2 = null;
    target.tvChoice3 = null;
    target.tvChoice4 = null;
    target.tvChoice5 = null;
  }
}
