/*
 * Holds a user's account profile and the server's version-update answer as public fields, each
 * mapped to a JSON key through @JSONDict so the JSONableObject base can fill and emit them. Both
 * constructors set every field to a non-null default, which later string handling relies on.
 * savePref writes the core profile to the private "cchong" preferences, and the two getStore
 * methods read the username and password back from that same file. Static helpers turn raw values
 * into display forms: a masked username, a fallback nickname, a full photo URL and a default icon
 * chosen by account type.
 */
package comm.cchong.d.a;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.Pedometer.R;

import java.util.Random;

public class UserInfo extends JSONableObject {
    @JSONDict(key = "Username")
    public String Username;
    @JSONDict(key = "Password")
    public String Password;
    @JSONDict(key = "Nickname")
    public String Nickname;
    @JSONDict(key = "Realname")
    public String Realname;
    @JSONDict(key = "Sex")
    public String Sex;
    @JSONDict(key = "Age")
    public int Age;
    @JSONDict(key = "Email")
    public String Email;
    @JSONDict(key = "Mobile")
    public String Mobile;
    @JSONDict(key = "Photo")
    public String Photo;
    @JSONDict(key = "Country")
    public String Country;
    @JSONDict(key = "Province")
    public String Province;
    @JSONDict(key = "City")
    public String City;
    @JSONDict(key = "Coin")
    public int Coin;
    @JSONDict(key = "Type")
    public String Type;

    @JSONDict(key = "Fix")
    public String Fix;
    @JSONDict(key = "FixTime")
    public String FixTime;

    @JSONDict(key = "hasNewVersion")
    public boolean hasNewVersion;

    @JSONDict(key = "latestVersion")
    public String LatestVersion;

    @JSONDict(key = "updateUrl")
    public String UpdateUrl;

    @JSONDict(key = "isAdmin")
    public boolean isAdmin;


    /**
     * Starts every string as "" and LatestVersion as "0.0.0", so isLatestVersion can always split
     * it.
     */
    public UserInfo() {
        Username = CChong_ACCOUNT;
        Password = "";
        Nickname = "";
        Realname = "";
        Sex = "";
        Age = 0;
        Email = "";
        Mobile = "";
        Photo = "";
        Country = "";
        Province = "";
        City = "";
        Coin = 0;
        Type = "";
        Fix = "";
        FixTime = "";

        LatestVersion = "0.0.0";
        UpdateUrl = "";

        isAdmin = false;
    }

    /**
     * Calling this() first leaves Fix, FixTime, LatestVersion, UpdateUrl and isAdmin at their
     * defaults. Realname is filled from nickname, not from a separate argument.
     */
    public UserInfo(String username, String nickname, String password, String sex, int age, String email,
                    String mobile, String photo, String country, String province, String city, int coin,
                    String type) {
        this();
        Username = username;
        Nickname = nickname;
        Password = password;
        Realname = nickname;
        Sex = sex;
        Age = age;
        Email = email;
        Mobile = mobile;
        Photo = photo;
        Country = country;
        Province = province;
        City = city;
        Coin = coin;
        Type = type;
    }

