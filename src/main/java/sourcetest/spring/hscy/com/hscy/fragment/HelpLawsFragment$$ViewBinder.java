/*
 * Links the fragment's sfHelpLaw field to the SwipeRefreshLayout with id sf_help_law in the given
 * source view, and clears that field again on unbind.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class HelpLawsFragment$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.fragment.HelpLawsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.sf_help_law, "field 'sfHelpLaw'");
    target.sfHelpLaw = finder.castView(view, R.id.sf_help_law, "field 'sfHelpLaw'");
  }

  @Override
  public void unbind(T target) {
    target.sfHelpLaw = null;
  }
}
