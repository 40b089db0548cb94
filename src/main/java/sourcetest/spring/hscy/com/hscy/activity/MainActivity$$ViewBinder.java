/*
 * Connects MainActivity's annotated TextView fields to views found in source and sends clicks on
 * the five tab views to the activity's onClick. bind looks up each id through the finder, casts
 * the view into the matching field and, for the tabs only, attaches a listener that calls
 * target.onClick. unbind nulls every field it set, so the activity stops holding the views.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sourcetest.spring.hscy.com.hscy.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the quoted text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby' and method 'onClick'");
    target.tvNearby = finder.castView(view, R.id.tv_nearby, "field 'tvNearby'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on a tab reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datasearch, "field 'tvDatasearch' and method 'onClick'");
    target.tvDatasearch = finder.castView(view, R.id.tv_datasearch, "field 'tvDatasearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onClick'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five choice views are bound as fields only; they get no listener, so taps on them never
    // reach onClick.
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
   * Clears exactly the ten fields assigned in bind; a field added to bind must be nulled here too,
   * or the activity keeps a reference to its view.
   */
  @Override public void unbind(T target) {
    target.tvNearby = null;
    target.tvBusiness = null;
    target.tvDatasearch = null;
    target.tvHelp = null;
    target.tvMy = null;
    target.tvChoice1 = null;
    target.tvChoice2 = null;
    target.tvChoice3 = null;
    target.tvChoice4 = null;
    target.tvChoice5 = null;
  }
}
