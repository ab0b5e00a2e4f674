/*
 * Shows three message categories, each with a read or unread icon, and opens MessageListActivity
 * for the tapped category with an int "type" extra. The flight row sends 0, the ticket row 1 and
 * the announcement row 2. A refresh sends a GET with the DeviceToken header and passes the
 * response to MessageDataManager. Then, whether the request worked or failed, it queries the local
 * DAO once per category and sets each icon from whether that list is empty. onCreate fetches only
 * when the stored token is 32 characters long; each later onResume fetches again.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

public class MessageCenter extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.gonggao_img)
    ImageView gonggaoImg;
    @BindView(R.id.gonggao)
    RelativeLayout gonggao;
    @BindView(R.id.kepiao_img)
    ImageView kepiaoImg;
    @BindView(R.id.kepiao)
    RelativeLayout kepiao;
    @BindView(R.id.hangban_img)
    ImageView hangbanImg;
    @BindView(R.id.hangban)
    RelativeLayout hangban;
    @BindView(R.id.ll_editpassword)
    LinearLayout llEditpassword;
    /**
     * False until the first onResume. That first call only sets the flag, because onCreate has
     * just fetched; later resumes, such as returning from a message list, fetch again.
     */
    boolean resume = false;

    @Override
    protected void onResume() {
        // This path does not repeat the token check that onCreate makes.
        if (resume) {
            queryHttp();
        } else {
            resume = true;
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_editpassword));
        String deviceToken = SharedPrefUtils.getString(MessageCenter.this, "DeviceToken", null);
        // A missing token or one of any length other than 32 skips the fetch, so the icons keep
        // whatever the layout gives them.
        if ((deviceToken == null) || (deviceToken.length() != 32)) {
            return;
        }
        queryHttp();
    }


    private void queryDatabase() {
        // The same value "0" is passed as the second filter for all three categories; any row
        // returned switches that category to its unread image.
        String unread = "0";
        String userId = SharedPrefUtils.getString(MessageCenter.this, "user_key", null);
        String username = SharedPrefUtils.getString(MessageCenter.this, "username", null);

        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(this);
        // Category codes line up with the type extras sent in onClick: "0" filtered by the user
        // key, "1" by the user name, "2" with no owner filter.
        List<ImeTripMessage> hangbanList = dao.queryImeTripMessageList("0", unread, userId);
        List<ImeTripMessage> kepiaoList = dao.queryImeTripMessageList("1", unread, username);
        List<ImeTripMessage> gonggaoList = dao.queryImeTripMessageList("2", unread, null);

        // Relies on the DAO returning a list rather than null.
        if (hangbanList.size() != 0) {
            hangbanImg.setImageResource(R.mipmap.hanglv_unread);
        } else {
            hangbanImg.setImageResource(R.mipmap.hanglv_read);
        }
        if (kepiaoList.size() != 0) {
            kepiaoImg.setImageResource(R.mipmap.kepiao_unread);
        } else {
            kepiaoImg.setImageResource(R.mipmap.kepiao_read);
        }
        if (gonggaoList.size() != 0) {
            gonggaoImg.setImageResource(R.mipmap.gonggao_unread);
        } else {
            gonggaoImg.setImageResource(R.mipmap.gonggao_read);
        }
    }

    @OnClick({R.id.im_title_back, R.id.hangban, R.id.gonggao, R.id.kepiao})
    public void onClick(View view) {
        // The intent is built before the switch, so the back case creates one and never uses it.
        Intent intent = new Intent(this, MessageListActivity.class);
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.hangban:
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.gonggao:
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.kepiao:
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

        }
    }

    public void queryHttp() {
        try {
            String deviceToken = SharedPrefUtils.getString(MessageCenter.this, "DeviceToken", null);
            String queryMsgList = GlobalConstants.QUERYMSGLIST;
            // The request URL serves as both the loading dialog key and the request tag.
            showCancelLoading(queryMsgList);
            OkHttpUtils.get().url(queryMsgList)
                    .addHeader("DeviceToken", deviceToken)
                    .tag(queryMsgList)
                    .build()
                    .execute(new BeanCallBack<MessageHttpBean>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // On a failed request the icons are redrawn from rows stored earlier.
                            dismissLoadingDialog();
                            queryDatabase();
                        }

                        @Override
                        public void onResponse(MessageHttpBean messageHttpBean) {
                            dismissLoadingDialog();
                            // The response is handed over before the icon refresh, so the refresh
                            // runs after it has been processed.
                            MessageDataManager.createMessageHttpBean(MessageCenter.this, messageHttpBean);
                            queryDatabase();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
            queryDatabase();
        }

    }

}
