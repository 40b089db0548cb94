/*
 * Connects PunishSimpleActivity's @Bind TextView fields to the views of its layout and later
 * releases them. ButterKnife.bind(activity) finds this class by the activity's class name plus the
 * $$ViewBinder suffix and passes the activity as source, so every lookup happens in the activity's
 * content view. unbind is the counterpart that nulls every field bind assigned. The two methods
 * must cover the same set of fields, one pair of lines per field in bind and one line in unbind.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * The bound T accepts PunishSimpleActivity or a subclass as target; the fields are assigned
 * directly, which needs them to be non-private and in this package.
 */
public class PunishSimpleActivity$$ViewBinder<T extends PunishSimpleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For every field, findRequiredView looks the id up in source and throws if it is absent, using
   * the quoted field description in the message; castView then casts the view to the field's type,
   * again throwing with that description on a mismatch. The order of the pairs differs from the
   * declaration order in the activity and has no effect, since each lookup is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view from findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.tv_Casedesc, "field 'tvCasedesc'");
    target.tvCasedesc = finder.castView(view, R.id.tv_Casedesc, "field 'tvCasedesc'");
    view = finder.findRequiredView(source, R.id.tv_Client, "field 'tvClient'");
    target.tvClient = finder.castView(view, R.id.tv_Client, "field 'tvClient'");
    // Shipname is the one field without the tv prefix, so its id and description string use that
    // name as is.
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
    view = finder.findRequiredView(source, R.id.tv_Punishitem, "field 'tvPunishitem'");
    target.tvPunishitem = finder.castView(view, R.id.tv_Punishitem, "field 'tvPunishitem'");
    view = finder.findRequiredView(source, R.id.tv_Lawitem, "field 'tvLawitem'");
    target.tvLawitem = finder.castView(view, R.id.tv_Lawitem, "field 'tvLawitem'");
    view = finder.findRequiredView(source, R.id.tv_Clientaddr, "field 'tvClientaddr'");
    target.tvClientaddr = finder.castView(view, R.id.tv_Clientaddr, "field 'tvClientaddr'");
    view = finder.findRequiredView(source, R.id.tv_Rediscussunit, "field 'tvRediscussunit'");
    target.tvRediscussunit = finder.castView(view, R.id.tv_Rediscussunit, "field 'tvRediscussunit'");
    view = finder.findRequiredView(source, R.id.tv_Punishaddr, "field 'tvPunishaddr'");
    target.tvPunishaddr = finder.castView(view, R.id.tv_Punishaddr, "field 'tvPunishaddr'");
    view = finder.findRequiredView(source, R.id.tv_Otherpunish, "field 'tvOtherpunish'");
    target.tvOtherpunish = finder.castView(view, R.id.tv_Otherpunish, "field 'tvOtherpunish'");
    view = finder.findRequiredView(source, R.id.tv_Owner, "field 'tvOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_Owner, "field 'tvOwner'");
    view = finder.findRequiredView(source, R.id.tv_Excutivemeasure, "field 'tvExcutivemeasure'");
    target.tvExcutivemeasure = finder.castView(view, R.id.tv_Excutivemeasure, "field 'tvExcutivemeasure'");
    view = finder.findRequiredView(source, R.id.tv_Organname, "field 'tvOrganname'");
    target.tvOrganname = finder.castView(view, R.id.tv_Organname, "field 'tvOrganname'");
    view = finder.findRequiredView(source, R.id.tv_Impleadlimit, "field 'tvImpleadlimit'");
    target.tvImpleadlimit = finder.castView(view, R.id.tv_Impleadlimit, "field 'tvImpleadlimit'");
    view = finder.findRequiredView(source, R.id.tv_Payfeeaddr, "field 'tvPayfeeaddr'");
    target.tvPayfeeaddr = finder.castView(view, R.id.tv_Payfeeaddr, "field 'tvPayfeeaddr'");
    view = finder.findRequiredView(source, R.id.tv_Releasereason, "field 'tvReleasereason'");
    target.tvReleasereason = finder.castView(view, R.id.tv_Releasereason, "field 'tvReleasereason'");
    view = finder.findRequiredView(source, R.id.tv_Dealman, "field 'tvDealman'");
    target.tvDealman = finder.castView(view, R.id.tv_Dealman, "field 'tvDealman'");
    view = finder.findRequiredView(source, R.id.tv_Illegaltime, "field 'tvIllegaltime'");
    target.tvIllegaltime = finder.castView(view, R.id.tv_Illegaltime, "field 'tvIllegaltime'");
    view = finder.findRequiredView(source, R.id.tv_Runner, "field 'tvRunner'");
    target.tvRunner = finder.castView(view, R.id.tv_Runner, "field 'tvRunner'");
    // tvIslessen is bound like the rest; the activity writes 否 or 是 into it rather than a bean
    // value.
    view = finder.findRequiredView(source, R.id.tv_Islessen, "field 'tvIslessen'");
    target.tvIslessen = finder.castView(view, R.id.tv_Islessen, "field 'tvIslessen'");
  }

  /**
   * Sets each field back to null so the target keeps no reference to its views after unbinding; a
   * field left out here would stay pointing at a stale view.
   */
  @Override public void unbind(T target) {
    target.tvCasedesc = null;
    target.tvClient = null;
    target.Shipname = null;
    target.tvActiondesc = null;
    target.tvIllegaladdrid = null;
    target.tvPunishmoney = null;
    target.tvExecutecodenum = null;
    target.tvPunishitem = null;
    target.tvLawitem = null;
    target.tvClientaddr = null;
    target.tvRediscussunit = null;
    target.tvPunishaddr = null;
    target.tvOtherpunish = null;
    target.tvOwner = null;
    target.tvExcutivemeasure = null;
    target.tvOrganname = null;
    target.tvImpleadlimit = null;
    target.tvPayfeeaddr = null;
    target.tvReleasereason = null;
    target.tvDealman = null;
    target.tvIllegaltime = null;
    target.tvRunner = null;
    target.tvIslessen = null;
  }
}
