/*
 * Enumerates the activity plugin kinds; each constant pairs an integer code, a tip text and the
 * ActivityPlugin subclass that implements it.
 */
package com.tellefen.batteryrepairpro.common.plugin.activity;

import com.tellefen.batteryrepairpro.common.plugin.activity.impl.AutoUpdatePlugin;
import com.tellefen.batteryrepairpro.common.plugin.activity.impl.QuitPlugin;
import com.tellefen.batteryrepairpro.common.plugin.activity.impl.ShortcutPlugin;

public enum ActivityPluginType {
    QUIT(1,"增加返回监听，弹出对话框", QuitPlugin.class),

    SHORTCUT(2,"桌面快捷方式创建",ShortcutPlugin.class),

    AUTO_UPDATE(3,"桌面快捷方式创建",AutoUpdatePlugin.class);


    private int status;
    private String tip;
    private Class activityPluginClass;

    ActivityPluginType(int status,String tip, Class activityPluginClass) {
        this.status=status;
        this.tip = tip;
        this.activityPluginClass = activityPluginClass;
    }

    /**
     * Returns the explicit code, not the ordinal; the codes run 1 to 3 in declaration order.
     */
    public int getValue() {
        return this.status;
    }

    /**
     * Yields the Chinese tip rather than the constant name, so concatenation or logging shows the
     * tip text.
     */
    @Override
    public String toString() {
        return tip;
    }

    public Class getActivityPluginClass() {
        return activityPluginClass;
    }

}
