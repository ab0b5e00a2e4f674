/*
 * Checks the message center against the local backend. Messages are synced into the local
 * database, and the center shows read and unread icons per kind. Each kind has its own list, with
 * rows that lead to a screen and can be deleted on the server. The DAO filters rows by type, read
 * flag and user. Every test starts the backend and logs in first. center opens MessageCenter and
 * waits until the sync sets the ticket-service icon to unread, which signals that the data has
 * arrived.
 */
package zhx.application.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import zhx.application.MyApplication;
import zhx.application.R;
import zhx.application.TestBackend;
import zhx.application.activity.MessageCenter;
import zhx.application.activity.MessageDetailActivity;
import zhx.application.activity.MessageListActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login();
    }

    private static int icon(Activity a, int id) {
        // Compares the resource id each drawable was created from, since two drawables can't be
        // compared directly.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String token() {
        // Reads the token with a null default, so an unset token gives null.
        return SharedPrefUtils.getString("DeviceToken", null);
    }

    /** Opens MessageCenter and waits for its sync. */
    private static ActivityController<MessageCenter> center() throws Exception {
        ActivityController<MessageCenter> c = Robolectric.buildActivity(MessageCenter.class).setup();
        // Waits on the ticket icon rather than the flight icon, because one test opens a flight
        // message and expects only that icon to turn read.
        TestBackend.await(() -> icon(c.get(), R.id.kepiao_img) == R.mipmap.kepiao_unread);
        return c;
    }

    private static MessageListActivity list(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    @Test
    public void centerShowsUnreadUntilTheMessageIsOpened() throws Exception {
        ActivityController<MessageCenter> c = center();
        MessageCenter center = c.get();
        assertEquals(R.mipmap.hanglv_unread, icon(center, R.id.hangban_img));
        assertEquals(R.mipmap.gonggao_unread, icon(center, R.id.gonggao_img));

        // The flight row's intent carries its type, so the list built from it shows the flight
        // title.
        center.findViewById(R.id.hangban).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        assertEquals("航班信息", ((TextView) list.findViewById(R.id.title)).getText().toString());
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 0, 0);

        // Opening the first row marks it read. Pause and resume make the center sync again, after
        // which only the flight icon turns read.
        c.pause().resume();
        TestBackend.await(() -> icon(center, R.id.hangban_img) == R.mipmap.hanglv_read);
        assertEquals(R.mipmap.kepiao_unread, icon(center, R.id.kepiao_img));
    }

    @Test
    public void listOpensEachKindAndDeletes() throws Exception {
        center();
        String[] screens = {FlightDetailActivityMine.class.getName(), MessageDetailActivity.class.getName(),
                MessageDetailActivity.class.getName()};
        String[] titles = {"航班信息", "客票服务", "服务公告"};
        // The user each kind is stored under: the user key for flights, the user name for tickets
        // and none for announcements.
        String[] users = {"key-zhangsan", "zhangsan", null};
        Intent[] opened = new Intent[3];
        for (int type = 0; type < 3; type++) {
            MessageListActivity list = list(type);
            ListView listview = list.findViewById(R.id.listview);
            assertEquals(titles[type], ((TextView) list.findViewById(R.id.title)).getText().toString());
            assertEquals(1, listview.getAdapter().getCount());
            listview.performItemClick(null, 0, 0);
            opened[type] = shadowOf(list).getNextStartedActivity();
            assertEquals(screens[type], opened[type].getComponent().getClassName());
            // After the click the row is stored with read flag 1 under that user, so opening an
            // entry marks it read.
            assertEquals(1, ImeTripMessageDao.getInstance(list).queryImeTripMessageList("" + type, "1", users[type]).size());
        }
        assertEquals("CA1501", opened[0].getStringExtra("flight_num"));
        assertEquals("2027-01-10", opened[0].getStringExtra("flight_date"));
        // Ticket messages open the H5 login page with a data string holding the device token, the
        // access token, a service type and the order number. Announcements open the help detail
        // page with the token and announcement id in the URL, and carry no data extra.
        assertEquals(GlobalConstants.H5_Login, opened[1].getStringExtra("url"));
        assertEquals("deviceToken=" + token() + "&accessToken=token-zhangsan&serviceType=orderDetail&arg0=ORDER1001",
                opened[1].getStringExtra("data"));
        assertEquals(GlobalConstants.HELP_CENTER_DETAIL + "?deviceToken=" + token() + "&announcementId=1",
                opened[2].getStringExtra("url"));
        assertNull(opened[2].getStringExtra("data"));

        MessageListActivity list = list(1);
        ListView listview = list.findViewById(R.id.listview);
        // A long click asks for confirmation. The positive button deletes the message on the
        // server, after which the list shows its empty view.
        listview.getOnItemLongClickListener().onItemLongClick(listview, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_message).getVisibility());
        // A direct request with the DeviceToken header fetches the server's message list,
        // confirming the order message is gone there too.
        String body = new OkHttpClient().newCall(new Request.Builder().url(GlobalConstants.QUERYMSGLIST)
                .header("DeviceToken", token()).build()).execute().body().string();
        assertFalse(body.contains("ORDER1001"));

        // Logged out, the flight list holds no account's message.
        UserManager.lockFailClearInfo();
        assertEquals(View.VISIBLE, list(0).findViewById(R.id.tv_no_message).getVisibility());
    }

    @Test
    public void storeFiltersByTypeReadFlagAndUserAndKeepsTheReadFlag() throws Exception {
        // Four messages: ids 1 and 2 are type 0 for users a and b, id 3 is type 1 for a, and id 4
        // is type 0 with no user.
        String json = "{'data':[{'id':1,'type':'0','userName':'a'},{'id':2,'type':'0','userName':'b'},"
                + "{'id':3,'type':'1','userName':'a'},{'id':4,'type':'0'}]}";
        MessageDataManager.createMessageHttpBean(MyApplication.getContext(), new Gson().fromJson(json, MessageHttpBean.class));
        ImeTripMessageDao dao = ImeTripMessageDao.getInstance(MyApplication.getContext());
        // Type 0 for user a with any read flag gives only id 1.
        List<ImeTripMessage> mine = dao.queryImeTripMessageList("0", null, "a");
        assertEquals(1, mine.size());
        // A null user doesn't mean every user: the type-0 query without a user gives id 4 first,
        // the row with no user.
        assertEquals(4, dao.queryImeTripMessageList("0", null, null).get(0).getId());
        mine.get(0).setIsRead(1);
        dao.getImeTripMessageDao().update(mine.get(0));

        // The second sync changes only message 1's title. The row keeps the read flag set locally
        // and takes the new title.
        MessageDataManager.createMessageHttpBean(MyApplication.getContext(),
                new Gson().fromJson(json.replace("'id':1,", "'id':1,'title':'new',"), MessageHttpBean.class));
        List<ImeTripMessage> read = dao.queryImeTripMessageList("0", "1", "a");
        assertEquals(1, read.size());
        assertEquals("new", read.get(0).getTitle());
        // Unread type 0 with a null user leaves only id 4; if null matched all users, ids 2 and 4
        // would both count. User a has no unread rows left.
        assertEquals(1, dao.queryImeTripMessageList("0", "0", null).size());
        assertEquals(0, dao.queryImeTripMessageList("0", "0", "a").size());
    }

    @Test
    public void deviceTokenNotOf32CharactersSendsNoRequest() {
        // A five-character token must stop the sync: no dialog appears and no call is running.
        SharedPrefUtils.putString(MyApplication.getContext(), "DeviceToken", "short");
        Robolectric.buildActivity(MessageCenter.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
    }
}
