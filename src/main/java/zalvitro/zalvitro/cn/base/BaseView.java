/*
 * Callbacks a presenter uses to show toasts, longer messages and a loading indicator on its
 * screen.
 */
package zalvitro.zalvitro.cn.base;

public interface BaseView {


    void showToast(String text);


    void showMessage(String text);


    void showLoadingWithText(String s);


    void showLoading();


    void dismissLoading();


}
