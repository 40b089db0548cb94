/*
 * Connects the views of a DataBoatInfoFragment to its fields and releases them again. bind looks
 * up each id in the source it is given through the Finder, casts the found view to the field's
 * type and stores it on the target. unbind sets the same fields back to null. The fragment's
 * onCreateView calls ButterKnife.bind, which leads to bind, and its onDestroyView calls
 * ButterKnife.unbind, which leads to unbind, so the fields hold views only between those two
 * calls. The fields are written directly; that works because they have no access modifier and this
 * class is in the same package as the fragment.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * The type parameter lets this binder serve DataBoatInfoFragment and any subclass of it, because
 * it only touches fields declared on DataBoatInfoFragment.
 */
public class DataBoatInfoFragment$$ViewBinder<T extends DataBoatInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * fail with an exception at the first missing one, and the fields after it stay unset. The
   * quoted string is used only to name the field in that error. The local view variable is reused
   * by each pair of lines, so its value means something only until the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the type of the field being assigned, here TextView. If the layout puts a
    // different kind of view under this id, the cast fails and the same field name appears in the
    // error. Each following pair repeats this step with its own id and field, and no pair depends
    // on another.
    view = finder.findRequiredView(source, R.id.tv_CBDJH1, "field 'tvCBDJH1'");
    target.tvCBDJH1 = finder.castView(view, R.id.tv_CBDJH1, "field 'tvCBDJH1'");
    view = finder.findRequiredView(source, R.id.tv_CBSHB1, "field 'tvCBSHB1'");
    target.tvCBSHB1 = finder.castView(view, R.id.tv_CBSHB1, "field 'tvCBSHB1'");
    view = finder.findRequiredView(source, R.id.tv_ZWCM1, "field 'tvZWCM1'");
    target.tvZWCM1 = finder.castView(view, R.id.tv_ZWCM1, "field 'tvZWCM1'");
    view = finder.findRequiredView(source, R.id.tv_YWCM1, "field 'tvYWCM1'");
    target.tvYWCM1 = finder.castView(view, R.id.tv_YWCM1, "field 'tvYWCM1'");
    view = finder.findRequiredView(source, R.id.tv_YZWCM1, "field 'tvYZWCM1'");
    target.tvYZWCM1 = finder.castView(view, R.id.tv_YZWCM1, "field 'tvYZWCM1'");
    view = finder.findRequiredView(source, R.id.tv_CJDJH1, "field 'tvCJDJH1'");
    target.tvCJDJH1 = finder.castView(view, R.id.tv_CJDJH1, "field 'tvCJDJH1'");
    view = finder.findRequiredView(source, R.id.tv_YCBDJH1, "field 'tvYCBDJH1'");
    target.tvYCBDJH1 = finder.castView(view, R.id.tv_YCBDJH1, "field 'tvYCBDJH1'");
    view = finder.findRequiredView(source, R.id.tv_CCDJH1, "field 'tvCCDJH1'");
    target.tvCCDJH1 = finder.castView(view, R.id.tv_CCDJH1, "field 'tvCCDJH1'");
    view = finder.findRequiredView(source, R.id.tv_CJGDM1, "field 'tvCJGDM1'");
    target.tvCJGDM1 = finder.castView(view, R.id.tv_CJGDM1, "field 'tvCJGDM1'");
    view = finder.findRequiredView(source, R.id.tv_YCJG1, "field 'tvYCJG1'");
    target.tvYCJG1 = finder.castView(view, R.id.tv_YCJG1, "field 'tvYCJG1'");
    view = finder.findRequiredView(source, R.id.tv_CBJZ1, "field 'tvCBJZ1'");
    target.tvCBJZ1 = finder.castView(view, R.id.tv_CBJZ1, "field 'tvCBJZ1'");
    view = finder.findRequiredView(source, R.id.tv_JCRQ1, "field 'tvJCRQ1'");
    target.tvJCRQ1 = finder.castView(view, R.id.tv_JCRQ1, "field 'tvJCRQ1'");
    view = finder.findRequiredView(source, R.id.tv_GJRQ1, "field 'tvGJRQ1'");
    target.tvGJRQ1 = finder.castView(view, R.id.tv_GJRQ1, "field 'tvGJRQ1'");
    view = finder.findRequiredView(source, R.id.tv_ZCC1, "field 'tvZCC1'");
    target.tvZCC1 = finder.castView(view, R.id.tv_ZCC1, "field 'tvZCC1'");
    view = finder.findRequiredView(source, R.id.tv_GJDD1, "field 'tvGJDD1'");
    target.tvGJDD1 = finder.castView(view, R.id.tv_GJDD1, "field 'tvGJDD1'");
    view = finder.findRequiredView(source, R.id.tv_CBCD1, "field 'tvCBCD1'");
    target.tvCBCD1 = finder.castView(view, R.id.tv_CBCD1, "field 'tvCBCD1'");
    view = finder.findRequiredView(source, R.id.tv_CBXK1, "field 'tvCBXK1'");
    target.tvCBXK1 = finder.castView(view, R.id.tv_CBXK1, "field 'tvCBXK1'");
    view = finder.findRequiredView(source, R.id.tv_CBXS1, "field 'tvCBXS1'");
    target.tvCBXS1 = finder.castView(view, R.id.tv_CBXS1, "field 'tvCBXS1'");
    view = finder.findRequiredView(source, R.id.tv_ZD1, "field 'tvZD1'");
    target.tvZD1 = finder.castView(view, R.id.tv_ZD1, "field 'tvZD1'");
    view = finder.findRequiredView(source, R.id.tv_JD1, "field 'tvJD1'");
    target.tvJD1 = finder.castView(view, R.id.tv_JD1, "field 'tvJD1'");
    view = finder.findRequiredView(source, R.id.tv_ZZZD1, "field 'tvZZZD1'");
    target.tvZZZD1 = finder.castView(view, R.id.tv_ZZZD1, "field 'tvZZZD1'");
    view = finder.findRequiredView(source, R.id.tv_ZJSL1, "field 'tvZJSL1'");
    target.tvZJSL1 = finder.castView(view, R.id.tv_ZJSL1, "field 'tvZJSL1'");
    view = finder.findRequiredView(source, R.id.tv_ZJGL1, "field 'tvZJGL1'");
    target.tvZJGL1 = finder.castView(view, R.id.tv_ZJGL1, "field 'tvZJGL1'");
    view = finder.findRequiredView(source, R.id.tv_TJQZLDM1, "field 'tvTJQZLDM1'");
    target.tvTJQZLDM1 = finder.castView(view, R.id.tv_TJQZLDM1, "field 'tvTJQZLDM1'");
    view = finder.findRequiredView(source, R.id.tv_TJQSL1, "field 'tvTJQSL1'");
    target.tvTJQSL1 = finder.castView(view, R.id.tv_TJQSL1, "field 'tvTJQSL1'");
    view = finder.findRequiredView(source, R.id.tv_XJMZCS1, "field 'tvXJMZCS1'");
    target.tvXJMZCS1 = finder.castView(view, R.id.tv_XJMZCS1, "field 'tvXJMZCS1'");
    view = finder.findRequiredView(source, R.id.tv_HDKFDJ1, "field 'tvHDKFDJ1'");
    target.tvHDKFDJ1 = finder.castView(view, R.id.tv_HDKFDJ1, "field 'tvHDKFDJ1'");
    view = finder.findRequiredView(source, R.id.tv_ZXGX1, "field 'tvZXGX1'");
    target.tvZXGX1 = finder.castView(view, R.id.tv_ZXGX1, "field 'tvZXGX1'");
    view = finder.findRequiredView(source, R.id.tv_XW1, "field 'tvXW1'");
    target.tvXW1 = finder.castView(view, R.id.tv_XW1, "field 'tvXW1'");
    view = finder.findRequiredView(source, R.id.tv_CW1, "field 'tvCW1'");
    target.tvCW1 = finder.castView(view, R.id.tv_CW1, "field 'tvCW1'");
    view = finder.findRequiredView(source, R.id.tv_KW1, "field 'tvKW1'");
    target.tvKW1 = finder.castView(view, R.id.tv_KW1, "field 'tvKW1'");
    view = finder.findRequiredView(source, R.id.tv_BZ1, "field 'tvBZ1'");
    target.tvBZ1 = finder.castView(view, R.id.tv_BZ1, "field 'tvBZ1'");
    view = finder.findRequiredView(source, R.id.tv_MMSI1, "field 'tvMMSI1'");
    target.tvMMSI1 = finder.castView(view, R.id.tv_MMSI1, "field 'tvMMSI1'");
    view = finder.findRequiredView(source, R.id.tv_CBSYR1, "field 'tvCBSYR1'");
    target.tvCBSYR1 = finder.castView(view, R.id.tv_CBSYR1, "field 'tvCBSYR1'");
    view = finder.findRequiredView(source, R.id.tv_CBGLR1, "field 'tvCBGLR1'");
    target.tvCBGLR1 = finder.castView(view, R.id.tv_CBGLR1, "field 'tvCBGLR1'");
    view = finder.findRequiredView(source, R.id.tv_CBJYR1, "field 'tvCBJYR1'");
    target.tvCBJYR1 = finder.castView(view, R.id.tv_CBJYR1, "field 'tvCBJYR1'");
    view = finder.findRequiredView(source, R.id.tv_YWZCDD1, "field 'tvYWZCDD1'");
    target.tvYWZCDD1 = finder.castView(view, R.id.tv_YWZCDD1, "field 'tvYWZCDD1'");
    view = finder.findRequiredView(source, R.id.tv_YWGJDD1, "field 'tvYWGJDD1'");
    target.tvYWGJDD1 = finder.castView(view, R.id.tv_YWGJDD1, "field 'tvYWGJDD1'");
    view = finder.findRequiredView(source, R.id.tv_YWZCC1, "field 'tvYWZCC1'");
    target.tvYWZCC1 = finder.castView(view, R.id.tv_YWZCC1, "field 'tvYWZCC1'");
    view = finder.findRequiredView(source, R.id.tv_DYQBZ1, "field 'tvDYQBZ1'");
    target.tvDYQBZ1 = finder.castView(view, R.id.tv_DYQBZ1, "field 'tvDYQBZ1'");
    view = finder.findRequiredView(source, R.id.tv_GZBZ1, "field 'tvGZBZ1'");
    target.tvGZBZ1 = finder.castView(view, R.id.tv_GZBZ1, "field 'tvGZBZ1'");
    view = finder.findRequiredView(source, R.id.tv_BGBZ1, "field 'tvBGBZ1'");
    target.tvBGBZ1 = finder.castView(view, R.id.tv_BGBZ1, "field 'tvBGBZ1'");
    view = finder.findRequiredView(source, R.id.tv_LZBZ1, "field 'tvLZBZ1'");
    target.tvLZBZ1 = finder.castView(view, R.id.tv_LZBZ1, "field 'tvLZBZ1'");
    view = finder.findRequiredView(source, R.id.tv_FKBZ1, "field 'tvFKBZ1'");
    target.tvFKBZ1 = finder.castView(view, R.id.tv_FKBZ1, "field 'tvFKBZ1'");
    view = finder.findRequiredView(source, R.id.tv_GJZSYXQ1, "field 'tvGJZSYXQ1'");
    target.tvGJZSYXQ1 = finder.castView(view, R.id.tv_GJZSYXQ1, "field 'tvGJZSYXQ1'");
    view = finder.findRequiredView(source, R.id.tv_ZDPYZSYXQ1, "field 'tvZDPYZSYXQ1'");
    target.tvZDPYZSYXQ1 = finder.castView(view, R.id.tv_ZDPYZSYXQ1, "field 'tvZDPYZSYXQ1'");
    view = finder.findRequiredView(source, R.id.tv_GJZSQSYXQ1, "field 'tvGJZSQSYXQ1'");
    target.tvGJZSQSYXQ1 = finder.castView(view, R.id.tv_GJZSQSYXQ1, "field 'tvGJZSQSYXQ1'");
    view = finder.findRequiredView(source, R.id.tv_ICKH1, "field 'tvICKH1'");
    target.tvICKH1 = finder.castView(view, R.id.tv_ICKH1, "field 'tvICKH1'");
    view = finder.findRequiredView(source, R.id.tv_YZXRQ1, "field 'tvYZXRQ1'");
    target.tvYZXRQ1 = finder.castView(view, R.id.tv_YZXRQ1, "field 'tvYZXRQ1'");
    // The refresh container is bound last and typed as SwipeRefreshLayout. Right after bind
    // returns, the fragment calls setColorSchemeResources and setOnRefreshListener on it, so it
    // has to be present in the layout like every other id here.
    view = finder.findRequiredView(source, R.id.sf_boat_info, "field 'sfBoatInfo'");
    target.sfBoatInfo = finder.castView(view, R.id.sf_boat_info, "field 'sfBoatInfo'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the fragment holds no reference
   * to a destroyed view hierarchy after onDestroyView. A field added to bind needs its own null
   * line here too, or it would keep the old view alive. A field added to the fragment with a
   * binding annotation needs a new pair of lines in bind as well.
   */
  @Override public void unbind(T target) {
    target.tvCBDJH1 = null;
    target.tvCBSHB1 = null;
    target.tvZWCM1 = null;
    target.tvYWCM1 = null;
    target.tvYZWCM1 = null;
    target.tvCJDJH1 = null;
    target.tvYCBDJH1 = null;
    target.tvCCDJH1 = null;
    target.tvCJGDM1 = null;
    target.tvYCJG1 = null;
    target.tvCBJZ1 = null;
    target.tvJCRQ1 = null;
    target.tvGJRQ1 = null;
    target.tvZCC1 = null;
    target.tvGJDD1 = null;
    target.tvCBCD1 = null;
    target.tvCBXK1 = null;
    target.tvCBXS1 = null;
    target.tvZD1 = null;
    target.tvJD1 = null;
    target.tvZZZD1 = null;
    target.tvZJSL1 = null;
    target.tvZJGL1 = null;
    target.tvTJQZLDM1 = null;
    target.tvTJQSL1 = null;
    target.tvXJMZCS1 = null;
    target.tvHDKFDJ1 = null;
    target.tvZXGX1 = null;
    target.tvXW1 = null;
    target.tvCW1 = null;
    target.tvKW1 = null;
    target.tvBZ1 = null;
    target.tvMMSI1 = null;
    target.tvCBSYR1 = null;
    target.tvCBGLR1 = null;
    target.tvCBJYR1 = null;
    target.tvYWZCDD1 = null;
    target.tvYWGJDD1 = null;
    target.tvYWZCC1 = null;
    target.tvDYQBZ1 = null;
    target.tvGZBZ1 = null;
    target.tvBGBZ1 = null;
    target.tvLZBZ1 = null;
    target.tvFKBZ1 = null;
    target.tvGJZSYXQ1 = null;
    target.tvZDPYZSYXQ1 = null;
    target.tvGJZSQSYXQ1 = null;
    target.tvICKH1 = null;
    target.tvYZXRQ1 = null;
    // From here until the next bind, any fragment code that reads sfBoatInfo or one of the
    // TextView fields gets null.
    target.sfBoatInfo = null;
  }
}
