/*
 * Lists the stored messages of one category, chosen by the int "type" extra: 0 for flight, 1 for
 * ticket service, and any other value for announcements. An empty-state text shows when nothing is
 * found. Tapping an item with a business id opens a ticket web page, an announcement page or the
 * native flight detail screen by the item's string type, then marks the item read in the database.
 * A long press asks for confirmation, deletes the local row, then posts the deletion to the server
 * and reloads the list whatever the answer. initMessage rebuilds the adapter and both listeners on
 * every call; it runs in onCreate, in onPause and after each delete response.
 */
package zhx.application.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.MessageListAdapter;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.message.DelMsgResponse;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_editpassword)
    LinearLayout llEditpassword;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_no_message)
    TextView tv_no_message;

    /**
     * Read once in onCreate; a missing extra gives 0, the flight category.
     */
    private int type;
    private List<ImeTripMessage> messages;
    private MessageListAdapter adapter;
    /**
     * One DAO instance serves the queries and the delete in this activity.
     */
    ImeTripMessageDao dao = ImeTripMessageDao.getInstance(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_editpassword));
        type = getIntent().getIntExtra("type", 0);
        initMessage();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reloading when the screen is left means the list is already rebuilt from the database,
        // with read flags set by the click handler, when the user comes back.
        initMessage();
    }

    private void initMessage() {
        String userId = SharedPrefUtils.getString(MessageListActivity.this, "user_key", null);
        String username = SharedPrefUtils.getString(MessageListActivity.this, "username", null);
        if (type == 0) {
            title.setText("航班信息");
            // The second filter is null here, unlike the "0" used by the message center, and the
            // owner filter is the user key for flights, the user name for tickets and none for
            // announcements.
            messages = dao.queryImeTripMessageList("0", null, userId);
        } else if (type == 1) {
            title.setText("客票服务");
            messages = dao.queryImeTripMessageList("1", null, username);
        } else {
            title.setText("服务公告");
            messages = dao.queryImeTripMessageList("2", null, null);
        }
        // A null result and an empty list both show the no-message text; the adapter is still
        // built with that value.
        if (messages != null && messages.size() > 0) {
            tv_no_message.setVisibility(View.GONE);
        } else {
            tv_no_message.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on each call, and the listeners below replace the ones set before,
        // since a ListView holds one of each.
        adapter = new MessageListAdapter(MessageListActivity.this, messages, type);
        listview.setAdapter(adapter);

        //长按删除数据库某一项数据
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long id) {
                // Returning true consumes the long press so the short-click handler does not also
                // fire.
                showNormalDialog(messages.get(index));
                return true;
            }
        });
        //Item点击显示
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImeTripMessage item = messages.get(position);
                // Items without a business id do nothing on tap and are not marked read.
                if (item.getBusinessId() != null) {
                    // For a ticket item with business id A1, data ends in
                    // "&serviceType=orderDetail&arg0=A1" and travels as its own extra next to the
                    // login URL.
                    if (item.getType().equals("1")) {
                        //客票服务跳转H5
                        String data = "";
                        data += "deviceToken=" + SharedPrefUtils.getString(MessageListActivity.this, "DeviceToken", null);
                        data += "&accessToken=" + SharedPrefUtils.getString(MessageListActivity.this, "AccessToken", null);
                        data += "&serviceType=orderDetail&arg0=" + item.getBusinessId();
                        String url = GlobalConstants.H5_Login;

                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else if (item.getType().equals("2")) {
                        //公告详情
                        String data = "";
                        data += "deviceToken=" + SharedPrefUtils.getString(MessageListActivity.this, "DeviceToken", null);
                        data += "&announcementId=" + item.getBusinessId();
                        // Announcement parameters are appended to the URL as a query string; no
                        // separate data extra is sent.
                        String url = GlobalConstants.HELP_CENTER_DETAIL + "?" + data;

                        Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        //航班信息跳转本地
                        Intent intent = new Intent();
                        Bundle extras = new Bundle();
                        intent.setClass(MessageListActivity.this, FlightDetailActivityMine.class);
                        String deviceToken = SharedPrefUtils.getString(MessageListActivity.this, "DeviceToken", null);

                        extras.putString(APP_ID, "YOUR_UME_APP_ID");
                        extras.putString(APP_KEY, "YOUR_UME_APP_KEY");
                        extras.putString(THIRD_USER_ID, deviceToken);

                        // The flight date comes from the item's business time and the flight
                        // number from its business id.
                        extras.putString(F_DATE, item.getBusinessTime());
                        extras.putString(F_NUM, item.getBusinessId());

                        extras.putInt(L_ZH, 0);
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                    //(数据库存储字段改变)1 Update Database Set
                    item.setIsRead(1);
                    // A failed update is only printed; the in-memory item stays marked read until
                    // the list is reloaded from the database.
                    try {
                        ImeTripMessageDao.getInstance(MessageListActivity.this).
                                getImeTripMessageDao().update(item);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    @OnClick({R.id.im_title_back, R.id.im_title_myHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    private void showNormalDialog(final ImeTripMessage imeTripMessage) {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MessageListActivity.this);
        builder.setTitle("确定删除这条消息吗");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The local row is deleted before the server call; if that local delete
                    // throws, no request is sent.
                    showNewLoading();
                    dao.getImeTripMessageDao().delete(imeTripMessage);
                    deleteMsg(imeTripMessage);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void deleteMsg(final ImeTripMessage message) {
        String url = GlobalConstants.DELETE_MSG;
        // These lookups default to an empty string, whereas the other token lookups in this class
        // default to null.
        String deviceToken = SharedPrefUtils.getString(MessageListActivity.this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(MessageListActivity.this, "AccessToken", "");
        Map<String, Object> params = new HashMap<>();
        // The JSON body has the keys userId, id and msgTitle; userId is filled from the message's
        // user name.
        params.put("userId", message.getUserName());//用户Id
        params.put("id", message.getId());  // 消息id，唯一标识
        params.put("msgTitle", message.getTitle());
        Gson gson = new Gson();
        String data = gson.toJson(params);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(data)
                .tag(url)
                .build()
                .execute(new BeanCallBack<DelMsgResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        // The exception's message is shown as the toast text; the list then
                        // reloads without the row that was already deleted locally.
                        String code = e.getMessage();
                        ToastUtil.showShort(mContext, code);
                        initMessage();
                    }

                    @Override
                    public void onResponse(DelMsgResponse delMsgResponse) {
                        dismissLoadingDialog();
                        String code = delMsgResponse.getCode();
                        // Only the code "success" shows the toast. The list reloads whatever the
                        // answer, as the local row is already gone.
                        if ("success".equals(code)) {
                            ToastUtil.showShort(mContext, "删除成功");
                        }
                        initMessage();
                    }
                });
    }

    /**
     * Bundle keys for the flight detail screen; the item click handler uses APP_ID, APP_KEY,
     * THIRD_USER_ID, F_DATE, F_NUM and L_ZH.
     */
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    public static final String THIRD_USER_ID = "third_user_id";
    public static final String DEP_CODE = "dep_code";
    public static final String DES_CODE = "des_code";
    public static final String F_DATE = "flight_date";
    public static final String F_NUM = "flight_num";
    public static final String AIRPORT_CODE = "airport_code";
    public static final String L_ZH = "l_zh";
}
