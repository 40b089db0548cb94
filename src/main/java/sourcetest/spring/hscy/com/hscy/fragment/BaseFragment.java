/*
 * Gives page fragments shared access to their host activity and a location client, both set up
 * when the fragment attaches.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocationClient;

import sourcetest.spring.hscy.com.hscy.activity.MainActivity;

/**
 * 各页面Fragment的基类：提供宿主MainActivity、上下文和定位客户端
 */
public class BaseFragment extends Fragment {
    protected MainActivity mainActivity;
    protected Activity mFragContext;
    protected AMapLocationClient mLocationClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //onAttach先于onCreate执行，子类在onCreate中即可使用这些变量
        mFragContext = getActivity();
        // mainActivity stays null when the host is another activity, so subclasses check it before
        // use.
        if (mFragContext instanceof MainActivity) {
            mainActivity = (MainActivity) mFragContext;
        }
        // Using the application context keeps the client from holding a reference to the activity.
        mLocationClient = new AMapLocationClient(mFragContext.getApplicationContext());
    }
}
