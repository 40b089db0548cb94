/*
 * Hosts a five-page ViewPager of data query screens under a row of five tab rows, each with a
 * marker TextView. Only the marker of the selected tab is visible. onCreateView inflates the
 * layout once and keeps it in a field, so later calls return the same view tree. Each call still
 * binds the fields again, detaches the tree from any old parent, and builds a fresh list of five
 * child fragments and a new adapter. onClick maps each tab row to a page index and shows the
 * matching marker. onDestroyView undoes the binding, so fields are valid only between onCreateView
 * and onDestroyView.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
 * @describe 数据查询
 */

public class DataSearchFragment extends BaseFragment {

    @Bind(R.id.tv_Choice1)
    TextView tvChoice1;
    @Bind(R.id.tv_Choice2)
    TextView tvChoice2;
    @Bind(R.id.tv_Choice3)
    TextView tvChoice3;
    @Bind(R.id.tv_Choice4)
    TextView tvChoice4;
    @Bind(R.id.tv_Choice5)
    TextView tvChoice5;
    /**
     * Cached root view, kept across onDestroyView so a re-created view reuses it instead of
     * inflating again.
     */
    private View inflate;
    @Bind(R.id.ll_publish_simple)
    LinearLayout llPublishSimple;
    @Bind(R.id.ll_publish_strict)
    LinearLayout llPublishStrict;
    @Bind(R.id.ll_check_year)
    LinearLayout llCheckYear;
    @Bind(R.id.ll_boat_info)
    LinearLayout llBoatInfo;
    @Bind(R.id.ll_sailor_info)
    LinearLayout llSailorInfo;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(inflate == null){
            inflate = View.inflate(getActivity(), R.layout.fragment_datasearch,null);
        }
        // Rebinding on every call is needed because onDestroyView unbinds and nulls the fields
        // each time.
        ButterKnife.bind(this,inflate);
        // A cached root may still be attached to the container from the last time. Returning a
        // view that already has a parent makes the fragment's attach throw, so it is removed
        // first.
        ViewGroup parent= (ViewGroup) inflate.getParent();
        if( parent!=null){
            parent.removeView(inflate);
        }

        /**
         * ViewPager
         */
        ArrayList<Fragment> baseFragmentList = new ArrayList<>();
        DataSailorInfoFragment dataSailorInfoFragment = new DataSailorInfoFragment();//vp船员信息
        DataBoatInfoFragment dataBoatInfoFragment = new DataBoatInfoFragment();//vp船舶信息
        DataCheckFragment dataCheckFragment = new DataCheckFragment();//vp船检年审
        DataPunishSimpleFragment dataPunishSimpleFragment = new DataPunishSimpleFragment();//vp船舶简易公布
        DataPunishStrictFragment dataPunishstrictFragment = new DataPunishStrictFragment();//vp船舶严重公布

        // List order, not construction order, sets the page index: boat info 0, sailor info 1,
        // check 2, simple punish 3, strict punish 4. The same indexes appear in onClick.
        baseFragmentList.add(dataBoatInfoFragment);
        baseFragmentList.add(dataSailorInfoFragment);
        baseFragmentList.add(dataCheckFragment);
        baseFragmentList.add(dataPunishSimpleFragment);
        baseFragmentList.add(dataPunishstrictFragment);


        //需要传递FragmentManager对象
        viewPager.setAdapter(new DataSearchFragmentAdapter(baseFragmentList,mainActivity.getSupportFragmentManager(),mainActivity));

        //不明白第一次OffScreen个数如果为2那么第一次viewpage里面会有3个数据  2左右 1现在
        viewPager.setOffscreenPageLimit(4);

        // Page 0 pairs with marker 1, matching the ll_boat_info case in onClick. The offscreen
        // limit of 4 above lets the pager keep all five pages loaded around any selected page.
        viewPager.setCurrentItem(0);//设置ViewPager默认显示第一个
        tvChoice1.setVisibility(View.VISIBLE);


        // INVISIBLE rather than GONE keeps each marker's space, so the tab row does not shift when
        // the selection moves.
        tvChoice2.setVisibility(View.INVISIBLE);
        tvChoice3.setVisibility(View.INVISIBLE);
        tvChoice4.setVisibility(View.INVISIBLE);
        tvChoice5.setVisibility(View.INVISIBLE);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DataPunishSimple", "DataSearchFragment被销毁了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields while leaving the cached inflate view in place for the next
        // onCreateView.
        ButterKnife.unbind(this);

    }

    /**
     * These ids are the same five tab rows the view binder attaches listeners to.
     */
    @OnClick({R.id.ll_boat_info,R.id.ll_sailor_info,R.id.ll_check_year, R.id.ll_publish_simple,R.id.ll_publish_strict})
    public void onClick(View v) {
        // Each case selects one page and shows exactly one marker, hiding the other four. For
        // example, ll_publish_simple selects page 3 and shows tvChoice4.
        switch (v.getId()){
            case R.id.ll_boat_info:
                viewPager.setCurrentItem(0);//设置ViewPager显示第一个
                tvChoice1.setVisibility(View.VISIBLE);
                tvChoice2.setVisibility(View.INVISIBLE);
                tvChoice3.setVisibility(View.INVISIBLE);
                tvChoice4.setVisibility(View.INVISIBLE);
                tvChoice5.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_sailor_info:
                viewPager.setCurrentItem(1);
                tvChoice2.setVisibility(View.VISIBLE);
                tvChoice1.setVisibility(View.INVISIBLE);
                tvChoice3.setVisibility(View.INVISIBLE);
                tvChoice4.setVisibility(View.INVISIBLE);
                tvChoice5.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_check_year:
                viewPager.setCurrentItem(2);
                tvChoice3.setVisibility(View.VISIBLE);
                tvChoice1.setVisibility(View.INVISIBLE);
                tvChoice2.setVisibility(View.INVISIBLE);
                tvChoice4.setVisibility(View.INVISIBLE);
                tvChoice5.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_publish_simple:
                viewPager.setCurrentItem(3);
                tvChoice4.setVisibility(View.VISIBLE);
                tvChoice1.setVisibility(View.INVISIBLE);
                tvChoice2.setVisibility(View.INVISIBLE);
                tvChoice5.setVisibility(View.INVISIBLE);
                tvChoice3.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_publish_strict:
                viewPager.setCurrentItem(4);
                tvChoice5.setVisibility(View.VISIBLE);
                tvChoice1.setVisibility(View.INVISIBLE);
                tvChoice2.setVisibility(View.INVISIBLE);
                tvChoice4.setVisibility(View.INVISIBLE);
                tvChoice3.setVisibility(View.INVISIBLE);
                break;

        }
    }

}
