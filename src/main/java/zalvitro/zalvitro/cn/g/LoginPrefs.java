/*
 * Singleton store for saved login fields and profile fields, all kept in one private
 * SharedPreferences file named "clgl.spkey". Saving and reading must use the same keys and array
 * order, since callers get plain String arrays indexed by position.
 */
package zalvitro.zalvitro.cn.g;

import android.content.Context;
import android.content.SharedPreferences;

import zalvitro.zalvitro.cn.dataEntity.LoginBean;

public class LoginPrefs {
    private static Context appContext;
    private static LoginPrefs instance;

    private LoginPrefs(Context context) {
        // Only the context from the first getInstance call is kept; later calls return the
        // existing instance and ignore their argument.
        appContext = context;
    }

    public synchronized static LoginPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new LoginPrefs(context);
        }
        return instance;
    }

    /**
     * The values are stored as the given strings. commit writes synchronously and returns whether
     * the write succeeded.
     */
    public boolean saveLoginInfo(String username, String pwd, String isKeptPwd, String isFirst) {
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("clgl.spkey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Username", username);
        editor.putString("Password", pwd);
        // The key spellings "rember" and "is_frist_login" must stay as they are, or values saved
        // earlier would no longer be found.
        editor.putString("rember", isKeptPwd);
        editor.putString("is_frist_login", isFirst);
        return editor.commit();

    }

    /**
     * Returns [username, password, remember flag, first-login flag]. Missing entries read as ""
     * for the first two and "no" for the flags.
     */
    public String[] getLoginInfo() {
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("clgl.spkey", Context.MODE_PRIVATE);
        String username = sharedPref.getString("Username", "");
        String pwd = sharedPref.getString("Password", "");
        String remember = sharedPref.getString("rember", "no");
        String isFirst = sharedPref.getString("is_frist_login", "no");
        String[] data = {username, pwd, remember, isFirst};
        return data;
    }

    public void saveUserInfo(LoginBean loginBean) {
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("clgl.spkey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Prefixing "" turns the id and type values into strings for putString.
        editor.putString("userId", "" + loginBean.getUser_ID());
        editor.putString("userType", "" + loginBean.getUser_Type());
        editor.putString("nick_name", loginBean.getNick_Name());
        editor.putString("company_name", loginBean.getCompany_Name());
        editor.putString("user_image", loginBean.getUser_Image());
        // The commit result is ignored here, unlike in saveLoginInfo.
        editor.commit();
    }

    public String[] getUserInfo() {
        // Order is [userId, userType, nick_name, company_name, user_image]; a missing entry reads
        // as "".
        String[] userInfo = new String[5];
        SharedPreferences sharedPref = appContext
                .getSharedPreferences("clgl.spkey", Context.MODE_PRIVATE);
        userInfo[0] = sharedPref.getString("userId", "");
        userInfo[1] = sharedPref.getString("userType", "");
        userInfo[2] = sharedPref.getString("nick_name", "");
        userInfo[3] = sharedPref.getString("company_name", "");
        userInfo[4] = sharedPref.getString("user_image", "");
        return userInfo;
    }
}
