/*
 * Keeps the signed-in user's profile as key-value pairs in one SpUtils store named by
 * SP_USER_INFO, with a static getter and putter per field. putLogin copies a whole login reply
 * into the store, other screens overwrite single fields, and removeAll wipes everything at once.
 * hasLogin and hasRegister work out the user's state from the stored user id and user name. Int
 * fields (user id, org id, sex) pass -1 as their default and String fields pass the empty string,
 * and each getter casts to the type its putter writes.
 */
package com.solrorix.marriage.operator;

import android.content.Context;

import com.solrorix.marriage.model.LoginBean;
import com.solrorix.marriage.util.SpUtils;

public class UserManager {
    /**
     * Name of the single store that every key below lives in; removeAll clears this whole store,
     * so any key added to this class is wiped by it too.
     */
    private static final String SP_USER_INFO = "sp_user_info";

    private static final String KEY_THIRDCODE = "key_thirdcode";

    private static final String KEY_SHAREID = "key_shareid";

    private static final String KEY_THIRDTYPE = "key_thirdtype";

    /**
     * Getters cast whatever is stored, so a key written with a different type than its getter
     * casts to throws ClassCastException on read; keep each key's put and get types the same.
     */
    public static String getThirdCode(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_THIRDCODE, "");
    }

    public static void putThirdCode(Context context, String thirdCode) {
        SpUtils.put(context, SP_USER_INFO, KEY_THIRDCODE, thirdCode);
    }


    public static String getShareId(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_SHAREID, "");
    }

    public static void putShareId(Context context, String shareId) {
        SpUtils.put(context, SP_USER_INFO, KEY_SHAREID, shareId);
    }

    public static String getThirdType(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_THIRDTYPE, "");
    }

    public static void putThirdType(Context context, String type) {
        SpUtils.put(context, SP_USER_INFO, KEY_THIRDTYPE, type);
    }

    /**
     * The id getter passes -1 as its default, so this is true only once a user id has been stored;
     * a stored id of -1 also counts as not logged in.
     */
    public static boolean hasLogin(Context context){
        return getUserId(context) != -1;
    }

    /**
     * True for any stored user name other than the empty default; putLogin fills it from the
     * nickname and EditInfoActivity from the name typed into the form.
     */
    public static boolean hasRegister(Context context){
        String username = getUserName(context);
        if(username.equals("")){
            return false;
        } else{
            return true;
        }
    }



    private static final String KEY_REPORTID= "key_reportid";

    public static String getReportId(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_REPORTID, "");
    }

    public static void putReportId(Context context, String reportId) {
        SpUtils.put(context, SP_USER_INFO, KEY_REPORTID, reportId);
    }

    private static final String KEY_ORGNAME= "key_orgname";

    public static String getOrgName(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_ORGNAME, "");
    }

    public static void putOrgName(Context context, String orgName) {
        SpUtils.put(context, SP_USER_INFO, KEY_ORGNAME, orgName);
    }
    private static final String KEY_ORGID = "key_orgid";

    /**
     * Stored as int, so EditInfoActivity parses its text org id back to int before putting it
     * here.
     */
    public static int getOrgId(Context context) {
        return (int) SpUtils.get(context, SP_USER_INFO, KEY_ORGID, -1);
    }

    public static void putOrgId(Context context, int id) {
        SpUtils.put(context, SP_USER_INFO, KEY_ORGID, id);
    }
    private static final String KEY_INCOME = "key_income";

    public static String getIncome(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_INCOME, "");
    }

    public static void putIncome(Context context, String income) {
        SpUtils.put(context, SP_USER_INFO, KEY_INCOME, income);
    }

    private static final String KEY_WORKTYPE = "key_worktype";

    public static String getWorkType(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_WORKTYPE, "");
    }

    public static void putWorkType(Context context, String workType) {
        SpUtils.put(context, SP_USER_INFO, KEY_WORKTYPE, workType);
    }

    private static final String KEY_EDUCATION = "key_education";

    public static String getEducation(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_EDUCATION, "");
    }

    public static void putEducation(Context context, String education) {
        SpUtils.put(context, SP_USER_INFO, KEY_EDUCATION, education);
    }

    private static final String KEY_AGE = "key_age";

    /**
     * Age is kept as text: putLogin converts the reply's age to a String, and EditInfoActivity
     * stores the age-range code, e.g. "2" for the second range.
     */
    public static String getAge(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_AGE, "");
    }

    public static void putAge(Context context, String age) {
        SpUtils.put(context, SP_USER_INFO, KEY_AGE, age);
    }

    private static final String KEY_SEX = "key_sex";

    /**
     * Stored as int; EditInfoActivity writes 1 when male is checked and 2 otherwise.
     */
    public static int getSex(Context context) {
        return (int) SpUtils.get(context, SP_USER_INFO, KEY_SEX, -1);
    }

    public static void putSex(Context context, int sex) {
        SpUtils.put(context, SP_USER_INFO, KEY_SEX, sex);
    }

    private static final String KEY_MOBILE = "key_mobile";

    public static String getMobile(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_MOBILE, "");
    }

    public static void putMobile(Context context, String mobile) {
        SpUtils.put(context, SP_USER_INFO, KEY_MOBILE, mobile);
    }

    private static final String KEY_USER_ID = "key_user_id";

    public static int getUserId(Context context) {
        return (int) SpUtils.get(context, SP_USER_INFO, KEY_USER_ID, -1);
    }

    public static void putUserId(Context context, int id) {
        SpUtils.put(context, SP_USER_INFO, KEY_USER_ID, id);
    }

    private static final String KEY_USER_NAME = "key_user_name";

    public static String getUserName(Context context) {
        return (String) SpUtils.get(context, SP_USER_INFO, KEY_USER_NAME, "");
    }

    public static void putUserName(Context context, String userName) {
        SpUtils.put(context, SP_USER_INFO, KEY_USER_NAME, userName);
    }


    /**
     * Stores the profile of a login reply: each appUser field, and the org name, which is read from
     * LoginBean itself.
     */
    public static void putLogin(Context context, LoginBean loginBean) {
        // Each field goes through its own putter so the keys and types match the getters;
        // loginBean and its appUser must be non-null, or this first call throws
        // NullPointerException.
        putUserId(context, loginBean.getAppUser().getId());
        putThirdCode(context, loginBean.getAppUser().getThirdCode());
        putThirdType(context, loginBean.getAppUser().getThirdType());
        // 给shareId
        putShareId(context, loginBean.getAppUser().getShareId());
        // 给name
        putUserName(context, loginBean.getAppUser().getNickName());
        putMobile(context, loginBean.getAppUser().getPhone());
        // Appending the empty string turns the age into text so that it fits the String cast in
        // getAge.
        putAge(context, loginBean.getAppUser().getAge() + "");
        putEducation(context, loginBean.getAppUser().getEducation());
        putIncome(context, loginBean.getAppUser().getIncome());
        putSex(context, loginBean.getAppUser().getSex());
        putWorkType(context, loginBean.getAppUser().getWorkType());
        putOrgId(context, loginBean.getAppUser().getOrgId());
        putOrgName(context, loginBean.getOrgName());
    }

    /**
     * 清空所有用户信息
     */
    public static void removeAll(Context context) {
        // Clears the whole store, so afterwards hasLogin and hasRegister both return false.
        SpUtils.clear(context, SP_USER_INFO);
    }


}
