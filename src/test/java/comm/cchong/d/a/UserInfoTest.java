/*
 * Tests UserInfo's JSON mapping, its storage of the account in shared preferences, its display
 * helpers and its version check. The tests run under Robolectric so that a Context and resources
 * are available.
 */
package comm.cchong.d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import comm.cchong.Pedometer.R;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void readsAndWritesJsonByTheDictKeys() throws Exception {
        UserInfo info = new UserInfo();
        // The JSON keys differ in case from the fields (latestVersion sets LatestVersion). A key
        // that is absent, like Nickname, leaves the field as an empty string.
        info.fromJSONObject(new JSONObject("{\"latestVersion\":\"2.1.0\",\"updateUrl\":\"http://u\",\"Age\":42,\"isAdmin\":true}"));
        assertEquals("2.1.0", info.LatestVersion);
        assertEquals("http://u", info.UpdateUrl);
        assertEquals(42, info.Age);
        assertTrue(info.isAdmin);
        assertEquals("", info.Nickname);

        JSONObject json = info.toJSONObject();
        assertEquals("2.1.0", json.getString("latestVersion"));
        assertEquals("http://u", json.getString("updateUrl"));
        assertEquals(42, json.getInt("Age"));
        assertTrue(json.getBoolean("isAdmin"));
        // The output uses the JSON keys again, never the field names.
        assertFalse(json.has("LatestVersion"));
    }

    @Test
    public void savedAccountIsReadBack() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The username comes first and the password third among the constructor arguments.
        UserInfo info = new UserInfo("13812345678", "Ann", "secret", "F", 30, "", "", "", "", "", "", 0, "");
        info.savePref(ctx);
        // A fresh instance can only know the name from stored preferences, so this shows that
        // savePref persisted it.
        assertEquals("13812345678", new UserInfo().getStoreUseName(ctx));
        assertEquals("secret", new UserInfo().getStoreUsePassword(ctx));
    }

    @Test
    public void namesAndPhotosShownToTheUser() {
        // An 11-character name keeps 3 leading and 4 trailing characters. The 8-character name
        // keeps its first 6 and adds four stars. "abc" is left as it is.
        assertEquals("138****5678", UserInfo.getShowUsername("13812345678"));
        assertEquals("abcdef****", UserInfo.getShowUsername("abcdefgh"));
        assertEquals("abc", UserInfo.getShowUsername("abc"));

        Context ctx = RuntimeEnvironment.getApplication();
        // The placeholder text is read through the context.
        assertEquals("No nickname", UserInfo.getUsableNickname(ctx, ""));
        assertEquals("Ann", UserInfo.getUsableNickname(ctx, "Ann"));

        assertEquals("", UserInfo.getUsablePhoto(""));
        // A bare file name gets the fixed prefix, while a value that is already an http or https
        // address is kept unchanged.
        assertEquals("http://cdn.example/xyzsup_a.png", UserInfo.getUsablePhoto("a.png"));
        assertEquals("https://p/a.png", UserInfo.getUsablePhoto("https://p/a.png"));
        UserInfo info = new UserInfo();
        assertEquals("", info.getUsablePhoto());
        info.Photo = "b.png";
        assertEquals("http://cdn.example/xyzsup_b.png", info.getUsablePhoto());
        info.Photo = "http://p/b.png";
        assertEquals("http://p/b.png", info.getUsablePhoto());

        // The drawable is chosen by the account-name prefix, with the portrait as the fallback.
        assertEquals(R.drawable.share_icon_weibo, UserInfo.getDefaultUserPhoto("weibo_1"));
        assertEquals(R.drawable.share_icon_qq, UserInfo.getDefaultUserPhoto("qq_1"));
        assertEquals(R.drawable.share_icon_wx, UserInfo.getDefaultUserPhoto("weixin_1"));
        assertEquals(R.drawable.default_doc_portrait, UserInfo.getDefaultUserPhoto("mobile"));
    }

    @Test
    public void isLatestVersionTellsOfANewerVersionThanTheApp() {
        UserInfo info = new UserInfo();
        info.LatestVersion = "1.0.1";
        // These cases place the app's version at or above 0.9.9 and below 1.0.1. A non-numeric
        // part such as "1.x" gives false.
        assertTrue(info.isLatestVersion());
        info.LatestVersion = "0.9.9";
        assertFalse(info.isLatestVersion());
        info.LatestVersion = "1.1";
        assertTrue(info.isLatestVersion());
        info.LatestVersion = "1.x";
        assertFalse(info.isLatestVersion());
    }
}
