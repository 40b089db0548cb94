/*
 * Wires the register screen's nine views onto the activity's fields by resource id, and clears
 * them again. bind looks up each id in source through the finder's required lookup, then casts the
 * view to the field's declared type. unbind sets the same nine fields to null, so the activity no
 * longer holds the views. bind must run before the activity uses any of these fields.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string given with each lookup names the target field, so a failed lookup or cast reports
    // which field could not be bound.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_text_verify_code, "field 'etTextVerifyCode'");
    target.etTextVerifyCode = finder.castView(view, R.id.et_text_verify_code, "field 'etTextVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_ship_num, "field 'etShipNum'");
    target.etShipNum = finder.castView(view, R.id.et_ship_num, "field 'etShipNum'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.et_pas, "field 'etPas'");
    target.etPas = finder.castView(view, R.id.et_pas, "field 'etPas'");
    view = finder.findRequiredView(source, R.id.et_confirm_pas, "field 'etConfirmPas'");
    target.etConfirmPas = finder.castView(view, R.id.et_confirm_pas, "field 'etConfirmPas'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify'");
    target.btGetVerify = finder.castView(view, R.id.bt_get_verify, "field 'btGetVerify'");
  }

  /**
   * Nulls the fields in the same order that bind sets them; a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.etPhoneNum = null;
    target.etTextVerifyCode = null;
    target.etShipNum = null;
    target.etName = null;
    target.etIdCard = null;
    target.etPas = null;
    target.etConfirmPas = null;
    target.btLogin = null;
    target.btGetVerify = null;
  }
}
