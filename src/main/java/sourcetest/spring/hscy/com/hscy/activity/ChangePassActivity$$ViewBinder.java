/*
 * Connects the change-password screen's views to a ChangePassActivity. bind looks up each required
 * view by id, casts it into the matching field and puts a debounced click listener on the change
 * button that calls onClick. unbind clears the same five fields, so bind must run before any field
 * is used.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sourcetest.spring.hscy.com.hscy.R;

public class ChangePassActivity$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.activity.ChangePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing one of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = (EditText) finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_original_pass, "field 'etOriginalPass'");
    target.etOriginalPass = (EditText) finder.castView(view, R.id.et_original_pass, "field 'etOriginalPass'");
    view = finder.findRequiredView(source, R.id.et_new_pas, "field 'etNewPas'");
    target.etNewPas = (EditText) finder.castView(view, R.id.et_new_pas, "field 'etNewPas'");
    view = finder.findRequiredView(source, R.id.et_confirm_pas, "field 'etConfirmPas'");
    target.etConfirmPas = (EditText) finder.castView(view, R.id.et_confirm_pas, "field 'etConfirmPas'");
    view = finder.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onClick'");
    target.btChange = (Button) finder.castView(view, R.id.bt_change, "field 'btChange'");
    // The debouncing listener drops taps that come too close together, so a quick double tap is
    // less likely to run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target stops holding its views.
   */
  @Override public void unbind(T target) {
    target.etPhoneNum = null;
    target.etOriginalPass = null;
    target.etNewPas = null;
    target.etConfirmPas = null;
    target.btChange = null;
  }
}
