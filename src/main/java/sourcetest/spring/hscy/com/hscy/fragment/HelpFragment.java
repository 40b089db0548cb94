/*
 * Shows the help page as a three-page ViewPager with a row of three tabs, each with an indicator
 * view beneath it. onCreateView binds the views, fills the pager and opens the starting page. Both
 * a tab click and the opening go through setTabSelection, which moves the pager and shows one
 * indicator. Page indices 0, 1 and 2 must stay in the same order in the fragment list, the click
 * switch and setTabSelection.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.adaptor.DataSearchFragmentAdapter;

/**
 * @describe 航行帮助：法律法规、信息发布、推送消息
 */
public class HelpFragment extends BaseFragment {

    @Bind(R.id.tv_help_choice1)
    TextView tvHelpChoice1;
    @Bind(R.id.tv_help_choice2)
    TextView tvHelpChoice2;
    @Bind(R.id.tv_help_choice3)
    TextView tvHelpChoice3;
    @Bind(R.id.ll_help_laws)
    LinearLayout llHelpLaws;
    @Bind(R.id.ll_help_publish_mes)
    LinearLayout llHelpPublishMes;
    @Bind(R.id.ll_help_push)
    LinearLayout llHelpPush;
    @Bind(R.id.vp_help)
    ViewPager vpHelp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fragment_help, null);
        ButterKnife.bind(this, inflate);

        ArrayList<Fragment> helpFragmentList = new ArrayList<>();
        helpFragmentList.add(new HelpLawsFragment());//vp法律法规
        helpFragmentList.add(new HelpPublishMesFragment());//vp信息发布
        helpFragmentList.add(new HelpPushFragment());//vp推送消息

        //嵌套的ViewPager使用子FragmentManager
        vpHelp.setAdapter(new DataSearchFragmentAdapter(helpFragmentList, getChildFragmentManager(), mainActivity));
        // With three pages, a limit of 2 keeps both other pages alive from any page, so switching
        // tabs never recreates them.
        vpHelp.setOffscreenPageLimit(2);

        //从推送通知进入时直接显示推送消息页
        if (mainActivity != null && mainActivity.isSwitchToPush) {
            setTabSelection(2);
        } else {
            // A null mainActivity or a false flag opens the first page.
            setTabSelection(0);
        }
        return inflate;
    }

    @OnClick({R.id.ll_help_laws, R.id.ll_help_publish_mes, R.id.ll_help_push})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_help_laws:
                setTabSelection(0);
                break;
            case R.id.ll_help_publish_mes:
                setTabSelection(1);
                break;
            case R.id.ll_help_push:
                setTabSelection(2);
                break;
        }
    }

    //切换页面并显示对应的指示条
    private void setTabSelection(int index) {
        vpHelp.setCurrentItem(index);
        // INVISIBLE keeps each indicator's space, so the tab row does not shift; for example,
        // index 1 shows only tvHelpChoice2.
        tvHelpChoice1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvHelpChoice2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvHelpChoice3.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not hold on to the destroyed view.
        ButterKnife.unbind(this);
    }
}
