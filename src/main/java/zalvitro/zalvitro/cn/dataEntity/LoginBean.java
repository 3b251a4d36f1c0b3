/*
 * Holds one login result: company name, nickname, user ID, image string, user name and user type.
 * LoginEntity carries it as its single Content value.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private String Company_Name;
    private String Nick_Name;
    /**
     * User_ID and User_Type are primitive ints, so they read 0 when the source never supplied
     * them.
     */
    private int User_ID;
    /**
     * The image is kept as a plain String, with no check on its format.
     */
    private String User_Image;
    private String User_Name;
    private int User_Type;

    public int getUser_ID() {
        return User_ID;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the field change.
     */
    public void setUser_ID(int User_ID) {
        this.User_ID = User_ID;
    }

    public int getUser_Type() {
        return User_Type;
    }

    public void setUser_Type(int User_Type) {
        this.User_Type = User_Type;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getNick_Name() {
        return Nick_Name;
    }

    public void setNick_Name(String Nick_Name) {
        this.Nick_Name = Nick_Name;
    }

    public String getUser_Image() {
        return User_Image;
    }

    public void setUser_Image(String User_Image) {
        this.User_Image = User_Image;
    }

    public String getCompany_Name() {
        return Company_Name;
    }

    public void setCompany_Name(String Company_Name) {
        this.Company_Name = Company_Name;
    }
}
