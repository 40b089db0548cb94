/*
 * Binds the two views of MyFriendsActivity's layout to its list and refresh-layout fields. A
 * missing view or a view of the wrong type fails with the quoted field name.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class MyFriendsActivity$$ViewBinder<T extends sourcetest.spring.hscy.com.hscy.activity.MyFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is first looked up as required and then cast to the field's type.
    view = (View) finder.findRequiredView(source, R.id.lv_my_friend_list, "field 'lvMyFriendList'");
    target.lvMyFriendList = (ListView) finder.castView(view, R.id.lv_my_friend_list, "field 'lvMyFriendList'");
    view = (View) finder.findRequiredView(source, R.id.sf_help_law, "field 'sfHelpLaw'");
    target.sfHelpLaw = (SwipeRefreshLayout) finder.castView(view, R.id.sf_help_law, "field 'sfHelpLaw'");
  }

  /**
   * Nulls both fields so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvMyFriendList = null;
    target.sfHelpLaw = null;
  }
}
