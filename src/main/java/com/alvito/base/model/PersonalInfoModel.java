/*
 * Plain getter/setter bean with one bridge, setToDfflUser, which pushes its identity subset into
 * the shared AlvitoUser. Each isEditXxx flag that has an editXxx alias reads and writes the same
 * int through both pairs, so callers using either property name reach one field.
 */
package com.alvito.base.model;

import com.alvito.base.usermanager.AlvitoUser;
import com.alvito.base.usermanager.UserManager;

/**
 * The signed-in person's profile (getAppUserInfo), kept by UserManager and cached in MMKV under
 * "key_user_info". The isEditXxx flags are 1 while that field may still be changed once; each is
 * also reachable as editXxx.
 */
public class PersonalInfoModel {
    /**
     * Copied to the user as userId, not as id.
     */
    private long id;
    /**
     * Boxed, so a missing value stays null and reaches AlvitoUser as null.
     */
    private Long dfUserId;
    private String account;
    private String userName;
    /**
     * Per the class comment, 1 while still editable; this class stores other values unchecked.
     */
    private int isEditUserName;
    private String headImg;
    /**
     * Reached by both isDefaultHeadImg and getDefaultHeadImg, with one setter.
     */
    private boolean isDefaultHeadImg;
    private String headWords;
    private int sex;
    private int isEditSex;
    private String birthday;
    private int isEditBirthday;
    private String departmentName;
    private int isEditEntryAt;
    private String entryAt;
    private String email;
    private int isEditEmail;
    private String mobile;
    private int isEditMobile;
    private String idCard;
    private int idType;
    /**
     * An int here and in AlvitoUser, so it is copied directly.
     */
    private int companyId;
    private String companyName;
    private String localTime;
    private boolean isShowTitle;

    /**
     * Copies the person fields onto UserManager's current user: id becomes userId.
     */
    public void setToDfflUser() {
        // The user object that UserManager returns is modified in place; this method does not
        // store it anywhere.
        AlvitoUser user = UserManager.getManager().getUser();
        user.setUserId(id);
        user.setDfUserId(dfUserId);
        user.setAccount(account);
        user.setUserName(userName);
        user.setHeadImg(headImg);
        // Six fields are copied; the editable flags, contact data, company name and the rest stay
        // here.
        user.setCompanyId(companyId);
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public Long getDfUserId() { return dfUserId; }
    public void setDfUserId(Long dfUserId) { this.dfUserId = dfUserId; }

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }

    public int getIsEditUserName() { return isEditUserName; }
    public void setIsEditUserName(int v) { this.isEditUserName = v; }
    /**
     * Alias of getIsEditUserName over the same field; setEditUserName writes it as well.
     */
    public int getEditUserName() { return isEditUserName; }
    public void setEditUserName(int v) { this.isEditUserName = v; }

    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }

    public boolean isDefaultHeadImg() { return isDefaultHeadImg; }
    /**
     * Same field as isDefaultHeadImg; setDefaultHeadImg serves both getters.
     */
    public boolean getDefaultHeadImg() { return isDefaultHeadImg; }
    public void setDefaultHeadImg(boolean v) { this.isDefaultHeadImg = v; }

    public String getHeadWords() { return headWords; }
    public void setHeadWords(String headWords) { this.headWords = headWords; }

    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }

    public int getIsEditSex() { return isEditSex; }
    public void setIsEditSex(int v) { this.isEditSex = v; }
    /**
     * Alias pair for isEditSex, in the same way as for the other editable fields.
     */
    public int getEditSex() { return isEditSex; }
    public void setEditSex(int v) { this.isEditSex = v; }

    /**
     * birthday is a String kept as received; nothing parses it here.
     */
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }

    public int getIsEditBirthday() { return isEditBirthday; }
    public void setIsEditBirthday(int v) { this.isEditBirthday = v; }
    public int getEditBirthday() { return isEditBirthday; }
    public void setEditBirthday(int v) { this.isEditBirthday = v; }

    public String getDepartmentName() { return departmentName; }
    public void setDepartmentName(String departmentName) { this.departmentName = departmentName; }

    public int getIsEditEntryAt() { return isEditEntryAt; }
    public void setIsEditEntryAt(int v) { this.isEditEntryAt = v; }
    public int getEditEntryAt() { return isEditEntryAt; }
    public void setEditEntryAt(int v) { this.isEditEntryAt = v; }

    public String getEntryAt() { return entryAt; }
    public void setEntryAt(String entryAt) { this.entryAt = entryAt; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public int getIsEditEmail() { return isEditEmail; }
    public void setIsEditEmail(int v) { this.isEditEmail = v; }
    public int getEditEmail() { return isEditEmail; }
    public void setEditEmail(int v) { this.isEditEmail = v; }

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }

    /**
     * isEditMobile has only this pair; unlike the other flags, it has no editXxx alias.
     */
    public int getIsEditMobile() { return isEditMobile; }
    public void setIsEditMobile(int v) { this.isEditMobile = v; }

    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }

    public int getIdType() { return idType; }
    public void setIdType(int idType) { this.idType = idType; }

    public int getCompanyId() { return companyId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }

    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }

    /**
     * localTime is a String stored as given, with no parsing.
     */
    public String getLocalTime() { return localTime; }
    public void setLocalTime(String localTime) { this.localTime = localTime; }

    /**
     * Pairs with setShowTitle to form the bean property showTitle; there is no getShowTitle.
     */
    public boolean isShowTitle() { return isShowTitle; }
    public void setShowTitle(boolean v) { this.isShowTitle = v; }
}