    /**
     * Compares the app's short version with LatestVersion part by part, padding the shorter one
     * with zeros, and returns true only when the app's version is lower. For example, "2.3"
     * against "2.3.1" reaches index 2 as 0 against 1 and returns true. Equal versions, or any part
     * that fails to parse, give false.
     */
    public boolean isLatestVersion() {
        try {
            String[] curVersion = AppVersion.getShortApiVersion().trim().split("\\.");
            String[] latestVersion = LatestVersion.trim().split("\\.");
            for (int i = 0; i < Math.max(curVersion.length, latestVersion.length); i++) {
                int cur = i < curVersion.length ? Integer.parseInt(curVersion[i]) : 0;
                int latest = i < latestVersion.length ? Integer.parseInt(latestVersion[i]) : 0;
                if (cur != latest) {
                    return cur < latest;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * commit() writes synchronously before returning. The "Username" and "Password" keys are the
     * ones getStoreUseName and getStoreUsePassword read back.
     */
    public void savePref(Context ctx) {
        ctx.getSharedPreferences("cchong", Context.MODE_PRIVATE).edit().putString("Username", Username).
                putString("Password", Password).putString("Realname", Realname).putString("Sex", Sex).
                putInt("Age", Age).putString("Email", Email).putString("Mobile", Mobile).
                putString("Photo", Photo).putString("Country", Country).putString("Province", Province).
                putInt("Coin", Coin).putString("Type", Type).putString("City", City).commit();
    }

    public String getStoreUseName(Context ctx) {
        return ctx.getSharedPreferences("cchong", Context.MODE_PRIVATE).getString("Username", "");
    }

    public String getStoreUsePassword(Context ctx) {
        return ctx.getSharedPreferences("cchong", Context.MODE_PRIVATE).getString("Password", "");
    }

    /**
     * Matches by prefix, so "qq_xyz" still gets the QQ icon. Unmatched types get the default
     * portrait, and a null type throws.
     */
    public static int getDefaultUserPhoto(String accountType) {
        if (accountType.startsWith("weibo")) {
            return R.drawable.share_icon_weibo;
        } else if (accountType.startsWith(UserInfo.QQ_ACCOUNT)) {
            return R.drawable.share_icon_qq;
        } else if (accountType.startsWith(UserInfo.WEIXIN_ACCOUNT)) {
            return R.drawable.share_icon_wx;
        }
        return R.drawable.default_doc_portrait;
    }

    /**
     * An 11-character name keeps its first 3 and last 4 characters: "abcdefghijk" becomes
     * "abc****hijk". Other names of 8 or more keep only their first 6 and add "****", so
     * "abcdefgh" becomes "abcdef****". Shorter names come back unchanged.
     */
    public static String getShowUsername(String username) {
        String result = username;
        if (result.length() == 11) {
            String temp = "";
            temp += result.substring(0, 3);
            temp += "****";
            temp += result.substring(7, 11);
            result = temp;
        } else if (result.length() >= 8) {
            String temp = "";
            temp += result.substring(0, 6);
            temp += "****";

            result = temp;
        }
        return result;
    }

    /**
     * Uses the localized "no nickname" string for both null and empty input.
     */
    public static String getUsableNickname(Context ctx, String nickname) {
        String result = "";
        if (TextUtils.isEmpty(nickname)) {
            result = ctx.getString(R.string.usercenter_no_nickname);
        } else {
            result = nickname;
        }
        return result;
    }

    /**
     * An empty Photo stays empty. A value that does not begin with "http" is treated as a bare
     * file name and prefixed with a fixed host path, while full URLs pass through.
     */
    public String getUsablePhoto() {
        String resultPhoto = "";
        if (TextUtils.isEmpty(Photo)) {
            resultPhoto = "";
        } else {
            if (!Photo.startsWith("http")) {
                resultPhoto = "http://cdn.example/xyzsup_" + Photo;
            } else {
                resultPhoto = Photo;
            }
        }
        return resultPhoto;
    }

    /**
     * Same rule as the instance version, applied to the value passed in.
     */
    public static String getUsablePhoto(String photo) {
        String resultPhoto = "";
        if (TextUtils.isEmpty(photo)) {
            resultPhoto = "";
        } else {
            if (!photo.startsWith("http")) {
                resultPhoto = "http://cdn.example/xyzsup_" + photo;
            } else {
                resultPhoto = photo;
            }
        }
        return resultPhoto;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    /**
     * Draws ten values and prints each one, but returns only the last. Each value is 9.99E10 times
     * a double in [0, 1) plus 1E8, truncated to a long, so the result lies in [1E8, 1E11) and has
     * 9 to 11 digits.
     */
    public String getUsernamePreKey() {
        Random generator = new Random();
        long random = 0;
        for (int i = 0; i < 10; i++) {
            random = (long) (generator.nextDouble() * 9.99E10 + 1E08);
            System.out.println(random);

        }

        return random + "";
    }

    public static final String SINA_ACCOUNT = "sina";
    public static final String QQ_ACCOUNT = "qq";
    public static final String WEIXIN_ACCOUNT = "weixin";
    public static final String CChong_ACCOUNT = "";
}
