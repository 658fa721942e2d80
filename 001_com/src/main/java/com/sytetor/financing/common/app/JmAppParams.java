/*
 * Holds one process-wide set of mutable flags plus the downloaded package path, shared through the
 * instance that getInstance returns. Callers read and write the public fields directly.
 * needCheckUpdate starts true; the other flags start false and the path starts null.
 */
package com.sytetor.financing.common.app;

/**
 * 进程内共享的运行状态
 */
public class JmAppParams {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares
     * these same fields.
     */
    private static final JmAppParams INSTANCE = new JmAppParams();

    /**
     * 下载完成的安装包路径
     */
    public String apkFilePath;

    /**
     * 应用已经启动过（启动页已打开过一次）
     */
    public boolean appStarted;
    public boolean splashStarted;

    /**
     * 手势密码是否开启
     */
    public boolean gesturePasswordOpen;

    /**
     * 登录状态已改变（登录或登出）
     */
    public boolean loginStateChanged;

    /**
     * 进程启动后检查一次版本更新
     */
    public boolean needCheckUpdate = true;

    /**
     * 账户页需要刷新
     */
    public boolean needRefreshAccount;

    /**
     * 跳过手势验证
     */
    public boolean skipGestureVerify;

    private JmAppParams() {
    }

    public static JmAppParams getInstance() {
        return INSTANCE;
    }
}
