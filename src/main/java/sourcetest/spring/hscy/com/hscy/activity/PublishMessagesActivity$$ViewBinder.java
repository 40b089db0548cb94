/*
 * Wires the eight widget fields of PublishMessagesActivity to views from its layout and clears
 * them again. bind looks up each view by id through the finder and casts it to the field's
 * declared type before storing it on the target. unbind nulls the same eight fields. bind must run
 * before any code reads those fields, and they read as null again after unbind.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

public class PublishMessagesActivity$$ViewBinder<T extends PublishMessagesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the required view with one id in source and then casts it. The id and
   * the description string are the same in both calls, so if a view is missing, ButterKnife's
   * error names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_publish_type, "field 'spPublishType'");
    target.spPublishType = finder.castView(view, R.id.sp_publish_type, "field 'spPublishType'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'etPublishTitle'");
    target.etPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'etPublishTitle'");
    view = finder.findRequiredView(source, R.id.et_publish_content, "field 'etPublishContent'");
    target.etPublishContent = finder.castView(view, R.id.et_publish_content, "field 'etPublishContent'");
    view = finder.findRequiredView(source, R.id.et_publish_name, "field 'etPublishName'");
    target.etPublishName = finder.castView(view, R.id.et_publish_name, "field 'etPublishName'");
    view = finder.findRequiredView(source, R.id.et_publish_phone, "field 'etPublishPhone'");
    target.etPublishPhone = finder.castView(view, R.id.et_publish_phone, "field 'etPublishPhone'");
    view = finder.findRequiredView(source, R.id.tv_publish_start_time, "field 'tvPublishStartTime'");
    target.tvPublishStartTime = finder.castView(view, R.id.tv_publish_start_time, "field 'tvPublishStartTime'");
    view = finder.findRequiredView(source, R.id.tv_publish_end_time, "field 'tvPublishEndTime'");
    target.tvPublishEndTime = finder.castView(view, R.id.tv_publish_end_time, "field 'tvPublishEndTime'");
    view = finder.findRequiredView(source, R.id.bt_publish_mes, "field 'btPublishMes'");
    target.btPublishMes = finder.castView(view, R.id.bt_publish_mes, "field 'btPublishMes'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.spPublishType = null;
    target.etPublishTitle = null;
    target.etPublishContent = null;
    target.etPublishName = null;
    target.etPublishPhone = null;
    target.tvPublishStartTime = null;
    target.tvPublishEndTime = null;
    target.btPublishMes = null;
  }
}
