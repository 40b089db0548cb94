/*
 * Shows one PunishStrictInfo.ShipXZCFMsgModelBean, passed as a serializable intent extra, as a
 * read-only detail screen. onCreate inflates the layout, has ButterKnife fill the @Bind TextView
 * fields through PunishStrictActivity$$ViewBinder, and turns the toolbar into an action bar with
 * an up button. It then stores the bean in a field and calls showInfos to copy one getter into
 * each TextView. The up button closes the screen, and onResume/onPause report the page to the
 * Umeng analytics agent.
 */
package sourcetest.spring.hscy.com.hscy.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import sourcetest.spring.hscy.com.hscy.R;
import sourcetest.spring.hscy.com.hscy.bean.PunishStrictInfo;

public class PunishStrictActivity extends AppCompatActivity {
    @Bind(R.id.tv_Casedesc)
    TextView tvCasedesc;
    @Bind(R.id.Shipname)
    TextView Shipname;
    @Bind(R.id.tv_Actiondesc)
    TextView tvActiondesc;
    @Bind(R.id.tv_Illegaladdrid)
    TextView tvIllegaladdrid;
    @Bind(R.id.tv_Punishmoney)
    TextView tvPunishmoney;
    @Bind(R.id.tv_Executecodenum)
    TextView tvExecutecodenum;
    @Bind(R.id.tv_LINKPHONE)
    TextView tvLINKPHONE;
    @Bind(R.id.tv_Punishitem)
    TextView tvPunishitem;
    @Bind(R.id.tv_SHIPPORT)
    TextView tvSHIPPORT;
    @Bind(R.id.tv_Lawitem)
    TextView tvLawitem;
    @Bind(R.id.tv_Clientaddr)
    TextView tvClientaddr;
    @Bind(R.id.tv_CASECODE)
    TextView tvCASECODE;
    @Bind(R.id.tv_DUTY)
    TextView tvDUTY;
    @Bind(R.id.tv_ILLEGALDATETIME)
    TextView tvILLEGALDATETIME;
    @Bind(R.id.tv_CASENO)
    TextView tvCASENO;
    @Bind(R.id.tv_ORGNAME)
    TextView tvORGNAME;
    @Bind(R.id.tv_CAPTAIN)
    TextView tvCAPTAIN;
    /**
     * Set once in onCreate before showInfos reads it; showInfos has no other source of data.
     */
    private PunishStrictInfo.ShipXZCFMsgModelBean strictPunishBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punish_strict_detail);
        // Must come after setContentView, since the binder finds every required id in the content
        // view just set.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The intent must carry the bean under "strictPunishBean"; the log call dereferences it
        // right away, so a missing extra ends onCreate with a NullPointerException.
        strictPunishBean = (PunishStrictInfo.ShipXZCFMsgModelBean) getIntent().getSerializableExtra("strictPunishBean");
        Log.d("PunishStrictActivity", "接收到的参数为---------"+strictPunishBean.getILLEGALDATETIME1());
        // Runs last, when both the bound views and strictPunishBean are in place.
        showInfos();
    }

    /**
     * Each getter's value goes into the TextView of the matching name, so a new bean field needs
     * both a bound TextView and a line here.
     */
    private void showInfos() {
        tvCasedesc.setText(strictPunishBean.getCASEDESC1());
        Shipname.setText(strictPunishBean.getSHIPNAME1());//名称
        tvActiondesc.setText(strictPunishBean.getACTIONDESC1());//行为描述
        tvIllegaladdrid.setText(strictPunishBean.getILLEGALADDRID1());//违法省份
        tvPunishmoney.setText(strictPunishBean.getPUNISHMONEY1());//处罚金额
        tvExecutecodenum.setText(strictPunishBean.getEXECUTECODENUM1());//执法文书代码
        tvLINKPHONE.setText(strictPunishBean.getLINKPHONE1());//联系电话
        tvPunishitem.setText(strictPunishBean.getPUNISHITEM1());//处罚种类
        tvSHIPPORT.setText(strictPunishBean.getSHIPPORT1());//船籍港
        tvLawitem.setText(strictPunishBean.getLAWITEM1());//处罚依据
        tvClientaddr.setText(strictPunishBean.getCLIENTADDR1());//当事人地址
        tvCASECODE.setText(strictPunishBean.getCASECODE1());//案件代码
        tvDUTY.setText(strictPunishBean.getDUTY1());//负责人
        tvILLEGALDATETIME.setText(strictPunishBean.getILLEGALDATETIME1());//违法时间
        tvCASENO.setText(strictPunishBean.getCASENO1());//文书编号
        tvORGNAME.setText(strictPunishBean.getORGNAME1());//经办机构
        tvCAPTAIN.setText(strictPunishBean.getCAPTAIN1());//船长
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled: it finishes the activity, then still passes the item on
        // to super, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the agent sees when this page becomes visible
        // and hidden.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
