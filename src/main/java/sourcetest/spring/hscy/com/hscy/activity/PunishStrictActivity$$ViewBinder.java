/*
 * Connects PunishStrictActivity's seventeen @Bind TextView fields to the views of its layout and
 * releases them again. ButterKnife.bind(activity) finds this class by the activity's class name
 * plus the $$ViewBinder suffix and passes the activity as source, so each id is searched in its
 * content view. unbind nulls the same fields. A field added to or removed from the activity needs
 * a matching pair of lines in bind and a line in unbind.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class PunishStrictActivity$$ViewBinder<T extends PunishStrictActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, naming the field through the
   * quoted description; castView then casts to the field's TextView type. The pairs follow the
   * activity's declaration order, though each lookup is independent and the order has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Casedesc, "field 'tvCasedesc'");
    target.tvCasedesc = finder.castView(view, R.id.tv_Casedesc, "field 'tvCasedesc'");
    view = finder.findRequiredView(source, R.id.Shipname, "field 'Shipname'");
    target.Shipname = finder.castView(view, R.id.Shipname, "field 'Shipname'");
    view = finder.findRequiredView(source, R.id.tv_Actiondesc, "field 'tvActiondesc'");
    target.tvActiondesc = finder.castView(view, R.id.tv_Actiondesc, "field 'tvActiondesc'");
    view = finder.findRequiredView(source, R.id.tv_Illegaladdrid, "field 'tvIllegaladdrid'");
    target.tvIllegaladdrid = finder.castView(view, R.id.tv_Illegaladdrid, "field 'tvIllegaladdrid'");
    view = finder.findRequiredView(source, R.id.tv_Punishmoney, "field 'tvPunishmoney'");
    target.tvPunishmoney = finder.castView(view, R.id.tv_Punishmoney, "field 'tvPunishmoney'");
    view = finder.findRequiredView(source, R.id.tv_Executecodenum, "field 'tvExecutecodenum'");
    target.tvExecutecodenum = finder.castView(view, R.id.tv_Executecodenum, "field 'tvExecutecodenum'");
    // The upper-case names such as tvLINKPHONE are used exactly as written, so the field and the
    // id must keep this spelling for the assignment to compile.
    view = finder.findRequiredView(source, R.id.tv_LINKPHONE, "field 'tvLINKPHONE'");
    target.tvLINKPHONE = finder.castView(view, R.id.tv_LINKPHONE, "field 'tvLINKPHONE'");
    view = finder.findRequiredView(source, R.id.tv_Punishitem, "field 'tvPunishitem'");
    target.tvPunishitem = finder.castView(view, R.id.tv_Punishitem, "field 'tvPunishitem'");
    view = finder.findRequiredView(source, R.id.tv_SHIPPORT, "field 'tvSHIPPORT'");
    target.tvSHIPPORT = finder.castView(view, R.id.tv_SHIPPORT, "field 'tvSHIPPORT'");
    view = finder.findRequiredView(source, R.id.tv_Lawitem, "field 'tvLawitem'");
    target.tvLawitem = finder.castView(view, R.id.tv_Lawitem, "field 'tvLawitem'");
    view = finder.findRequiredView(source, R.id.tv_Clientaddr, "field 'tvClientaddr'");
    target.tvClientaddr = finder.castView(view, R.id.tv_Clientaddr, "field 'tvClientaddr'");
    view = finder.findRequiredView(source, R.id.tv_CASECODE, "field 'tvCASECODE'");
    target.tvCASECODE = finder.castView(view, R.id.tv_CASECODE, "field 'tvCASECODE'");
    view = finder.findRequiredView(source, R.id.tv_DUTY, "field 'tvDUTY'");
    target.tvDUTY = finder.castView(view, R.id.tv_DUTY, "field 'tvDUTY'");
    view = finder.findRequiredView(source, R.id.tv_ILLEGALDATETIME, "field 'tvILLEGALDATETIME'");
    target.tvILLEGALDATETIME = finder.castView(view, R.id.tv_ILLEGALDATETIME, "field 'tvILLEGALDATETIME'");
    view = finder.findRequiredView(source, R.id.tv_CASENO, "field 'tvCASENO'");
    target.tvCASENO = finder.castView(view, R.id.tv_CASENO, "field 'tvCASENO'");
    view = finder.findRequiredView(source, R.id.tv_ORGNAME, "field 'tvORGNAME'");
    target.tvORGNAME = finder.castView(view, R.id.tv_ORGNAME, "field 'tvORGNAME'");
    view = finder.findRequiredView(source, R.id.tv_CAPTAIN, "field 'tvCAPTAIN'");
    target.tvCAPTAIN = finder.castView(view, R.id.tv_CAPTAIN, "field 'tvCAPTAIN'");
  }

  /**
   * Clears every field bind set, so the activity holds no view references after unbinding; any
   * field missed here stays pointing at its old view.
   */
  @Override public void unbind(T target) {
    target.tvCasedesc = null;
    target.Shipname = null;
    target.tvActiondesc = null;
    target.tvIllegaladdrid = null;
    target.tvPunishmoney = null;
    target.tvExecutecodenum = null;
    target.tvLINKPHONE = null;
    target.tvPunishitem = null;
    target.tvSHIPPORT = null;
    target.tvLawitem = null;
    target.tvClientaddr = null;
    target.tvCASECODE = null;
    target.tvDUTY = null;
    target.tvILLEGALDATETIME = null;
    target.tvCASENO = null;
    target.tvORGNAME = null;
    target.tvCAPTAIN = null;
  }
}
