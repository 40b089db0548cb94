/*
 * Binds the share screen's one list view from R.id.lv_share_boat_list onto lvShareBoatList in
 * bind, and nulls that field in unbind.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class ShareBoatToFriendsActivity$$ViewBinder<T extends ShareBoatToFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_share_boat_list, "field 'lvShareBoatList'");
    target.lvShareBoatList = finder.castView(view, R.id.lv_share_boat_list, "field 'lvShareBoatList'");
  }

  @Override public void unbind(T target) {
    target.lvShareBoatList = null;
  }
}
