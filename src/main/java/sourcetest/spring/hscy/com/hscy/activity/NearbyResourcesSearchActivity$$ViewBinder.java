/*
 * Connects NearbyResourcesSearchActivity's annotated fields to the views of its inflated layout
 * and later releases them. bind looks up each id with findRequiredView, which fails with the
 * quoted field description if the id is absent, and castView then assigns the view under the
 * field's declared type. unbind sets the same fields back to null. The ids here must stay in step
 * with the activity's @Bind annotations, and bind only works once the layout is set.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import sourcetest.spring.hscy.com.hscy.R;

/**
 * The type bound lets the same binder fill any subclass of the activity, since it only touches
 * fields the activity declares.
 */
public class NearbyResourcesSearchActivity$$ViewBinder<T extends NearbyResourcesSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is found and cast before the next id is
        // read.
        View view;
        view = finder.findRequiredView(source, R.id.et_real_search, "field 'etRealSearch'");
        target.etRealSearch = finder.castView(view, R.id.et_real_search, "field 'etRealSearch'");
        view = finder.findRequiredView(source, R.id.tv_search_text, "field 'tvSearchText'");
        target.tvSearchText = finder.castView(view, R.id.tv_search_text, "field 'tvSearchText'");
        view = finder.findRequiredView(source, R.id.ll_gas_station, "field 'llGasStation'");
        target.llGasStation = finder.castView(view, R.id.ll_gas_station, "field 'llGasStation'");
        view = finder.findRequiredView(source, R.id.ll_service_area, "field 'llServiceArea'");
        target.llServiceArea = finder.castView(view, R.id.ll_service_area, "field 'llServiceArea'");
        view = finder.findRequiredView(source, R.id.ll_fix_area, "field 'llFixArea'");
        target.llFixArea = finder.castView(view, R.id.ll_fix_area, "field 'llFixArea'");
        view = finder.findRequiredView(source, R.id.ll_ship_lock, "field 'llShipLock'");
        target.llShipLock = finder.castView(view, R.id.ll_ship_lock, "field 'llShipLock'");
        view = finder.findRequiredView(source, R.id.ll_bridge, "field 'llBridge'");
        target.llBridge = finder.castView(view, R.id.ll_bridge, "field 'llBridge'");
        view = finder.findRequiredView(source, R.id.ll_complex_area, "field 'llComplexArea'");
        target.llComplexArea = finder.castView(view, R.id.ll_complex_area, "field 'llComplexArea'");
        view = finder.findRequiredView(source, R.id.ll_control_area, "field 'llControlArea'");
        target.llControlArea = finder.castView(view, R.id.ll_control_area, "field 'llControlArea'");
        view = finder.findRequiredView(source, R.id.ll_important_area, "field 'llImportantArea'");
        target.llImportantArea = finder.castView(view, R.id.ll_important_area, "field 'llImportantArea'");
        view = finder.findRequiredView(source, R.id.ll_forbid_sailing, "field 'llForbidSailing'");
        target.llForbidSailing = finder.castView(view, R.id.ll_forbid_sailing, "field 'llForbidSailing'");
        view = finder.findRequiredView(source, R.id.ll_forbid_anchorage, "field 'llForbidAnchorage'");
        target.llForbidAnchorage = finder.castView(view, R.id.ll_forbid_anchorage, "field 'llForbidAnchorage'");
        view = finder.findRequiredView(source, R.id.ll_riffle, "field 'llRiffle'");
        target.llRiffle = finder.castView(view, R.id.ll_riffle, "field 'llRiffle'");
        view = finder.findRequiredView(source, R.id.ll_berthage_space, "field 'llBerthageSpace'");
        target.llBerthageSpace = finder.castView(view, R.id.ll_berthage_space, "field 'llBerthageSpace'");
        // The results list is cast to ListView here, so a different view type under this id fails
        // at bind time rather than when used.
        view = finder.findRequiredView(source, R.id.lv_bridge_search, "field 'lvBridgeSearch'");
        target.lvBridgeSearch = finder.castView(view, R.id.lv_bridge_search, "field 'lvBridgeSearch'");
        view = finder.findRequiredView(source, R.id.ll_wharf, "field 'llWharf'");
        target.llWharf = finder.castView(view, R.id.ll_wharf, "field 'llWharf'");
        view = finder.findRequiredView(source, R.id.ll_camera, "field 'llCamera'");
        target.llCamera = finder.castView(view, R.id.ll_camera, "field 'llCamera'");
        view = finder.findRequiredView(source, R.id.ll_speed_limit, "field 'llSpeedLimit'");
        target.llSpeedLimit = finder.castView(view, R.id.ll_speed_limit, "field 'llSpeedLimit'");
        view = finder.findRequiredView(source, R.id.tv_single_title, "field 'tvSingleTitle'");
        target.tvSingleTitle = finder.castView(view, R.id.tv_single_title, "field 'tvSingleTitle'");
        view = finder.findRequiredView(source, R.id.lv_single_res_search, "field 'lvSingleResSearch'");
        target.lvSingleResSearch = finder.castView(view, R.id.lv_single_res_search, "field 'lvSingleResSearch'");
        // The panel is bound last; bind stops at the first missing id, leaving the fields after it
        // unset.
        view = finder.findRequiredView(source, R.id.ll_single_res_search, "field 'llSingleResSearch'");
        target.llSingleResSearch = finder.castView(view, R.id.ll_single_res_search, "field 'llSingleResSearch'");
    }

    @Override
    public void unbind(T target) {
        target.etRealSearch = null;
        target.tvSearchText = null;
        target.llGasStation = null;
        target.llServiceArea = null;
        target.llFixArea = null;
        target.llShipLock = null;
        target.llBridge = null;
        target.llComplexArea = null;
        target.llControlArea = null;
        target.llImportantArea = null;
        target.llForbidSailing = null;
        target.llForbidAnchorage = null;
        target.llRiffle = null;
        target.llBerthageSpace = null;
        target.lvBridgeSearch = null;
        target.llWharf = null;
        target.llCamera = null;
        target.llSpeedLimit = null;
        target.tvSingleTitle = null;
        target.lvSingleResSearch = null;
        target.llSingleResSearch = null;
    }
}
