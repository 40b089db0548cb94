/*
 * Shows the business page by inflating its layout, and does nothing more.
 */
package sourcetest.spring.hscy.com.hscy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * @describe 业务办理
 */
public class BusinessFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        return View.inflate(getActivity(), R.layout.fragment_business, null);
    }
}
