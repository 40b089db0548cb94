/*
 * Connects the login screen's layout views to LoginActivity's fields and its click handler. bind
 * looks up each view by id in source through the ButterKnife Finder and casts it into the matching
 * target field. The login button, both check boxes and the register and forget-password texts also
 * get a listener that forwards to target.onClick, so all five share one dispatcher that switches
 * on view id. unbind nulls the same eight fields so the activity stops holding the views.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sourcetest.spring.hscy.com.hscy.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is not found in source, so
    // every one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_acc, "field 'etAcc'");
    target.etAcc = finder.castView(view, R.id.et_acc, "field 'etAcc'");
    view = finder.findRequiredView(source, R.id.et_pas, "field 'etPas'");
    target.etPas = finder.castView(view, R.id.et_pas, "field 'etPas'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the login
    // button does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_remember, "field 'cbRemember' and method 'onClick'");
    target.cbRemember = finder.castView(view, R.id.cb_remember, "field 'cbRemember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_login, "field 'autoLogin' and method 'onClick'");
    target.autoLogin = finder.castView(view, R.id.auto_login, "field 'autoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvActionBar is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_action_bar, "field 'tvActionBar'");
    target.tvActionBar = finder.castView(view, R.id.tv_action_bar, "field 'tvActionBar'");
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.etAcc = null;
    target.etPas = null;
    target.btLogin = null;
    target.cbRemember = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.autoLogin = null;
    target.tvActionBar = null;
  }
}
