/*
 * Wires the six input views and buttons of the password-reset screen into fields of the target
 * activity, and clears them again. bind finds each view by id through the Finder and casts it to
 * the field's declared type. unbind nulls the same six fields. ButterKnife.bind(this) in the
 * activity's onCreate calls bind.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class FindPasswordActivity$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.activity.FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_text_verify_code, "field 'etTextVerifyCode'");
    target.etTextVerifyCode = finder.castView(view, R.id.et_text_verify_code, "field 'etTextVerifyCode'");
    view = finder.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify'");
    target.btGetVerify = finder.castView(view, R.id.bt_get_verify, "field 'btGetVerify'");
    view = finder.findRequiredView(source, R.id.bt_change, "field 'btChange'");
    target.btChange = finder.castView(view, R.id.bt_change, "field 'btChange'");
    view = finder.findRequiredView(source, R.id.et_pas, "field 'etPas'");
    target.etPas = finder.castView(view, R.id.et_pas, "field 'etPas'");
    view = finder.findRequiredView(source, R.id.et_confirm_pas, "field 'etConfirmPas'");
    target.etConfirmPas = finder.castView(view, R.id.et_confirm_pas, "field 'etConfirmPas'");
  }

  /**
   * Releases the views by setting each of the six fields to null.
   */
  @Override public void unbind(T target) {
    target.etPhoneNum = null;
    target.etTextVerifyCode = null;
    target.btGetVerify = null;
    target.btChange = null;
    target.etPas = null;
    target.etConfirmPas = null;
  }
}
