/*
 * Shows one PunishSimpleInfo.ShipJYCFMsgModelBean, received as a serializable intent extra, as a
 * read-only detail screen. onCreate inflates the layout and lets ButterKnife fill the @Bind
 * TextView fields through PunishSimpleActivity$$ViewBinder. It then sets up the toolbar as an
 * action bar with an up button and copies each bean getter into its TextView. The toolbar's home
 * button closes the screen, and onResume/onPause report the page to the Umeng analytics agent.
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
import sourcetest.spring.hscy.com.hscy.bean.PunishSimpleInfo;

public class PunishSimpleActivity extends AppCompatActivity {
    @Bind(R.id.Shipname)
    TextView Shipname;
    @Bind(R.id.tv_Casedesc)
    TextView tvCasedesc;
    @Bind(R.id.tv_Client)
    TextView tvClient;
    @Bind(R.id.tv_Actiondesc)
    TextView tvActiondesc;
    @Bind(R.id.tv_Illegaladdrid)
    TextView tvIllegaladdrid;
    @Bind(R.id.tv_Punishmoney)
    TextView tvPunishmoney;
    @Bind(R.id.tv_Executecodenum)
    TextView tvExecutecodenum;
    @Bind(R.id.tv_Punishitem)
    TextView tvPunishitem;
    @Bind(R.id.tv_Lawitem)
    TextView tvLawitem;
    @Bind(R.id.tv_Clientaddr)
    TextView tvClientaddr;
    @Bind(R.id.tv_Rediscussunit)
    TextView tvRediscussunit;
    @Bind(R.id.tv_Punishaddr)
    TextView tvPunishaddr;
    @Bind(R.id.tv_Otherpunish)
    TextView tvOtherpunish;
    @Bind(R.id.tv_Owner)
    TextView tvOwner;
    @Bind(R.id.tv_Excutivemeasure)
    TextView tvExcutivemeasure;
    @Bind(R.id.tv_Organname)
    TextView tvOrganname;
    @Bind(R.id.tv_Impleadlimit)
    TextView tvImpleadlimit;
    @Bind(R.id.tv_Payfeeaddr)
    TextView tvPayfeeaddr;
    @Bind(R.id.tv_Releasereason)
    TextView tvReleasereason;
    @Bind(R.id.tv_Dealman)
    TextView tvDealman;
    @Bind(R.id.tv_Illegaltime)
    TextView tvIllegaltime;
    @Bind(R.id.tv_Runner)
    TextView tvRunner;
    @Bind(R.id.tv_Islessen)
    TextView tvIslessen;
    private PunishSimpleInfo.ShipJYCFMsgModelBean punishSimpleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punish_simple_detail);
        // Must follow setContentView: the binder looks the ids up in the content view just set,
        // and a required id that is missing stops binding with an exception.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar() returns this toolbar only after setSupportActionBar, so the three
        // calls below depend on this order; the empty title leaves just the up arrow shown.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The launching intent must carry a ShipJYCFMsgModelBean under the key "simplePunishBean";
        // the log line dereferences it at once, so a missing extra ends onCreate with a
        // NullPointerException.
        PunishSimpleInfo.ShipJYCFMsgModelBean punishSimpleInfo =
                (PunishSimpleInfo.ShipJYCFMsgModelBean) getIntent().getSerializableExtra("simplePunishBean");
        Log.d("PunishSimpleActivity", "接收到的参数为---------"+punishSimpleInfo.getIllegaltime());

        Shipname.setText(punishSimpleInfo.getShipname());
        tvCasedesc.setText(punishSimpleInfo.getCasedesc());
        tvClient.setText(punishSimpleInfo.getClient());
        tvActiondesc.setText(punishSimpleInfo.getActiondesc());
        tvIllegaladdrid.setText(punishSimpleInfo.getIllegaladdrid());
        tvPunishmoney.setText(punishSimpleInfo.getPunishmoney());
        tvExecutecodenum.setText(punishSimpleInfo.getExecutecodenum());
        tvPunishitem.setText(punishSimpleInfo.getPunishitem());
        tvLawitem.setText(punishSimpleInfo.getLawitem());
        tvClientaddr.setText(punishSimpleInfo.getClientaddr());
        tvRediscussunit.setText(punishSimpleInfo.getRediscussunit());
        tvPunishaddr.setText(punishSimpleInfo.getPunishaddr());
        tvOtherpunish.setText(punishSimpleInfo.getOtherpunish());
        tvOwner.setText(punishSimpleInfo.getOwner());
        tvExcutivemeasure.setText(punishSimpleInfo.getExcutivemeasure());
        tvOrganname.setText(punishSimpleInfo.getOrganname());
        tvImpleadlimit.setText(punishSimpleInfo.getImpleadlimit());
        tvPayfeeaddr.setText(punishSimpleInfo.getPayfeeaddr());
        tvReleasereason.setText(punishSimpleInfo.getReleasereason());
        tvDealman.setText(punishSimpleInfo.getDealman());
        tvIllegaltime.setText(punishSimpleInfo.getIllegaltime());
        tvRunner.setText(punishSimpleInfo.getRunner());
        // Only the exact string "0" shows 否; any other value, such as "1", shows 是. getIslessen()
        // must not be null, since equals is called on it.
        if (punishSimpleInfo.getIslessen().equals("0")){
            tvIslessen.setText("否");
        }else {
            tvIslessen.setText("是");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button (android.R.id.home) is handled: it finishes the activity,
        // and the call still falls through to super, whose result is returned.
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
        // Paired with MobclickAgent.onPause below so the agent can time each visible session of
        // this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
